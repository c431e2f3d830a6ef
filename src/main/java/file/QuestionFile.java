/*
 * Holds a question file's name and optional title; the one-argument constructor leaves the title
 * null, and getFileType and getImageOrText still throw.
 */
package file;

public class QuestionFile extends QsetFile  {
	private String fileName;
	private String fileTitle;
	
	public QuestionFile(String fileName,String fileTitle){
		System.out.println("in QuestionFile");
		this.fileName=fileName;
		this.fileTitle=fileTitle;
	}
	
	public QuestionFile(String fileName){
		this.fileName=fileName;
	}
	
	public String getFileName(){
		return fileName;
		
	}
	public String getFileTitle(){
		return fileTitle;
	}
}
