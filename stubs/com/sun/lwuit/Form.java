package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.plaf.UIManager;

import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): a screen with a title bar, its components stacked top to bottom and
 * a menu bar at the bottom. The right soft key opens the form's commands as a menu; the form's
 * listener gets the one picked once the menu is closed.
 */
public class Form extends Container {

	private Label title;
	private Container menuBar = new Container();
	private Label[] softButtons = {new Label(), new Label()};
	private Vector commands = new Vector();
	private ActionListener commandListener;
	private Component focused;
	private int scrollY;
	boolean menuOpen;
	private int menuIndex;

	public Form() {
		this("");
	}

	public Form(String title) {
		this.title = new Label(title);
		this.title.setAlignment(CENTER);
		this.title.getStyle().setBgTransparency(255);
		this.title.getStyle().setBgColor(UIManager.getInstance().getThemeColor("titleBgColor", 0x000066));
		this.title.getStyle().setFgColor(UIManager.getInstance().getThemeColor("titleFgColor", 0xFFFFFF));
		menuBar.getStyle().setBgTransparency(255);
		menuBar.getStyle().setBgColor(UIManager.getInstance().getThemeColor("menuBgColor", 0x000066));
		for (int i = 0; i < softButtons.length; i++) {
			softButtons[i].getStyle().setFgColor(UIManager.getInstance().getThemeColor("menuFgColor", 0xFFFFFF));
			menuBar.addComponent(softButtons[i]);
		}
	}

	public void show() {
		Display.getInstance().setCurrent(this);
	}

	public Label getTitleComponent() {
		return title;
	}

	public Label getSoftButton(int index) {
		return softButtons[index];
	}

	public void addCommand(Command cmd) {
		commands.addElement(cmd);
	}

	public int getCommandCount() {
		return commands.size();
	}

	public Command getCommand(int index) {
		return (Command) commands.elementAt(index);
	}

	public void setCommandListener(ActionListener commandListener) {
		this.commandListener = commandListener;
	}

	/**
	 * Ignored in this stub; LWUIT animates the menu with these transitions.
	 */
	public void setMenuTransitions(Object transitionIn, Object transitionOut) {
	}

	/**
	 * The components in the order they stand: under a BorderLayout NORTH, then CENTER, then those
	 * added with no place (SOUTH is placed apart); otherwise in the order added.
	 */
	private Vector ordered() {
		Vector order = new Vector();
		String[] places = layout instanceof BorderLayout ? new String[] {BorderLayout.NORTH, BorderLayout.CENTER, ""} : new String[] {null};
		for (int p = 0; p < places.length; p++) {
			for (int i = 0; i < components.size(); i++) {
				if (places[p] == null || places[p].equals(constraints.elementAt(i))) {
					order.addElement(components.elementAt(i));
				}
			}
		}
		return order;
	}

	/**
	 * Places the title, the menu bar and the components on the screen; SOUTH stands above the
	 * menu bar and CENTER takes the height that is left.
	 */
	void layout() {
		Display display = Display.getInstance();
		int width = display.getDisplayWidth();
		int height = display.getDisplayHeight();
		setBounds(0, 0, width, height);
		int titleHeight = title.getPreferredH(width);
		title.setBounds(0, 0, width, titleHeight);
		int menuHeight = softButtons[0].getPreferredH(width);
		menuBar.setBounds(0, height - menuHeight, width, menuHeight);
		setSoftButtonText(0, menuOpen ? "Cancel" : "");
		setSoftButtonText(1, menuOpen ? "Select" : commands.isEmpty() ? "" : "Menu");
		softButtons[0].setBounds(0, 0, width / 2, menuHeight);
		int rightWidth = softButtons[1].getStyle().getFont().stringWidth(softButtons[1].getText()) + 6;
		softButtons[1].setBounds(width - rightWidth, 0, rightWidth, menuHeight);
		int south = 0;
		for (int i = 0; i < components.size(); i++) {
			if (BorderLayout.SOUTH.equals(constraints.elementAt(i))) {
				Component cmp = (Component) components.elementAt(i);
				south = cmp.getPreferredH(width);
				cmp.setBounds(0, height - menuHeight - south, width, south);
			}
		}
		Vector order = ordered();
		int y = titleHeight - scrollY;
		for (int i = 0; i < order.size(); i++) {
			Component cmp = (Component) order.elementAt(i);
			int h = cmp.getPreferredH(width);
			if (BorderLayout.CENTER.equals(constraints.elementAt(components.indexOf(cmp)))) {
				h = Math.max(0, height - menuHeight - south - y);
			}
			cmp.setBounds(0, y, width, h);
			y += h;
		}
		if (focused == null) {
			moveFocus(order, 1);
		}
	}

	private void setSoftButtonText(int index, String text) {
		if (!text.equals(softButtons[index].getText())) {
			softButtons[index].setText(text);
		}
	}

	/**
	 * Moves the focus to the next focusable component in the direction and scrolls it into view;
	 * false where there is none.
	 */
	private boolean moveFocus(Vector order, int direction) {
		int index = order.indexOf(focused);
		for (int i = index + direction; i >= 0 && i < order.size(); i += direction) {
			Component cmp = (Component) order.elementAt(i);
			if (cmp.isFocusable() && cmp.isVisible()) {
				if (focused != null) {
					focused.setFocus(false);
				}
				focused = cmp;
				cmp.setFocus(true);
				int top = title.getHeight();
				int bottom = getHeight() - menuBar.getHeight();
				if (cmp.getY() + cmp.getHeight() > bottom) {
					scrollY += Math.min(cmp.getY() + cmp.getHeight() - bottom, cmp.getY() - top);
				} else if (cmp.getY() < top) {
					scrollY -= top - cmp.getY();
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Gives the key to the focused component; up and down then move the focus, unless a list
	 * moved its own selection, or else scroll a line while there is more to see that way.
	 */
	public void keyPressed(int keyCode) {
		layout();
		int action = Display.getInstance().getGameAction(keyCode);
		boolean listMoves = focused instanceof List && ((List) focused).movesSelection(keyCode);
		if (focused != null) {
			focused.keyPressed(keyCode);
		}
		Vector order = ordered();
		if (keyCode < 0 && !listMoves && (action == Display.GAME_UP || action == Display.GAME_DOWN)
				&& !moveFocus(order, action == Display.GAME_DOWN ? 1 : -1) && !order.isEmpty()) {
			Component last = (Component) order.lastElement();
			int line = getStyle().getFont().getHeight();
			if (action == Display.GAME_DOWN && last.getY() + last.getHeight() > getHeight() - menuBar.getHeight()) {
				scrollY += line;
			} else if (action == Display.GAME_UP) {
				scrollY = Math.max(0, scrollY - line);
			}
		}
	}

	/**
	 * The right soft key opens the menu of commands.
	 */
	public void keyReleased(int keyCode) {
		if (keyCode == Display.SOFT_KEY_RIGHT && !commands.isEmpty()) {
			menuOpen = true;
			menuIndex = 0;
		}
	}

	/**
	 * Keys while the menu is open: up and down choose, fire or the right soft key picks, the left
	 * soft key closes it.
	 */
	void menuKey(boolean pressed, int keyCode) {
		if (keyCode == Display.SOFT_KEY_LEFT || keyCode == Display.SOFT_KEY_RIGHT) {
			if (!pressed) {
				menuOpen = false;
				if (keyCode == Display.SOFT_KEY_RIGHT) {
					pick();
				}
			}
		} else if (pressed) {
			int action = Display.getInstance().getGameAction(keyCode);
			if (action == Display.GAME_UP) {
				menuIndex = (menuIndex + commands.size() - 1) % commands.size();
			} else if (action == Display.GAME_DOWN) {
				menuIndex = (menuIndex + 1) % commands.size();
			} else if (action == Display.GAME_FIRE) {
				menuOpen = false;
				pick();
			}
		}
	}

	private void pick() {
		repaint();
		if (commandListener != null) {
			commandListener.actionPerformed(new ActionEvent(getCommand(menuIndex)));
		}
	}

	public void paint(Graphics g) {
		layout();
		g.setColor(getStyle().getBgColor());
		g.fillRect(0, 0, getWidth(), getHeight());
		g.clipRect(0, title.getHeight(), getWidth(), getHeight() - title.getHeight() - menuBar.getHeight());
		for (int i = 0; i < components.size(); i++) {
			g.paintComponent((Component) components.elementAt(i));
		}
		g.setClip(0, 0, getWidth(), getHeight());
		g.paintComponent(title);
		g.paintComponent(menuBar);
		g.setFont(Font.getDefaultFont());
		g.setColor(getStyle().getFgColor());
	}

	/**
	 * Draws the open menu above the menu bar, the chosen command highlighted.
	 */
	void paintMenu(Graphics g) {
		int line = g.getFont().getHeight() + 2;
		int rows = Math.min(commands.size(), (getHeight() - title.getHeight() - menuBar.getHeight()) / line);
		int first = Math.max(0, menuIndex - rows + 1);
		int top = getHeight() - menuBar.getHeight() - rows * line;
		g.setColor(getStyle().getBgColor());
		g.fillRect(getWidth() / 4, top, getWidth() * 3 / 4, rows * line);
		for (int i = 0; i < rows; i++) {
			boolean chosen = first + i == menuIndex;
			g.setColor(UIManager.getInstance().getThemeColor(chosen ? "selBgColor" : "bgColor", chosen ? 0x3366CC : 0xFFFFFF));
			g.fillRect(getWidth() / 4, top + i * line, getWidth() * 3 / 4, line);
			g.setColor(UIManager.getInstance().getThemeColor(chosen ? "selFgColor" : "fgColor", chosen ? 0xFFFFFF : 0x000000));
			g.drawString(getCommand(first + i).getCommandName(), getWidth() / 4 + 3, top + i * line + 1);
		}
		g.setColor(getStyle().getFgColor());
		g.drawRect(getWidth() / 4, top, getWidth() * 3 / 4 - 1, rows * line);
	}
}
