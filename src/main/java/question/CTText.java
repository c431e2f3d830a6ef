package question;

import java.io.IOException;
import java.io.InputStream;

/**
 * Text content loaded from a classpath resource named by fileName.
 */
public class CTText extends ImageOrText {

	public CTText(String fileName) {
		super(fileName);
	}

	/**
	 * Each byte becomes one char, so multi-byte text is not decoded; a missing resource gives
	 * "NoText".
	 */
	public String getText() {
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
				// skip carriage returns
				if(chi==13){
					continue;
				}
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
