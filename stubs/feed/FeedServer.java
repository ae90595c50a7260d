/*
 * Stand-in for the conference feed server, which can't be had here. It serves the app's five XML
 * feeds and the files they link to from its data folder, on localhost:
 *   java stubs/feed/FeedServer.java 8765 stubs/feed/data
 * GET  /version                                 version.xml
 * POST /speakers, /program, /schedule  (ln)     <feed>_<ln>.xml
 * POST /hotnews  (ln, number, offset)           at most number items of hotnews_<ln>.xml from offset
 * GET  /files/NAME                              files/NAME
 * "@BASE@" in a feed becomes this server's own address.
 */
package feed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedServer {
	private static final Pattern ITEM = Pattern.compile("<item>.*?</item>", Pattern.DOTALL);

	private final HttpServer server;
	private final Path data;
	private final String base;

	public FeedServer(int port, Path data) throws IOException {
		this.data = data;
		this.base = "http://localhost:" + port;
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(Executors.newFixedThreadPool(4));
	}

	public void start() {
		server.start();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath().substring(1);
			Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
			params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));

			byte[] body;
			if (path.startsWith("files/") && !path.contains("..")) {
				body = read(path);
			} else if (path.equals("version")) {
				body = read("version.xml");
			} else if (path.equals("speakers") || path.equals("program") || path.equals("schedule")) {
				body = feed(path + "_" + params.get("ln") + ".xml");
			} else if (path.equals("hotnews")) {
				body = page(feed("hotnews_" + params.get("ln") + ".xml"),
						Integer.parseInt(params.get("offset")), Integer.parseInt(params.get("number")));
			} else {
				body = null;
			}
			send(exchange, body == null ? 404 : 200, body == null ? new byte[0] : body);
		} catch (RuntimeException e) {
			send(exchange, 400, new byte[0]);
		}
	}

	private byte[] read(String name) throws IOException {
		Path file = data.resolve(name);
		return Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
	}

	private byte[] feed(String name) throws IOException {
		byte[] raw = read(name);
		return raw == null ? null : new String(raw, StandardCharsets.UTF_8).replace("@BASE@", base).getBytes(StandardCharsets.UTF_8);
	}

	/** Keeps the feed's envelope and the items from offset to offset + number. */
	static byte[] page(byte[] feed, int offset, int number) {
		if (feed == null) return null;
		String text = new String(feed, StandardCharsets.UTF_8);
		List<String> items = new ArrayList<>();
		Matcher m = ITEM.matcher(text);
		int head = -1, tail = 0;
		while (m.find()) {
			if (head == -1) head = m.start();
			tail = m.end();
			items.add(m.group());
		}
		if (head == -1) return feed;
		List<String> kept = items.subList(Math.min(offset, items.size()), Math.min(offset + number, items.size()));
		return (text.substring(0, head) + String.join("\n", kept) + text.substring(tail)).getBytes(StandardCharsets.UTF_8);
	}

	private static Map<String, String> parse(String form) {
		Map<String, String> params = new HashMap<>();
		if (form == null || form.isEmpty()) return params;
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
		return params;
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "text/xml");
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		new FeedServer(port, Paths.get(args[1])).start();
		System.out.println("Feed stand-in on http://localhost:" + port + "/ serving " + args[1]);
	}
}
