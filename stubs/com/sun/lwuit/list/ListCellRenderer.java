package com.sun.lwuit.list;

import com.sun.lwuit.Component;
import com.sun.lwuit.List;

/**
 * LWUIT stand-in (stubs/): gives the component that draws one row of a list.
 */
public interface ListCellRenderer {

	public Component getListCellRendererComponent(List list, Object value, int index, boolean isSelected);

	public Component getListFocusComponent(List list);
}
