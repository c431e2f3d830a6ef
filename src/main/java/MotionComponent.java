import com.sun.lwuit.Component;
import com.sun.lwuit.Display;
import com.sun.lwuit.Graphics;
import com.sun.lwuit.Image;

/**
 * Shows one image, centred; the arrow keys move an image that is larger than the component.
 */
public class MotionComponent extends Component {

    private Image image;
    private int offsetX;
    private int offsetY;

    public MotionComponent(Image image) {
        this.image = image;
        setFocusable(true);
    }

    public void paint(Graphics g) {
        if (image == null) {
            return;
        }
        // An image wider than the component is drawn shifted left by the offset. A narrower one is
        // centred and its offset is not used.
        int x = image.getWidth() > getWidth() ? -offsetX : (getWidth() - image.getWidth()) / 2;
        int y = image.getHeight() > getHeight() ? -offsetY : (getHeight() - image.getHeight()) / 2;
        g.drawImage(image, x, y);
    }

    // Moves the image a tenth of the screen a key, no further than its edges.
    public void keyPressed(int keyCode) {
        if (image == null) {
            return;
        }
        // Game actions let the arrow keys and their device equivalents work the same.
        int key = Display.getInstance().getGameAction(keyCode);
        if (key == Display.GAME_LEFT) {
            offsetX = offsetX - getWidth() / 10;
        } else if (key == Display.GAME_RIGHT) {
            offsetX = offsetX + getWidth() / 10;
        } else if (key == Display.GAME_UP) {
            offsetY = offsetY - getHeight() / 10;
        } else if (key == Display.GAME_DOWN) {
            offsetY = offsetY + getHeight() / 10;
        }
        // Keeps the offset between 0 and the overhang. Example: image 300 wide, component 176:
        // steps of 17, capped at 124. When the image is narrower the upper bound is negative and
        // the offset stays 0.
        offsetX = Math.max(0, Math.min(offsetX, image.getWidth() - getWidth()));
        offsetY = Math.max(0, Math.min(offsetY, image.getHeight() - getHeight()));
        repaint();
    }
}
