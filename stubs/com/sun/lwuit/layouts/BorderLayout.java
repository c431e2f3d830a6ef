package com.sun.lwuit.layouts;

/**
 * LWUIT stand-in (stubs/): a form lays out NORTH, then CENTER in the height that is left
 * above SOUTH.
 */
public class BorderLayout {

	public static final String CENTER = "Center";
	public static final String NORTH = "North";
	public static final String SOUTH = "South";
}
