/*
 * Default base for QuestionInterface that keeps only the answered flag; every other method throws
 * UnsupportedMethodException, so a subclass overrides just the operations its kind of question
 * supports. Mcq fills in the single-question methods such as options and the right answer, while
 * QuestionSetDICT fills in add, remove, getChild, size and the image or text content. Callers can
 * therefore hold either kind through one type, but calling an operation the concrete class lacks
 * fails at run time.
 */
package question;

import com.sun.lwuit.Image;

import exception.UnsupportedMethodException;

public abstract class AbstractQuestion implements QuestionInterface {
	/**
	 * False until setAnswered is called; Mcq's constructor also sets it false explicitly.
	 */
	protected boolean answered;

	public void setAnswered(boolean value) {
		answered = value;
	}

	public boolean isAnswered() {
		return answered;
	}

	public String getQuestion() {
		throw new UnsupportedMethodException();
	}

	public void addOption(String option) {
		throw new UnsupportedMethodException();
	}

	public void setImageString(String imageString) {
		throw new UnsupportedMethodException();
	}

	public String getImageString() {
		throw new UnsupportedMethodException();
	}

	public Image getImage() {
		throw new UnsupportedMethodException();
	}

	public int noOfOptions() {
		throw new UnsupportedMethodException();
	}

	public String getOption(int numberOfOption) {
		throw new UnsupportedMethodException();
	}

	public boolean setRightAnswer(int rightAnswer) {
		throw new UnsupportedMethodException();
	}

	public int getRightAns() {
		throw new UnsupportedMethodException();
	}

	public void add(QuestionInterface questionInterface) {
		throw new UnsupportedMethodException();
	}

	public void remove(QuestionInterface questionInterface) {
		throw new UnsupportedMethodException();
	}

	public QuestionInterface getChild(int i) {
		throw new UnsupportedMethodException();
	}

	public void setImageOrText(ImageOrText imageOrText) {
		throw new UnsupportedMethodException();
	}

	public ImageOrText getImageOrText() {
		throw new UnsupportedMethodException();
	}

	public int size() {
		throw new UnsupportedMethodException();
	}

}
