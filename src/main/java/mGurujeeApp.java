import com.sun.lwuit.ButtonGroup;
import com.sun.lwuit.Command;
import com.sun.lwuit.Component;
import com.sun.lwuit.Dialog;
import com.sun.lwuit.Display;
import com.sun.lwuit.Font;
import com.sun.lwuit.Form;
import com.sun.lwuit.Image;
import com.sun.lwuit.Label;
import com.sun.lwuit.List;
import com.sun.lwuit.RadioButton;
import com.sun.lwuit.TextArea;
import com.sun.lwuit.TextField;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.layouts.BorderLayout;
import com.sun.lwuit.layouts.BoxLayout;
import com.sun.lwuit.plaf.UIManager;
import com.sun.lwuit.util.Resources;

import exception.UnsupportedMethodException;

import file.QsetFile;
import file.QuestionFile;
import file.QuestionFileCTDIType;
import file.QuestionFileType;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.InvalidRecordIDException;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotOpenException;

import question.CTText;
import question.ImageOrText;
import question.ImageText;
import question.Mcq;
import question.QuestionInterface;
import question.QuestionSetDICT;

/**
 * MIDlet and the command listener for the forms it builds; all navigation and quiz state lives in
 * instance fields that the screens and the worker threads below read and write directly.
 */
public class mGurujeeApp extends MIDlet implements ActionListener{

	/**
	 * Filled by initQsetFormList with QuestionFile entries in list order, so qsetFormSelect can
	 * index it by list position; LoadQuestionSet and LoadTest then refill it with QsetFile entries
	 * from the chosen category's index, and initQsetForm rebuilds the QuestionFile list before the
	 * categories are shown again.
	 */
	Vector qsetVector; //Holds Objects of QuestionFile
	Vector test;
	/**
	 * Set to each line's position while LoadQuestionSet parses, so questions keep the order of
	 * their file.
	 */
	int randomNumber;
	int flag;
	/**
	 * Category index resource: each line holds a file name, a tab, a title and a tab, read by
	 * initQsetFormList.
	 */
	static String QSETFILE="mgQuiz.txt";
	/**
	 * Record store of finished quizzes, one record per question file, written by initResForm and
	 * read by the score, CBI and category screens.
	 */
	static String MYSCORE="myscore";
	/**
	 * Record store of paused quizzes, written by saveTest, listed by initLoadFormList and restored
	 * by LoadTest.
	 */
	static String SAVE= "savetest"; 
	/**
	 * Resources shown line by line by initWordListForm, initFormulaForm and initTipsForm.
	 */
	static String WORDLISTFILE="wordlist.txt";
	static String FORMULAFILE="formulas.txt";
	static String TIPSFILE="tricks&tips.txt";
	/**
	 * Milliseconds allowed per question: 10 questions give 720000 ms, shown by initSplashForm as
	 * 12 min and handed to TimerThread by startTimer as 720 seconds.
	 */
	static int TIMEPERQUESTION=72000;

	QuestionFile currentQuestionFile; //Currently active QuestionFile
	/**
	 * An Mcq stands for one question and a QuestionSetDICT for size() questions, so once a group
	 * has been passed an index here no longer equals presentQuestionNumber.
	 */
	Vector questionsVector;    //Holds QuestionSetDICT and Mcq objects
	int currentQuestionsVector;//Index in the questionVector
	/**
	 * Summed across every file the category lists while LoadQuestionSet or LoadTest parse them; it
	 * is also the length of userAns, userAttempt and timeTable.
	 */
	int totalQuestions; //Total questions in question file
	/**
	 * Quiz limit in milliseconds, totalQuestions times TIMEPERQUESTION; initResForm resets it to
	 * 0.
	 */
	int totalTime;
	/**
	 * Zero-based position across the whole quiz, counting each child of a group as one question;
	 * it indexes userAns, userAttempt and timeTable.
	 */
	int presentQuestionNumber;
	QuestionInterface currentQuestion;    //Reference to the object in questionVector
	/**
	 * The Mcq itself, or the child of a QuestionSetDICT chosen by presentDICTQuestionNumber;
	 * startQuiz and nextQuestion read its options and right answer from here.
	 */
	QuestionInterface presentQuestion;    //Reference to the question object
	/**
	 * Child index inside the QuestionSetDICT at currentQuestionsVector; reset to 0 when moving to
	 * another element.
	 */
	int presentDICTQuestionNumber;
	/**
	 * True while stepping through wrongly answered questions after the results: startQuiz then
	 * shows the right answer instead of radio buttons and leaves out the pause, save and skip
	 * commands.
	 */
	boolean guideMode;
	
	private Command select;

	/**
	 * Best and overall average seconds per question from the server reply, set by initReportForm
	 * and drawn beside currentAvgTime by initCommanGraphForm.
	 */
	float minAvgTime;
	float avgTime;	

	/**
	 * actionPerformed compares commands by reference, so each must stay the single instance
	 * created in initCommands.
	 */
	Command exit;
	Command confirm_yes;
	Command confirm_no;
	Command CMD_SPLASH_OK;
	Command yes;
	Command no;
	Command selectTest;
	Command back;
	Command next;
	Command gotoq;
	Command answ;
	Command save;
	Command fig;
	Command comtext;
	Command main;
	Command skip;
	Command gotoques;
	Command prev;
	Command view;
	Command viewGraph;
	Command submitResult;
	Command cbiReport;
	Command guide;
	Command delete;
	Command ok;
	Command pause;
	Command resume;
	
	/**
	 * Each list is rebuilt together with the form that holds it, and its selected index is passed
	 * to the matching select method.
	 */
	List mainFormList;
	List studyFormList;
	List subcatFormList;
	List qsetFormList;
	List quizmodeFormList;
	List myScoreFormList;
	List loadFormList; 
	List cbiMainFormList;
	
	/**
	 * actionPerformed identifies the screen by comparing Display's current form with these
	 * references, so each init method stores the new form here before showing it.
	 */
	Form  confirmForm;
	Form  splashScreen;
	Form  mainForm;
	Form  qsetForm;
	Form  myScoreForm;
	Form  loadForm;
	Form  about;
	Form  figtxt;
	Form  disclaim;
	Form  resForm;
	Form  gotoForm;
	Form  cbiMainForm;
	Form  studyForm;
	
	TestForm testForm;
	
	TextForm cbiReportForm;
	TextForm cbiForm;
	
	TextSimpleForm splashForm;
	TextSimpleForm myScoreReportForm;
	TextSimpleForm reportForm;
	TextSimpleForm helpForm;
	TextSimpleForm saveTestForm;
	TextSimpleForm wordListForm;
	TextSimpleForm formulaForm;
	TextSimpleForm tipsForm;
	
	GraphForm graphForm;
	GraphForm commanGraphForm;
	
	TextField gotofld;
	RadioButton rb1;
	RadioButton rb2;
	RadioButton rb3;
	RadioButton rb4;
	ButtonGroup group;
	
	/**
	 * One entry per question: 1 when the chosen option matched the right answer, 0 otherwise,
	 * skipped questions included.
	 */
	int[] userAns;
	/**
	 * 1 once nextQuestion has run for the question, 0 when it was skipped; initResForm counts the
	 * 1s as attempted.
	 */
	int[] userAttempt;
	/**
	 * Correct and attempted counts of the finished quiz, set by initResForm and used by the CBI
	 * and server screens.
	 */
	int correctAns;
	int attempt;
	/**
	 * Seconds per question of the finished quiz, posted by SubmitThread and drawn by
	 * initCommanGraphForm.
	 */
	float currentAvgTime;
	/**
	 * Raw reply body stored by SubmitThread, six tab-separated fields parsed by initReportForm.
	 */
	String response;
	/**
	 * Terms page shown by disclaimer, from 0 to 5.
	 */
	int dPageNo;
	/**
	 * Seconds used so far in the running quiz; startTimer seeds it and both record formats store
	 * it.
	 */
	int	Time;
	/**
	 * Value of Time when timeTable was last credited; every move away from a question adds Time
	 * minus lastTime to that question's entry, so the seconds are split among the questions they
	 * were spent on.
	 */
	int lastTime;
	int timeTaken;
	/**
	 * Seconds spent on each question; initMyScoreReportForm also replaces it with a stored
	 * record's times so the graph can show them.
	 */
	int[] timeTable;
	/**
	 * True once SubmitThread has stored a reply for this result, so the submit command redraws the
	 * report instead of posting again; initResForm clears it for each new result.
	 */
	boolean submitted;	
	/**
	 * Raised to stop the running timer when the user leaves the quiz; startTimer lowers it again.
	 */
	boolean deleteTimer;
	/**
	 * Set when time ran out; initResForm shows a notice once and clears it.
	 */
	boolean TimeOver;
	/**
	 * True when the graph was opened from a stored score rather than a just-finished quiz; it
	 * picks the graph's Back target and hides submitResult.
	 */
	boolean myScore;
	/**
	 * While true the question form offers Resume instead of Pause, and Next and Previous are
	 * refused.
	 */
	boolean paused;
	/**
	 * Label at the top of each question form: the timer's label during a quiz, a question-number
	 * label in guide mode.
	 */
	Label Tic;
	Thread timerThread;
	
	/**
	 * Settings handed to VservManager at start and at exit.
	 */
	static Hashtable configHashTable;
	/**
	 * Keeps a second startApp call from creating another VservManager while the first is still
	 * shown.
	 */
	static boolean isStartInstanceRunning;
	
	/**
	 * Runs once VservManager allows the main app. Display.init comes first because LWUIT
	 * components need it, and initCommands runs before any form here adds a command, so the
	 * commands added already exist.
	 */
	public void startMainApp()
	{
		Display.init(this);
		initCommands();
		try
		{
			// Applies the first theme found in the resource file to the components created after
			// this point.
			Resources r = Resources.open("/javaTheme.res");
	        	UIManager.getInstance().setThemeProps(r.getTheme(r.getThemeResourceNames()[0]));
	        	Image MosPay2 = Image.createImage("/images/mgwelcomepage.png");
			
			confirmForm = new Form("Confirmation");   
			Label confirm= new Label("Do you want to exit?");
			confirmForm.addComponent(confirm);
			confirmForm.addCommand(confirm_yes);
			confirmForm.addCommand(confirm_no);
			confirmForm.setCommandListener(this);	
			
			splashScreen = new Form("");
			splashScreen.setLayout(new BorderLayout());
			Label pictureLabel = new Label(MosPay2);
			pictureLabel.setAlignment(Component.CENTER);
			splashScreen.addComponent(BorderLayout.CENTER,pictureLabel);
			splashScreen.addCommand(CMD_SPLASH_OK);
			splashScreen.setCommandListener(this);
			// CMD_SPLASH_OK leads to the main menu through actionPerformed.
			splashScreen.show();
		}
		catch(Exception e)
		{
			// A missing theme or image ends here before the splash is shown.
			e.printStackTrace();
		}
	}
	
	/**
	 * Builds a fresh main menu every time it is shown.
	 */
	public void initMainForm() 
	{
		// Returning to the menu stops any quiz timer still running.
		deleteTimer=true;
		mainForm=new Form("Main Menu");
		mainForm.setMenuTransitions(null, null);
		mainForm.setLayout(new BorderLayout());
		initMainFormList();
		mainForm.addComponent(BorderLayout.CENTER,mainFormList);
		mainForm.addCommand(select);
		mainForm.addCommand(exit);
		mainForm.setCommandListener(this);
		mainForm.show();
	}
 	
	/**
	 * The entry order must match the index checks in mainFormSelect: Start, Save, Score, Info,
	 * Terms, Exit.
	 */
	public void initMainFormList()
	{
		mainFormList=new MyList(this,new String[] {"Start","Save","Score","Info","Terms","Exit"});
		mainFormList.getStyle().setFont(Font.createSystemFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_LARGE));
		mainFormList.setListCellRenderer(new MyRenderer());
		mainFormList.setFixedSelection(1);
		
	}
	
	/**
	 * Shows the study menu with its list only, with no commands and no command listener attached.
	 */
	public void initStudyForm()
	{
		studyForm=new Form("Study");
		studyForm.setMenuTransitions(null, null);
		studyForm.setLayout(new BorderLayout());
		// The order of these entries must match the index checks in studyFormSelect.
		studyFormList=new MyList(this,new String[] {"WordList","Formulas","Tips & Tricks"});
		studyFormList.setListCellRenderer(new MyRenderer());
		studyFormList.setFixedSelection(1);
		studyForm.addComponent(BorderLayout.CENTER,studyFormList);
		studyForm.show();
	}

	/**
	 * Reads the word list resource one byte at a time, each byte taken as one char, and shows
	 * every non-blank line followed by a newline entry. Carriage returns are skipped, so the bytes
	 * ab, CR, LF, CR, LF, cd, LF give the entries ab, newline, cd, newline; text after the last
	 * newline is not added.
	 */
	public void initWordListForm()
	{
		Vector printString = new Vector();
		InputStream is=null;
		StringBuffer b=new StringBuffer();
		int i=0;
		try
		{
			// getResourceAsStream returns null for a missing resource; the read then throws, the
			// catch prints it and the form opens with no lines.
			is=getClass().getResourceAsStream(WORDLISTFILE);
			int chi;
			while((chi=is.read())!=-1)
			{
				if( (char)chi == '\r')
				{
					continue;
				}
				if((char)chi == '\n')
				{
					if(b!=null)
					{
						if(b.length()!=0)
						{
							// i grows with every appended char, so it is above 0 whenever the
							// buffer is non-empty and every such line is kept.
							if(i>0)
							{
								printString.addElement(b.toString());
								printString.addElement("\n");
							}
							i=i+1;
							b=new StringBuffer();
						}
					}
				}
				else     
				{
					b.append((char)chi);
					i++;
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
		finally{
			        try{  if(is!=null) {is.close(); } }catch(Exception e){e.printStackTrace();} 
		      }
		// TextSimpleForm takes an array, so the collected lines are copied out of the Vector in
		// order.
		String[] printable = new String[printString.size()]; 
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		wordListForm= new TextSimpleForm("WordList", printable);
		wordListForm.setMenuTransitions(null, null);    
		wordListForm.setLayout(new BorderLayout());
		wordListForm.addCommand(ok);
		wordListForm.addCommand(main);
		wordListForm.addCommand(exit);
		wordListForm.setCommandListener(this);
		wordListForm.show();
	}

	/**
	 * Same parsing as initWordListForm, applied to the formula resource and shown under its own
	 * title.
	 */
	public void initFormulaForm()
	{
		Vector printString = new Vector();
		InputStream is=null;
		StringBuffer b=new StringBuffer();
		int i=0;
		try
		{
			is=getClass().getResourceAsStream(FORMULAFILE);
			int chi;
			while((chi=is.read())!=-1)
			{
				if( (char)chi == '\r')
				{
					continue;
				}
				if((char)chi == '\n')
				{
					if(b!=null)
					{
						if(b.length()!=0)
						{
							if(i>0)
							{
								printString.addElement(b.toString());
								printString.addElement("\n");
							}
							i=i+1;
							b=new StringBuffer();
						}
					}
				}
				else     
				{
					b.append((char)chi);
					i++;
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
		finally{
			        try{  if(is!=null) {is.close(); } }catch(Exception e){e.printStackTrace();} 
		      }
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		formulaForm= new TextSimpleForm("Formulas", printable);
		formulaForm.setMenuTransitions(null, null);    
		formulaForm.setLayout(new BorderLayout());
		formulaForm.addCommand(ok);
		formulaForm.addCommand(main);
		formulaForm.addCommand(exit);
		formulaForm.setCommandListener(this);
		formulaForm.show();
	}

	/**
	 * Same parsing as initWordListForm, applied to the tips resource and shown under its own
	 * title.
	 */
	public void initTipsForm()
	{
		Vector printString = new Vector();
		InputStream is=null;
		StringBuffer b=new StringBuffer();
		int i=0;
		try
		{
			is=getClass().getResourceAsStream(TIPSFILE);
			int chi;
			while((chi=is.read())!=-1)
			{
				if( (char)chi == '\r')
				{
					continue;
				}
				if((char)chi == '\n')
				{
					if(b!=null)
					{
						if(b.length()!=0)
						{
							if(i>0)
							{	
								printString.addElement(b.toString());
								printString.addElement("\n");
							}
							i=i+1;
							b=new StringBuffer();
						}
					}
				}
				else     
				{
					b.append((char)chi);
					i++;
				}
			}
		}
		catch(Exception e){e.printStackTrace();}
		finally{ 
			        try{  if(is!=null) {is.close(); } }catch(Exception e){e.printStackTrace();} 
		      }
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		tipsForm = new TextSimpleForm("Tips & Tricks", printable);
		tipsForm.setMenuTransitions(null, null);    
		tipsForm.setLayout(new BorderLayout());
		tipsForm.addCommand(ok);
		tipsForm.addCommand(main);
		tipsForm.addCommand(exit);
		tipsForm.setCommandListener(this);
		tipsForm.show();
	}

	/**
	 * Stops any quiz timer, then shows the categories read from QSETFILE.
	 */
	public void initQsetForm() 
	{
		deleteTimer=true;
		qsetForm=new Form("Select Category");
		qsetForm.setMenuTransitions(null, null);    
		qsetForm.setLayout(new BorderLayout());
		initQsetFormList(QSETFILE);
		qsetForm.addComponent(BorderLayout.CENTER,qsetFormList);
		qsetForm.addCommand(selectTest);
		qsetForm.addCommand(exit);
		qsetForm.addCommand(back);
		qsetForm.setCommandListener(this);
		qsetForm.show();
	}
	
	/**
	 * Lists categories from the index resource, moving those already scored in MYSCORE to the end
	 * while keeping file order within each part, and fills qsetVector in the same order as the
	 * titles. Unlike the text screens, each kept line includes its newline and carriage returns
	 * are not skipped. Example: index lines A, B, C with a stored score for B list as A, C, B.
	 */
	public void initQsetFormList(String filename)
	{
		InputStream is = null;
		StringBuffer b;
		Vector option = new Vector();               //All entries from quiz/QsetFile
		qsetVector = new Vector();                  //All entries from quiz/QuestionSetFile
		RecordStore recordStore = null;
		try
		{
			is = getClass().getResourceAsStream(filename);
			b = new StringBuffer();
			int i = 0,chi;
			while ((chi = is.read()) != -1)
			{
				char ch = (char) chi;
				if (ch == '\n')
				{
					b.append(ch);
					if (b != null)
					{
						if (b.length() != 0) 
						{
							if (i > 0)
							{
								option.addElement(b.toString());
							}
							i = i + 1;
							System.out.println("String buffer");
							System.out.println("b" + b);
							System.out.println("b over");
							b = new StringBuffer();
						}
					}
				}
				else {
					b.append(ch);
					i++;
				}
			}
			// Closing here releases the resource before the record store is opened.
			is.close();
			if(option.size() > 0)
			{
				// Opening with create set makes an empty store on first run, which takes the
				// branch that keeps file order.
				recordStore = RecordStore.openRecordStore(MYSCORE, true, RecordStore.AUTHMODE_PRIVATE, false);
				int noOfRecords = recordStore.getNumRecords();
				if(noOfRecords > 0)
				{
					Vector attempted = new Vector();
					Vector unattempted = new Vector();
					int[] attempts = new int[option.size()];
					for(int j = 0; j < attempts.length; j++)
					{
						attempts[j] = 0;
					}
					int k = 1;
					// Record IDs are read as 1 to n; initResForm only sets or adds MYSCORE
					// records, so the IDs have no gaps.
					while(k <= noOfRecords)
					{
						try{
							String recordEntry = new String(recordStore.getRecord(k));
							int p1 = recordEntry.indexOf("\t");
							// The file name is the text before the first tab in both the record
							// and the index line; it is the match key between them.
							String recordFileName = recordEntry.substring(0, p1);
							for(int j = 0; j < option.size(); j++)
							{
								String vectorEntry = option.elementAt(j).toString();
								p1 = vectorEntry.indexOf("\t");
								String vectorFileName = vectorEntry.substring(0, p1);
								if(vectorFileName.equals(recordFileName))
								{
									attempted.addElement(vectorEntry);
									// Marks the index line so the second pass can collect the ones
									// never scored.
									attempts[j] = 1;
								}
							}
							k++;
						}
						catch (InvalidRecordIDException ire) {
							ire.printStackTrace();
						}
					}
					for(int j = 0; j < attempts.length; j++)
					{
						if(attempts[j] == 0)
						{
							unattempted.addElement(option.elementAt(j).toString());
						}
					}
					k = 0;
					for(int l = 0; l < unattempted.size(); l++) 
					{
						String str = unattempted.elementAt(l).toString();
						int p1 = str.indexOf("\t");
						String qsetFileName = str.substring(0, p1);
						// The title is the text between the first and second tab; a line without a
						// second tab throws and falls to the silent catch below.
						int p2 = str.indexOf("\t", p1+1);
						String qsetFileTitle = str.substring(p1+1, p2);
						qsetVector.addElement(new QuestionFile(qsetFileName,qsetFileTitle));
						k++;
					}
					for(int l = 0; l < attempted.size(); l++) 
					{
						String str = attempted.elementAt(l).toString();
						int p1 = str.indexOf("\t");
						String qsetFileName = str.substring(0, p1);
						int p2 = str.indexOf("\t", p1+1);
						String qsetFileTitle = str.substring(p1+1, p2);
						qsetVector.addElement(new QuestionFile(qsetFileName,qsetFileTitle));
						k++;
					}
				}
				else
				{
					// No scores yet: categories keep their file order.
					int len = option.size();
					for (int j = 0; j < len; j++) {
						String str = option.elementAt(j).toString();
						int p1 = str.indexOf("\t");
						String qsetFileName = str.substring(0, p1);
						int p2 = str.indexOf("\t", p1+1);
						String qsetFileTitle = str.substring(p1+1, p2);
						qsetVector.addElement(new QuestionFile(qsetFileName,qsetFileTitle));
					}
				}
				int length = qsetVector.size();
				String[] qsets = new String[length];
				for (int l = 0; l < length; l++) {
					// Titles only; qsetFormSelect maps the list position back into qsetVector.
					qsets[l] = ((QuestionFile) qsetVector.elementAt(l)).getFileTitle();
				}
				qsetFormList=new MyList(this,qsets); 
				qsetFormList.setListCellRenderer(new MyRenderer());
				qsetFormList.setFixedSelection(1);
			}
			
			else {
				Dialog.show("Information!", "No Question Sets Here!", 5, null,null, null,2000);
			}
		}
		catch (NullPointerException np) 
		{
			// A missing index resource gives a null stream, whose read throws this.
			Dialog.show("Information!", "No Question Sets Here!", 5, null,null, null,2000);
		}
		catch(Exception e)
		{
		}
		finally            // guaranteed to execute even if exception occurs 
		{
			try
			{
				if(recordStore != null)
				recordStore.closeRecordStore();
			}
			catch(RecordStoreNotOpenException rsnoe)
			{
				rsnoe.printStackTrace();
			}
			catch(RecordStoreException rse)
			{
				rse.printStackTrace();
			}
		}
	}
	
/**
 * Shows the titles of stored results; Select opens that result's report.
 */
public void initMyScoreForm()
	{
		myScoreForm=new Form("Score");
		myScoreForm.setMenuTransitions(null, null);    
		myScoreForm.setLayout(new BorderLayout());
		
		// Placeholder kept when initMyScoreFormList finds no records; that method replaces the
		// field only when records exist, and it runs before addComponent so the form holds
		// whichever list is current.
		myScoreFormList=new MyList(this);  
		
		initMyScoreFormList();
		myScoreForm.addComponent(BorderLayout.CENTER,myScoreFormList);
		myScoreForm.addCommand(selectTest);
		myScoreForm.addCommand(exit);
		myScoreForm.addCommand(back);
		myScoreForm.setCommandListener(this);
		myScoreForm.show();
	}
	/**
	 * Collects each MYSCORE record's title, the text between its first and second tab, in record
	 * ID order; list position p later maps to record ID p+1 in myScoreFormSelect.
	 */
	public void initMyScoreFormList()
	{
		RecordStore recordStore = null;
		Vector option = new Vector();
		try {
			recordStore = RecordStore.openRecordStore(MYSCORE, true,
					RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
			for (int i = 1; i <= noOfRecords; i++) {
					String recordString = new String(recordStore.getRecord(i));
					int p1 = recordString.indexOf("\t");
					int p2 = recordString.indexOf("\t", p1 + 1);
					String recordFileTitle = recordString.substring(p1 + 1, p2);
					option.addElement(recordFileTitle);
				}
				int length = option.size();
				String[] qsets = new String[length];
				for (int l = 0; l < length; l++) {
					qsets[l] = (String) option.elementAt(l);
				}
				myScoreFormList=new MyList(this,qsets);
				myScoreFormList.setListCellRenderer(new MyRenderer());
				myScoreFormList.setFixedSelection(1);
			}
			else
			{
			Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
			}
		} catch (Exception e) {
		}
		finally {
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * Stops any quiz timer and lists the saved quizzes, with Remove to delete one.
	 */
	public void initLoadForm()
	{
		deleteTimer = true;
		loadForm=new Form("Load Quiz");
		loadForm.setMenuTransitions(null, null);    
		loadForm.setLayout(new BorderLayout());
		
		loadFormList=new MyList(this);     
		initLoadFormList();
		loadForm.addComponent(BorderLayout.CENTER,loadFormList);
		loadForm.addCommand(selectTest);
		loadForm.addCommand(delete);
		loadForm.addCommand(exit);
		loadForm.addCommand(back);
		loadForm.setCommandListener(this);
		loadForm.show();
	}
	/**
	 * Same as initMyScoreFormList but over the SAVE store; position p maps to record ID p+1 in
	 * loadFormSelect and in the Remove handler.
	 */
	public void initLoadFormList()
	{
		RecordStore recordStore=null;
		Vector option=new Vector();    //Titles of the saved quizzes
	try 
	{		
		recordStore=RecordStore.openRecordStore(SAVE,true,RecordStore.AUTHMODE_PRIVATE,false);
		int noOfRecords = recordStore.getNumRecords();
		if(noOfRecords > 0)
		{
			for (int i = 1; i <= noOfRecords; i++) 
			{
				String recordString = new String(recordStore.getRecord(i));	
				int p1 = recordString.indexOf("\t");
				int p2 = recordString.indexOf("\t",p1+1);
				String recordFileName = recordString.substring(p1+1,p2);
				option.addElement(recordFileName);
			}
			int length=option.size();
			String[] qsets=new String[length];
			for(int l=0;l<length;l++)
			{
				qsets[l]=(String)option.elementAt(l);
			}
			loadFormList=new MyList(this,qsets); 
			loadFormList.setListCellRenderer(new MyRenderer());
			loadFormList.setFixedSelection(1);
		}
		else
		{
			Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
		}
	} catch (Exception e) {
	}
	finally 
	{
		try {
			if (recordStore != null)
				recordStore.closeRecordStore();
		} catch (RecordStoreNotOpenException rsnoe) {
			rsnoe.printStackTrace();
		} catch (RecordStoreException rse) {
			rse.printStackTrace();
		}
	}
	}
	/**
	 * Lists stored results again, this time leading to the CBI report for the one chosen.
	 */
	public void initCbiMainForm()
	{
		cbiMainForm=new Form("CBI Index");
		cbiMainForm.setMenuTransitions(null, null);    
		cbiMainForm.setLayout(new BorderLayout());
		
		cbiMainFormList=new MyList(this);
		initCbiMainFormList();
		cbiMainForm.addComponent(BorderLayout.CENTER,cbiMainFormList);
		cbiMainForm.addCommand(selectTest);
		cbiMainForm.addCommand(exit);
		cbiMainForm.addCommand(back);
		cbiMainForm.setCommandListener(this);
		cbiMainForm.show();
	}
	/**
	 * Same record parsing as initMyScoreFormList; position p maps to record ID p+1 in
	 * cbiMainFormSelect.
	 */
	public void initCbiMainFormList()
	{
		RecordStore recordStore=null;
		Vector option = new Vector();
		try 
		{
			recordStore=RecordStore.openRecordStore(MYSCORE,true,RecordStore.AUTHMODE_PRIVATE,false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
				for (int i = 1; i <= noOfRecords; i++) {
					String recordString = new String(recordStore.getRecord(i));
					int p1 = recordString.indexOf("\t");
					int p2 = recordString.indexOf("\t", p1 + 1);
					String recordFileTitle = recordString.substring(p1 + 1, p2);
					option.addElement(recordFileTitle);
				}
				int length = option.size();
				String[] qsets = new String[length];
				for (int l = 0; l < length; l++) {
					qsets[l] = (String) option.elementAt(l);
				}
				cbiMainFormList = new MyList(this, qsets);
				cbiMainFormList.setListCellRenderer(new MyRenderer());
				cbiMainFormList.setFixedSelection(1);
			}
			else
			{
				Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
			}
		} 
		catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * Shows the summary of one MYSCORE record. The record has four newline-ended lines: file,
	 * title and seconds; the answer flags; the attempt flags; and the seconds per question, each
	 * value followed by a tab. With answer flags 1, 0, 1, all attempted, and 125 seconds it shows
	 * 3 questions, 3 attempted, 2 correct, 2.5 min and 41.666668 secs per question.
	 */
	public void initMyScoreReportForm(String recordString)
	{
		Vector printString = new Vector();
		int p1 = recordString.indexOf("\n");
		String questionDetail = recordString.substring(0, p1+1);
		int p2 = recordString.indexOf("\n", p1+1);
		String answerDetail = recordString.substring(p1+1, p2+1);
		int p3 = recordString.indexOf("\n", p2+1);
		String attemptDetail = recordString.substring(p2+1, p3+1);
		int p4 = recordString.indexOf("\n", p3+1);
		String timeDetail = recordString.substring(p3+1, p4);
		
		int q1 = questionDetail.indexOf("\t");
		int q2 = questionDetail.indexOf("\t", q1 + 1);
		String title = questionDetail.substring(q1 + 1, q2);
		int tq=0;
		int i=0;
		// Counts the non-tab characters of the answer line; each value is a single digit 0 or 1,
		// so this equals the question count.
		while(answerDetail.charAt(i)!='\n')
		{
			if(answerDetail.charAt(i++)!='\t')
			{
				tq=tq+1;
			}
		}
		int cor=0;
		for(int j=0,p=0,q=0;j<tq;j++)
		{
			q=answerDetail.indexOf("\t",p);
			if(Integer.parseInt(answerDetail.substring(p, q))==1)
				cor=cor+1;
			p=q+1;
		}
		int att=0;
		for(int j=0,p=0,q=0;j<tq;j++)
		{
			q=attemptDetail.indexOf("\t",p);
			if(Integer.parseInt(attemptDetail.substring(p, q))==1)
				att=att+1;
			p=q+1;
		}
		// Overwrites timeTable so the Analysis command graphs this record rather than the last
		// quiz taken.
		timeTable=new int[tq];
		for(int j=0,p=0,q=0;j<tq;j++)
		{
			q=timeDetail.indexOf("\t",p);
			timeTable[j]=Integer.parseInt(timeDetail.substring(p, q));
			p=q+1;
		}
		int q3 = questionDetail.indexOf("\t", q2 + 1);
		int ttt = Integer.parseInt(questionDetail.substring(q2 + 1, q3));
				
		printString.addElement("\n");	
		printString.addElement("\n");
		printString.addElement("Total Questions: "+tq);
		printString.addElement("\n");
		printString.addElement("Attempted Questions: "+att);
		printString.addElement("\n");
		printString.addElement("Correct Answers: "+cor);
		printString.addElement("\n");
		// Whole minutes and leftover seconds joined by a dot, so 125 seconds shows as 2.5, which
		// means 2 minutes 5 seconds rather than a decimal fraction of a minute.
		printString.addElement("Total Time Taken: "+(ttt/60)+"."+(ttt%60)+" min.");
		printString.addElement("\n");
		printString.addElement("Average Time Per Question: "+(((float)ttt)/tq)+" secs"); 
		printString.addElement("\n");
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		myScoreReportForm= new TextSimpleForm(title,printable);
		myScoreReportForm.setMenuTransitions(null, null);    
		myScoreReportForm.setLayout(new BorderLayout());
		myScoreReportForm.addCommand(ok);
		myScoreReportForm.addCommand(viewGraph);
		myScoreReportForm.addCommand(exit);
		myScoreReportForm.addCommand(main);
		myScoreReportForm.setCommandListener(this);
		myScoreReportForm.show();
	}
	/**
	 * Computes and shows the CBI value for one MYSCORE record, parsed as in initMyScoreReportForm.
	 */
	public void initCbiReportForm(String recordString)
	{
		Vector printString = new Vector();
 		int p1 = recordString.indexOf("\n");
		String questionDetail = recordString.substring(0, p1+1);
		int p2 = recordString.indexOf("\n", p1+1);
		String answerDetail = recordString.substring(p1+1, p2+1);
		int p3 = recordString.indexOf("\n", p2+1);
		String attemptDetail = recordString.substring(p2+1, p3+1);
		int p4 = recordString.indexOf("\n", p3+1);
		recordString.substring(p3+1, p4);
		int q1 = questionDetail.indexOf("\t");
		int q2 = questionDetail.indexOf("\t", q1 + 1);
		String title = questionDetail.substring(q1 + 1, q2);

		int tq=0;
		int i=0;
		while(answerDetail.charAt(i)!='\n')
		{
			if(answerDetail.charAt(i++)!='\t')
			{
				tq=tq+1;
			}
		}
		// At least 10 questions are needed so that cbiIndex's tenth-sized blocks hold at least one
		// question each.
		if(tq>9)
		{
			int[] userans=new int[tq];
			int cor=0;
			for(int j=0,p=0,q=0;j<tq;j++)
			{
				q=answerDetail.indexOf("\t",p);
				// Kept per question because cbiIndex looks at where the wrong answers fall, not
				// just at their count.
				userans[j]=Integer.parseInt(answerDetail.substring(p, q));
				if(userans[j]==1)
					cor=cor+1;
				p=q+1;
			}
			int att=0;
			for(int j=0,p=0,q=0;j<tq;j++)
			{
				q=attemptDetail.indexOf("\t",p);
				if(Integer.parseInt(attemptDetail.substring(p, q))==1)
					att=att+1;
				p=q+1;
			}
			
			int q3 = questionDetail.indexOf("\t", q2 + 1);
			Integer.parseInt(questionDetail.substring(q2 + 1, q3));
			float cbi=cbiIndex(userans,cor,att);
			printString.addElement("Your CBI Score: "+cbi);
			printString.addElement("\n");
			printString.addElement("CBI (Concentration Breakdown Index) - This is proprietary scoring technique which does a comprehensive analysis of the " +
			"test takers ability by evaluating his performance on various factors like Mental Concentration, Physical Fatigue, Time Pressure etc, rather than just evaluating him on correct and incorrect answers.");
			printString.addElement("\n");
			printString.addElement("The value of the CBI ranges from 4.59 (Best Score) to 9.33 (Worst Score). Better your CBI score and max your exams!");
		}
		else
		{
			printString.addElement("Sorry Concentration Breakdown Index can not be applied to this Question Set.");
		}
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		cbiReportForm= new TextForm(title,printable);
		cbiReportForm.setMenuTransitions(null, null);    
		cbiReportForm.setLayout(new BorderLayout());
		cbiReportForm.addCommand(ok);
		cbiReportForm.addCommand(exit);
		cbiReportForm.addCommand(main);
		cbiReportForm.setCommandListener(this);
		cbiReportForm.show();
	}	
	/**
	 * Asks whether to save the running quiz; Yes reaches saveTest and No the main menu through
	 * actionPerformed. The blank entries push the question down the screen.
	 */
	public void initSaveTestForm()
	{
		Vector printString = new Vector();
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("Do you want to save the Quiz?");
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		saveTestForm = new TextSimpleForm("Save Quiz", printable);
		saveTestForm.setMenuTransitions(null, null);    
		saveTestForm.setLayout(new BorderLayout());
		saveTestForm.addCommand(yes);
		saveTestForm.addCommand(no);
		saveTestForm.setCommandListener(this);
		saveTestForm.show();
	}
	/**
	 * Shows the quiz's time and question count while LoadQuestionSet waits six seconds. It has no
	 * commands, so it leaves only when the loader opens the first question.
	 */
	public void initSplashForm(String title)
	{
		Vector printString = new Vector();
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("\n");
		// Example: 25 questions give 1800000 ms, shown as 30 min; startTimer later computes the
		// same limit.
		totalTime=totalQuestions * TIMEPERQUESTION;
		printString.addElement("     Total Time: "+(totalTime/60000)+" min.");
		printString.addElement("\n");
		printString.addElement("     Total Questions: "+ totalQuestions);
		printString.addElement("\n");
		
		String[] printable = new String[printString.size()];
		for(int i=0;i<printString.size();i++)
		{
			printable[i] = printString.elementAt(i).toString();
		}
		splashForm = new TextSimpleForm(title, printable);
		splashForm.setMenuTransitions(null, null);    
		splashForm.setLayout(new BorderLayout());
		splashForm.setCommandListener(this);
		splashForm.show();
	}
	/**
	 * Scores the finished quiz, shows the result screen and then stores the result in MYSCORE.
	 */
	public void initResForm()
	{
		timeTaken=Time;
		int correct=0, attempts=0;
		
		for(int i=0; i<userAns.length; i++)
		{
			if(userAns[i]==1)
			{
				correct=correct+1;
			}
			if(userAttempt[i]==1)
			{
				attempts=attempts+1;
			}
		}
		attempt=attempts;	
		correctAns=correct;
		// A new result has not been compared with the server yet.
		submitted=false;
		// Time holds the seconds spent when the quiz ends. userAns.length equals totalQuestions.
		currentAvgTime= (float)Time/userAns.length;
		totalTime=0;
		Vector printString = new Vector();
		printString.addElement("\n");
		printString.addElement("\n");
		printString.addElement("Total Questions: "+totalQuestions);
		printString.addElement("\n");
		printString.addElement("Attempted Questions: "+attempts);
		printString.addElement("\n");
		printString.addElement("Correct Answers: "+correct);
		printString.addElement("\n");
		// Same minutes-dot-seconds format as the stored-score report, so 125 seconds reads 2.5
		// min.
		printString.addElement("Total Time Taken: "+(timeTaken/60)+"."+(timeTaken%60)+" min.");
		printString.addElement("\n");
		printString.addElement("Average Time Per Question: "+(((float)timeTaken)/totalQuestions)+" secs"); 
		printString.addElement("\n");
		
		String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
		resForm = new TextSimpleForm(currentQuestionFile.getFileTitle()+"Results", printable);
		resForm.setMenuTransitions(null, null);    
		resForm.setLayout(new BorderLayout());
		resForm.addCommand(guide);
		resForm.addCommand(viewGraph);
		resForm.addCommand(cbiReport);
		resForm.addCommand(exit);
		resForm.addCommand(main);
		resForm.addCommand(back);
		resForm.setCommandListener(this);
		// After a timeout only the notice is added and the flag cleared, so the next result screen
		// does not repeat it; otherwise deleteTimer stops the timer that is still counting.
		if(TimeOver)
		{
			resForm.addComponent(BorderLayout.SOUTH,new Label("Your Time Period Is Over."));
			TimeOver=false;
		}
		else
		{
			deleteTimer=true;
		}
		// The screen is shown before the record is written, so a store failure, swallowed below,
		// still leaves the results visible.
		resForm.show();

		RecordStore recordStore = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			// Same layout that initMyScoreReportForm and initCbiReportForm parse: each line ends
			// in a newline and every value ends in a tab.
			sb.append(currentQuestionFile.getFileName()+"\t"+currentQuestionFile.getFileTitle()+"\t"+Time+"\t"+"\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(userAns[loop++]+"\t");
			 }
			 sb.append("\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(userAttempt[loop++]+"\t");
			 }
			 sb.append("\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(timeTable[loop++]+"\t");
			 }
			  sb.append("\n");
	 		 String record = sb.toString();
		
			recordStore = RecordStore.openRecordStore(MYSCORE, true,RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			boolean recordExist=false;
			if(noOfRecords > 0)
			{
				for(int i=1; i<=noOfRecords; i++)
				{
					String recordString = new String(recordStore.getRecord(i));
					int p1 = recordString.indexOf("\t");
					String recordFileName = recordString.substring(0,p1);
					if(recordFileName.equals(currentQuestionFile.getFileName()))
					{
						// An older result for the same file is dropped by shifting every later
						// record down one ID and writing the new one at the last ID; records A, B,
						// C after retaking A become B, C, A. The store therefore runs from oldest
						// to newest result.
						for(int k=i;k<noOfRecords;k++)
						{
							recordStore.setRecord(k,recordStore.getRecord(k+1),0,recordStore.getRecord(k+1).length);
						}
						recordStore.setRecord(noOfRecords,record.getBytes(),0, record.getBytes().length);
						recordExist=true;
						break;
					}
				}
				if(recordExist == false)
				{
					// First result for this file goes at the end.
					recordStore.addRecord(record.getBytes(),0, record.getBytes().length);
				}
			}
			else
			{
				recordStore.addRecord(record.getBytes(),0, record.getBytes().length);
			}
		}
			catch(Exception e)
			{
			}
			finally {
				if (recordStore != null) {
					try {
						recordStore.closeRecordStore();
					} catch (RecordStoreNotOpenException rsnoe) {
						rsnoe.printStackTrace();
					} catch (RecordStoreException rse) {
						rse.printStackTrace();
					}
				}
			}
	}
	/**
	 * Asks for a one-based question number; the Goto command checks it against 1 to totalQuestions
	 * in actionPerformed.
	 */
	public void initGotoForm()
	{
		gotoForm=new Form("Enter Question No.");
		gotoForm.setMenuTransitions(null, null);
		gotoForm.setLayout(new BorderLayout());
		gotofld=new TextField();
		// Restricts typing to digits.
		gotofld.setInputMode("123");
		
		Label prompt=new Label();
		prompt.setText("Enter Question no. (1-"+(totalQuestions)+")");
		gotoForm.addComponent(BorderLayout.NORTH,prompt);
		gotoForm.addComponent(BorderLayout.CENTER,gotofld);
		gotoForm.addCommand(gotoq);
		gotoForm.addCommand(back);
		gotoForm.setCommandListener(this);
		// Scrolls the prompt as a ticker when it is wider than the screen.
		if(prompt.shouldTickerStart())
			{
			prompt.startTicker(50,true);
			}
		gotoForm.show();
	}
	/**
	 * Graphs timeTable, which holds either the quiz just finished or the stored record opened by
	 * initMyScoreReportForm.
	 */
	public void initGraphForm()
	{
		graphForm=new GraphForm("Performance View",timeTable);
		graphForm.setMenuTransitions(null, null);
		graphForm.setLayout(new BorderLayout());
		graphForm.addCommand(back);
		// Only the quiz just taken can be compared, since SubmitThread sends its figures.
		if(!myScore)
			graphForm.addCommand(submitResult);
		// The listener must be set here because actionPerformed handles both Back and the submit
		// command for this form.
		graphForm.setCommandListener(this);
		graphForm.show();
	}
	/**
	 * Graphs the per-question times with three averages in the order best, overall, yours.
	 */
	public void initCommanGraphForm()
	{
		commanGraphForm=new GraphForm("Comman Performance View",timeTable,new float[]{minAvgTime,avgTime,currentAvgTime});
		commanGraphForm.setMenuTransitions(null, null);
		commanGraphForm.setLayout(new BorderLayout());
		commanGraphForm.addCommand(back);
		commanGraphForm.setCommandListener(this);
		commanGraphForm.show();
	}
	/**
	 * Parses the server reply, six tab-separated fields: outcome type, user count, average seconds
	 * per question, best average, best score and average score. Types 1 to 5 pick the message; any
	 * other type adds only the percentile line.
	 */
	public void initReportForm()
	{
		int p1 = response.indexOf("\t");
		int typeOfExecution = Integer.parseInt(response.substring(0, p1));
		int p2 = response.indexOf("\t", p1 + 1);
		int noOfUser = Integer.parseInt(response.substring(p1 + 1, p2));
		int p3=response.indexOf("\t",p2+1);
		avgTime = Float.parseFloat(response.substring(p2+1,p3));
		int p4=response.indexOf("\t",p3+1);
		minAvgTime = Float.parseFloat(response.substring(p3+1,p4));
		int p5 = response.indexOf("\t", p4 + 1);
		int bestScore = Integer.parseInt(response.substring(p4 + 1, p5));
		float avgScore = Float.parseFloat(response.substring(p5 + 1).trim());
		Vector printString = new Vector();

		
		switch (typeOfExecution) 
		{
			case 1:
				printString.addElement("Congratulations! You are the first user submitting results for this QuestionSet");
				printString.addElement("\n");
				printString.addElement("Your Score: "+correctAns);
				printString.addElement("\n");
				printString.addElement("Your Average Time per question: "+currentAvgTime);
				printString.addElement("\n");
			break;
			
			case 2:
				printString.addElement("Congratulations! You have got the best score with best Average Time per Question.");
				printString.addElement("\n");
				printString.addElement("Participating users: "+noOfUser);
				printString.addElement("\n");
				printString.addElement("Your score: "+correctAns);
				printString.addElement("\n");
				printString.addElement("Average score per user: "+avgScore);
				printString.addElement("\n");
				printString.addElement("Your average time per question: "+currentAvgTime);
				printString.addElement("\n");
				printString.addElement("Average time per question per user: "+avgTime);
				printString.addElement("\n");
			break;
			
			case 3:
				printString.addElement("Congratulations! You have got the best score.");
				printString.addElement("\n");
				printString.addElement("Participating users:"+noOfUser);
				printString.addElement("\n");
				printString.addElement("Your score: "+correctAns);
				printString.addElement("\n");
				printString.addElement("Average score per User: "+avgScore);
				printString.addElement("\n");
				printString.addElement("Your average time per question: "+currentAvgTime);
				printString.addElement("\n");
				printString.addElement("Best average time per question: "+minAvgTime);
				printString.addElement("\n");
				printString.addElement("Average time per question per user: "+avgTime);
				printString.addElement("\n");
			break;
			
			case 4:
				printString.addElement("Congratulations! You have got the best average time per question.");
				printString.addElement("\n");
				printString.addElement("Participating users: "+noOfUser);
				printString.addElement("\n");
				printString.addElement("Your score: "+correctAns);
				printString.addElement("\n");
				printString.addElement("Best score: "+bestScore);
				printString.addElement("\n");
				printString.addElement("Average score per user: "+avgScore);
				printString.addElement("\n");
				printString.addElement("Your average time per question: "+currentAvgTime);
				printString.addElement("\n");
				printString.addElement("Average time per question per user: "+avgTime);
				printString.addElement("\n");
			break;
			
			case 5:
				printString.addElement("Sorry! You could not get the best score or the best average time per question.");
				printString.addElement("\n");
				printString.addElement("Participating users: "+noOfUser);
				printString.addElement("\n");
				printString.addElement("Your score: "+correctAns);
				printString.addElement("\n");
				printString.addElement("Best score: "+bestScore);
				printString.addElement("\n");
				printString.addElement("Average score per user: "+avgScore);
				printString.addElement("\n");
				printString.addElement("Your average time per question: "+currentAvgTime);
				printString.addElement("\n");
				printString.addElement("Best average time per question: "+minAvgTime);
				printString.addElement("\n");
				printString.addElement("Average time per question per user: "+avgTime);
				printString.addElement("\n");
			break;
		
		}
		if(typeOfExecution==1)
		{
			printString.addElement("Your percentile: 100.00%");
			printString.addElement("\n");
			
		}
		else if(correctAns==0)
		{
			// A zero score is reported directly without dividing by the best score.
			printString.addElement("Your percentile: 0.00%");
			printString.addElement("\n");
		}
		else
		{
			// Integer division runs before the cast, so 7 correct against a best of 9 gives 77,
			// shown as 77.0%.
			printString.addElement("Your percentile: "+ (float)(correctAns * 100 / bestScore) +"%");
			printString.addElement("\n");			
		}
		
		String[] strArray= new String[printString.size()];
		for(int i=0;i<printString.size();i++)
		{
			strArray[i] = (String)printString.elementAt(i);
		}
		reportForm= new TextSimpleForm("Report", strArray);
		reportForm.setMenuTransitions(null, null);    
		reportForm.setLayout(new BorderLayout());
		reportForm.addCommand(back);
		reportForm.addCommand(viewGraph);
		reportForm.setCommandListener(this);
		reportForm.show();
	}
	
	/**
	 * Returns the CBI value from the answer flags. Questions are cut into blocks of length/10, the
	 * largest number of wrong answers in one block becomes inCorrect, and the attempt and
	 * wrong-answer percentages are mapped to fixed weights. Example: 20 questions, 20 attempted,
	 * 15 correct, worst block with 2 wrong: tenPart 2, ttapq 10, pf 0.2, tp 0.4, giving 4.0 + 0.03
	 * + 0.12 + 0 + 0 = 4.15.
	 */
	float cbiIndex(int[] userans,int correctans,int attempts)
	{
		int inCorrect=0;
		// Callers pass at least 10 answers, so tenPart is at least 1 and the loop advances.
		int tenPart=userans.length / 10;
		for(int i=0;i<userans.length;i=i+tenPart)
		{
			int totalInCorrect=0;
			// Blocks starting after index 89 are not scored; with 100 questions the block starting
			// at 90 is left out.
			if(i>89)
			break;
			// The second bound stops a short final block at the array end; 25 answers give blocks
			// of 2 and a last block of one.
			for(int j=i;j<i+tenPart && j<userans.length;j++)
			{
				if(userans[j]==0)
				totalInCorrect=totalInCorrect+1;
			}
			if(totalInCorrect>inCorrect)
			inCorrect=totalInCorrect;
		}
		// Blocks of 2 with 2 wrong give 2 + 0 = 2; with 0 wrong, 0 + 4 = 4.
		int tttapq=inCorrect+((tenPart-inCorrect)*2);
		
		float ttapq=tttapq*100.0f/userans.length;
		
		// Percentage attempted, mapped to 0.6 below 50, 0.4 below 75, 0.3 below 90 and 0.2 up to
		// 100.
		float pf=(attempts*100.0f)/userans.length;
		if(pf<50)
			{
				pf=0.6f;
			}
			else if(pf>=50 && pf<75)
			{
				pf=0.4f;
			}
			else if(pf>=75&& pf<90)
			{
				pf=0.3f;
			}
			else if(pf>=90 && pf<=100)
			{
				pf=0.2f;
			}
	
		// Percentage wrong, mapped to 0.2 below 10, rising in steps to 0.8 from 40 upward.
		float tp=((userans.length-correctans)*100.0f)/userans.length;
		if(tp<10)
		{
			tp=0.2f;	
		}
		else if(tp>=10 &&  tp<20)
		{
			tp=0.3f;
		}
		else if(tp>=20 && tp<30) 
		{
			tp=0.4f;
		}
		else if(tp>=30 && tp<40)
		{
			tp=0.6f;
		}
		else if(tp>=40)
		{
			tp=0.8f;
		} 
			
		// The last two terms use int arithmetic, so they add 0 unless tenPart minus inCorrect
		// reaches 20 or inCorrect reaches 10.
		float cbi=(ttapq * 40/100)+(pf * 15/100)+(tp * 30/100)+((tenPart-inCorrect) *5/100)+(inCorrect * 10/100);
		return cbi;	
	}
	/**
	 * Shows the CBI value of the quiz just finished, using the counts stored by initResForm.
	 */
	public void initCbiForm()
	{
		Vector printString = new Vector();
		// Below 10 questions tenPart in cbiIndex would be 0, so a notice is shown instead.
		if(userAns.length<10)
		{
			printString.addElement("Sorry Concentration Breakdown Index can not be applied to this Question Set.");
		}
		else
		{
			float cbi=cbiIndex(userAns,correctAns,attempt);
			printString.addElement("Your Concentration Breakdown Index value: "+cbi);
		}
		String[] strArray= new String[printString.size()];
		for(int i=0;i<printString.size();i++)
		{
			strArray[i] = (String)printString.elementAt(i);
		}
		cbiForm= new TextForm("CBI Index", strArray);
		cbiForm.setMenuTransitions(null, null);    
		cbiForm.setLayout(new BorderLayout());
		cbiForm.addCommand(back);
		cbiForm.setCommandListener(this);
		cbiForm.show();
	}
	
	/**
	 * Creates each command once; replacing one while forms still hold the old instance would stop
	 * its branch in actionPerformed from matching.
	 */
	public void initCommands()
	{
		confirm_yes = new Command("Yes");
		confirm_no = new Command("No");
		CMD_SPLASH_OK = new Command("OK");
		exit = new Command("Exit");
		select = new Command("Select");
		selectTest = new Command("Select");
		back = new Command("Back");
		next = new Command("Next");
		gotoq = new Command("Goto");
		answ = new Command("Answer");
		fig = new Command("Figure");
		comtext=new Command("Text");
		main = new Command("Main");
		skip = new Command("Skip");
		gotoques = new Command("Questions");
		prev = new Command("Previous");
		view = new Command("View Option");
		viewGraph = new Command("Analysis");
		submitResult = new Command("Comp. Analy.");   //To submit result to the server and view the graph
		guide = new Command("Correct Answers");       //Runs through the wrongly answered questions after completing the quiz
		save = new Command("Save");
		cbiReport = new Command("Cbi Index");
		delete = new Command("Remove");
		ok = new Command ("Ok");
		yes = new Command("Yes");
		no = new Command("No");
		pause=new Command("Pause");
		resume=new Command("Resume");
	}
	
	/**
	 * Shows the fixed help text; its OK command returns to the main menu.
	 */
	public void help()
	{
		Vector printString = new Vector();
		printString.addElement("Start: ");
		printString.addElement("Take a new Quiz.With a total time limit of 1 and half minute per question.");
		printString.addElement("\n");
		printString.addElement("Save:");
		printString.addElement("The user can load a saved Quiz using this option. The Quiz would start from the point that it was left by the user.");
		printString.addElement("\n");
		printString.addElement("Score: ");
		printString.addElement("Once the user takes a Quiz, his scores can be viewed anytime later. Only the last score on a given Quiz can be viewed.");
		printString.addElement("\n");
		printString.addElement("Other Options: ");
		printString.addElement("The user can use various options available while taking a Quiz like skipping a question, going back to the previous question, jumping to a particular question etc.");
		printString.addElement("This application is owned and developed by Sample Softworks.");
		printString.addElement("Please visit www.quiz-site.example for additional content");
        printString.addElement("(c)Sample Softworks. All Rights Reserved");
      	printString.addElement("\n");
      		
      	String[] printable = new String[printString.size()];
		for(int loop = 0; loop < printString.size(); loop++)
		{
			printable[loop] = printString.elementAt(loop).toString();
		}
        helpForm = new TextSimpleForm("Help", printable);
        helpForm.setMenuTransitions(null, null);    
        helpForm.setLayout(new BorderLayout());
        helpForm.addCommand(ok);
		helpForm.setCommandListener(this);
		helpForm.show();
	}
	
	/**
	 * Shows terms page dPageNo: pages 0 to 3 hold text, 4 and 5 the prompt to press Next. Page 0
	 * gets Back, the others Previous, and pages 1 to 4 also get Main; Next on page 5 opens the
	 * main menu.
	 */
	public void disclaimer()
	{
		disclaim=new Form("Terms");
		disclaim.setMenuTransitions(null, null);    
		disclaim.setLayout(new BoxLayout(BoxLayout.Y_AXIS));
		String dstr=null;
		if(dPageNo==0)
		{
			dstr = "This is a proprietary mobile application product owned and made";
			dstr = dstr + "available by Sample Softworks Co. As a potential user or ";
			dstr = dstr + "registered user of this application, you are required to read and consent to these terms ";
			dstr = dstr + " and conditions. ";
		}
		else if(dPageNo==1)
		{
			dstr = "Upon completion of the procedure for downloading, you shall be given a personal, ";
			dstr = dstr + "limited, non-exclusive, non-transferable, non-sub licensable and revocable license to use ";
			dstr = dstr + "this application on your mobile devices. This application";
			dstr = dstr + "is not sold to you but merely licensed to use.";
		}
		else if(dPageNo==2)
		{
			dstr = "You acknowledge that this application contains proprietary and confidential ";
			dstr = dstr + "information that is protected by applicable intellectual property and other laws. ";
			dstr = dstr + "Sample Softworks and/or its partners own all rights title, Intellectual Property Rights and interest in and to";
			dstr = dstr + "software, content, features, information and every other aspect of the application. ";
			dstr = dstr + " Agree to comply with all local laws and regulations regarding the download, installation";
			dstr = dstr +" and/or use of the application.";
		}
		else if(dPageNo==3)
		{
			dstr = " You may terminate these Terms and Conditions at any time, ";
			dstr = dstr + " by permanently deleting the application in its entirety. Agree to hold harmless and indemnify ";
			dstr = dstr + "Sample Softworks and its subsidiaries, affiliates, directors officers, employees and partners ";
			dstr = dstr + "from and against any claim, suit or action arising from or in any way related to ";
			dstr = dstr + "your use of the application or your violation of these Terms and Conditions.";
			dstr = dstr + "http://www.sample-softworks.example";
		}
		else
		{
			dstr = "Press \"Next\" to go to main page.";
		}
		
		// Read-only area of 13 rows and 20 columns; the form scrolls vertically to reach the rest.
		TextArea txt=new TextArea(dstr,13,20);
		txt.setEditable(false);
		disclaim.addComponent(txt);
		disclaim.setIsScrollVisible(false);
		disclaim.setScrollableY(true);
		disclaim.setScrollableX(false);
		disclaim.addCommand(next);
		if(dPageNo<5 && dPageNo>0 )
		disclaim.addCommand(main);
		if(dPageNo==0)
		disclaim.addCommand(back);
		else
		disclaim.addCommand(prev);
		disclaim.setCommandListener(this);
		disclaim.show();
	}
	/**
	 * Shows the about image; if it fails to load only the stack trace is printed and the current
	 * screen stays.
	 */
	public void about()
	{
		try
		{
			about=new Form("About");
			about.setMenuTransitions(null, null);    
			about.setLayout(new BorderLayout());
			Image image = Image.createImage("/images/about.png");
			Label l=new Label(image);
			l.setAlignment(Component.CENTER);
			about.addComponent(BorderLayout.CENTER,l);
			about.addCommand(back);
			about.setCommandListener(this);
			about.show();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Starts the timer from currentTime, the seconds already spent. TimerThread counts Time up to
	 * the quiz's limit, stops when deleteTimer is set or a later timer replaces it, and on reaching
	 * the limit ends the quiz.
	 */
	public void startTimer(final int currentTime)
	{
		// Time resumes from the seconds already spent: 0 for a new quiz, the stored value for a
		// loaded one.
		Time=currentTime;
		deleteTimer=false;
		// A new or loaded quiz starts unpaused, even when the one left before was paused.
		paused=false;
		totalTime=totalQuestions * TIMEPERQUESTION;  //Test duration is 72 secs per question
		// TimerThread counts in seconds, so 10 questions give a limit of 720.
		final int time = totalTime/1000;
		// A fresh label per quiz; startQuiz adds it to each question form.
		Tic = new Label();
		timerThread = new TimerThread(this, time);
		timerThread.start();		
	}
	/**
	 * Helper thread that sleeps for timeInterval ms and then notifies any thread waiting on this
	 * object. It is used as the six-second splash delay.
	 */
	private static class SleepingThread extends Thread
	{
		/**
		 * Milliseconds to sleep before notifying.
		 */
		private int timeInterval;
		private final mGurujeeApp owner; 
		public SleepingThread(mGurujeeApp app,int timeInterval)
		{
			owner=app;
			this.timeInterval=timeInterval;
		}				
		public void run()
		{
			// Holds its own monitor across the sleep. Where it takes the monitor before the waiting
			// thread does, that notify is lost, so the waiting thread joins it.
			synchronized(this)
			{
				try
				{
					sleep(timeInterval);
					notify();
				}
				catch(Exception e){}
			}
		}
	}
	
	/**
	 * Opens the quiz at currentQuestionsVector: an Mcq goes straight to the question form, while a
	 * QuestionSetDICT first shows its figure or text, whose Questions command then calls
	 * startQuiz.
	 */
	public void testMcq(){
		currentQuestion = (QuestionInterface)questionsVector.elementAt(currentQuestionsVector);
		if(currentQuestion instanceof Mcq)
		{
			startQuiz();
		}
		else if(currentQuestion instanceof QuestionSetDICT)
		{
			showFig();
		}
	}

	/**
	 * Positions the quiz at one-based question k by walking questionsVector from the start, an Mcq
	 * using one number and a group its size(). Example with an Mcq, a group of 3 and an Mcq: k 3
	 * stops in the group at child 1 with presentQuestionNumber 2, k 4 takes the group's last
	 * child, and k 5 passes the group and stops on the final Mcq. k 1 skips the loop.
	 */
	public void goToQuestion(int k)
	{
		presentQuestionNumber=0;
		currentQuestionsVector=0;
		presentDICTQuestionNumber=0;
		// k must lie in 1 to totalQuestions; the gotoForm handler checks that range before
		// calling.
		while(presentQuestionNumber!=(k-1))
		{
			currentQuestion=(QuestionInterface)questionsVector.elementAt(currentQuestionsVector);
			if(currentQuestion instanceof Mcq)
			{
				currentQuestionsVector++;
				presentQuestionNumber++;
				presentQuestion=currentQuestion;
			}
			else if(currentQuestion instanceof QuestionSetDICT)
			{
				presentDICTQuestionNumber=0;
				// k is the group's last member: stop on its final child.
				if(k==(presentQuestionNumber+currentQuestion.size()))
				{
					presentQuestion=currentQuestion.getChild(currentQuestion.size()-1);
					presentDICTQuestionNumber=currentQuestion.size()-1;
					presentQuestionNumber=presentQuestionNumber+currentQuestion.size()-1;
					break;
				}
				else if(k>(presentQuestionNumber+currentQuestion.size()))
				{
					// k lies beyond this group: count all its members and move on.
					presentQuestionNumber=presentQuestionNumber+currentQuestion.size();
					currentQuestionsVector++;
				}
				else if(k<(presentQuestionNumber+currentQuestion.size()))
				{
					// k lies inside the group; presentQuestionNumber becomes k-1, which also ends
					// the loop.
					presentQuestion=currentQuestion.getChild(k-presentQuestionNumber-1);
					presentDICTQuestionNumber=k-presentQuestionNumber-1;
					presentQuestionNumber=k-1;
				}
			}
		}
		startQuiz();
	}
	/**
	 * Records the answer to the shown question and moves on. The seconds spent are credited and
	 * the question marked attempted before the selection is checked, so pressing Next with nothing
	 * chosen still counts its time. Then the position advances, the choice is graded, and the next
	 * screen is a group's figure, the results or the next question.
	 */
	public void nextQuestion()
	{
		timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
		lastTime=Time;
		userAttempt[presentQuestionNumber]=1;
		boolean firstTimeCTDI=false;
		if(rb1.isSelected()==false && rb2.isSelected()==false && rb3.isSelected()==false && rb4.isSelected()==false)
		{
			Dialog.show("Information!", "Please Select an Option", 5, null,null, null,2000);
		}
		else
		{
			if(currentQuestion instanceof Mcq)
			{
				// presentQuestion keeps the question being answered, so it is graded after the
				// position has moved.
				presentQuestion=currentQuestion;
				currentQuestionsVector++;
				if(currentQuestionsVector<questionsVector.size())
				{
					if( questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
					{
						firstTimeCTDI=true;
					}
				}
			}
			else if(currentQuestion instanceof QuestionSetDICT)
			{
				// More children remain: grade the current child and step to the next one.
				if(presentDICTQuestionNumber<(currentQuestion.size()-1))
				{
					presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
					presentDICTQuestionNumber=(presentDICTQuestionNumber+1);
				}
				else
				{
					// Last child: grade it and move past the group.
					presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
					currentQuestionsVector++;
					presentDICTQuestionNumber=0;
					if(currentQuestionsVector<questionsVector.size())
					{
						if(questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
						{
							firstTimeCTDI=true;
						}
					}
				}
			}
			int rightans=presentQuestion.getRightAns();
			// Options are numbered 1 to 4 while the group indexes 0 to 3, so selected index 1
			// matches right answer 2.
			if(rightans==(group.getSelectedIndex()+1))
			{
				userAns[presentQuestionNumber]=1;
			}
			else
			{
				userAns[presentQuestionNumber]=0;
			}
			presentQuestionNumber++;
			// Entering a new group shows its figure or text first; its Questions command then
			// calls startQuiz.
			if(firstTimeCTDI)
			{
				showFig();
			}
			else if(presentQuestionNumber==totalQuestions)
			{
				// After the last question the quiz ends on the result screen.
				initResForm();
			}
			else
			{
				startQuiz();
			}
		}
	}
	/**
	 * Credits the time, then steps back one question; at the first question it returns to the
	 * category list, which stops the timer. Answers already given are left unchanged.
	 */
	public void prevQuestion()
	{
		timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
		lastTime=Time;
		if(presentQuestionNumber==0)
		{
			initQsetForm();
		}
		else 
		{
			boolean firstTimeCTDI=false;
			if(currentQuestion instanceof Mcq)
			{
				// Stepping back from an Mcq: when the element before it is a group, the position
				// lands on that group's last child below.
				presentQuestion=currentQuestion;
				currentQuestionsVector--;
				if(currentQuestionsVector<questionsVector.size())
				{
					if( questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
					{
						firstTimeCTDI=true;
					}
				}
			}
			else if(currentQuestion instanceof QuestionSetDICT)
			{
				// Inside a group with earlier children: step to the previous child.
				if(presentDICTQuestionNumber>0)
				{
					presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
					presentDICTQuestionNumber=(presentDICTQuestionNumber-1);
				}
				else
				{
					// At a group's first child: move to the element before it.
					presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
					currentQuestionsVector--;
					presentDICTQuestionNumber=0;
					if(currentQuestionsVector<questionsVector.size())
					{
						if(questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
						{
							firstTimeCTDI=true;
						}
					}
				}
			}
			if(firstTimeCTDI)
			{
				// Entering a group from behind starts at its last child.
				presentDICTQuestionNumber=((QuestionInterface)questionsVector.elementAt(currentQuestionsVector)).size()-1;
			}			
			presentQuestionNumber--;
			startQuiz();
		}
	}
	//Jumps to the next (or previous) wrongly answered question starting at curQuestion
	public void guideWrongQuestion(int curQuestion, boolean nextPrev)
	{
		// curQuestion is zero-based and j+1 converts the found index to goToQuestion's one-based
		// number. Example: flags 1, 0, 1, 0 searched forward from 2 open question 4. When no 0 is
		// found nothing is shown and the current screen stays.
		if(nextPrev)
		{
			for(int j=curQuestion; j<userAns.length; j++)
			{
				if(userAns[j]==0)
				{
					j=j+1;
					goToQuestion(j);
					break;
				}
			}
		}
		else
		{
			for(int j=curQuestion; j>=0; j--)
			{
				if(userAns[j]==0)
				{
					j=j+1;
					goToQuestion(j);
					break;
				}
			}
		}		
	}
	/**
	 * Writes the running quiz to SAVE and returns to the menu. The record has the MYSCORE layout
	 * plus presentQuestionNumber as the fourth field of the first line, which LoadTest uses to
	 * reopen the same question. Callers credit timeTable first, since the stored times are taken
	 * from it; a store failure is swallowed and leaves the question form showing.
	 */
	public void saveTest()
	{
		RecordStore recordStore=null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append(currentQuestionFile.getFileName()+"\t"+currentQuestionFile.getFileTitle()+"\t"+Time+"\t"+presentQuestionNumber+"\t"+"\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(userAns[loop++]+"\t");
			 }
			 sb.append("\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(userAttempt[loop++]+"\t");
			 }
			 sb.append("\n");
			 for(int loop=0, loopEnd=totalQuestions; loop<loopEnd; )
			 {
			 	sb.append(timeTable[loop++]+"\t");
			 }
			  sb.append("\n");
	 		 String record = sb.toString();
			recordStore= RecordStore.openRecordStore(SAVE, true, RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords=recordStore.getNumRecords();
			boolean recordExist=false;
			if(noOfRecords>0)
			{
				for(int i=1;i<=noOfRecords;i++)
				{
					String recordString = new String(recordStore.getRecord(i));		//Fetch record from datastore sequentially
					int p1 = recordString.indexOf("\t");
					String recordFileName = recordString.substring(0,p1);
					if(recordFileName.equals(currentQuestionFile.getFileName()))
					{
						// A saved copy of the same file is replaced by shifting every earlier
						// record up one ID and writing the new one at ID 1; records A, B, C after
						// saving C again become C, A, B. A file saved for the first time is
						// instead added at the end.
						for(int k=i;k>1;k--)
						{
							recordStore.setRecord(k,recordStore.getRecord(k-1),0,recordStore.getRecord(k-1).length);
						}
						recordStore.setRecord(1,record.getBytes(),0, record.getBytes().length);
						recordExist=true;
						break;
					}
				}
				if(recordExist == false)
				{
					recordStore.addRecord(record.getBytes(), 0, record.getBytes().length);
				}
			}
			else
			{
				recordStore.addRecord(record.getBytes(), 0, record.getBytes().length);
			}
			// The timer stops before the menu is shown.
			deleteTimer=true;
			Dialog.show("Information!", "Quiz saved, Use Saved Quiz to load the Quiz again!", 5, null,null, null,4000);
			initMainForm();
		}
		catch(Exception e){}
		finally {
			if (recordStore != null) {
				try {
					recordStore.closeRecordStore();
				} catch (RecordStoreNotOpenException rsnoe) {
					rsnoe.printStackTrace();
				} catch (RecordStoreException rse) {
							rse.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Builds and shows a new form for the question at currentQuestionsVector and
	 * presentDICTQuestionNumber; the navigation methods end here or in showFig, so the form
	 * reflects the position fields as they stand.
	 */
	public void startQuiz()
	{ 
		testForm=new TestForm(this,currentQuestionFile.getFileTitle()); 
		testForm.setMenuTransitions(null, null);
		testForm.setLayout(new BoxLayout(BoxLayout.Y_AXIS)); 	
		testForm.addCommand(next);
		testForm.removeComponent(Tic);
		// In guide mode the label shows the one-based position, such as 3/20; otherwise the
		// timer's label from startTimer is reused.
		if(guideMode)
		{
			Tic = new Label();
			Tic.setText((presentQuestionNumber+1)+"/"+totalQuestions);
			if(Tic != null && Tic.shouldTickerStart())
				Tic.startTicker(50,true);
		}
		testForm.addComponent(Tic);
		// presentQuestion is recomputed from the position fields rather than kept from the last
		// move.
		presentQuestion=null;
		currentQuestion = (QuestionInterface)questionsVector.elementAt(currentQuestionsVector);
		if(currentQuestion instanceof Mcq)
			{
			presentQuestion=currentQuestion;
			}
		else if(currentQuestion instanceof QuestionSetDICT)
			{
			if(presentDICTQuestionNumber < currentQuestion.size())
			{
				presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
			}
			}
	
			TextArea ques = new TextArea();
			ques.setGrowByContent(true);
			ques.setText(presentQuestion.getQuestion());
			ques.setEditable(false);
			ques.setFocusable(true);	
			
			testForm.setScrollableX(false);
			testForm.setScrollableY(true);
			testForm.addComponent(ques);
		
			try {
			// getImage may throw UnsupportedMethodException; the question is then shown without a
			// picture.
			if(presentQuestion.getImage()!=null)
				{
					Image question_image = presentQuestion.getImage();
					Label pictureLabel = new Label(question_image);
					testForm.addComponent(pictureLabel);
				}
			}
			catch (UnsupportedMethodException e) 
			{
				e.printStackTrace();
			} 
			catch (NullPointerException e) 
			{
				e.printStackTrace();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}			
		group= new ButtonGroup();		 
					
			if(guideMode==false)
	 		{
	 			System.out.println("IN GUIDE MODE....");
	 			// rb1 to rb4 carry options 1 to 4 in order, which nextQuestion relies on when
	 			// grading the group index.
	 			rb1=new RadioButton(presentQuestion.getOption(1));
	 			group.add(rb1);
	 			testForm.addComponent(rb1);
		
	 			rb2=new RadioButton(presentQuestion.getOption(2));
	 			group.add(rb2);
	 			testForm.addComponent(rb2);
		
	 			rb3=new RadioButton(presentQuestion.getOption(3));
	 			group.add(rb3);
	 			testForm.addComponent(rb3);
		
	 			rb4=new RadioButton(presentQuestion.getOption(4));
	 			group.add(rb4);
	 			testForm.addComponent(rb4);
		
	 			ques.setFocus(false);
	 			rb1.getStyle().setBgColor(0xDBEEB7);
	 			rb2.getStyle().setBgColor(0xDBEEB7);
	 			rb3.getStyle().setBgColor(0xDBEEB7);
	 			System.out.println("SELECTED OPTION");
	 			rb4.getStyle().setBgColor(0xDBEEB7);
	 		}
		
	 		else
	 		{
	 			// Guide mode shows the right option's text in place of the radio buttons.
	 			StringBuffer sb=new StringBuffer();
	 			sb.append("Right Answer: ");
	 			sb.append(presentQuestion.getOption(presentQuestion.getRightAns()));
				
		
	 			TextArea ans = new TextArea();
	 			ans.setGrowByContent(true);
	 			ans.setText(sb.toString());
	 			ans.setEditable(false);
	 			ans.setFocusable(true);
	 			ques.setFocus(false);
			
	 			testForm.addComponent(ans);
	 		}
	
	 		testForm.addCommand(exit);
			testForm.addCommand(main);
			// Pause and Resume only swap this command and the paused flag, which gotoNextQuestion
			// and gotoPreviousQuestion check.
			if(!guideMode)
			{
				if(paused)
					testForm.addCommand(resume);
				else
					testForm.addCommand(pause);
			}
			
			if(guideMode==false)
			{testForm.addCommand(save);}
			testForm.addCommand(gotoq);
			testForm.addCommand(view);
			if(guideMode)
			{testForm.addCommand(answ);}
			// Back at the first question leads to the category list; elsewhere Previous steps
			// back.
			if(presentQuestionNumber==0)
			{testForm.addCommand(back);}
			else{testForm.addCommand(prev);}
			if(guideMode==false)
			{testForm.addCommand(skip);}
			
	
		if(currentQuestion instanceof Mcq)
		{
		presentQuestion=currentQuestion;
		}
		else if(currentQuestion instanceof QuestionSetDICT)
		{
		if(presentDICTQuestionNumber < currentQuestion.size())
		{
			presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
		}
		// Group questions get a command to reopen the group's figure or its text.
		ImageOrText imageOrText= currentQuestion.getImageOrText();
		if(imageOrText instanceof ImageText)
		{
			testForm.addCommand(fig);
		}
		else if(imageOrText instanceof CTText)
		{
			testForm.addCommand(comtext);
		}
		}
				
		testForm.setCommandListener(this);
		testForm.setSmoothScrolling(true);
		testForm.show();
				
	}
	/**
	 * Shows the figure or text of the group at currentQuestionsVector; nothing happens for an Mcq.
	 * Its Questions command returns to startQuiz.
	 */
	public void showFig()
	{	

		currentQuestion = (QuestionInterface)questionsVector.elementAt(currentQuestionsVector);
		if(currentQuestion instanceof QuestionSetDICT)
		{
			ImageOrText imageOrText= currentQuestion.getImageOrText();
			try {
	 			if(imageOrText instanceof ImageText)
				{
					System.out.println("image");
		 			figtxt=new Form("Figure of Records");
		 			figtxt.setMenuTransitions(null, null);    
		 			figtxt.setLayout(new BorderLayout());
		 			// The image goes into a MotionComponent filling the form.
		 			figtxt.addComponent(BorderLayout.CENTER,new MotionComponent(imageOrText.getImage()));
				}
				else if(imageOrText instanceof CTText) {
				System.out.println("text");
				String compText= imageOrText.getText();
				System.out.println(compText);
				// The text has a heading between a star and a hash, then body text up to the first
				// newline, split at each star. Example: x*Head#a*b* followed by a newline gives
				// the heading Head and the lines a and b.
				int p1= compText.indexOf("*");
				int p2=compText.indexOf("#", p1+1);
				String heading=compText.substring(p1+1, p2);
				System.out.println(heading);
				int p3=compText.indexOf("\n");
				String text = compText.substring(p2+1, p3);
				System.out.println(text);
				int startIndex=0;
				int endIndex;
				Vector printString = new Vector();
				// A star at position 0 fails the greater-than-zero check, so such text is shown as
				// one line; text after the last star is not shown.
				if(text.indexOf("*", startIndex)>0){
					while(text.indexOf("*",startIndex)>0){
						endIndex=text.indexOf("*", startIndex);
						printString.addElement(text.substring(startIndex,endIndex));		
						System.out.println("subString: "+text.substring(startIndex,endIndex));
						startIndex=endIndex+1;
					}
				}
				else {
					printString.addElement(text);		
				}
				String[] printable = new String[printString.size()];
				for(int loop = 0; loop < printString.size(); loop++)
				{
					printable[loop] = printString.elementAt(loop).toString();
					System.out.println(printable[loop]);		
				}
				// Reuses figtxt, so the command and listener added below apply to either kind.
				figtxt= new TextSimpleForm(heading, printable);
		 		figtxt.setMenuTransitions(null, null);    
		 		
				}	
			}
	 			catch(Exception ae)
			{
				ae.printStackTrace();
			}	
	 		figtxt.addCommand(gotoques);
	 		figtxt.setCommandListener(this);
	 		System.out.println("figure");
	 		figtxt.show();
		} 		
	 }
	
	/**
	 * Called from pauseApp once the main app runs; nothing is released.
	 */
	public void pauseMainApp() 
    {
    }
	
	/**
	 * Called from destroyApp; nothing is released.
	 */
	public void destroyMainApp(boolean unconditional) 
    {
    }

	/**
	 * Opens the load screen only when SAVE holds at least one quiz; this count check closes its
	 * own handle, and initLoadForm opens the store again.
	 */
	public void initMainLoadForm() 
	{
		RecordStore recordStore = null;
		try 
		{		
			recordStore = RecordStore.openRecordStore(SAVE,true, RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
				initLoadForm();
			}
			else
			{
				Dialog.show("Information!", "Sorry No Test Saved!", 5, null,null,null, 2000);
			}
		} 
		catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore!= null)
					recordStore.closeRecordStore();
			} 
			catch (RecordStoreNotOpenException rsnoe) 
			{
				rsnoe.printStackTrace();
			} 
			catch (RecordStoreException rse) 
			{
				rse.printStackTrace();
			}
		}
	
	}
	/**
	 * Same check over MYSCORE before the score list.
	 */
	public void initMainMyScoreForm() 
	{
		RecordStore recordStore = null;
		try 
		{
			recordStore = RecordStore.openRecordStore(MYSCORE,true,
					RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if (noOfRecords > 0) {
				initMyScoreForm();
			}
			else
			{
				Dialog.show("Information!", "Sorry No Test Completed!", 5,null, null,null, 2000);
			}
		} 
		catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * Same check over MYSCORE before the CBI list.
	 */
	public void initMainCbiMainForm() {
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore(MYSCORE,true,
					RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if (noOfRecords > 0) {
				initCbiMainForm();
			}else{
				Dialog.show("Information!", "Sorry No Test Completed!", 5,null, null,null, 2000);
			}
		} catch (Exception e) {

		} finally {
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
							rse.printStackTrace();
			}
		}
	}
	/**
	 * Starts the terms at page 0 whatever page was last shown.
	 */
	public void initMainDisclaimer()
	{
		dPageNo=0;
		disclaimer();
	}

	/**
	 * Maps main menu positions: Start, Save, Score, Info as help, Terms, and Exit as the
	 * confirmation.
	 */
	public void mainFormSelect(int index)
	{
		if(index == 0)
		{
			initQsetForm();
		}
		else if(index == 1)
		{
			initMainLoadForm();
		}
		else if( index == 2)
		{
			initMainMyScoreForm();
		}
		else if(index == 3)
		{
			help();
		}
		else if(index == 4)
		{
			initMainDisclaimer();
		}
		
		else if(index == 5)
		{
			confirmForm.show();
		}
	}
	/**
	 * Maps study list positions to the three text screens.
	 */
	public void studyFormSelect(int index)
	{
		if(index==0)
		{
			initWordListForm();
		}
		else if(index==1)
		{
			initFormulaForm();
		}
		else if(index==2)
		{
		    initTipsForm();
		}
	}
	/**
	 * Parses the chosen category on a new thread, so actionPerformed returns at once; that thread
	 * shows the splash, waits six seconds and opens the first question. LoadQuestionSet's
	 * constructor resets the position fields on this thread before the loader starts.
	 */
	public void qsetFormSelect(int i)
	{
		try
		{
				// i is a position in qsetFormList, which initQsetFormList filled from qsetVector
				// in the same order.
				currentQuestionFile = (QuestionFile)qsetVector.elementAt(i);
				Thread lqs = new Thread(new LoadQuestionSet(currentQuestionFile.getFileName()));
				try
				{
				lqs.start();
				lqs=null;
				}
				catch(Exception e){e.printStackTrace();}
			finally{
						lqs=null;
				   }
		}
		catch(Exception e){e.printStackTrace();}
	}
	/**
	 * Record IDs start at 1, so list position i becomes ID i+1.
	 */
	public void myScoreFormSelect(int i)
	{
		RecordStore recordStore = null;
		try 
		{				
			recordStore=RecordStore.openRecordStore(MYSCORE,true,
					RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
				try
				{
					// A record that fails to parse prints its trace and leaves the list on screen.
					String recordString = new String(recordStore.getRecord(++i));
					initMyScoreReportForm(recordString);
				}
				catch(Exception e) {e.printStackTrace();}
			}
			else
			{
				Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
			}
		} catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * Same ID mapping as myScoreFormSelect, leading to the CBI report.
	 */
	public void cbiMainFormSelect(int i)
	{
		RecordStore recordStore = null;
		try 
		{				
			recordStore=RecordStore.openRecordStore(MYSCORE,true,RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
				try
				{
					String recordString = new String(recordStore.getRecord(++i));
					initCbiReportForm(recordString);
				}
				catch(Exception e) {e.printStackTrace();}
			}
			else
			{
				Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
			}
		} catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * Restores the chosen saved quiz on a new thread through LoadThread and LoadTest.
	 */
	public void loadFormSelect(int i)
	{
		RecordStore recordStore = null;
		try 
		{				
			recordStore=RecordStore.openRecordStore(SAVE,true, RecordStore.AUTHMODE_PRIVATE, false);
			int noOfRecords = recordStore.getNumRecords();
			if(noOfRecords > 0)
			{
				try
				{
					String recordString = new String(recordStore.getRecord(++i));
					Thread lt = new Thread(new LoadThread(recordString));
					lt.start();
				}
				catch(Exception e){e.printStackTrace();}
			
			}
			else
			{
				Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
			}
		} catch (Exception e) {}
		finally 
		{
			try {
				if (recordStore != null)
					recordStore.closeRecordStore();
			} catch (RecordStoreNotOpenException rsnoe) {
				rsnoe.printStackTrace();
			} catch (RecordStoreException rse) {
				rse.printStackTrace();
			}
		}
	}
	/**
	 * During a quiz moves on through nextQuestion; in guide mode jumps to the next wrong answer
	 * after the current one, and at the last question does nothing.
	 */
	public void gotoNextQuestion()
	{
		if(paused)
			Dialog.show("Information!", "First Resume Please.", 5, null,null, null,2000);
		else
		{
			if(!guideMode)
			{
				nextQuestion();
			}
			else
			{
				if(presentQuestionNumber<(totalQuestions-1))
				 {	
				 	guideWrongQuestion(++presentQuestionNumber,true);
				 }
			}
		}
	}
	/**
	 * Backward counterpart of gotoNextQuestion, searching for wrong answers before the current one
	 * in guide mode.
	 */
	public void gotoPreviousQuestion()
	{
		if(paused)
			Dialog.show("Information!", "First Resume Please.", 5, null,null, null,2000);
		else
		{
			if(!guideMode)
			{
				prevQuestion();
			}
			else
			{
				if(presentQuestionNumber>0)
				{
					guideWrongQuestion(--presentQuestionNumber,false);
				}
			}
		}
	}
	

	
	/**
	 * Routes each command by the form that was current when it arrived, then by the command.
	 * curform is read once, so a branch that shows another form cannot set off a second branch in
	 * the same call.
	 */
	public void actionPerformed(ActionEvent ae) 
	{
		Command cmd = ae.getCommand();
		int i = 0;
		Display display=Display.getInstance();
		Form curform=display.getCurrent();
		
		if(curform==splashScreen)
		{
			// The splash OK command leads to the main menu.
			if (cmd == CMD_SPLASH_OK)
			{
				initMainFormList();  
				initMainForm();
			}
		}
		else if(curform==confirmForm)
		{
			if(cmd == confirm_yes)
			{
				// Exiting hands control to VservManager's end screen with the same settings as at
				// start.
				mGurujeeApp.configHashTable = new Hashtable();
			    mGurujeeApp.configHashTable.put("appId", "YOUR_APP_ID");
			    mGurujeeApp.configHashTable.put("viewMandatory", "true");
			   new VservManager(this, mGurujeeApp.configHashTable).showAtEnd();
			}
			else if(cmd == confirm_no)
			{
				System.out.println("in confirm no");
				initMainFormList();  
				initMainForm();
			}
		}
		else if(curform==mainForm)
		{
			if(cmd==select)
			{
				 i= mainFormList.getSelectedIndex();
				 mainFormSelect(i);
			}
			// Separate from the select check above; Exit opens the exit confirmation.
			if(cmd==exit)
			{
				System.out.println("in exit");
				confirmForm.show();
			}
			else if(cmd==back)
			{
				initMainForm();
			}
			else if(cmd==select)
			{
			}
		}
		if(curform==wordListForm)
		{
			// OK leaves the text screen as it is.
			if(cmd==ok){}
			else if(cmd==main)
			{
				initMainForm();
			}
			if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		if(curform==formulaForm)
		{
			if(cmd==ok){}
			else if(cmd==main)
			{
				initMainForm();
			}
			if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		if(curform==tipsForm)
		{
			if(cmd==ok){}
			else if(cmd==main)
			{
				initMainForm();
			}
			if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		else if(curform==qsetForm)
			{
			if(cmd==selectTest)
				{
					i= qsetFormList.getSelectedIndex();
					qsetFormSelect(i);
				}
				else if(cmd==back)
				{
					initMainForm();
				}
				else if(cmd==exit)
				{
					confirmForm.show();
				}
			}
		else if(curform==myScoreForm)
		{
			if(cmd==selectTest)
			{
				i= myScoreFormList.getSelectedIndex();
				myScoreFormSelect(i);
			}
			else if(cmd==back)
			{
				initMainForm();
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		else if(curform==myScoreReportForm)
		{
			if(cmd == ok)
			{ 
				// Returns to a rebuilt score list.
				initMyScoreForm();
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
			else if(cmd == viewGraph)
			{
				// myScore makes the graph's Back return here and hides the submit command.
				myScore=true;
				initGraphForm();
			}
			else if(cmd == main)
			{
				myScore = true;
				initMainForm();
			} 
		}
		else if(curform==cbiMainForm)
		{
			if(cmd==selectTest)
			{
				i= cbiMainFormList.getSelectedIndex();
				cbiMainFormSelect(i);
			}
			else if(cmd==back)
			{
				initMainForm();
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		else if(curform==cbiReportForm)
		{
			if(cmd == ok)
			{ 
				// OK returns to a rebuilt CBI list.
				initCbiMainForm();
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
			else if(cmd == main)
			{
				myScore = true;
				initMainForm();
			} 
		}
		else if(curform==saveTestForm)
		{
			if(cmd == yes)
			{
				// The current question's time is credited before saveTest writes timeTable.
				timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
				lastTime=Time;
				saveTest();
			 
			}
			else if (cmd == no)
			{
				initMainForm();
			}
		}
		else if(curform==loadForm)
		{
			if(cmd==selectTest)
			{
				i= loadFormList.getSelectedIndex();
				loadFormSelect(i);
			}
			else if(cmd == delete)
			{
				// i is the list position of the saved quiz to drop.
				i=loadFormList.getSelectedIndex();
				RecordStore store=null;

				try 
				{
					store=RecordStore.openRecordStore(SAVE,true, RecordStore.AUTHMODE_PRIVATE, false);
					if(store.getNumRecords()>0)
					{
						// Converts the list position to a record ID. MIDP never reuses an ID, so the
						// store is written anew without that record and its IDs stay 1..n, as
						// loadFormSelect maps them.
						i=i+1;
						Vector kept=new Vector();
						for(int k=1;k<=store.getNumRecords();k++)
						{
							if(k!=i)
								kept.addElement(store.getRecord(k));
						}
						store.closeRecordStore();
						RecordStore.deleteRecordStore(SAVE);
						store=RecordStore.openRecordStore(SAVE,true, RecordStore.AUTHMODE_PRIVATE, false);
						for(int k=0;k<kept.size();k++)
						{
							byte[] record=(byte[])kept.elementAt(k);
							store.addRecord(record,0,record.length);
						}
					}
					else
					{
						Dialog.show("Information!", "No Data Here.", 5, null,null, null,2000);
					}
				}
				catch(Exception e){}
				finally
				{
					try{
							if(store!=null)
							store.closeRecordStore();
					   }
					   catch(RecordStoreNotOpenException rsnoe)
					   {
	 				   		rsnoe.printStackTrace();
					   }
					   catch(RecordStoreException e){e.printStackTrace();}
				}
				// The list again, or the message over the main menu when none is left.
				initMainForm();
				initMainLoadForm();
			}
			else if(cmd==back)
			{
				initMainForm();
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
		}
		else if(curform==testForm)
		{
			if(cmd ==fig || cmd==comtext)
			{
				showFig();
			}
			else if (cmd==gotoq)
			{
				// Time on this question is credited before leaving it for the number prompt.
				timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
				lastTime=Time;
				initGotoForm();
			 }
			else if(cmd == pause)
			{
				// The form is rebuilt so the Pause command is replaced by Resume.
				paused=true;
				startQuiz();
			}
			else if(cmd == resume)
			{
				paused=false;
				startQuiz();
			}
			
			else if(cmd==view)
 			{
				if(guideMode==false)
 				{
 					// Shows the full text of the selected option in a dialog; group index 0 to 3
 					// maps to option 1 to 4.
 					int p=group.getSelectedIndex();
 					if(p>=0 && p<4)
		
 					{
 						String optstr="";
 						switch(p)
 						{
 							case 0:
 							{optstr=presentQuestion.getOption(1);
 							break;}
 							case 1:
 							{optstr=presentQuestion.getOption(2);
 							break;}
 							case 2:
 							{optstr=presentQuestion.getOption(3);
 							break;}
 							case 3:
 							{optstr=presentQuestion.getOption(4);
 							break;}
 						}
 						Dialog.show("Option", optstr, 5, null,null, null,2000);
 					}
 					else
 					{
 						Dialog.show("Information!", "Please select an option", 5, null,null, null,2000);
 					}
 				}
 				else
 				{
	 				// In guide mode View shows the right option instead.
	 				Dialog.show("Option",(presentQuestion.getOption(presentQuestion.getRightAns())), 5, null,null, null,2000);
 				}
 			}
			else if(cmd==next)
			{
				gotoNextQuestion();
			}
			
			else if(cmd==prev)
			{
				gotoPreviousQuestion();
			}
			else if(cmd==back)
			{
				// Back appears only on question 0; initQsetForm also stops the timer.
				initQsetForm();
			}
			else if(cmd==save)
			{
				timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
				lastTime=Time;
				saveTest();
			}
			else if(cmd==skip)
			{
				// Skip credits the time, marks the question unattempted and wrong, then advances
				// the position as nextQuestion does, without grading.
				timeTable[presentQuestionNumber]=timeTable[presentQuestionNumber]+(Time-lastTime);
				lastTime=Time;
				userAttempt[presentQuestionNumber]=0;    //Skipped, so not attempted
				userAns[presentQuestionNumber]=0;
				// The end check happens before advancing, so skipping the last question opens the
				// results.
				if(presentQuestionNumber==(totalQuestions-1))
				{
					initResForm();
				}
				else
				{
					boolean firstTimeFigQuestion=false;
					if(currentQuestion instanceof Mcq)
					{
						presentQuestion=currentQuestion;
						currentQuestionsVector++;
						if(currentQuestionsVector<questionsVector.size())
						{
							if( questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
							{
								firstTimeFigQuestion=true;
							}
						}
					}
					else if(currentQuestion instanceof QuestionSetDICT)
					{
						if(presentDICTQuestionNumber<(currentQuestion.size()-1))
						{
							presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
							presentDICTQuestionNumber=(presentDICTQuestionNumber+1);
						}
						else
						{
							presentQuestion=currentQuestion.getChild(presentDICTQuestionNumber);
							currentQuestionsVector++;
							presentDICTQuestionNumber=0;
							if(currentQuestionsVector<questionsVector.size())
							{
								if( questionsVector.elementAt(currentQuestionsVector) instanceof QuestionSetDICT)
								{
									firstTimeFigQuestion=true;
								}
							}
						}
					}
					presentQuestionNumber++;
					if(firstTimeFigQuestion)
					{
						showFig();
					}
					else
					{
						startQuiz();
					}
				}
			}
			else if(cmd==answ)
			{
				Dialog.show("Information!", "The right answer is "+presentQuestion.getOption(presentQuestion.getRightAns())+"(Option "+presentQuestion.getRightAns()+")", 5, null,null, null,4000);
			}
			else if(cmd==exit)
			{
				confirmForm.show();
			}
			else if(cmd==main)
			{
				// During a quiz Main asks whether to save first; in guide mode there is nothing
				// left to save.
				if(guideMode)
				{
				initMainForm();
				}
				else
				{
				initSaveTestForm();
				}
			}
		}
		else if(curform==graphForm)
		{
			if(cmd==back)
			{
				// myScore tells whether the graph came from a stored score or from the quiz just
				// finished.
				if(myScore == true)
					myScoreReportForm.show();
				else
					resForm.show();
			}
			else if(cmd == submitResult)
			{
				// A stored reply is shown again without posting.
				if(submitted)
				{
					 initReportForm();
				}
				else
				{
					// Posting runs off the UI thread; SubmitThread shows the report when the reply
					// arrives.
					new Thread(new SubmitThread()).start();
				}
			}
			
		}
		else if(curform==commanGraphForm)
		{
			if(cmd==back)
			{
				// Back from the comparison graph returns to the server report.
				reportForm.show();
			}
		}
		else if(curform==reportForm)
		{
			if(cmd==back)
			{
				graphForm.show();
			}
			else if(cmd == viewGraph)
			{
				initCommanGraphForm();
			}
		}
		else if(curform==cbiForm)
		{
			if(cmd==back)
			{
				// Back from the CBI value returns to the result screen.
				resForm.show();
			}
		}
		else if(curform==helpForm)
		{
			if(cmd==ok)
			{
				initMainForm();
			}
		}
		else if(curform==disclaim)
		{
			if(cmd==back)
			{
				initMainForm();
			}
			else if(cmd==main)
			{
				initMainForm();
			}
			else if(cmd==next)
			{
				// Page 5 is the last; Next there returns to the menu.
				if(dPageNo==5)
					initMainForm();
				else
				{
					dPageNo++;
					disclaimer();
				}
			}
			else if(cmd==prev)
			{
				dPageNo--;
				disclaimer();
			}
			
		}
		else if(curform==about)
		{
			if(cmd==back)
			{
				initMainForm();
			}
		}
		else if(curform==figtxt)
		{
			if(cmd==gotoques)
			{
				startQuiz();
			}
		}
		else if(curform==resForm)
		{
			if(cmd == back)
			{
				initQsetForm();
			}
			else if(cmd == main)
			{
				initMainForm();
			}
			else if(cmd == exit)
			{
				confirmForm.show();
			}
			else if(cmd == viewGraph)
			{
				myScore = false;
				initGraphForm();
			}
			else if(cmd == cbiReport)
			{
				initCbiForm();
			}
			else if(cmd == guide)
			{
				 // Review starts by searching forward from question 0 for the first wrong answer.
				 guideMode=true;
				 presentQuestionNumber = 0;
				 guideWrongQuestion(presentQuestionNumber,true);
			}
		}
		else if(curform == gotoForm)
		{
			if(cmd==gotoq)
			{
				String text=gotofld.getText();
				if(text.equals(""))
				{
					Dialog.show("Information!", "Plz enter the question no.", 5, null,null, null,2000);
				}
				else
				{
					int parseInt=Integer.parseInt(text);
					// Only numbers 1 to totalQuestions reach goToQuestion.
					if(parseInt<=0 || parseInt>totalQuestions)
					{
						Dialog.show("Information!", "Plz enter valid question no.", 5, null,null, null,2000);
					}
					else
					{
						goToQuestion(parseInt);
					}
				}
			}
			else if(cmd==back)
			{
				// Back returns to the existing question form without rebuilding it.
				testForm.show();
			}
		}
	}
	

    /**
     * Before VservManager lets the main app start there is nothing to pause.
     */
    public void pauseApp() 
    {
    	if(VservManager.startMainApp==false)
		{
		return;
		}
    	else 
    	{
    		pauseMainApp();
		}
   }

	public void destroyApp(boolean unconditional) 
	{
		destroyMainApp(unconditional);
	} 

	public mGurujeeApp()
	{
		constructorMainApp();
	}

	/**
	 * Sets the flags to their starting values; the select made here is replaced when initCommands
	 * runs from startMainApp.
	 */
	public void constructorMainApp()
	{
		flag = 0;
		 select = new Command("Select", 1);
		 submitted=false;
		 deleteTimer=false;
		 TimeOver=false;
		 myScore=false;
		 paused=false;
	}

	/**
     * Starts the main app once VservManager allows it; otherwise shows the VservManager start screen once.
     */
    protected void startApp() 
    {
		// startApp runs again on every resume. The static flag makes sure the VservManager start
		// screen is only shown once; a resume shows the current form again instead of restarting.
		if (VservManager.startMainApp)
		{
			if (Display.getInstance().getCurrent() != null)
				Display.getInstance().getCurrent().show();
			else
				startMainApp();
			return;
		}
		else
		{
			if(mGurujeeApp.isStartInstanceRunning)
			{
				return;
			}
			mGurujeeApp.isStartInstanceRunning = true;
			mGurujeeApp.configHashTable = new Hashtable();
			mGurujeeApp.configHashTable.put("appId", "YOUR_APP_ID");
			mGurujeeApp.configHashTable.put("viewMandatory", "true");
			new VservManager(this, mGurujeeApp.configHashTable).showAtStart();
		}
    }

/**
 * Loads a new quiz from the category index named qsetName. The constructor resets the position
 * fields and totalQuestions on the calling thread; run then parses the index and each listed
 * question file, builds questionsVector, shows the splash, waits six seconds and opens the first
 * question.
 */
private class LoadQuestionSet implements Runnable
	{
		private String qsetName;
		private LoadQuestionSet(String qsetName)
		{
			this.qsetName = qsetName;
			currentQuestionsVector = 0;
			totalQuestions = 0;
			presentQuestionNumber = 0;
			presentDICTQuestionNumber = 0;
		}

		public void run()
		{	
			// Index lines are type, tab, file, newline for type 0, or type, tab, file, tab, figure
			// or text, newline for types 1 and 2; carriage returns are skipped and newlines kept
			// so the last field can be cut at them.
			Vector qsetFilesVector = new Vector();
			System.out.println("IN RUN");
			try {
				InputStream is = null;
				StringBuffer b;
				b = new StringBuffer();
				int i = 0;
				int chi;
				try {
					is = getClass().getResourceAsStream(qsetName);
					while ((chi = is.read()) != -1) {
						if ((char) chi == '\r') {
							continue;
						}
						if ((char) chi == '\n') {
							b.append((char) chi);
							if (b != null) {
								if (b.length() != 0) 
								{
									if (i > 0) 
									{
										qsetFilesVector.addElement(b.toString());
									}
									i = i + 1;
									System.out.println("final b "+ b);
									b = new StringBuffer();
								}
							}
						}
						else 
						{
							b.append((char) chi);
							i++;
						}
					}
				}
				catch(Exception e)
					{
						e.printStackTrace();
					}
				finally {
					try {
						if (is != null) {
							is.close();
						}
					} catch (Exception e)
					{
						e.printStackTrace();
					}
				}

				// An empty or missing index skips parsing and leaves questionsVector as it was.
				if(qsetFilesVector.size() > 0)
				{
					qsetVector = new Vector();
					int size=qsetFilesVector.size();
					System.out.println("qsetFilesVector"+qsetFilesVector);
					for(int l = 0; l < size; l++)
					{
						String str = qsetFilesVector.elementAt(l).toString();
						int p1 = str.indexOf("\t");
						// Lines of any type other than 0, 1 or 2 are not added.
						int fileType= Integer.parseInt(str.substring(0,p1));
						if(fileType == 0){
							int p2 = str.indexOf("\n", p1+1);
							String qsetFileName = str.substring(p1+1, p2);
							qsetVector.addElement(new QuestionFileType(fileType,qsetFileName));
						}
						else if(fileType == 1 || fileType==2){
							int p2 = str.indexOf("\t", p1+1);
							String qsetFileName = str.substring(p1+1, p2);
							int p3 = str.indexOf("\n", p2+1);
							String qsetImageOrText = str.substring(p2+1, p3);
							qsetVector.addElement(new QuestionFileCTDIType(fileType,qsetFileName,qsetImageOrText));
							}
						}
						Enumeration iterate = qsetVector.elements();
						if(iterate.hasMoreElements())
						{
							// questionsVector is replaced only when the index lists at least one
							// file.
							questionsVector=new Vector();
						}
						while(iterate.hasMoreElements())
						{
							QsetFile qsetFile = null;
							try
							{
								qsetFile = (QsetFile)iterate.nextElement();
							}
							catch(ClassCastException cce){}
							Vector option=new Vector();
							is = getClass().getResourceAsStream(qsetFile.getFileName());
							b = new StringBuffer();
							while ((chi = is.read()) != -1) {
							if ((char) chi == '\r') {
								continue;
							}
							if ((char) chi == '\n') 
							{
							
								b.append((char) chi);
								if (b != null) 
								{
									if (b.length() != 0) {
										if (i > 0) 
										{
											option.addElement(b.toString());
										}
										i = i + 1;
										b = new StringBuffer();
									}
								}
							}
							else {
								b.append((char) chi);
								i++;
							}
						}
						is.close(); 
						Vector questionVector = new Vector();                                 //Questions of this file, moved to questionsVector below
						if(option.size() > 0) 
						{
							int len=option.size();
							for (int j = 0; j < len; j++)	
							{  
								randomNumber = j; 	
								System.out.println("randomNumber"+randomNumber);
								String str = option.elementAt(randomNumber).toString(); 
								// Question lines are a flag, the question, four options and the
								// answer, separated by tabs; flag 1 adds a tab and an image name.
								// Example: 0, What?, a, b, c, d, 2 joined by tabs and ended by a
								// newline gives an Mcq whose right answer is 2.
								int ans=1;
								int p1 = str.indexOf("\t");
								int imgornot=Integer.parseInt(str.substring(0, p1));
								int p2 = str.indexOf("\t", p1+1);
								String ques = str.substring(p1+1, p2);
								System.out.println("ques: "+ques);
								int p3 = str.indexOf("\t", p2+1);
								String opt1 = str.substring(p2+1,p3);
								int p4 = str.indexOf("\t", p3+1);
								String opt2 = str.substring(p3+1, p4);
								int p5 = str.indexOf("\t", p4+1);
								String opt3 = str.substring(p4+1, p5);
								int p6 = str.indexOf("\t", p5+1);
								String opt4 = str.substring(p5+1, p6);

								QuestionInterface currentQuestion = new Mcq(ques);
								currentQuestion.addOption(opt1);
								currentQuestion.addOption(opt2);
								currentQuestion.addOption(opt3);
								currentQuestion.addOption(opt4);
								if(imgornot==0){
									int p7 = str.indexOf("\n", p6+1);
									ans=Integer.parseInt(str.substring(p6+1,p7).trim());   //Trimmed to drop trailing whitespace
													
									currentQuestion.setRightAnswer(ans);
								}		
								else if(imgornot==1){
									int p7 = str.indexOf("\t", p6+1);
									ans=Integer.parseInt(str.substring(p6+1,p7));
									currentQuestion.setRightAnswer(ans);
									int p8= str.indexOf("\n",p7+1);
									String image = str.substring(p7+1, p8).trim();
									currentQuestion.setImageString(image);
								}	
									// Every parsed line counts toward totalQuestions, whichever
									// flag it has.
									totalQuestions++;  
									questionVector.addElement(currentQuestion);															
							}
						}	
						int fileType=qsetFile.getFileType();
						// Files of type 1 or 2 become one QuestionSetDICT holding their questions,
						// with the figure as ImageText or the text as CTText named in the index;
						// type 0 questions are added one by one.
						if(fileType==1 || fileType==2)
						{
							QuestionInterface currentQuestion = new QuestionSetDICT(questionVector);
							ImageOrText imageOrText = null;
							if(fileType==1)
							{
								 imageOrText= new ImageText(qsetFile.getImageOrText());
							}
							else if(fileType==2)
							{
								imageOrText= new CTText(qsetFile.getImageOrText());
							}
							currentQuestion.setImageOrText(imageOrText);
							questionsVector.addElement(currentQuestion);
						}
						else if(fileType==0)
						{
							size=questionVector.size();
							for(int loop=0;loop<size;loop++)
							questionsVector.addElement(questionVector.elementAt(loop));     //Keeps the question order of the files
						}
					}
				}
				initSplashForm(currentQuestionFile.getFileTitle());	
				// The splash stays for six seconds; joining the sleeper blocks only this loader
				// thread.
				SleepingThread s1 = new SleepingThread(mGurujeeApp.this,6000);	
				s1.start();
				synchronized(s1)				
				{
					try
					{
						s1.join();
					}
					catch(InterruptedException ie)
					{ 
						ie.printStackTrace();
					}					
					// The answer arrays are sized only now, after every file has been counted.
					userAns = new int[totalQuestions];
					userAttempt = new int[totalQuestions];
					timeTable = new int [totalQuestions];
					lastTime = 0;
					timeTaken = 0;
					guideMode=false;
					// startTimer comes before testMcq so that paused is false and Tic exists when
					// the first form is built.
					startTimer(0);
					testMcq();
				}		
		}
			catch(Exception e) {e.printStackTrace();}
			}
	}
/**
 * Starts LoadTest and waits for that thread to end.
 */
private class LoadThread implements Runnable
	{
		private String recordString;
		private LoadThread(String recordString)
		{
			this.recordString = recordString;
		}
		public void run()
		{
			Thread lt = new Thread(new LoadTest(recordString));
			lt.start();
			synchronized(lt)
			{
				try
				{
					lt.join();
					// Shown once LoadTest's run returns, over whichever form it opened.
					Dialog.show("Information!", "lt finished", 5, null,null, null,2000);
				}
				catch(Exception e) {e.printStackTrace();}
				finally{
							if(lt != null)
								lt = null;
					   }
			}
		}
	}

/**
 * Restores a saved quiz from one SAVE record: rebuilds questionsVector from the files of the
 * recorded category as LoadQuestionSet does, refills the answer, attempt and time arrays, restarts
 * the timer at the saved seconds and reopens the saved question.
 */
private class LoadTest implements Runnable
	{
		private String recordString;
		private LoadTest(String recordString)
		{
			this.recordString = recordString;
			System.out.println("LoadTest");
			currentQuestionsVector = 0;
			totalQuestions = 0;
			presentQuestionNumber = 0;
			presentDICTQuestionNumber = 0;
		}
		public void run()
		{
			synchronized(this)
			{
				System.out.println("in run");
				Vector qsetFilesVector = new Vector();
				// Splits the record into its four newline-ended lines, laid out as saveTest writes
				// them.
				int d1=recordString.indexOf("\n");
				String questionDetail=recordString.substring(0,d1+1);
				int d2=recordString.indexOf("\n",d1+1);
				String answerDetail=recordString.substring(d1+1,d2+1);
				int d3=recordString.indexOf("\n",d2+1);
				String attemptDetail=recordString.substring(d2+1,d3+1);
				int d4=recordString.indexOf("\n",d3+1);
				String timeDetail=recordString.substring(d3+1,d4);
				int q1 = questionDetail.indexOf("\t");
				int q2 = questionDetail.indexOf("\t", q1 + 1);
				// The first two fields name the category index and its title.
				currentQuestionFile = new QuestionFile(questionDetail.substring(0, q1),questionDetail.substring(q1 + 1, q2));
				InputStream is = null;
				try{
					is = getClass().getResourceAsStream(currentQuestionFile.getFileName());
					StringBuffer b;
					b = new StringBuffer();
					int i = 0;
					int chi;
					try
					{
						while ((chi = is.read()) != -1) {
							if ((char) chi == '\r') {
								continue;
							}
							if ((char) chi == '\n') {
								b.append((char) chi);
								if (b != null) {
									if (b.length() != 0) 
									{
										if (i > 0)  
											qsetFilesVector.addElement(b.toString());										
										i = i + 1;
										b = new StringBuffer();
									}
								}
							}
							else {
									b.append((char) chi);
									i++;
							}
					      	}
					}
					catch(Exception e)
					{
						e.printStackTrace();
					}
					finally {
								try{ if(is!=null) is.close();}
								catch(Exception e){e.printStackTrace();}
					      	}
		
					if(qsetFilesVector.size() > 0)
					{
						qsetVector = new Vector();
						int size=qsetFilesVector.size();
						for(int l = 0; l < size; l++)
						{
							String str = qsetFilesVector.elementAt(l).toString();
							int p1 = str.indexOf("\t");
							int fileType= Integer.parseInt(str.substring(0,p1));
							if(fileType == 0){
								int p2 = str.indexOf("\n", p1+1);
								String qsetFileName = str.substring(p1+1, p2);
								qsetVector.addElement(new QuestionFileType(fileType,qsetFileName));
							}
							else if(fileType == 1 || fileType==2){
								int p2 = str.indexOf("\t", p1+1);
								String qsetFileName = str.substring(p1+1, p2);
								int p3 = str.indexOf("\n", p2+1);
								String qsetImageOrText = str.substring(p2+1, p3);
								qsetVector.addElement(new QuestionFileCTDIType(fileType,qsetFileName,qsetImageOrText));
							}
						}
						Enumeration iterate = qsetVector.elements();
						if(iterate.hasMoreElements())
						{
							questionsVector=new Vector();
						}
						while(iterate.hasMoreElements())
						{
							QsetFile qsetFile = null;
							try
							{
								qsetFile = (QsetFile)iterate.nextElement();
							}
							catch(ClassCastException cce){}
							Vector option=new Vector();
							is = getClass().getResourceAsStream(qsetFile.getFileName());
							b = new StringBuffer();
		
							while ((chi = is.read()) != -1) {
								if ((char) chi == '\r') {
									continue;
								}
								if ((char) chi == '\n') 
								{
									b.append((char) chi);
									if (b != null) 
									{
										if (b.length() != 0) {
											if (i > 0) 
											{
												option.addElement(b.toString());
											}
											i = i + 1;
											b = new StringBuffer();
										}
									}
								}
								else 
								{
									b.append((char) chi);
									i++;
								}
							}
		
							is.close(); 
							Vector questionVector = new Vector();                                 //Questions of this file, moved to questionsVector below
							if(option.size() > 0) 
							{
								int len=option.size();
								for (int j = 0; j < len; j++)
								{  
									String str = option.elementAt(j).toString(); 
									int ans=1;
									int p1 = str.indexOf("\t");
									int imgornot=Integer.parseInt(str.substring(0, p1));
									int p2 = str.indexOf("\t", p1+1);
									String ques = str.substring(p1+1, p2);
									int p3 = str.indexOf("\t", p2+1);
									String opt1 = str.substring(p2+1,p3);
									int p4 = str.indexOf("\t", p3+1);
									String opt2 = str.substring(p3+1, p4);
									int p5 = str.indexOf("\t", p4+1);
									String opt3 = str.substring(p4+1, p5);
									int p6 = str.indexOf("\t", p5+1);
									String opt4 = str.substring(p5+1, p6);
		
									QuestionInterface currentQuestion = new Mcq(ques);
									currentQuestion.addOption(opt1);
									currentQuestion.addOption(opt2);
									currentQuestion.addOption(opt3);
									currentQuestion.addOption(opt4);
									if(imgornot==0){
										int p7 = str.indexOf("\n", p6+1);
										ans=Integer.parseInt(str.substring(p6+1,p7).trim());   //Trimmed to drop trailing whitespace
														
										currentQuestion.setRightAnswer(ans);
									}		
									else if(imgornot==1){
										int p7 = str.indexOf("\t", p6+1);
										ans=Integer.parseInt(str.substring(p6+1,p7));
										currentQuestion.setRightAnswer(ans);
										int p8= str.indexOf("\n",p7+1);
										String image = str.substring(p7+1, p8).trim();
										currentQuestion.setImageString(image);
									}	
										totalQuestions++;  
										questionVector.addElement(currentQuestion);															
								}
							}	
							int fileType=qsetFile.getFileType();
							if(fileType==1 || fileType==2)
							{
								QuestionInterface currentQuestion = new QuestionSetDICT(questionVector);
								ImageOrText imageOrText = null;
								if(fileType==1){
									 imageOrText= new ImageText(qsetFile.getImageOrText());
								}
								else if(fileType==2){
									imageOrText= new CTText(qsetFile.getImageOrText());
								}
								currentQuestion.setImageOrText(imageOrText);
								questionsVector.addElement(currentQuestion);
							}
							else if(fileType==0)
							{
								size=questionVector.size();
								for(int loop=0;loop<size;loop++)
									questionsVector.addElement(questionVector.elementAt(loop));     //Keeps the question order of the files
							}
						}
					}
					userAns = new int[totalQuestions];
					userAttempt = new int[totalQuestions];
					timeTable = new int [totalQuestions];
					lastTime = 0;
					timeTaken = 0;
					guideMode=false;
					int lp=0,p=0,q=0;
					// Each array takes totalQuestions tab-ended values; a record with fewer values
					// throws at substring, and the catch below leaves the quiz unopened.
					while(lp<totalQuestions)
					{
						q=answerDetail.indexOf("\t",p);
						userAns[lp++]=Integer.parseInt(answerDetail.substring(p, q));
						p=q+1;
					}
					lp=0;
					p=0;
					q=0;
					while(lp<totalQuestions)
					{
						q=attemptDetail.indexOf("\t",p);
						userAttempt[lp++]=Integer.parseInt(attemptDetail.substring(p, q));
						p=q+1;
					}
					lp=0;
					p=0;
					q=0;
					while(lp<totalQuestions)
					{
						q=timeDetail.indexOf("\t",p);
						timeTable[lp++]=Integer.parseInt(timeDetail.substring(p, q));
						p=q+1;
					}
					int q3 = questionDetail.indexOf("\t", q2 + 1);
					int leavingTime=Integer.parseInt(questionDetail.substring(q2 + 1, q3));
					// lastTime matches the restored Time, so only seconds spent after loading are
					// credited to the first question.
					startTimer(leavingTime);	
					lastTime=leavingTime;
					int q4 = questionDetail.indexOf("\t", q3 + 1);
					int noOfQuestion=Integer.parseInt(questionDetail.substring(q3 + 1, q4));
					// The stored number is zero-based, while goToQuestion takes one-based numbers.
					goToQuestion(++noOfQuestion);
				}
				catch(Exception e){e.printStackTrace();}
				finally
				{
					// Wakes any thread waiting on this LoadTest, whether loading succeeded or not.
					notify();
				}
			}		
		}
	}
/**
 * Posts the quiz's file name, average seconds per question and score as a form-encoded body, reads
 * the whole reply into response and shows it through initReportForm.
 */
private class SubmitThread implements Runnable
	{
		public void run()
		{
			HttpConnection hc=null;
			InputStream in=null;
			OutputStream out=null;
			try
			{
				String message= "qsetName="+currentQuestionFile.getFileName()+"&avgTime="+currentAvgTime+"&score="+correctAns;
				String url="http://www.quiz-site.example/testing/mlearntest/submitresult.jsp";
				hc=(HttpConnection)Connector.open(url);
				hc.setRequestMethod(HttpConnection.POST);
				hc.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				hc.setRequestProperty("Content-Length",Integer.toString(message.length()));
				out=hc.openOutputStream();
				out.write(message.getBytes());
				in=hc.openInputStream();
				StringBuffer sb = new StringBuffer();
				int ch;
				while((ch=in.read())!=-1)
					sb.append((char)ch);
				// Each byte became one char, so the reply is read as single-byte text.
				response = new String (sb);
				initReportForm();
				// submitted is set only after initReportForm returns, so a reply that fails to
				// parse leaves it false and the next press posts again.
				submitted = true;
			}
			catch(IOException ioe)
			{
				// Any I/O failure ends with this notice and no report.
				Dialog.show("Information!", "Network Error.", 5, null,null, null,2000);			
			}
			finally
			{
				try
				{
					if(out!=null)
						out.close();
					if(in!=null)
						in.close();
					if(hc!=null)
						hc.close();
				}
				catch(IOException ioe)
				{
					Dialog.show("Information!", "Network Error.", 5, null,null, null,2000);	
				}
			}
		}
	}
}
