/*
 * Keeps questions in a caller-supplied Vector along with optional image or text content, adding
 * and removing by element and fetching children by a one-based position.
 */
package dorrivel;

import java.util.Vector;

import question.AbstractQuestion;

public class QuestionSetDICT extends QuestionSetComponent {

	private Vector questionSet;
	private ImageOrText imageOrText;

	/**
	 * The field keeps the caller's Vector; the new Vector on the next line is assigned only to the
	 * parameter.
	 */
	public QuestionSetDICT(Vector questionSet) {
		this.questionSet = questionSet;
		questionSet = new Vector();
	}

	public void setImageOrText(ImageOrText imageOrText) {
		this.imageOrText = imageOrText;
	}

	public ImageOrText getImageOrText() {
		return imageOrText;
	}

	public void add(AbstractQuestion abstractQuestion) {
		questionSet.addElement(abstractQuestion);
	}

	public void remove(AbstractQuestion abstractQuestion) {
		questionSet.removeElement(abstractQuestion);
	}

	/**
	 * Positions are one-based: getChild(1) reads element 0, and 0 or a position above the size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public QuestionSetComponent getChild(int i) {
		return (QuestionSetComponent) questionSet.elementAt(--i);
	}
}
