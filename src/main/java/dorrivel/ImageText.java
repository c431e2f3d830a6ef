/*
 * Loads the stored file name as an LCDUI image on request; a failed load prints the stack trace
 * and returns null.
 */
package dorrivel;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class ImageText extends ImageOrText{

    public ImageText(String fileName) {
       super(fileName);
    }


    @Override
    public Image getImage() {
        try {
            return Image.createImage(fileName);
        } catch (IOException ie) {
            ie.printStackTrace();
        }
        return null;
    }
}
