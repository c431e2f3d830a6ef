import com.sun.lwuit.Display;
import com.sun.lwuit.Form;
import com.sun.lwuit.Screen;

import file.QuestionFile;

import java.util.function.Supplier;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in MicroEmulator's headless runner and drives it with keys the way the device
 * sends them.
 */
class Phone {

	/**
	 * Key codes as the emulated device sends them. Digit keys are sent as their characters.
	 */
	static final int SOFT_LEFT = -6;
	static final int SOFT_RIGHT = -7;
	static final int FIRE = -5;
	static final int UP = -1;
	static final int DOWN = -2;
	static final int LEFT = -3;
	static final int RIGHT = -4;

	/**
	 * One MIDlet is shared by every test in the run. Later tests reuse it and the state earlier
	 * tests left behind.
	 */
	static mGurujeeApp app;

	interface Condition {
		boolean holds();
	}

	static mGurujeeApp start() {
		// The MIDlet is loaded by the test's class loader, so the cast below holds and its fields
		// can be read.
		Headless.main(new String[] {"--usesystemclassloader", "mGurujeeApp"});
		app = (mGurujeeApp) MIDletBridge.getCurrentMIDlet();
		return app;
	}

	/**
	 * Shows the main menu: the first time through the welcome picture's OK, later by the app's
	 * own initMainForm.
	 */
	static mGurujeeApp menu() {
		if (app == null) {
			start();
			waitFor(() -> app.splashScreen);
			command("OK");
		} else {
			app.initMainForm();
		}
		waitFor(() -> app.mainForm);
		return app;
	}

	/**
	 * From the main menu: Start, then the category by its digit key; waits out the splash for the
	 * first question.
	 */
	static TestForm startQuiz(String title) {
		menu();
		key(FIRE);
		waitFor(() -> app.qsetForm);
		int category = 0;
		// There is no bound. An unknown title runs past the end of the vector and throws.
		while (!((QuestionFile) app.qsetVector.elementAt(category)).getFileTitle().equals(title)) {
			category++;
		}
		// Categories are picked by their 1-based digit, so only the first nine can be reached.
		key('1' + category);
		return waitForQuestion(0);
	}

	static TestForm waitForQuestion(int number) {
		// The longer wait covers the splash shown before the first question. The form is null
		// until it is built.
		waitUntil(() -> app.testForm != null && current() == app.testForm && app.presentQuestionNumber == number, 15000);
		return app.testForm;
	}

	/**
	 * Chooses the option (1-4) with down and fire, then the right key goes on.
	 */
	static void answer(int option) {
		keys(DOWN, option);
		key(FIRE);
		key(RIGHT);
	}

	/**
	 * The records of a record store, oldest ID first.
	 */
	static String[] records(String name) throws Exception {
		RecordStore store = RecordStore.openRecordStore(name, true);
		String[] records = new String[store.getNumRecords()];
		for (int i = 0; i < records.length; i++) {
			// Record IDs start at 1.
			records[i] = new String(store.getRecord(i + 1));
		}
		store.closeRecordStore();
		return records;
	}

	/**
	 * The MYSCORE records once the last starts with the text: the app writes it just after it
	 * shows the results.
	 */
	static String[] scores(String start) {
		// A one-element array lets the lambda hand back the records, since a captured local must
		// be effectively final.
		final String[][] scores = new String[1][];
		waitUntil(() -> {
			try {
				scores[0] = records(mGurujeeApp.MYSCORE);
			} catch (Exception e) {
				return false;
			}
			return scores[0].length > 0 && scores[0][scores[0].length - 1].startsWith(start);
		}, 5000);
		return scores[0];
	}

	/**
	 * Goto on the quiz: the number typed with the digit keys, then Goto.
	 */
	static void goTo(int number) {
		command("Goto");
		waitFor(() -> app.gotoForm);
		String digits = String.valueOf(number);
		for (int i = 0; i < digits.length(); i++) {
			// Each digit character widens to its character code, the key code of that digit key.
			key(digits.charAt(i));
		}
		command("Goto");
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(app).getDisplayAccess();
	}

	static Form current() {
		return Display.getInstance().getCurrent();
	}

	static void key(int keyCode) {
		// A press is always followed by its release, as a device sends them.
		display().keyPressed(keyCode);
		display().keyReleased(keyCode);
	}

	static void keys(int keyCode, int times) {
		for (int i = 0; i < times; i++) {
			key(keyCode);
		}
	}

	static void waitUntil(Condition condition, long millis) {
		long end = System.currentTimeMillis() + millis;
		while (!condition.holds()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out; current form: " + title(current()) + " " + current() + " question " + (app == null ? -1 : app.presentQuestionNumber));
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
			}
		}
	}

	/**
	 * Waits until the form that the field holds is the one shown; it may be built meanwhile.
	 */
	static Form waitFor(Supplier<Form> form) {
		// The field is read through the supplier on every check, because it may be assigned after
		// the wait begins.
		waitUntil(() -> form.get() != null && current() == form.get(), 10000);
		return form.get();
	}

	static String text() {
		return Screen.text(current());
	}

	/**
	 * Waits for a dialog with the message, then for it to go.
	 */
	static void waitForDialog(String message) {
		// The dialog's text ends with its message. Waiting until it closes keeps the next key away
		// from the dialog.
		waitUntil(() -> text().endsWith("\n" + message), 10000);
		final Form dialog = current();
		waitUntil(() -> current() != dialog, 10000);
	}

	static String title(Form form) {
		return form == null ? null : form.getTitleComponent().getText();
	}

	static Form waitForTitle(final String title) {
		waitUntil(() -> title.equals(title(current())), 10000);
		return current();
	}

	/**
	 * Picks a command of the current form from its menu: the right soft key opens it, down keys
	 * choose, fire picks.
	 */
	static void command(String name) {
		Form form = current();
		int index = commandIndex(form, name);
		if (index < 0) {
			throw new AssertionError("no command " + name + " on " + title(form));
		}
		// This relies on the form's command order being the menu order, with index 0 at the top.
		key(SOFT_RIGHT);
		keys(DOWN, index);
		key(FIRE);
	}

	/**
	 * The place of the command in the form's menu, or -1 where the form has none of that name.
	 */
	static int commandIndex(Form form, String name) {
		for (int i = 0; i < form.getCommandCount(); i++) {
			if (form.getCommand(i).getCommandName().equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Paints the screen once, as the device does on a repaint.
	 */
	static Image paint() {
		// 176 by 220 is the screen size the pixel checks assume.
		Image image = Image.createImage(176, 220);
		display().paint(image.getGraphics());
		return image;
	}
}
