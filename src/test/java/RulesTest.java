/*
 * Calls app.cbiIndex and app.initReportForm directly on the shared MIDlet, without taking a quiz.
 * cbiIndex takes a right/wrong array, the correct count and the attempted count, and returns the
 * bands given in the existing comments. The report cases set the fields that initReportForm reads,
 * then check which opening line and which percentile line it writes.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The CBI bands and the report's branches by type and percentile.
 */
public class RulesTest {

	/**
	 * Starts from every answer right and sets each listed index to wrong; for example answers(10,
	 * 9) gives nine 1s followed by a 0.
	 */
	private static int[] answers(int length, int... wrong) {
		int[] answers = new int[length];
		java.util.Arrays.fill(answers, 1);
		for (int i = 0; i < wrong.length; i++) {
			answers[wrong[i]] = 0;
		}
		return answers;
	}

	@Test
	public void cbiIndexBands() {
		// The menu is shown only to get the running app instance.
		mGurujeeApp app = Phone.menu();
		// Worst block of one answer with nothing wrong; attempted 90% or more, under 10% wrong.
		assertEquals(8.09f, app.cbiIndex(answers(10), 10, 10), 1e-4);
		// Worst block of two wholly wrong; attempted 50-75%, 10-20% wrong.
		assertEquals(4.15f, app.cbiIndex(answers(20, 4, 5, 10), 17, 12), 1e-4);
		// Attempted under 50%, 40% or more wrong.
		assertEquals(4.33f, app.cbiIndex(answers(10, 0, 1, 2, 3, 4), 5, 4), 1e-4);
		// Attempted 75-90%, 20-30% wrong.
		assertEquals(4.165f, app.cbiIndex(answers(10, 0, 1), 8, 8), 1e-4);
		// 10-20% wrong with all attempted; 30-40% wrong with half attempted.
		assertEquals(4.12f, app.cbiIndex(answers(10, 9), 9, 10), 1e-4);
		assertEquals(4.24f, app.cbiIndex(answers(10, 0, 5, 9), 7, 5), 1e-4);
	}

	/**
	 * The response is one tab-separated line; from the assertions below, its second field is the
	 * participant count, its third the average time, its fourth the best average time and its
	 * fifth the best score, while currentAvgTime stays at 2.5.
	 */
	private static String[] report(mGurujeeApp app, String response, int correct) {
		app.response = response;
		app.correctAns = correct;
		app.currentAvgTime = 2.5f;
		app.initReportForm();
		return app.reportForm.textDetail;
	}

	/**
	 * The percentile is the line before the last one.
	 */
	private static String last(String[] lines) {
		return lines[lines.length - 2];
	}

	@Test
	public void reportBranchesByTypeAndPercentile() {
		mGurujeeApp app = Phone.menu();
		// A first field of 1 gives the first-user text and 100.00%.
		String[] lines = report(app, "1\t1\t2.5\t2.5\t5\t5.0\n", 5);
		assertEquals("Congratulations! You are the first user submitting results for this QuestionSet", lines[0]);
		assertEquals("Your percentile: 100.00%", last(lines));

		lines = report(app, "2\t3\t4.5\t1.5\t7\t5.5\n", 7);
		assertEquals("Congratulations! You have got the best score with best Average Time per Question.", lines[0]);
		assertEquals("Participating users: 3", lines[2]);
		assertEquals("Average time per question per user: 4.5", lines[10]);
		assertEquals("Your percentile: 100.0%", last(lines));
		// initReportForm also stores the third and fourth response fields in avgTime and
		// minAvgTime.
		assertEquals(4.5f, app.avgTime, 0);
		assertEquals(1.5f, app.minAvgTime, 0);

		lines = report(app, "3\t4\t4.5\t1.5\t7\t5.5\n", 7);
		assertEquals("Congratulations! You have got the best score.", lines[0]);
		assertEquals("Best average time per question: 1.5", lines[10]);

		// With 0 correct the percentile is 0.00%, while best score 7 still comes from the
		// response.
		lines = report(app, "4\t4\t4.5\t1.5\t7\t5.5\n", 0);
		assertEquals("Congratulations! You have got the best average time per question.", lines[0]);
		assertEquals("Best score: 7", lines[6]);
		assertEquals("Your percentile: 0.00%", last(lines));

		lines = report(app, "5\t9\t4.5\t1.5\t9\t5.5\n", 7);
		assertEquals("Sorry! You could not get the best score or the best average time per question.", lines[0]);
		// A best score of 9 against 7 correct gives the "Sorry" opening and 77.0%.
		assertEquals("Your percentile: 77.0%", last(lines));
	}
}
