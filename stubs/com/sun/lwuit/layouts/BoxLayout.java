package com.sun.lwuit.layouts;

/**
 * LWUIT stand-in (stubs/): a form stacks its components top to bottom in the order added.
 */
public class BoxLayout {

	public static final int Y_AXIS = 2;

	/**
	 * The axis is ignored in this stub, which always stacks vertically, unlike LWUIT.
	 */
	public BoxLayout(int axis) {
	}
}
