/*
 * Base for question-set file descriptors whose four getters all throw UnsupportedMethodException
 * until a subclass overrides the ones it supports.
 */
package file;

import exception.UnsupportedMethodException;

public abstract class QsetFile {
	public String getFileName() {
		throw new UnsupportedMethodException();
	}

	public String getFileTitle() {
		throw new UnsupportedMethodException();
	}

	public int getFileType() {
		throw new UnsupportedMethodException();
	}
	
	public String getImageOrText() {
		throw new UnsupportedMethodException();
	}
}
