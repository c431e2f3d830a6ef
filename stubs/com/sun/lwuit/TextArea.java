package com.sun.lwuit;

import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): text wrapped at spaces to the width of the component.
 */
public class TextArea extends Component {

	private String text;
	private boolean editable = true;

	public TextArea() {
		this("", 1, 1);
	}

	/**
	 * Rows and columns are ignored here, unlike LWUIT, which sizes the area from them.
	 */
	public TextArea(String text, int rows, int columns) {
		this.text = text;
		setFocusable(true);
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	/**
	 * Does nothing here; in LWUIT it lets the rows grow with the text.
	 */
	public void setGrowByContent(boolean growByContent) {
	}

	int calcPreferredH(int width) {
		return lines(width - 4).size() * getStyle().getFont().getHeight() + 4;
	}

	Vector lines(int width) {
		Font font = getStyle().getFont();
		Vector lines = new Vector();
		String rest = text;
		while (rest.length() > 0) {
			int end = rest.length();
			int newline = rest.indexOf('\n');
			if (newline >= 0) {
				end = newline;
			}
			while (end > 1 && font.stringWidth(rest.substring(0, end)) > width) {
				int space = rest.lastIndexOf(' ', end - 1);
				end = space > 0 ? space : end - 1;
			}
			lines.addElement(rest.substring(0, end));
			rest = rest.substring(end);
			if (rest.startsWith(" ") || rest.startsWith("\n")) {
				rest = rest.substring(1);
			}
		}
		return lines;
	}

	public void paint(Graphics g) {
		paintBackground(g);
		if (editable) {
			g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		}
		Vector lines = lines(getWidth() - 4);
		for (int i = 0; i < lines.size(); i++) {
			g.drawString((String) lines.elementAt(i), 2, 2 + i * g.getFont().getHeight());
		}
	}
}
