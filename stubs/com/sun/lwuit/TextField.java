package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): a one-line field that the digit keys fill and the clear key empties
 * one character at a time.
 */
public class TextField extends TextArea {

	/**
	 * Ignored in this stub, where only digit keys type, unlike LWUIT's switchable input modes.
	 */
	public void setInputMode(String inputMode) {
	}

	public void keyPressed(int keyCode) {
		if (keyCode >= '0' && keyCode <= '9') {
			setText(getText() + (char) keyCode);
		} else if ((keyCode == -8 || keyCode == 8) && getText().length() > 0) {
			setText(getText().substring(0, getText().length() - 1));
		}
	}
}
