import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest {

	@Test
	public void exitAsksNoReturnsYesEnds() {
		mGurujeeApp app = Phone.menu();
		// Five down keys reach the sixth main menu entry, which asks for confirmation.
		Phone.keys(Phone.DOWN, 5);
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.confirmForm);
		Phone.command("No");
		Phone.waitFor(() -> app.mainForm);
		Phone.command("Exit");
		Phone.waitFor(() -> app.confirmForm);
		Phone.command("Yes");
		// The emulator's launcher takes the place of a MIDlet that ended.
		Phone.waitUntil(() -> MIDletBridge.getCurrentMIDlet() != app, 5000);
	}
}
