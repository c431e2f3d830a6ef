package com.sun.lwuit;

import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): holds components, each with the layout constraint it was added
 * with.
 */
public class Container extends Component {

	Vector components = new Vector();
	Vector constraints = new Vector();
	Object layout;

	public void setLayout(Object layout) {
		this.layout = layout;
	}

	public void addComponent(Component cmp) {
		addComponent(null, cmp);
	}

	public void addComponent(Object constraint, Component cmp) {
		cmp.setParent(this);
		components.addElement(cmp);
		constraints.addElement(constraint == null ? "" : constraint);
		repaint();
	}

	public void removeComponent(Component cmp) {
		int index = components.indexOf(cmp);
		if (index >= 0) {
			components.removeElementAt(index);
			constraints.removeElementAt(index);
		}
	}

	/**
	 * These scroll setters do nothing in this stub, unlike LWUIT, where they let the container
	 * scroll on that axis.
	 */
	public void setScrollableX(boolean scrollableX) {
	}

	public void setScrollableY(boolean scrollableY) {
	}

	public void setSmoothScrolling(boolean smoothScrolling) {
	}

	public void setIsScrollVisible(boolean isScrollVisible) {
	}

	public void paint(Graphics g) {
		paintBackground(g);
		for (int i = 0; i < components.size(); i++) {
			g.paintComponent((Component) components.elementAt(i));
		}
	}
}
