import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Stand-in for the results server (stubs/), which cannot be had. It takes the posts of the
 * MIDlet's Comp. Analy. ("qsetName=...&avgTime=...&score=..." on any path), keeps each question
 * set's submissions in memory and answers with one line computed from them, the new one
 * included: type, users, mean average time, lowest average time, best score, mean score, tab
 * separated. Type 1 is a set's first submission, 2 the best score and the best (lowest) average
 * time, 3 the best score only, 4 the best average time only, 5 neither. Start it with the port:
 * java -cp target/classes ResultsServer 8099
 */
public class ResultsServer implements HttpHandler {

	private Hashtable submissions = new Hashtable();

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new ResultsServer());
		server.start();
		System.out.println("Results server on 127.0.0.1:" + port);
	}

	public void handle(HttpExchange exchange) throws IOException {
		InputStream in = exchange.getRequestBody();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		int ch;
		while ((ch = in.read()) != -1) {
			body.write(ch);
		}
		Hashtable fields = new Hashtable();
		String[] pairs = body.toString("ISO-8859-1").split("&");
		for (int i = 0; i < pairs.length; i++) {
			int equals = pairs[i].indexOf('=');
			if (equals > 0) {
				fields.put(pairs[i].substring(0, equals), pairs[i].substring(equals + 1));
			}
		}
		byte[] reply;
		int status = 200;
		try {
			reply = submit((String) fields.get("qsetName"), Float.parseFloat((String) fields.get("avgTime")),
					Integer.parseInt((String) fields.get("score"))).getBytes("ISO-8859-1");
		} catch (RuntimeException e) {
			status = 400;
			reply = "Bad submission\n".getBytes("ISO-8859-1");
		}
		exchange.sendResponseHeaders(status, reply.length);
		OutputStream out = exchange.getResponseBody();
		out.write(reply);
		out.close();
	}

	private synchronized String submit(String qsetName, float avgTime, int score) {
		if (qsetName == null) {
			throw new IllegalArgumentException("no qsetName");
		}
		Vector results = (Vector) submissions.get(qsetName);
		if (results == null) {
			results = new Vector();
			submissions.put(qsetName, results);
		}
		results.addElement(new float[] {avgTime, score});
		float sumTime = 0;
		float sumScore = 0;
		float bestTime = Float.MAX_VALUE;
		int bestScore = 0;
		for (int i = 0; i < results.size(); i++) {
			float[] result = (float[]) results.elementAt(i);
			sumTime += result[0];
			sumScore += result[1];
			bestTime = Math.min(bestTime, result[0]);
			bestScore = Math.max(bestScore, (int) result[1]);
		}
		int type;
		if (results.size() == 1) {
			type = 1;
		} else if (score == bestScore) {
			type = avgTime == bestTime ? 2 : 3;
		} else {
			type = avgTime == bestTime ? 4 : 5;
		}
		int users = results.size();
		return type + "\t" + users + "\t" + sumTime / users + "\t" + bestTime + "\t" + bestScore + "\t" + sumScore / users + "\n";
	}
}
