package com.sun.lwuit;

import com.sun.lwuit.list.ListCellRenderer;

import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): rows drawn by the list's renderer; up and down move the selection.
 */
public class List extends Component {

	private Vector items = new Vector();
	private int selectedIndex;
	private ListCellRenderer renderer;

	public List() {
		setFocusable(true);
	}

	public List(Object[] items) {
		this();
		for (int i = 0; i < items.length; i++) {
			this.items.addElement(items[i]);
		}
	}

	public int size() {
		return items.size();
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setListCellRenderer(ListCellRenderer renderer) {
		this.renderer = renderer;
	}

	/**
	 * This stub ignores the argument, whereas in LWUIT it sets the fixed selection mode.
	 */
	public void setFixedSelection(int fixedSelection) {
	}

	/**
	 * True when the key moves the selection rather than leaving the list.
	 */
	boolean movesSelection(int keyCode) {
		int action = Display.getInstance().getGameAction(keyCode);
		return keyCode < 0 && (action == Display.GAME_UP && selectedIndex > 0
				|| action == Display.GAME_DOWN && selectedIndex < items.size() - 1);
	}

	public void keyPressed(int keyCode) {
		if (movesSelection(keyCode)) {
			selectedIndex += Display.getInstance().getGameAction(keyCode) == Display.GAME_UP ? -1 : 1;
			repaint();
		}
	}

	private Component rowComponent(int index) {
		// With no renderer set, this stub draws each row as a plain label, whereas LWUIT falls
		// back to its default cell renderer.
		if (renderer == null) {
			Label row = new Label(items.elementAt(index).toString());
			row.setFocus(index == selectedIndex && hasFocus());
			return row;
		}
		return renderer.getListCellRendererComponent(this, items.elementAt(index), index, index == selectedIndex);
	}

	int calcPreferredH(int width) {
		return items.isEmpty() ? 0 : items.size() * rowComponent(0).getPreferredH(width);
	}

	public void paint(Graphics g) {
		if (items.isEmpty()) {
			return;
		}
		int rowHeight = rowComponent(0).getPreferredH(getWidth());
		int first = 0;
		if ((selectedIndex + 1) * rowHeight > getHeight()) {
			first = selectedIndex + 1 - getHeight() / rowHeight;
		}
		for (int i = first; i < items.size(); i++) {
			Component row = rowComponent(i);
			row.setBounds(0, (i - first) * rowHeight, getWidth(), rowHeight);
			g.paintComponent(row);
		}
	}
}
