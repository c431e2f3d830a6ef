/*
 * Groups questions into a set kept in a Vector, with shared image or text content, by overriding
 * the container methods of AbstractQuestion; single-question methods still throw.
 */
package question;

import java.util.Vector;

public class QuestionSetDICT extends AbstractQuestion {

    private Vector questionSet;
    private ImageOrText imageOrText;

    /**
     * Keeps the caller's Vector itself, so it must not be null and outside changes show in the
     * set.
     */
    public QuestionSetDICT(Vector questionSet) {
        this.questionSet = questionSet;
    }


    public void setImageOrText(ImageOrText imageOrText) {
        this.imageOrText= imageOrText;
    }


    public ImageOrText getImageOrText() {
        return imageOrText;
    }


    public void add(QuestionInterface questionInterface) {
        questionSet.addElement(questionInterface);
    }


    public void remove(QuestionInterface questionInterface) {
        questionSet.removeElement(questionInterface);
    }


    /**
     * Zero-based, unlike Mcq options: getChild(0) is the first added question; an index outside
     * the size throws ArrayIndexOutOfBoundsException.
     */
    public QuestionInterface getChild(int i) {
        return (QuestionInterface) questionSet.elementAt(i);
    }


    public int size() {
        return questionSet.size();
    }
}
