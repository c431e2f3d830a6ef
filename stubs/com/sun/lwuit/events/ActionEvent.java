package com.sun.lwuit.events;

import com.sun.lwuit.Command;

/**
 * LWUIT stand-in (stubs/): the command that the user picked.
 */
public class ActionEvent {

	private Command command;

	public ActionEvent(Command command) {
		this.command = command;
	}

	public Command getCommand() {
		return command;
	}
}
