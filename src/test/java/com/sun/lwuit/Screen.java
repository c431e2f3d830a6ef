package com.sun.lwuit;

/**
 * Reads what a form shows: its title and the text of its labels and text areas.
 */
public class Screen {

	public static String text(Form form) {
		StringBuffer text = new StringBuffer(form.getTitleComponent().getText());
		for (int i = 0; i < form.components.size(); i++) {
			Object cmp = form.components.elementAt(i);
			if (cmp instanceof Label) {
				text.append('\n').append(((Label) cmp).getText());
			} else if (cmp instanceof TextArea) {
				text.append('\n').append(((TextArea) cmp).getText());
			}
		}
		return text.toString();
	}
}
