/*
 * Common contract for single questions and question sets, so both can be held through one type. It
 * joins the answered flag, container operations with image or text content, and single-question
 * operations such as text, options, right answer and image; AbstractQuestion gives each a throwing
 * default.
 */
package question;

import com.sun.lwuit.Image;

public interface QuestionInterface {

    public void setAnswered(boolean value);

    public boolean isAnswered();

    public void add(QuestionInterface questionInterface);

    public void remove(QuestionInterface questionInterface);

    public QuestionInterface getChild(int i);

    public void setImageOrText(ImageOrText imageOrText);

    public ImageOrText getImageOrText();

    public int size();

    public String getQuestion();

    public void addOption(String option);

    public void setImageString(String imageString);

    public String getImageString();

    public Image getImage();

    public int noOfOptions();

    public String getOption(int numberOfOption);

    public boolean setRightAnswer(int rightAnswer);

    public int getRightAns();

}
