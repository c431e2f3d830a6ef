package com.sun.lwuit;

/**
 * Reads what a form shows: its title, the text of its labels and text areas, and its components.
 */
public class Screen {

	public static String text(Form form) {
		StringBuffer text = new StringBuffer(form.getTitleComponent().getText());
		// Only the form's direct children count, in the order added; text inside nested containers
		// is not read.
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

	/**
	 * The strings that one paint of the form draws, one after another.
	 */
	public static String drawn(Form form) {
		final StringBuffer drawn = new StringBuffer();
		// Paint lays out against the display's canvas, so Display.init must have run first;
		// strings drawn with drawChar are not recorded.
		form.paint(new Graphics(javax.microedition.lcdui.Image.createImage(176, 220).getGraphics()) {
			public void drawString(String str, int x, int y) {
				drawn.append(str);
			}
		});
		return drawn.toString();
	}

	/**
	 * The component added at the index.
	 */
	public static Component component(Form form, int index) {
		return (Component) form.components.elementAt(index);
	}
}
