/*
 * Draws a line chart over a standard form, with questions along the x axis and a y axis fixed at 0
 * to 60 seconds. The constructors only store the data, and paint recomputes all geometry each time
 * from the form's size, title height and soft-button bar height. With no second array, the int
 * values are plotted as a red polyline. With a second array, three horizontal reference lines and
 * a colour legend are drawn. setArray swaps in new values and asks for a repaint.
 */
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Graphics;

public class GraphForm extends Form {
    
    /**
     * One value per question, in seconds on the 0 to 60 scale; its length sets the spacing between
     * x positions.
     */
    private int[] array;
    /**
     * Null selects the polyline mode; otherwise paint reads indices 0, 1 and 2 as the three legend
     * values.
     */
    private float[] commanArray;
    
    GraphForm(int[] array){
        this.array = array;
        this.commanArray = null;
    }
    
    GraphForm(String title,int[] array){
        super(title);
        this.array = array;
        this.commanArray = null;
    }
    
    GraphForm(int[] array,float[] commonArray){
        this.array = array;
        this.commanArray = commonArray;
    }
    
    GraphForm(String title,int[] array,float[] commanArray){
        super(title);
        this.array = array;
        this.commanArray = commanArray;
    }
    
    public void setArray(int[] array){
        this.array = array;
        this.repaint();
    }
    
    public void paint(Graphics g){
        // The form is painted first so the axes and plot lie over its background and title.
        super.paint(g);
        
        int height = getHeight();
        int width = getWidth();
        int titleHeight = getTitleComponent().getHeight();
        int menuHeight = getSoftButton(0).getParent().getHeight();
        // Margins scale with the screen, e.g. a 240x320 form gives startX 34 and startY 21.
        int startX = width/7;
        int startY = height/15;
        int startYMenu = menuHeight+startY;
        int startYTitle = titleHeight+startY;
        int lineBreadth = 2;
        g.setColor(0x000000);
        // X axis: a 2 px bar placed the menu bar plus two startY margins above the bottom, running
        // from startX to a third of startX short of the right edge.
        g.fillRect(startX, ((height)-startYMenu)-startY, (width-startX)-startX/3, lineBreadth);
        g.fillRect(startX,startYTitle,lineBreadth,height-startYMenu-startYTitle-startY);
        
        Font font = g.getFont();
        int fontHeight = font.getHeight();
        
        g.setColor(0xFF0000);
                    g.drawString("Questions -->", width/2, (height-menuHeight-fontHeight));
                    
        // The y-axis caption is drawn one char per line, stacked downward from a sixth of the form
        // height.
        char arr[] = "^|Time in sec".toCharArray();
                    int start = height/6;
                    for(int loop = 0;loop < arr.length;loop++){
                        g.drawChar(arr[loop], startX/8, start);
                        start = start+fontHeight;
                    }
        
        g.setColor(0x000000);
        int loopXX = startX;
        int loopYX = height - startYMenu - startY + lineBreadth + 1;
        // Pixels per data point, e.g. width 240, startX 34 and 10 values give (240 - 34 - 17) / 10
        // = 18.9.
        float incX = ((float)width - startX - startX / 2) / array.length;
        // Up to ten values, every index from 0 to length gets a label; beyond that only every
        // tenth index is labelled so the labels don't overlap.
        if(array.length <= 10){
            for (int loop = 0; loop <= array.length;loop++ ) {

                g.drawString(String.valueOf(loop), loopXX, loopYX);

                loopXX =  (int) (loopXX + incX);
            }
        }else{
            for (int loop = 0; loop <= array.length;loop=loop+10 ) {

                g.drawString(String.valueOf(loop), loopXX, loopYX);
                loopXX = (int) (loopXX + 10.0 * incX);

                
            }
        }
        
        int loopXY = startX - startX/2;
        int loopYY = height - startYMenu - startY - fontHeight/2;
        // Whole pixels per second over the plot height, so 60 seconds spans the axis; integer
        // division can leave a small gap at the top.
        int decY = (height - startYMenu - startYTitle - startY)/60 ;
        
        for (int loop = 0; loop <= 60;loop=loop+10 ) {
            g.drawString(String.valueOf(loop), loopXY, loopYY);
            loopYY -= 10*decY;
        }
        
        loopXX = startX;
        loopYY = height - startYMenu - startY;
        
        if(this.commanArray == null){
            g.setColor(0xFF0000);
            // Joins consecutive values, so n values give n - 1 segments; a value of 10 sits 10 *
            // decY px above the x axis.
            for (int loop = 0; loop<array.length - 1;loop++ ) {
                g.drawLine((int)(loopXX+(loop*incX)), (int) (loopYY-(array[loop]*decY)), (int) (loopXX+((loop+1)*incX)), (int) (loopYY - (array[loop+1]*decY)));
            }
        }else{
            g.setColor(0x0000FF);
            // Legend rows start just below the menu-bar height, one font line apart, each in the
            // colour of its line.
            g.drawString("Best Average Time /quest", width/6, menuHeight+1*fontHeight);
            g.setColor(0xFF0000);
            g.drawString("Average Time /ques /user", width/6, menuHeight + 2*fontHeight);
            g.setColor(0x000000);
            g.drawString("Your Average Time /ques", width/6, menuHeight + 3*fontHeight);

            g.setColor(0x0000FF);
            // The cast binds to the array element only, so each value is truncated to whole
            // seconds before scaling by decY; each line spans x index 1 to x index length.
            g.drawLine((int)(loopXX+(1*incX)), loopYY-(int)commanArray[0]*decY, loopXX+(int)((array.length)*incX), loopYY-(int)commanArray[0]*decY);
            
            loopYY = height - startYMenu - startY;
            
            g.setColor(0xFF0000);
            g.drawLine((int)(loopXX+(1*incX)), loopYY-(int)commanArray[1]*decY, loopXX+(int)((array.length)*incX), loopYY-(int)commanArray[1]*decY);
            
            g.setColor(0x000000);
            g.drawLine((int)(loopXX+(1*incX)), loopYY-(int)commanArray[2]*decY, loopXX+(int)((array.length)*incX), loopYY-(int)commanArray[2]*decY);
        }

    }
    
}
