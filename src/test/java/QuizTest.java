/*
 * Covers the quiz flow on the shared MIDlet. It lists the categories, then answers, skips and
 * scores a General Knowledge quiz. It reads the stored score record back from the record store and
 * checks that the category just taken moves to the end of the list. It then walks View Option,
 * moving with the arrow keys, Goto with its error dialogs, and Pause/Resume, including leaving a
 * quiz while paused. Reasoning questions in groups must show their figure or passage on entry,
 * while Goto jumps straight to a question.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * Categories, a plain quiz scored and stored, and the moves on the quiz screen.
 */
public class QuizTest {

	static final String GENERAL = "General Knowledge";
	static final String REASONING = "Reasoning";

	@Test
	public void categoriesListedAndBackReturns() {
		mGurujeeApp app = Phone.menu();
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.qsetForm);
		// Two categories are expected: General Knowledge and Reasoning.
		assertEquals(2, app.qsetFormList.size());
		Phone.command("Back");
		Phone.waitFor(() -> app.mainForm);
	}

	@Test
	public void quizScoredStoredAndTakenCategoryListedLast() throws Exception {
		Phone.startQuiz(GENERAL);
		mGurujeeApp app = Phone.app;
		// Moving on with no option chosen only brings up the prompt dialog; the quiz stays on
		// question 0.
		Phone.key(Phone.RIGHT);
		Phone.waitForDialog("Please Select an Option");
		Phone.answer(2);
		Phone.waitForQuestion(1);
		Phone.answer(1);
		Phone.answer(1);
		Phone.waitForQuestion(3);
		Phone.command("Skip");
		Phone.waitForQuestion(4);
		// Waiting over two seconds makes timeTaken at least 2, which the results check below
		// relies on.
		Thread.sleep(2100);
		// Questions 4 to 9 are answered, so all ten are shown and nine attempted, since question 3
		// was skipped.
		int[] options = {2, 1, 1, 4, 1, 2};
		for (int i = 0; i < options.length; i++) {
			Phone.answer(options[i]);
		}
		Phone.waitFor(() -> app.resForm);
		String[] lines = ((TextSimpleForm) app.resForm).textDetail;
		assertEquals("Total Questions: 10", lines[2]);
		assertEquals("Attempted Questions: 9", lines[4]);
		assertEquals("Correct Answers: 6", lines[6]);
		assertTrue(app.timeTaken >= 2);
		assertEquals("Total Time Taken: 0." + app.timeTaken + " min.", lines[8]);

		// Waits for the newest MYSCORE record, whose first line is path, title and time; parts[1]
		// flags each answer right, with six 1s for six correct answers, and parts[2] flags each
		// question attempted, with 0 only at the skipped index 3.
		String[] scores = Phone.scores("quiz/general.txt\t" + GENERAL + "\t" + app.timeTaken + "\t\n");
		String[] parts = scores[scores.length - 1].split("\n");
		assertEquals("1\t0\t1\t0\t1\t0\t1\t1\t0\t1\t", parts[1]);
		assertEquals("1\t1\t1\t0\t1\t1\t1\t1\t1\t1\t", parts[2]);

		Phone.command("Back");
		Phone.waitFor(() -> app.qsetForm);
		// The category just taken is now the last element of qsetVector.
		assertEquals(GENERAL, ((file.QuestionFile) app.qsetVector.lastElement()).getFileTitle());
	}

	@Test
	public void viewOptionPreviousGotoPauseAndBackOnTheFirst() throws Exception {
		Phone.startQuiz(GENERAL);
		mGurujeeApp app = Phone.app;
		Phone.command("View Option");
		// View Option with nothing chosen asks for a choice; after two down keys and fire it shows
		// that option's text.
		Phone.waitForDialog("Please select an option");
		Phone.keys(Phone.DOWN, 2);
		Phone.key(Phone.FIRE);
		Phone.command("View Option");
		Phone.waitForDialog("Mercury");
		Phone.key(Phone.RIGHT);
		Phone.waitForQuestion(1);
		Phone.key(Phone.LEFT);
		Phone.waitForQuestion(0);
		assertEquals("Which planet is nearest to the Sun?", app.presentQuestion.getQuestion());

		Phone.command("Goto");
		Phone.waitFor(() -> app.gotoForm);
		Phone.command("Goto");
		// An empty number and then 11, past the ten questions, each give their own dialog.
		Phone.waitForDialog("Plz enter the question no.");
		Phone.key('1');
		Phone.key('1');
		Phone.command("Goto");
		Phone.waitForDialog("Plz enter valid question no.");
		// After two presses of key code -8 and then '3', Goto must land on index 2, so Goto
		// numbers questions from one.
		Phone.keys(-8, 2);
		Phone.key('3');
		Phone.command("Goto");
		Phone.waitForQuestion(2);
		assertEquals("What is the boiling point of water at sea level?", app.presentQuestion.getQuestion());

		Phone.command("Pause");
		Phone.waitUntil(() -> app.paused && Phone.current() == app.testForm, 5000);
		// After the pause settles, Time and the Tic label must not change over the next 2.5
		// seconds.
		Thread.sleep(1100);
		int time = app.Time;
		String left = app.Tic.getText();
		Thread.sleep(2500);
		assertEquals(time, app.Time);
		assertEquals(left, app.Tic.getText());
		// Moving while paused is refused with a dialog until Resume is chosen.
		Phone.key(Phone.RIGHT);
		Phone.waitForDialog("First Resume Please.");
		Phone.command("Resume");
		Phone.waitUntil(() -> app.Time > time, 5000);
		// A pause and restart of the MIDlet itself must leave the quiz form on screen.
		MIDletAccess access = MIDletBridge.getMIDletAccess(app);
		access.pauseApp();
		access.startApp();
		assertSame(app.testForm, Phone.current());

		// A quiz left while paused: the next one starts unpaused and the old timer ends.
		Phone.goTo(1);
		Phone.waitForQuestion(0);
		Phone.command("Pause");
		Phone.waitUntil(() -> app.paused && Phone.current() == app.testForm, 5000);
		Thread.sleep(1100);
		// The timer thread of the paused quiz is kept so it can be checked after the quiz is
		// abandoned: the new quiz must offer Pause again, and the old thread must end within five
		// seconds.
		Thread timer = app.timerThread;
		Phone.command("Main");
		Phone.waitFor(() -> app.saveTestForm);
		Phone.command("No");
		Phone.startQuiz(GENERAL);
		assertTrue(Phone.commandIndex(app.testForm, "Pause") >= 0);
		timer.join(5000);
		assertFalse(timer.isAlive());
		Phone.command("Back");
		Phone.waitFor(() -> app.qsetForm);
	}

	@Test
	public void groupsShowTheirFigureAndTextAndGotoCrossesThem() {
		// Answering question 0 of Reasoning brings up its figure form, which the Figure and
		// Questions commands switch to and from.
		Phone.startQuiz(REASONING);
		mGurujeeApp app = Phone.app;
		Phone.answer(3);
		Phone.waitFor(() -> app.figtxt);
		assertEquals("Figure of Records", Phone.title(app.figtxt));
		Phone.command("Questions");
		Phone.waitForQuestion(1);
		Phone.command("Figure");
		Phone.waitFor(() -> app.figtxt);
		Phone.command("Questions");
		Phone.waitForQuestion(1);
		assertEquals("How many squares does the figure hold?", app.presentQuestion.getQuestion());
		Phone.answer(4);
		Phone.answer(2);
		// After question 2 the Trains passage form shows, with its two lines as its textDetail.
		Phone.waitUntil(() -> "Trains".equals(Phone.title(Phone.current())), 5000);
		assertArrayEquals(new String[] {"Three trains leave the town each day.", "The first leaves at 7 am and the last at 9 pm."},
				((TextSimpleForm) app.figtxt).textDetail);
		Phone.command("Questions");
		Phone.waitForQuestion(3);
		assertEquals("How many trains leave the town each day?", app.presentQuestion.getQuestion());
		// Moving left from question 3 goes straight to question 2 without showing the passage
		// again.
		Phone.key(Phone.LEFT);
		Phone.waitForQuestion(2);
		assertEquals("How many of the squares are shaded?", app.presentQuestion.getQuestion());

		// Goto to 5, 6 and 3 lands on indices 4, 5 and 2 directly, with no figure or passage form
		// in between.
		Phone.goTo(5);
		Phone.waitForQuestion(4);
		assertEquals("When does the last train leave?", app.presentQuestion.getQuestion());
		Phone.goTo(6);
		Phone.waitForQuestion(5);
		assertTrue(app.presentQuestion.getQuestion().startsWith("If all roses are flowers"));
		Phone.goTo(3);
		Phone.waitForQuestion(2);
		assertEquals("How many of the squares are shaded?", app.presentQuestion.getQuestion());
		Phone.command("Main");
		Phone.waitFor(() -> app.saveTestForm);
		Phone.command("No");
		Phone.waitFor(() -> app.mainForm);
	}

	@Test
	public void aPassageThatIsNotThereGivesNoText() {
		// A passage resource that does not exist gives "NoText" from both CTText classes.
		assertEquals("NoText", new question.CTText("/quiz/none.txt").getText());
		assertEquals("NoText", new dorrivel.CTText("/quiz/none.txt").getText("/quiz/none.txt"));
	}
}
