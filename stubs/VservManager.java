import java.lang.reflect.Method;
import java.util.Hashtable;

import javax.microedition.midlet.MIDlet;

/**
 * Stand-in for the ad SDK's VservManager (stubs/): it shows no ad. At the start it lets the
 * MIDlet's own start run; at the end it ends the MIDlet.
 */
public class VservManager {

	public static boolean startMainApp;

	private MIDlet midlet;

	public VservManager(MIDlet midlet, Hashtable config) {
		this.midlet = midlet;
	}

	/**
	 * Sets startMainApp and hands back to the MIDlet's startApp, which then runs startMainApp().
	 */
	public void showAtStart() {
		startMainApp = true;
		callMIDlet("startApp", new Class[0], new Object[0]);
	}

	public void showAtEnd() {
		callMIDlet("destroyApp", new Class[] {boolean.class}, new Object[] {Boolean.TRUE});
		midlet.notifyDestroyed();
	}

	// The MIDlet's life-cycle methods are protected, as the SDK's host calls them.
	private void callMIDlet(String name, Class[] types, Object[] args) {
		try {
			Method method = MIDlet.class.getDeclaredMethod(name, types);
			method.setAccessible(true);
			method.invoke(midlet, args);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
