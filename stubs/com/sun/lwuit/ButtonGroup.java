package com.sun.lwuit;

import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): radio buttons of which one at most is selected.
 */
public class ButtonGroup {

	private Vector buttons = new Vector();

	public void add(RadioButton button) {
		button.group = this;
		buttons.addElement(button);
	}

	/**
	 * The index of the selected button, or -1 when none is.
	 */
	public int getSelectedIndex() {
		for (int i = 0; i < buttons.size(); i++) {
			if (((RadioButton) buttons.elementAt(i)).isSelected()) {
				return i;
			}
		}
		return -1;
	}

	void clearSelection() {
		for (int i = 0; i < buttons.size(); i++) {
			((RadioButton) buttons.elementAt(i)).setSelected(false);
		}
	}
}
