package com.sun.lwuit;

/**
 * LWUIT stand-in (stubs/): a named command of a form's menu.
 */
public class Command {

	private String commandName;

	public Command(String commandName) {
		this.commandName = commandName;
	}

	/**
	 * The id is dropped in this stub, unlike LWUIT, which keeps it for getId.
	 */
	public Command(String commandName, int id) {
		this(commandName);
	}

	public String getCommandName() {
		return commandName;
	}
}
