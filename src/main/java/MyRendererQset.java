/*
 * Renders question-set rows with one reused label, giving rows whose index appears in the vector
 * the free icon and other rows the paid icon.
 */
import com.sun.lwuit.Component;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

public class MyRendererQset extends Label implements ListCellRenderer{

    
    private Image paidImage;
    private Image freeImage;
    
    boolean flag = false;
    
    /**
     * Integer row indices shown as free; the vector is scanned on every render call.
     */
    Vector vctr;

    MyRendererQset(Vector vctr){
        this.vctr = vctr;
        try{
            freeImage = Image.createImage("/images/Free.png");
            paidImage = Image.createImage("/images/Paid.png");
        }catch(Exception e){

        }
    }

    public Component getListCellRendererComponent(List mainList, Object value, int index, boolean isSelected) {
       setText(value.toString());
        // A match sets the free icon and stops the scan; otherwise the paid icon is set once per
        // element. With an empty vector the loop never runs, so the previous call's icon and
        // opacity remain.
        for(int k = 0; k < vctr.size(); k++){
            int value1 = (Integer)vctr.elementAt(k);
            if(index == value1) {
                setIcon(freeImage);
                getStyle().setBgTransparency(100); 
                break;
            }else {
                setIcon(paidImage);
                getStyle().setBgTransparency(0);
            }
        }
        return this;
    }

    /**
     * Reuses the rendering of row 0, selected, with empty text.
     */
    public Component getListFocusComponent(List mainList) {
        return getListCellRendererComponent(mainList, "", 0, true);
    }


}
