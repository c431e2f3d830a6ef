/*
 * Covers the main menu: its six entries, Info (the fourth entry), About on key 5, and the terms
 * pages on key 6 with Next, Previous, Main and Back. Entering the stored scores or the saved
 * quizzes with nothing stored gives a "Sorry" dialog and leaves the main menu showing. terms waits
 * on dPageNo to tell one page of the same disclaim form from another.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

	@Test
	public void welcomePictureThenMainMenuOfSix() {
		mGurujeeApp app = Phone.menu();
		assertEquals(6, app.mainFormList.size());
		assertEquals("Main Menu", Phone.title(Phone.current()));
	}

	@Test
	public void infoShowsHelpAndOkReturns() {
		mGurujeeApp app = Phone.menu();
		Phone.keys(Phone.DOWN, 3);
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.helpForm);
		assertEquals("Start: ", app.helpForm.textDetail[0]);
		Phone.command("Ok");
		Phone.waitFor(() -> app.mainForm);
	}

	@Test
	public void termsPagesNextPreviousMainBack() {
		mGurujeeApp app = Phone.menu();
		// Key 6 opens the terms; Back leaves them straight away.
		Phone.key('6');
		Phone.waitFor(() -> app.disclaim);
		assertTrue(Phone.text().indexOf("This is a proprietary mobile application") > 0);
		Phone.command("Back");
		Phone.waitFor(() -> app.mainForm);
		Phone.key('6');
		// Next walks pages 0 to 5; page 5 says Next leads to the main page.
		for (int page = 0; page < 5; page++) {
			terms(app, page);
			Phone.command("Next");
		}
		terms(app, 5);
		assertTrue(Phone.text().endsWith("Press \"Next\" to go to main page."));
		Phone.command("Previous");
		terms(app, 4);
		Phone.command("Previous");
		terms(app, 3);
		assertTrue(Phone.text().indexOf("You may terminate these Terms") > 0);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
		Phone.key('6');
		// This time Next is pressed on page 5 as well, which must end on the main menu.
		for (int page = 0; page <= 5; page++) {
			terms(app, page);
			Phone.command("Next");
		}
		Phone.waitFor(() -> app.mainForm);
	}

	private static void terms(mGurujeeApp app, int page) {
		// Every page is the same disclaim form, so only dPageNo tells them apart.
		Phone.waitUntil(() -> Phone.current() == app.disclaim && app.dPageNo == page, 5000);
	}

	@Test
	public void keyFiveShowsAbout() {
		mGurujeeApp app = Phone.menu();
		Phone.key('5');
		Phone.waitFor(() -> app.about);
		Phone.command("Back");
		Phone.waitFor(() -> app.mainForm);
	}

	@Test
	public void scoreAndSaveWithEmptyStoresSaySorry() {
		mGurujeeApp app = Phone.menu();
		// Two down keys and fire pick the score entry; with no score stored it only shows the
		// dialog.
		Phone.keys(Phone.DOWN, 2);
		Phone.key(Phone.FIRE);
		Phone.waitForDialog("Sorry No Test Completed!");
		assertSame(app.mainForm, Phone.current());
		Phone.key('2');
		Phone.waitForDialog("Sorry No Test Saved!");
		assertSame(app.mainForm, Phone.current());
	}
}
