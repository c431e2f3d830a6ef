/*
 * Adds an image-or-text string to a typed question file and returns it from getImageOrText; its
 * title stays null.
 */
package file;

public class QuestionFileCTDIType extends QuestionFileType{
	private String imageOrText;
	
	public QuestionFileCTDIType(int fileType,String fileName,String imageOrText){
		super(fileType,fileName);
		this.imageOrText=imageOrText;
	}
	
	public String getImageOrText(){
		return imageOrText;
	}
}
