package com.sun.lwuit.events;

/**
 * LWUIT stand-in (stubs/): told of the command picked on a form.
 */
public interface ActionListener {

	public void actionPerformed(ActionEvent evt);
}
