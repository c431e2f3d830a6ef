/*
 * Saves a General Knowledge quiz part-way and reads the SAVE record back: path, title, elapsed
 * time and current question index. A Reasoning quiz left with No adds nothing, and one left with
 * Yes becomes the second record. Loading the first entry must restore the question, the answer
 * arrays and a timer that carries on from the saved time. Remove deletes entries until the store
 * is empty and the main menu says so.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Saving a quiz, loading it back and removing saved quizzes.
 */
public class SaveTest {

	@Test
	public void saveLoadAndRemove() throws Exception {
		Phone.startQuiz(QuizTest.GENERAL);
		mGurujeeApp app = Phone.app;
		Phone.answer(2);
		Phone.answer(1);
		Phone.waitForQuestion(2);
		// Waiting over two seconds before saving makes the saved time at least 2.
		Thread.sleep(2100);
		Phone.command("Save");
		Phone.waitForDialog("Quiz saved, Use Saved Quiz to load the Quiz again!");
		Phone.waitFor(() -> app.mainForm);
		String[] saved = Phone.records(mGurujeeApp.SAVE);
		assertEquals(1, saved.length);
		// The header is the record's first line; field 3 is the question index the quiz was on, 2
		// after two answers.
		String[] header = saved[0].substring(0, saved[0].indexOf('\n')).split("\t");
		assertEquals("quiz/general.txt", header[0]);
		assertEquals("2", header[3]);
		int time = Integer.parseInt(header[2]);
		assertTrue(time >= 2);

		Phone.startQuiz(QuizTest.REASONING);
		Phone.command("Main");
		Phone.waitFor(() -> app.saveTestForm);
		Phone.command("No");
		Phone.waitFor(() -> app.mainForm);
		// Saying No on leaving the quiz must not add a record.
		assertEquals(1, Phone.records(mGurujeeApp.SAVE).length);
		Phone.startQuiz(QuizTest.REASONING);
		Phone.command("Main");
		Phone.waitFor(() -> app.saveTestForm);
		Phone.command("Yes");
		Phone.waitForDialog("Quiz saved, Use Saved Quiz to load the Quiz again!");
		assertTrue(Phone.records(mGurujeeApp.SAVE)[1].startsWith("quiz/reasoning.txt\tReasoning\t"));

		Phone.waitFor(() -> app.mainForm);
		Phone.key('2');
		Phone.waitFor(() -> app.loadForm);
		assertEquals(2, app.loadFormList.size());
		// Fire loads the first entry, the General Knowledge quiz saved first.
		Phone.key(Phone.FIRE);
		Phone.waitForQuestion(2);
		// LoadThread may show its "lt finished" message over the quiz for two seconds.
		Thread.sleep(2500);
		// Waits again, since the quiz may only be back on screen once the message has gone.
		Phone.waitForQuestion(2);
		assertEquals("General Knowledge", Phone.title(app.testForm));
		// userAns marks the first answer right and userAttempt marks the first two questions
		// attempted, as saved.
		assertArrayEquals(new int[] {1, 0, 0, 0, 0, 0, 0, 0, 0, 0}, app.userAns);
		assertArrayEquals(new int[] {1, 1, 0, 0, 0, 0, 0, 0, 0, 0}, app.userAttempt);
		// The timer resumes from the saved time and must keep rising.
		assertTrue(app.Time >= time);
		Phone.waitUntil(() -> app.Time > time, 3000);
		Phone.command("Main");
		Phone.waitFor(() -> app.saveTestForm);
		Phone.command("No");

		Phone.waitFor(() -> app.mainForm);
		Phone.key('2');
		Phone.waitFor(() -> app.loadForm);
		Phone.command("Remove");
		// Remove takes out the selected first entry, leaving only the Reasoning record.
		Phone.waitUntil(() -> Phone.current() == app.loadForm && app.loadFormList.size() == 1, 5000);
		saved = Phone.records(mGurujeeApp.SAVE);
		assertEquals(1, saved.length);
		assertTrue(saved[0].startsWith("quiz/reasoning.txt\t"));
		Phone.command("Remove");
		// Removing the last entry empties the store, and the app returns to the main menu with the
		// dialog.
		Phone.waitForDialog("Sorry No Test Saved!");
		assertSame(app.mainForm, Phone.current());
		assertEquals(0, Phone.records(mGurujeeApp.SAVE).length);
	}
}
