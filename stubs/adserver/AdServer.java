// Stand-in for the ad/config server, which is not part of this project: an HTTP server on 127.0.0.1
// that answers each path (getCustomAd, getOnlineData, an image) with the body the run gives it, else 404.
package adserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AdServer {
	public static final int PORT = 18808;
	public static final String URL = "http://127.0.0.1:" + PORT + "/";
	private static final Map<String, byte[]> answers = new ConcurrentHashMap<>();
	private static HttpServer server;

	public static synchronized void answer(String path, byte[] body) throws IOException {
		answers.put("/" + path, body);
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
			server.createContext("/", exchange -> {
				byte[] reply = answers.get(exchange.getRequestURI().getPath());
				exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.length);
				if (reply != null) {
					try (OutputStream out = exchange.getResponseBody()) {
						out.write(reply);
					}
				}
				exchange.close();
			});
			server.start();
		}
	}
}
