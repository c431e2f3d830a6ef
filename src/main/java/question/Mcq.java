/*
 * Multiple-choice question holding its text, an ordered list of option strings, a one-based
 * right-answer number and an image string. Options are appended in order, so their positions fix
 * the numbers used by setRightAnswer and getOption.
 */
package question;

import com.sun.lwuit.Image;

import java.util.Vector;

public class Mcq extends AbstractQuestion {

    private String question;
    private Vector optionVector;
    private int rightAnswer;
    private String imageString;
    public static String noImage = "noImage";
    public static String noOption = "noOption";

    public static void main(String[] args) {
        AbstractQuestion qi = new Mcq("question");
        qi.addOption("atul");
        qi.setRightAnswer(1);
    }

    public Mcq(String ques) {
        question = ques;
        optionVector = new Vector();
        answered=false;
    }

    public void setImageString(String imageString) {
        this.imageString = imageString;
    }

    public Image getImage(){
        return null;
    }

    public String getImageString() {
        try {
            return imageString;
        } catch (Exception e) {
            return noImage;
        }
    }

        public String getQuestion() {
        return question;
    }

    public void addOption(String option) {
        optionVector.addElement(option);
    }

    /**
     * Accepts only 1 to the current option count: with three options, 3 is stored and true
     * returned, while 0 or 4 keeps the old value and returns false, so add options first.
     */
    public boolean setRightAnswer(int rightAnswer) {
        if (optionVector.size() >= rightAnswer && rightAnswer >= 1) {
            this.rightAnswer = rightAnswer;
            return true;
        } else {
            return false;
        }
    }

    public int noOfOptions() {
        return optionVector.size();
    }

    /**
     * One-based: getOption(1) reads element 0; a number above the count gives noOption, while 0 or
     * less reaches elementAt with a negative index and throws.
     */
    public String getOption(int numberOfOption) {
        try {
            if (optionVector.size() >= numberOfOption) {
                return (String) optionVector.elementAt(--numberOfOption);
            } else {
                return noOption;
            }
        } catch (ArrayIndexOutOfBoundsException aioobe) {
            throw aioobe;
        } catch (ClassCastException cce) {
            throw cce;
        }
    }

    /**
     * Stays 0 until setRightAnswer succeeds, since it never stores 0.
     */
    public int getRightAns() {
        return rightAnswer;
    }
}
