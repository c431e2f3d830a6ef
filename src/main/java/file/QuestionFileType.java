/*
 * Adds an integer file type to a question file that is built without a title.
 */
package file;

public class QuestionFileType extends QuestionFile {

	private int fileType;
	public QuestionFileType(int fileType,String fileName){
		super(fileName);
		this.fileType=fileType;		
	}
	
	public int getFileType(){
		return fileType;
		
	}

}
