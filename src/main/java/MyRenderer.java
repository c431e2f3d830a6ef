/*
 * Renders each list row with one reused label, setting its text, icon and background opacity on
 * every call.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

public class MyRenderer extends Label implements ListCellRenderer{

    
    /**
     * Both icons come from the same image; if loading fails the exception is swallowed and they
     * stay null, so rows show no icon.
     */
    private Image sady;
    private Image smily;

    MyRenderer(){
        try{
            smily = Image.createImage("/images/mgmenulist.png");
            sady = Image.createImage("/images/mgmenulist.png");
        }catch(Exception e){

        }
    }

    public Component getListCellRendererComponent(List mainList, Object value, int index, boolean isSelected) {
        setText(value.toString());
        setFocus(isSelected);
        // Selected rows get partial background opacity (100 of 255); others are fully transparent.
        if(isSelected){
            setIcon(sady);
            getStyle().setBgTransparency(100);
        }else{
            setIcon(smily);
            getStyle().setBgTransparency(0);
        }
        return this;
    }

    public Component getListFocusComponent(List mainList) {
        setText("");
        setFocus(true);
        getStyle().setBgTransparency(100);
        return this;
    }


}
