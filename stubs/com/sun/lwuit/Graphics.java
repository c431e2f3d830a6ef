package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): draws through a MIDP Graphics, from the top left of the component
 * being painted.
 */
public class Graphics {

	private static final int TOP_LEFT = javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT;

	private javax.microedition.lcdui.Graphics g;
	private Font font;

	Graphics(javax.microedition.lcdui.Graphics g) {
		this.g = g;
		setFont(Font.getDefaultFont());
	}

	public void setColor(int rgb) {
		g.setColor(rgb);
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
		g.setFont(font.font);
	}

	public void drawString(String str, int x, int y) {
		g.drawString(str, x, y, TOP_LEFT);
	}

	public void drawChar(char ch, int x, int y) {
		g.drawChar(ch, x, y, TOP_LEFT);
	}

	public void drawLine(int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}

	public void fillRect(int x, int y, int width, int height) {
		g.fillRect(x, y, width, height);
	}

	public void drawRect(int x, int y, int width, int height) {
		g.drawRect(x, y, width, height);
	}

	public void drawImage(Image img, int x, int y) {
		g.drawImage(img.image, x, y, TOP_LEFT);
	}

	/**
	 * Paints a component at its place, clipped to its bounds.
	 */
	void paintComponent(Component cmp) {
		if (!cmp.isVisible()) {
			return;
		}
		int clipX = g.getClipX();
		int clipY = g.getClipY();
		int clipWidth = g.getClipWidth();
		int clipHeight = g.getClipHeight();
		// The origin moves to the component, so its paint draws from (0, 0), whereas in LWUIT a
		// component paints at its own getX and getY.
		g.translate(cmp.getX(), cmp.getY());
		g.clipRect(0, 0, cmp.getWidth(), cmp.getHeight());
		cmp.paint(this);
		g.translate(-cmp.getX(), -cmp.getY());
		g.setClip(clipX, clipY, clipWidth, clipHeight);
	}

	void clipRect(int x, int y, int width, int height) {
		g.clipRect(x, y, width, height);
	}

	void setClip(int x, int y, int width, int height) {
		g.setClip(x, y, width, height);
	}
}
