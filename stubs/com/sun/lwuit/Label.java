package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): an icon and a line of text. A ticker is a renderer effect that this
 * stand-in does not draw.
 */
public class Label extends Component {

	private String text = "";
	private Image icon;
	private int alignment = LEFT;

	public Label() {
	}

	public Label(String text) {
		this.text = text;
	}

	public Label(Image icon) {
		this.icon = icon;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
		repaint();
	}

	public void setIcon(Image icon) {
		this.icon = icon;
	}

	public void setAlignment(int alignment) {
		this.alignment = alignment;
	}

	/**
	 * This stub always answers false, whereas LWUIT answers whether the ticker should start
	 * because the text is too wide for the label.
	 */
	public boolean shouldTickerStart() {
		return false;
	}

	public void startTicker(long delay, boolean rightToLeft) {
	}

	int calcPreferredH(int width) {
		int h = getStyle().getFont().getHeight();
		if (icon != null && icon.getHeight() > h) {
			h = icon.getHeight();
		}
		return h + 4;
	}

	public void paint(Graphics g) {
		paintBackground(g);
		String shown = prefix() + text;
		int contentWidth = g.getFont().stringWidth(shown) + (icon == null ? 0 : icon.getWidth() + 2);
		int x = alignment == CENTER ? (getWidth() - contentWidth) / 2 : 2;
		if (icon != null) {
			g.drawImage(icon, x, (getHeight() - icon.getHeight()) / 2);
			x += icon.getWidth() + 2;
		}
		g.drawString(shown, x, (getHeight() - g.getFont().getHeight()) / 2);
	}

	String prefix() {
		return "";
	}
}
