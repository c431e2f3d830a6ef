package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): a message that is current for its timeout.
 */
public class Dialog extends Form {

	private Dialog(String title, String text) {
		super(title);
		TextArea message = new TextArea(text, 1, 1);
		message.setEditable(false);
		message.setFocusable(false);
		addComponent(message);
	}

	/**
	 * Shows the message for timeout milliseconds, then the form before it again, unless another
	 * form was shown meanwhile.
	 */
	public static boolean show(String title, String text, int type, Image icon, String okText, String cancelText, long timeout) {
		Display display = Display.getInstance();
		Form previous = display.getCurrent();
		Dialog dialog = new Dialog(title, text);
		dialog.show();
		try {
			Thread.sleep(timeout);
		} catch (InterruptedException ie) {
		}
		if (display.getCurrent() == dialog && previous != null) {
			previous.show();
		}
		return false;
	}
}
