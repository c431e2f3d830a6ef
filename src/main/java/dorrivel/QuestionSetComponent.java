/*
 * Base for question set components: add, remove and getChild throw UnsupportedMethodException by
 * default, so only subclasses that override them accept children.
 */
package dorrivel;

import exception.UnsupportedMethodException;

import question.AbstractQuestion;

public abstract class QuestionSetComponent {
	public void add(AbstractQuestion abstractQuestion) {
		throw new UnsupportedMethodException();
	}

	public void remove(AbstractQuestion abstractQuestion) {
		throw new UnsupportedMethodException();
	}

	public QuestionSetComponent getChild(int i) {
		throw new UnsupportedMethodException();
	}
}
