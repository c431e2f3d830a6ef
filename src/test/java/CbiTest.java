/*
 * Takes the ten-question General Knowledge quiz and checks the CBI line against app.cbiIndex
 * computed on the same right/wrong pattern. It then opens the same score again from the stored CBI
 * list under key 7. That report must paint a white right edge and scroll by one line height per
 * key. A six-question Reasoning quiz gets the refusal text instead.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The CBI index of the quiz just taken and of a stored score; long text screens scroll.
 */
public class CbiTest {

	@Test
	public void cbiOfTheQuizJustTakenAndOfItsStoredScore() {
		Phone.startQuiz(QuizTest.GENERAL);
		mGurujeeApp app = Phone.app;
		int[] options = {2, 1, 1, 4, 1, 3, 1, 1, 3, 2};
		for (int i = 0; i < options.length; i++) {
			Phone.answer(options[i]);
		}
		Phone.waitFor(() -> app.resForm);
		Phone.command("Cbi Index");
		Phone.waitFor(() -> app.cbiForm);
		// The array marks each of the ten questions right (1) or wrong (0), three wrong here; the
		// arguments are 7 correct and 10 attempted.
		float cbi = app.cbiIndex(new int[] {1, 0, 1, 1, 0, 1, 1, 0, 1, 1}, 7, 10);
		assertEquals("Your Concentration Breakdown Index value: " + cbi, app.cbiForm.textDetail[0]);
		Phone.command("Back");
		Phone.waitFor(() -> app.resForm);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);

		Phone.key('7');
		Phone.waitFor(() -> app.cbiMainForm);
		Phone.key('0' + app.cbiMainFormList.size());
		Phone.waitFor(() -> app.cbiReportForm);
		assertEquals("General Knowledge", Phone.title(app.cbiReportForm));
		assertEquals("Your CBI Score: " + cbi, app.cbiReportForm.textDetail[0]);
		TextForm report = app.cbiReportForm;
		int[] edge = new int[160];
		// Reads 160 pixels of column 175, the last column of the 176-pixel-wide image, rows 30 to
		// 189, one pixel per row because the scan length is 1; each must be white once alpha is
		// masked off.
		Phone.paint().getRGB(edge, 0, 1, 175, 30, 1, edge.length);
		for (int i = 0; i < edge.length; i++) {
			assertEquals("right edge, row " + (30 + i), 0xFFFFFF, edge[i] & 0xFFFFFF);
		}
		int top = report.subtractY;
		assertTrue(report.stringLeft);
		Phone.key(Phone.DOWN);
		// One down key must move subtractY by exactly one lineHeight, and up must bring it back.
		Phone.waitUntil(() -> report.subtractY == top + report.lineHeight, 5000);
		Phone.key(Phone.UP);
		Phone.waitUntil(() -> report.subtractY == top, 5000);
		Phone.command("Ok");
		Phone.waitFor(() -> app.cbiMainForm);
	}

	@Test
	public void sorryUnderTenQuestions() {
		mGurujeeApp app = ResultsTest.reasoning(3, 4, 2, 3, 4, 2);
		Phone.waitFor(() -> app.resForm);
		Phone.command("Cbi Index");
		Phone.waitFor(() -> app.cbiForm);
		// Six questions are fewer than ten, so no index is computed.
		assertEquals("Sorry Concentration Breakdown Index can not be applied to this Question Set.", app.cbiForm.textDetail[0]);
	}
}
