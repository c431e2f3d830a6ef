package com.sun.lwuit;

import java.io.IOException;

/**
 * LWUIT stand-in (stubs/): wraps a MIDP image.
 */
public class Image {

	final javax.microedition.lcdui.Image image;

	private Image(javax.microedition.lcdui.Image image) {
		this.image = image;
	}

	/**
	 * Throws IOException where the resource is missing.
	 */
	public static Image createImage(String path) throws IOException {
		return new Image(javax.microedition.lcdui.Image.createImage(path));
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}
}
