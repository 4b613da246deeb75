/*
 * Stand-in for the game's HTTP API server, which can't be had here. It listens on 127.0.0.1, takes
 * the client's form field Data=<JSON> and answers each path from the players and what they changed,
 * all kept in memory. The routes of each area are registered by the *Routes classes beside it.
 */
package com.dalbetra.host;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class GameServer {

	/** What a route answers: a status code and, for 200, a body. Thrown to answer early. */
	public static class Reply extends RuntimeException {
		public final int code;
		public final String body;

		public Reply(int code, Object body) {
			super(null, null, false, false);
			this.code = code;
			this.body = body == null ? "" : body.toString();
		}
	}

	public interface Route {
		Reply handle(JSONObject req) throws Exception;
	}

	public final Map<String, Route> routes = new LinkedHashMap<>();
	/** Players by lower-case username, in order of registration. */
	public final Map<String, Player> players = new LinkedHashMap<>();
	/** State of the whole game that no one player holds, by a key of each area's own. */
	public final Map<String, Object> world = new HashMap<>();
	public final SecureRandom random = new SecureRandom();
	private HttpServer http;

	public GameServer() {
		AccountRoutes.register(this);
		ChatRoutes.register(this);
		HackingRoutes.register(this);
		EconomyRoutes.register(this);
		RanksMailRoutes.register(this);
		NetworkRoutes.register(this);
	}

	public String start() throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", exchange -> {
			Reply reply;
			try {
				String path = exchange.getRequestURI().getPath().substring(1);
				reply = answer(path, readData(exchange.getRequestBody()));
			} catch (Exception e) {
				reply = new Reply(500, e.toString());
			}
			byte[] body = reply.body.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(reply.code, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		http.start();
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public void stop() {
		if (http != null) http.stop(0);
	}

	public synchronized Reply answer(String path, JSONObject req) throws Exception {
		Route route = routes.get(path);
		if (route == null) return new Reply(404, "");
		try {
			return route.handle(req);
		} catch (Reply r) {
			return r;
		}
	}

	private static JSONObject readData(InputStream in) throws Exception {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		in.transferTo(buf);
		String form = buf.toString(StandardCharsets.UTF_8);
		for (String field : form.split("&")) {
			if (field.startsWith("Data=")) return new JSONObject(URLDecoder.decode(field.substring(5), "UTF-8"));
		}
		return new JSONObject();
	}

	public static Reply ok(Object body) {
		return new Reply(200, body);
	}

	public Player find(String username) {
		return username == null ? null : players.get(username.toLowerCase());
	}

	/** The player whose Username and session key (Session, or SessionKey) match; else 211. */
	public Player auth(JSONObject req) {
		Player p = find(req.optString("Username", null));
		String key = req.has("Session") ? req.optString("Session") : req.optString("SessionKey");
		if (p == null || p.session == null || !p.session.equals(key)) throw new Reply(211, "");
		return p;
	}

	public Player byIP(String ip) {
		for (Player p : players.values()) if (p.ip.equals(ip)) return p;
		return null;
	}

	/** A made-up game address that no player holds yet. */
	public String newIP() {
		String ip;
		do ip = (11 + random.nextInt(200)) + "." + random.nextInt(256) + "." + random.nextInt(256) + "." + (1 + random.nextInt(254));
		while (byIP(ip) != null);
		return ip;
	}

	/** 1 for the player with the most reputation. */
	public int rank(Player p) {
		int rank = 1;
		for (Player o : players.values()) if (o.reputation > p.reputation) rank++;
		return rank;
	}

	public String token() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}
}
