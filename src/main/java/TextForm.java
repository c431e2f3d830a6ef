/*
 * Shows an array of strings as word-wrapped paragraphs under the title, the first in the default
 * font in red and the rest in bold green, scrolled by the up and down keys. Entries equal to "\n"
 * add a third of a line of gap instead of text. Each paint lays out every entry again from the
 * scroll offset subtractY, skipping lines above the title and stopping at the first line that
 * reaches the bottom limit. drawText then sets stringLeft, and the down key scrolls only while it
 * is set. The first paint measures the font and screen once, so later size changes are not picked
 * up.
 */
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;

public class TextForm extends Form{

    /**
     * True until the first paint, which then fixes line height, wrap width and bottom limit for
     * all later paints.
     */
    boolean firstTime = true;
    /**
     * Set by drawText when text ran past the bottom limit; enables scrolling down.
     */
    boolean stringLeft = false;
    boolean lastStringLeft;
    boolean startStringLeft;

    Font font;

    /**
     * Bottom limit for a line's top; a line is drawn only if it starts above it.
     */
    int height;
    int curX;
    int curY;
    int curLineWidth;
    /**
     * Wrap width in pixels: form width less 10.
     */
    int width;
    int startString;
    int lastString;
    int lineHeight;
    int lineSpace;
    /**
     * subtractX is the left margin; subtractY is the scroll offset, which starts at minus the
     * title height and moves in whole lineHeight steps.
     */
    int subtractX;
    int subtractY;

    String[] textDetail;

    public TextForm(String title, String[] textDetail){
        super(title);
        this.textDetail = textDetail;
    }

    public void paint(Graphics g){
        super.paint(g);

        if(firstTime){
            font = g.getFont();

            // one-time layout setup
            firstTime = false;
            stringLeft = false;

            lastStringLeft = false;

            lineHeight = font.getHeight();
            lineSpace = lineHeight/3;

            width = this.getWidth() - 10;
            // E.g. form height 320, menu bar 30 and lineHeight 16 give 320 - 30 - 20 = 270.
            height = this.getHeight() - this.getSoftButton(0).getParent().getHeight() - (this.getHeight()/lineHeight);

            curX = 0;
            curY = 0;

            // Initialize...
            subtractX= 5;
            subtractY = -this.getTitleComponent().getHeight();

            lastString = 0;
        }

        // Layout restarts every paint at y = -subtractY: with title 20 that is 20, and after one
        // scroll down with lineHeight 16 it is 4, so the first line is skipped and the second
        // lands at 20.
        curX = subtractX;
        curY = 0 - subtractY;

        startStringLeft = true;
        for(int i = 0; i < textDetail.length ; i++){
            if(textDetail[i].equals("\n")){
                curY = curY+lineSpace;
            }else{
                // Index 0 is styled as the heading; the font set here is also the one drawText
                // measures with.
                if (i==0){
                    g.setFont(Font.getDefaultFont());
                    g.setColor(0xFF0000);
                }else if(i>0){
                    g.setFont((Font.createSystemFont
                            (Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_MEDIUM)));
                    g.setColor(0x006600);
                }
                drawText(g,textDetail[i],i);
                // Once an entry runs out of room, later entries are not laid out at all.
                if(stringLeft){
                    break;
                }
            }
        }

    }

    public void keyPressed(int keyCode) {
        int k = Display.getInstance().getGameAction(keyCode);
        // Down moves one line only if the last paint left text undrawn; up stops at the starting
        // offset, which is reached exactly because every step is lineHeight. Form.keyPressed is
        // not called, so these keys skip the form's default handling.
        if(k == Display.GAME_DOWN){
            if(this.stringLeft){
                subtractY = subtractY + lineHeight;
            }
        }else if(k == Display.GAME_UP){
            if(this.subtractY != -this.getTitleComponent().getHeight()){
                this.subtractY = subtractY - lineHeight;
            }
        }
        this.repaint();

    }

    /**
     * Same handling as keyPressed, so a held key keeps scrolling.
     */
    public void keyRepeated(int keyCode) {

        int k = Display.getInstance().getGameAction(keyCode);

        if(k == Display.GAME_DOWN){
            if(this.stringLeft){
                subtractY = subtractY + lineHeight;
            }
        }else if(k == Display.GAME_UP){
            if(this.subtractY != -this.getTitleComponent().getHeight()){
                this.subtractY = subtractY - lineHeight;
            }
        }
        this.repaint();
    }

    private void drawText(Graphics g,String str, int typeOfPrinted){

        // Sums the widths of the lines drawn; the loop usually ends earlier, by reaching the
        // string's end or the bottom limit.
        int totalLengthDrawn = 0;
        int countCharWidth = 0;
        int substrStart = 0;
        int substrEnd = 0;
        int x = 0;
        int currentChar = 0;

        // Measured with the font that draws this entry.
        font = g.getFont();
        char charArray[] = str.toCharArray();
        int showStringLength = str.length();
        int totalStringWidth = font.charsWidth(charArray, 0, showStringLength);

        boolean endOfStr = false;
        boolean widthOfWord = false;
        boolean incrementCurString = false;
        boolean drawTextExecuted = false;
         
        lastStringLeft = false;

        // An empty entry has width 0, so nothing is drawn and curY does not move.
        while(totalLengthDrawn<totalStringWidth){
            if( curY < height){
                stringLeft = false;
                endOfStr = false;
                widthOfWord = false;
                countCharWidth = 0;
                curLineWidth = width;

                // Greedy fill: chars are added while the summed width is below the wrap width, so
                // the last char added may pass the limit.
                while(countCharWidth < curLineWidth && currentChar < showStringLength){
                    // At a space, measure the line so far plus the space and the next word, e.g.
                    // 200 + 4 + 40 = 244 > 230, and end the line before the space if it would not
                    // fit; a word longer than a whole line is cut at the width limit instead.
                    if(charArray[currentChar] == ' '){
                        int widthSpaces = countCharWidth;
                        int currentSpaceChar = currentChar;

                        // Walks from the space across the following word until the next space or
                        // the string's last char.
                        while(true){
                        if(currentSpaceChar >= showStringLength-1){
                            endOfStr = true;
                            break;
                        }else{
                            widthSpaces = widthSpaces + font.charWidth(charArray[currentSpaceChar]);
                            currentSpaceChar = currentSpaceChar + 1 ;

                            if(charArray[currentSpaceChar] != ' '){
                                continue;
                            }else{
                                break;
                            }
                        }
                        }

                        if(widthSpaces > curLineWidth){
                            widthOfWord = true;
                            break;
                        }

                    }

                    countCharWidth = countCharWidth + font.charWidth(charArray[currentChar]);
                    currentChar = currentChar + 1;
                    substrEnd = currentChar;
                }

                //Check if the text to be written crosses the TileComponent or not.
                if(curY >= this.getTitleComponent().getHeight()){
                    g.drawString(str.substring(substrStart, substrEnd), curX, curY);
                }

                // Remember which string starts right below the title.
                if(curY == this.getTitleComponent().getHeight()){
                    startString = typeOfPrinted;
                }

                //boolean to set if any String is printed..
                drawTextExecuted  = true;

                // Remember the last string printed.
                lastString = typeOfPrinted;
                //Increment CurY as a new Line is to be considered here 
                curY = curY+lineHeight;

                curX = subtractX;
                
                // Stops once the next line would start at or below the limit; paint then stops
                // too.
                if(curY >= height){
                    stringLeft = true;
                    if(drawTextExecuted){
                        lastStringLeft = true;
                    }
                    break;
                }else{
                    stringLeft = false;
                }

                // Skips the single space where the line broke; a line broken inside a word goes on
                // from the next char.
                if(currentChar < showStringLength && charArray[currentChar] == ' '){
                    currentChar = currentChar + 1;
                }

                if(currentChar >= showStringLength){
                      break;
                }

                substrStart = currentChar;   // Start String at the next char to draw.
                totalLengthDrawn = totalLengthDrawn + countCharWidth;
            }else{
                // Represents The limit of the height is over
                stringLeft = true; 
                if(drawTextExecuted){
                    lastStringLeft = true;
                }
                break;
            }
        }

    }


}
