/*
 * Drives the analysis screens through Phone, on the one MIDlet that Phone keeps in its static
 * field. A Reasoning quiz is answered up to the graph form, which offers "Comp. Analy." when
 * reached from fresh results but not when reached from a stored score. The comparison test points
 * the JVM's HTTP proxy properties at the local machine. First it uses a port with nothing
 * listening, to get the network error dialog. Then it uses a ResultsServer started on another free
 * port, and checks the report lines for a first submission and for a second, weaker one.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.junit.Test;

/**
 * The time graphs and the comparison with other users through the results server.
 */
public class AnalysisTest {

	/**
	 * Binding to port 0 lets the system pick an unused port; the socket is closed so the port can
	 * be handed on, though nothing holds it free afterwards.
	 */
	private static int freePort() throws Exception {
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		return port;
	}

	/**
	 * Answers the Reasoning quiz with the given options, then goes from the results form to the
	 * graph form through the Analysis command.
	 */
	private static mGurujeeApp quizToGraph(int... options) {
		mGurujeeApp app = ResultsTest.reasoning(options);
		Phone.waitFor(() -> app.resForm);
		Phone.command("Analysis");
		Phone.waitFor(() -> app.graphForm);
		return app;
	}

	@Test
	public void analysisFromTheResultsAndFromAStoredScore() {
		mGurujeeApp app = quizToGraph(3, 4, 2, 3, 4, 2);
		assertTrue(Phone.commandIndex(app.graphForm, "Comp. Analy.") >= 0);
		Phone.paint();
		Phone.command("Back");
		Phone.waitFor(() -> app.resForm);
		Phone.command("Main");
		Phone.waitFor(() -> app.mainForm);
		Phone.keys(Phone.DOWN, 2);
		Phone.key(Phone.FIRE);
		Phone.waitFor(() -> app.myScoreForm);
		// The digit key equal to the list size picks the last entry, the score just stored; this
		// works only while the list holds nine entries or fewer.
		Phone.key('0' + app.myScoreFormList.size());
		Phone.waitFor(() -> app.myScoreReportForm);
		Phone.command("Analysis");
		Phone.waitFor(() -> app.graphForm);
		assertEquals(-1, Phone.commandIndex(app.graphForm, "Comp. Analy."));
		Phone.paint();
		Phone.command("Back");
		Phone.waitFor(() -> app.myScoreReportForm);
	}

	@Test
	public void comparativeAnalysisAgainstTheResultsServer() throws Exception {
		mGurujeeApp app = quizToGraph(3, 4, 2, 2, 4, 2);
		// The port was just freed, so no proxy answers there and the request ends in the "Network
		// Error." dialog.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(freePort()));
		Phone.command("Comp. Analy.");
		Phone.waitForDialog("Network Error.");

		int port = freePort();
		// The server is started on a second free port, and the proxy port is switched to it, so
		// the same command now reaches it.
		ResultsServer.main(new String[] {String.valueOf(port)});
		System.setProperty("http.proxyPort", String.valueOf(port));
		Phone.command("Comp. Analy.");
		Phone.waitFor(() -> app.reportForm);
		String[] lines = app.reportForm.textDetail;
		assertEquals("Congratulations! You are the first user submitting results for this QuestionSet", lines[0]);
		assertEquals("Your Score: 6", lines[2]);
		assertEquals("Your percentile: 100.00%", lines[6]);
		Phone.command("Analysis");
		Phone.waitFor(() -> app.commanGraphForm);
		Phone.paint();
		Phone.command("Back");
		Phone.waitFor(() -> app.reportForm);
		Phone.command("Back");
		Phone.waitFor(() -> app.graphForm);

		// A second Reasoning quiz is started and held on its first question for a little over
		// three seconds before it is answered with mostly wrong options.
		Phone.startQuiz(QuizTest.REASONING);
		Thread.sleep(3100);
		quizToGraph(3, 1, 1, 1, 1, 1);
		Phone.command("Comp. Analy.");
		Phone.waitUntil(() -> Phone.current() == app.reportForm && app.reportForm.textDetail.length > 2
				&& app.reportForm.textDetail[4].equals("Your score: 1"), 10000);
		lines = app.reportForm.textDetail;
		assertEquals("Sorry! You could not get the best score or the best average time per question.", lines[0]);
		assertEquals("Participating users: 2", lines[2]);
		assertEquals("Best score: 6", lines[6]);
		assertEquals("Your percentile: 16.0%", lines[lines.length - 2]);
	}
}
