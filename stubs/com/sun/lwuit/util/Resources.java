package com.sun.lwuit.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * LWUIT stand-in (stubs/): reads themes from a resource in this stand-in's plain text form:
 * "[name]" starts a theme, "key=value" lines fill it, lines starting with '#' are comments.
 */
public class Resources {

	private Vector themeNames = new Vector();
	private Hashtable themes = new Hashtable();

	public static Resources open(String resource) throws IOException {
		InputStream is = Resources.class.getResourceAsStream(resource);
		if (is == null) {
			throw new IOException("No resource " + resource);
		}
		Resources resources = new Resources();
		StringBuffer text = new StringBuffer();
		int ch;
		while ((ch = is.read()) != -1) {
			text.append((char) ch);
		}
		is.close();
		Hashtable theme = null;
		int start = 0;
		while (start < text.length()) {
			int end = text.toString().indexOf('\n', start);
			if (end < 0) {
				end = text.length();
			}
			String line = text.toString().substring(start, end).trim();
			start = end + 1;
			if (line.startsWith("[") && line.endsWith("]")) {
				theme = new Hashtable();
				String name = line.substring(1, line.length() - 1);
				resources.themeNames.addElement(name);
				resources.themes.put(name, theme);
			} else if (theme != null && !line.startsWith("#") && line.indexOf('=') > 0) {
				theme.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
			}
		}
		return resources;
	}

	public String[] getThemeResourceNames() {
		String[] names = new String[themeNames.size()];
		themeNames.copyInto(names);
		return names;
	}

	public Hashtable getTheme(String name) {
		return (Hashtable) themes.get(name);
	}
}
