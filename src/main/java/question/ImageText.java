package question;

import com.sun.lwuit.Image;

import java.io.IOException;

public class ImageText extends ImageOrText{

    public ImageText(String fileName) {
       super(fileName);
    }


    /**
     * Returns null when the image cannot be loaded, so callers must check.
     */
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
