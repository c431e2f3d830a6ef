/*
 * Wraps one AbstractQuestion as a leaf component of a question set and hands it back unchanged.
 */
package dorrivel;

import question.AbstractQuestion;

public class Question extends QuestionSetComponent {
	private AbstractQuestion question;

	public Question(AbstractQuestion question) {
		this.question = question;
	}

	public AbstractQuestion getQuestion() {
		return question;
	}

}
