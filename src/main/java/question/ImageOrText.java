package question;

import com.sun.lwuit.Image;

import exception.UnsupportedMethodException;

/**
 * Holds a resource name; getContent returns that name, not the loaded content.
 */
public abstract class ImageOrText {
    protected ImageOrText(String fileName){
        this.fileName=fileName;
    }

    protected  String fileName;

    public String getContent(){
        return fileName;
    }

    /**
     * Subclasses override whichever of image or text they supply.
     */
    public Image getImage() {

        throw new UnsupportedMethodException();
    }

     public String getText(){
        throw new UnsupportedMethodException();
    }


}
