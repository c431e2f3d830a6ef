package com.sun.lwuit;

import com.sun.lwuit.plaf.Style;
import com.sun.lwuit.plaf.UIManager;

/**
 * LWUIT stand-in (stubs/): a rectangle of a form that paints itself and may take the focus and
 * the keys.
 */
public class Component {

	public static final int LEFT = 1;
	public static final int CENTER = 4;

	private Container parent;
	private Style style;
	private int x;
	private int y;
	private int width;
	private int height;
	private int preferredH = -1;
	private boolean focusable;
	private boolean focus;
	private boolean visible = true;

	public Style getStyle() {
		if (style == null) {
			style = new Style();
		}
		return style;
	}

	public Container getParent() {
		return parent;
	}

	void setParent(Container parent) {
		this.parent = parent;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	void setBounds(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void setPreferredH(int preferredH) {
		this.preferredH = preferredH;
	}

	int getPreferredH(int width) {
		return preferredH >= 0 ? preferredH : calcPreferredH(width);
	}

	int calcPreferredH(int width) {
		return 0;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public boolean hasFocus() {
		return focus;
	}

	public void setFocus(boolean focus) {
		this.focus = focus;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * Repaints the whole canvas in this stub, unlike LWUIT, which repaints only this component.
	 */
	public void repaint() {
		Display.getInstance().repaint();
	}

	public void paint(Graphics g) {
	}

	public void keyPressed(int keyCode) {
	}

	public void keyRepeated(int keyCode) {
	}

	/**
	 * Fills the background in the theme's selection colour when focused, or in the style's colour
	 * when it is not transparent, and sets the colour and font to draw on it with.
	 */
	void paintBackground(Graphics g) {
		Style s = getStyle();
		if (focus) {
			g.setColor(UIManager.getInstance().getThemeColor("selBgColor", 0x3366CC));
			g.fillRect(0, 0, width, height);
			g.setColor(UIManager.getInstance().getThemeColor("selFgColor", 0xFFFFFF));
		} else {
			if (s.getBgTransparency() != 0) {
				g.setColor(s.getBgColor());
				g.fillRect(0, 0, width, height);
			}
			g.setColor(s.getFgColor());
		}
		g.setFont(s.getFont());
	}
}
