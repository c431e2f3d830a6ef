package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): wraps a MIDP font.
 */
public class Font {

	public static final int FACE_SYSTEM = javax.microedition.lcdui.Font.FACE_SYSTEM;
	public static final int STYLE_BOLD = javax.microedition.lcdui.Font.STYLE_BOLD;
	public static final int SIZE_MEDIUM = javax.microedition.lcdui.Font.SIZE_MEDIUM;
	public static final int SIZE_LARGE = javax.microedition.lcdui.Font.SIZE_LARGE;

	final javax.microedition.lcdui.Font font;

	Font(javax.microedition.lcdui.Font font) {
		this.font = font;
	}

	/**
	 * This stub wraps a new object on each call, whereas LWUIT hands back one shared default font.
	 */
	public static Font getDefaultFont() {
		return new Font(javax.microedition.lcdui.Font.getDefaultFont());
	}

	public static Font createSystemFont(int face, int style, int size) {
		return new Font(javax.microedition.lcdui.Font.getFont(face, style, size));
	}

	public int getHeight() {
		return font.getHeight();
	}

	public int charWidth(char ch) {
		return font.charWidth(ch);
	}

	public int charsWidth(char[] ch, int offset, int length) {
		return font.charsWidth(ch, offset, length);
	}

	public int stringWidth(String str) {
		return font.stringWidth(str);
	}
}
