package com.sun.lwuit.plaf;

import java.util.Hashtable;

/**
 * LWUIT stand-in (stubs/): keeps the theme, a table of names to colours in hex.
 */
public class UIManager {

	private static UIManager instance = new UIManager();

	private Hashtable themeProps = new Hashtable();

	public static UIManager getInstance() {
		return instance;
	}

	public void setThemeProps(Hashtable themeProps) {
		this.themeProps = themeProps;
	}

	public int getThemeColor(String name, int defaultColor) {
		Object value = themeProps.get(name);
		return value == null ? defaultColor : Integer.parseInt(value.toString(), 16);
	}
}
