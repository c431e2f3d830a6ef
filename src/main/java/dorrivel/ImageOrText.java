/*
 * Base for content named by a file: getContent returns the stored name, and getImage and getText
 * throw UnsupportedMethodException unless a subclass overrides them.
 */
package dorrivel;

import exception.UnsupportedMethodException;

import javax.microedition.lcdui.Image;

public abstract class ImageOrText {
    protected ImageOrText(String fileName){
        this.fileName=fileName;
    }

    protected  String fileName;

    public String getContent(){
        return fileName;
    }

    public Image getImage() {

        throw new UnsupportedMethodException();
    }

     public String getText(){
        throw new UnsupportedMethodException();
    }


}
