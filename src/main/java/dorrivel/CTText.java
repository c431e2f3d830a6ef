/*
 * Reads a classpath resource byte by byte into a string, one char per byte, and returns "NoText"
 * when the resource is absent or reading fails.
 */
package dorrivel;

import java.io.IOException;
import java.io.InputStream;

public class CTText extends ImageOrText {

	public CTText(String fileName) {
		super(fileName);
	}

	/**
	 * The path comes from the argument, not the stored file name; this takes a parameter, so it
	 * does not override the no-argument getText.
	 */
	public String getText(String fileName) {
		InputStream is = null;
		try {
			is = getClass().getResourceAsStream(fileName);
			// A resource that is not there gives no stream.
			if (is == null) {
				return "NoText";
			}
			StringBuffer b = new StringBuffer();
			int chi;
			while ((chi = is.read()) != -1) {
				b.append((char) chi);
			}
			
			return b.toString();
		} catch (IOException ioe) {
			ioe.printStackTrace();
			return "NoText";
		} finally {
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		}
	}

}
