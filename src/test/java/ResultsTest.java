/*
 * Checks how a quiz ends: by time running out, or by answering every question. It then covers the
 * Correct Answers walk through the wrong answers and the report of a stored score reached from the
 * main menu. reasoning is the shared helper, and AnalysisTest and CbiTest use it too. Across these
 * tests the Reasoning options 3, 4, 2, 2, 4, 2 score six, and each assertion on a score is
 * consistent with that key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.lwuit.Screen;

import org.junit.Test;

/**
 * Time running out, Correct Answers and the stored score of a category.
 */
public class ResultsTest {

	/**
	 * Reasoning, started unless its quiz is on: the first question, its figure, the two figure
	 * questions and the passage, with the given options.
	 */
	static mGurujeeApp reasoning(int... options) {
		// A quiz already on screen is continued instead of restarted, so the options may pick up
		// where a caller left off.
		if (Phone.app == null || Phone.current() != Phone.app.testForm) {
			Phone.startQuiz(QuizTest.REASONING);
		}
		mGurujeeApp app = Phone.app;
		for (int i = 0; i < options.length; i++) {
			Phone.answer(options[i]);
			// Answering question 0 brings up the figure form and answering question 2 brings up
			// the passage form; Questions returns to the quiz each time.
			if (i == 0 || i == 2) {
				Phone.waitUntil(() -> Phone.current() == app.figtxt, 5000);
				Phone.command("Questions");
			}
		}
		return app;
	}

	@Test
	public void timeRunningOutEndsInTheResults() throws Exception {
		// The shortened time per question applies only while startQuiz runs, and finally restores
		// 72000 even if startQuiz fails, so later tests keep the normal limit.
		mGurujeeApp.TIMEPERQUESTION = 1000;
		try {
			Phone.startQuiz(QuizTest.REASONING);
		} finally {
			mGurujeeApp.TIMEPERQUESTION = 72000;
		}
		mGurujeeApp app = Phone.app;
		Phone.waitUntil(() -> app.Tic.getText().length() > 0, 2000);
		// Tic must show a time under ten seconds and the question count " 1/6".
		assertTrue(app.Tic.getText(), app.Tic.getText().trim().startsWith("00:0") && app.Tic.getText().endsWith(" 1/6"));
		Phone.answer(3);
		Phone.waitUntil(() -> Phone.current() == app.resForm, 10000);
		assertTrue(Screen.text(app.resForm).endsWith("\nYour Time Period Is Over."));
		Phone.paint();
		assertTrue(((TextSimpleForm) app.resForm).curY <= Screen.component(app.resForm, 0).getY());
		// Six questions at 1000 ms each give a whole quiz time of 6 seconds.
		assertEquals(6, app.timeTaken);
		assertEquals("Correct Answers: 1", ((TextSimpleForm) app.resForm).textDetail[6]);
		// The stored record flags only the first answer right, since time ran out before any other
		// answer.
		Phone.scores("quiz/reasoning.txt\tReasoning\t6\t\n1\t0\t0\t0\t0\t0\t\n");
	}

	@Test
	public void correctAnswersWalkTheWrongOnes() {
		// Against the key 3,4,2,2,4,2 these options are wrong at indices 0, 2 and 4, exactly the
		// questions Correct Answers visits below.
		mGurujeeApp app = reasoning(1, 4, 1, 2, 1, 2);
		Phone.waitFor(() -> app.resForm);
		Phone.command("Correct Answers");
		Phone.waitForQuestion(0);
		assertTrue(app.guideMode);
		// In guide mode the screen text ends with the right answer to question 0.
		assertTrue(Phone.text().endsWith("\nRight Answer: 32"));
		Phone.key(Phone.RIGHT);
		Phone.waitForQuestion(2);
		Phone.command("Next");
		Phone.waitForQuestion(4);
		Phone.command("Answer");
		Phone.waitForDialog("The right answer is 9 pm(Option 4)");
		Phone.command("View Option");
		Phone.waitForDialog("9 pm");
		Phone.key(Phone.LEFT);
		Phone.waitForQuestion(2);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
	}

	@Test
	public void scoreListsTakenCategoriesAndReportsOne() throws Exception {
		mGurujeeApp app = reasoning(3, 4, 2, 2, 1, 2);
		Phone.waitFor(() -> app.resForm);
		// The number of stored records must match the length of the score list; its digit key
		// opens the newest entry.
		int taken = Phone.scores("quiz/reasoning.txt\tReasoning\t" + app.timeTaken + "\t\n").length;
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
		Phone.keys(Phone.DOWN, 2);
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.myScoreForm);
		assertEquals(taken, app.myScoreFormList.size());
		Phone.key('0' + taken);
		Phone.waitFor(() -> app.myScoreReportForm);
		String[] lines = app.myScoreReportForm.textDetail;
		assertEquals("Reasoning", Phone.title(app.myScoreReportForm));
		assertEquals("Total Questions: 6", lines[2]);
		assertEquals("Attempted Questions: 6", lines[4]);
		assertEquals("Correct Answers: 5", lines[6]);
		assertEquals("Total Time Taken: 0." + app.timeTaken + " min.", lines[8]);
		// The average is timeTaken divided by the six questions, as a float.
		assertEquals("Average Time Per Question: " + (app.timeTaken / 6f) + " secs", lines[10]);
		Phone.command("Ok");
		Phone.waitFor(() -> app.myScoreForm);
	}
}
