/*
 * Question screen whose left and right keys step back and forth through questions via the app; the
 * fire key skips ahead only while time is between 1 and 24.
 */
import com.sun.lwuit.Display;
import com.sun.lwuit.Form;

public class TestForm extends Form{
    mGurujeeApp mld;
    Thread timerThread;
    int time = 0;
    boolean deleteTimer;
        
    public TestForm(mGurujeeApp mld, String str){
        super(str);
        this.mld = mld;
        
    }

     public void keyPressed(int keyCode) {
        super.keyPressed(keyCode);
        // Raw codes are mapped to game actions, so arrow and fire keys are recognised whatever
        // codes the device sends.
        int key = Display.getInstance().getGameAction(keyCode);
        
        // RIGHT arrow..
        if (key == Display.GAME_RIGHT) {
            mld.gotoNextQuestion();
        
        }// LEFT Arrow...
            else if (key == Display.GAME_LEFT) {
      
            mld.gotoPreviousQuestion();

        }else if (key == Display.GAME_FIRE) {
            // Fire advances only when 0 < time < 25, and sets this form's deleteTimer before
            // moving on.
            if (time > 0) { 
                if (time < 25) {
                    
                    deleteTimer = true;
                    mld.gotoNextQuestion();
                }
                            }

        }

    }
}
