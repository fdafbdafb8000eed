/*
 * Stand-in for the store's web page, which a test run can't reach: a small HTTP server on this
 * machine (127.0.0.1, a free port) that serves an app's page listing the version it is given, in
 * the store's markup (softwareVersion"> 1.1 </div>). prefix() is the address to give the app's
 * store.page setting; stop() leaves nobody answering there.
 */
package com.blogspot.solveno.sintetizadordevoz.device;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StorePage implements HttpHandler {

	private final HttpServer server;
	private volatile String version;

	public StorePage(String version) throws IOException {
		this.version = version;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/store/apps/details", this);
		server.start();
	}

	/** The page address without the package name, e.g. http://127.0.0.1:PORT/store/apps/details?id= */
	public String prefix() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/store/apps/details?id=";
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String query = exchange.getRequestURI().getQuery();
		byte[] body;
		int status = 200;
		if (query == null || !query.startsWith("id=")) {
			status = 404;
			body = "<html><body>Not found</body></html>".getBytes(StandardCharsets.UTF_8);
		} else {
			body = ("<html><head><title>" + query.substring(3) + "</title></head>\n<body>\n"
					+ "<div class=\"details\"><div class=\"content\" itemprop=\"softwareVersion\"> " + version
					+ "  </div></div>\n</body></html>\n").getBytes(StandardCharsets.UTF_8);
		}
		exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}
}
