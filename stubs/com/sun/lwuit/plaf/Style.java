package com.sun.lwuit.plaf;

import com.sun.lwuit.Font;

/**
 * LWUIT stand-in (stubs/): colours and font of one component, taken from the theme when made.
 */
public class Style {

	private int fgColor = UIManager.getInstance().getThemeColor("fgColor", 0x000000);
	private int bgColor = UIManager.getInstance().getThemeColor("bgColor", 0xFFFFFF);
	private int bgTransparency;
	private Font font;

	public int getFgColor() {
		return fgColor;
	}

	public void setFgColor(int fgColor) {
		this.fgColor = fgColor;
	}

	public int getBgColor() {
		return bgColor;
	}

	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
	}

	/**
	 * 0 leaves the background to the form; any other value fills it with the background colour.
	 */
	public int getBgTransparency() {
		return bgTransparency;
	}

	public void setBgTransparency(int bgTransparency) {
		this.bgTransparency = bgTransparency;
	}

	public Font getFont() {
		return font == null ? Font.getDefaultFont() : font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
}
