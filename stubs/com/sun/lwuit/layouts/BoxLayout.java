package com.sun.lwuit.layouts;

/**
 * LWUIT stand-in (stubs/): a form stacks its components top to bottom in the order added.
 */
public class BoxLayout {

	public static final int Y_AXIS = 2;

	private int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}
}
