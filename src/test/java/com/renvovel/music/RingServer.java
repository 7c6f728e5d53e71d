/*
 * Serves one byte array over HTTP on a free localhost port and publishes its address in the
 * cmmusic.server system property until stop clears it. Each request's Range header is recorded in
 * lastRange. The offset it names is honoured with a 206 reply unless rangeIgnored is set, in which
 * case the whole body goes out with 200.
 */
package com.renvovel.music;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** Serves one file on a free localhost port, honouring "bytes=N-" ranges unless told not to, for the stand-in's server setting. */
final class RingServer implements HttpHandler {
	final byte[] body;
	/**
	 * Volatile because the server's handler thread writes and reads these while the test thread
	 * sets and checks them.
	 */
	volatile String lastRange;
	volatile boolean rangeIgnored;
	private final HttpServer server;

	RingServer(byte[] body) throws IOException {
		this.body = body;
		// Port 0 lets the system choose a free port, which is read back for the property.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", this);
		server.start();
		System.setProperty("cmmusic.server", "http://localhost:" + server.getAddress().getPort());
	}

	public void handle(HttpExchange exchange) throws IOException {
		lastRange = exchange.getRequestHeaders().getFirst("Range");
		// Non-digits are stripped, so bytes=2000- gives 2000; a range starting at 0 also gets
		// status 200.
		int from = lastRange == null || rangeIgnored ? 0 : Integer.parseInt(lastRange.replaceAll("\\D", ""));
		exchange.sendResponseHeaders(from == 0 ? 200 : 206, body.length - from);
		OutputStream out = exchange.getResponseBody();
		out.write(body, from, body.length - from);
		out.close();
	}

	void stop() {
		server.stop(0);
		System.clearProperty("cmmusic.server");
	}

	static byte[] bytes(int n) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) {
			// Values wrap when cast, so i = 37 gives 259 and the byte 3.
			b[i] = (byte) (i * 7);
		}
		return b;
	}
}
