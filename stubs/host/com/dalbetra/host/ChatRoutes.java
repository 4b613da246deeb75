/*
 * The stand-in game server's global chat paths (GlobalChat/*, Commands/SendGlobalCommand), the lines
 * kept in memory (see GameServer).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class ChatRoutes {

	/** How many of the latest lines a drawer with none yet gets. */
	static final int BACKLOG = 50;
	static final String ROUGH = "(?i)\\b(damn|hell|crap)\\b";

	/** One chat line; to is the recipient of a private line ("+name ..."), else null. */
	static class Line {
		int cid;
		String time, from, to, text, color;
	}

	@SuppressWarnings("unchecked")
	static List<Line> lines(GameServer s) {
		return (List<Line>) s.world.computeIfAbsent("Chat", k -> new ArrayList<Line>());
	}

	static void register(final GameServer s) {
		s.routes.put("GlobalChat/GetMessages", req -> {
			Player p = s.auth(req);
			int online = 0;
			for (Player o : s.players.values()) if (o.session != null) online++;
			List<Line> seen = new ArrayList<>();
			for (Line l : lines(s))
				if (l.cid > req.optInt("CurrentID") && (l.to == null || l.to.equals(p.username) || l.from.equals(p.username))) seen.add(l);
			if (seen.isEmpty()) return new Reply(219, "");
			boolean filter = req.optString("Filter").equals("true");
			JSONArray out = new JSONArray();
			for (Line l : seen.subList(Math.max(0, seen.size() - BACKLOG), seen.size()))
				out.put(new JSONObject().put("CID", l.cid).put("Timestamp", l.time).put("Username", l.from).put("ChatColor", l.color)
						.put("Message", filter ? l.text.replaceAll(ROUGH, "****") : l.text).put("NO", "" + online));
			return ok(out);
		});
		s.routes.put("GlobalChat/SendMessage", req -> {
			Player p = s.auth(req);
			Line l = new Line();
			l.text = req.getString("Message");
			if (l.text.trim().isEmpty()) return new Reply(259, "");
			if (l.text.startsWith("+")) {
				Player to = s.find(l.text.substring(1).split("\\s+")[0]);
				if (to == null) return new Reply(259, "");
				l.to = to.username;
			}
			l.cid = lines(s).size() + 1;
			l.time = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
			l.from = p.username;
			l.color = l.to == null ? p.chatColor : "#F154EE";
			lines(s).add(l);
			return ok("");
		});
		s.routes.put("Commands/SendGlobalCommand", req -> {
			Player p = s.auth(req);
			String[] args = req.getString("Command").trim().split("\\s+-");
			Player who = args.length > 1 ? s.find(args[1]) : null;
			if (!p.role.equals("Staff") || who == null) return new Reply(259, "");
			if (args[0].equals("getinfo") && args.length == 2)
				return ok("Username: " + who.username + "<br>Role: " + who.role + "<br>Status: " + who.status + "<br>IP: " + who.ip
						+ "<br>Rank: " + s.rank(who) + "<br>Money: " + who.money + "<br>Reputation: " + who.reputation
						+ "<br>Network: " + who.network + "<br>Chat color: " + who.chatColor);
			if (args[0].equals("setchatcolor") && args.length == 3 && args[2].matches("#[0-9A-Fa-f]{6}")) {
				who.chatColor = args[2].toUpperCase();
				return ok("Chat color of " + who.username + " set to " + who.chatColor + ".");
			}
			return new Reply(259, "");
		});
	}
}
