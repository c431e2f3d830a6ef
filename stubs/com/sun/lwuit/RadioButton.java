package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): an option of a ButtonGroup; the fire key selects it when it has the
 * focus.
 */
public class RadioButton extends Label {

	private boolean selected;
	ButtonGroup group;

	public RadioButton(String text) {
		super(text);
		setFocusable(true);
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		if (selected && group != null) {
			group.clearSelection();
		}
		this.selected = selected;
		repaint();
	}

	public void keyPressed(int keyCode) {
		if (Display.getInstance().getGameAction(keyCode) == Display.GAME_FIRE) {
			setSelected(true);
		}
	}

	String prefix() {
		return selected ? "(o) " : "( ) ";
	}
}
