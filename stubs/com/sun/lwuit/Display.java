package com.sun.lwuit;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.midlet.MIDlet;

/**
 * LWUIT stand-in (stubs/): one full-screen MIDP Canvas that shows the current form. Its keys are
 * handled in order on an event thread of this stand-in's own, so a blocking Dialog.show never
 * stops the painting.
 */
public class Display {

	public static final int GAME_UP = Canvas.UP;
	public static final int GAME_DOWN = Canvas.DOWN;
	public static final int GAME_LEFT = Canvas.LEFT;
	public static final int GAME_RIGHT = Canvas.RIGHT;
	public static final int GAME_FIRE = Canvas.FIRE;

	/**
	 * This stub fixes the soft keys at these codes, whereas LWUIT works out the soft key codes for
	 * the device it runs on.
	 */
	static final int SOFT_KEY_LEFT = -6;
	static final int SOFT_KEY_RIGHT = -7;

	private static Display instance = new Display();

	private FormCanvas canvas;
	private Form current;
	private Vector keys = new Vector();

	public static void init(MIDlet midlet) {
		if (instance.canvas == null) {
			instance.canvas = instance.new FormCanvas();
			instance.canvas.setFullScreenMode(true);
			// This thread only runs the queued keys, whereas LWUIT's event dispatch thread also
			// drives animations and transitions, which this stub lacks.
			Thread eventThread = new Thread() {
				public void run() {
					instance.handleKeys();
				}
			};
			eventThread.setDaemon(true);
			eventThread.start();
		}
		javax.microedition.lcdui.Display.getDisplay(midlet).setCurrent(instance.canvas);
	}

	public static Display getInstance() {
		return instance;
	}

	/**
	 * The form last shown, or the dialog while one is up.
	 */
	public Form getCurrent() {
		return current;
	}

	void setCurrent(Form form) {
		current = form;
		repaint();
	}

	public int getGameAction(int keyCode) {
		try {
			return canvas.getGameAction(keyCode);
		} catch (IllegalArgumentException iae) {
			return 0;
		}
	}

	int getDisplayWidth() {
		return canvas.getWidth();
	}

	int getDisplayHeight() {
		return canvas.getHeight();
	}

	void repaint() {
		if (canvas != null) {
			canvas.repaint();
		}
	}

	private void addKey(int type, int keyCode) {
		synchronized (keys) {
			keys.addElement(new int[] {type, keyCode});
			keys.notify();
		}
	}

	private void handleKeys() {
		while (true) {
			int[] key;
			synchronized (keys) {
				while (keys.isEmpty()) {
					try {
						keys.wait();
					} catch (InterruptedException ie) {
					}
				}
				key = (int[]) keys.elementAt(0);
				keys.removeElementAt(0);
			}
			Form form = current;
			try {
				if (form == null) {
					continue;
				}
				if (form.menuOpen) {
					form.menuKey(key[0] == 0, key[1]);
				} else if (key[0] == 0) {
					form.keyPressed(key[1]);
				} else if (key[0] == 1) {
					form.keyReleased(key[1]);
				} else {
					form.keyRepeated(key[1]);
				}
			} catch (Throwable t) {
				t.printStackTrace();
			}
			repaint();
		}
	}

	private class FormCanvas extends Canvas {

		protected void paint(javax.microedition.lcdui.Graphics g) {
			Form form = current;
			if (form != null) {
				Graphics graphics = new Graphics(g);
				form.paint(graphics);
				if (form.menuOpen) {
					form.paintMenu(graphics);
				}
			}
		}

		protected void keyPressed(int keyCode) {
			addKey(0, keyCode);
		}

		protected void keyReleased(int keyCode) {
			addKey(1, keyCode);
		}

		protected void keyRepeated(int keyCode) {
			addKey(2, keyCode);
		}
	}
}
