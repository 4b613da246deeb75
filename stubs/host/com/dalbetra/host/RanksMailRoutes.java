/*
 * The stand-in game server's leaderboard, tournament and mail paths (Leaderboards/*, Tournaments/*, Mail/*) (see GameServer).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RanksMailRoutes {

	/** Length in hours and VC fee of tournament types 1, 2 and 3. */
	static final int[] HOURS = {2, 4, 24}, FEE = {1, 2, 4};

	/** One round of a tournament: a player's points are the reputation gained since joining. */
	static class Round {
		final int type;
		final long end;
		final Map<Player, Integer> entrants = new LinkedHashMap<>();

		Round(int type) {
			this.type = type;
			end = System.currentTimeMillis() + HOURS[type - 1] * 3600000L;
		}

		int points(Player p) {
			return p.reputation - entrants.get(p);
		}

		List<Player> ranked() {
			List<Player> out = new ArrayList<>(entrants.keySet());
			out.sort((a, b) -> points(b) - points(a));
			return out;
		}

		String rank(Player p) {
			return entrants.containsKey(p) ? "" + (ranked().indexOf(p) + 1) : "N/A";
		}

		String left() {
			long sec = Math.max(0, end - System.currentTimeMillis()) / 1000;
			return String.format("%02d:%02d:%02d", sec / 3600, sec / 60 % 60, sec % 60);
		}
	}

	/** What Tournaments/GetStatus shows of the round a player joined, as of the moment it is sent. */
	static class Status extends JSONObject {
		final Round round;
		final Player p;

		Status(Round round, Player p) {
			this.round = round;
			this.p = p;
		}

		@Override
		public String toString() {
			boolean on = round.end > System.currentTimeMillis();
			return new JSONObject(Map.of("Type", on ? "" + round.type : "0", "EndTime", on ? round.left() : "", "Rank", on ? round.rank(p) : "")).toString();
		}
	}

	static Round round(GameServer s, int type) {
		Round r = (Round) s.world.get("Tournament" + type);
		if (r == null || r.end <= System.currentTimeMillis()) s.world.put("Tournament" + type, r = new Round(type));
		return r;
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> box(Player p, String name) {
		return (List<JSONObject>) p.area.computeIfAbsent(name, k -> new ArrayList<JSONObject>());
	}

	/** The newest 15 mails of a box, numbered 1..15 as the client's slots; 217 when empty. */
	static Reply list(Player p, String name) throws JSONException {
		List<JSONObject> box = box(p, name);
		if (box.isEmpty()) return new Reply(217, "");
		JSONArray out = new JSONArray();
		for (int i = 0; i < Math.min(15, box.size()); i++) out.put(new JSONObject(box.get(i).toString()).put("ID", i + 1));
		return ok(out);
	}

	static void register(final GameServer s) {
		s.routes.put("Leaderboards/GetLeaderboard", req -> {
			Player me = s.auth(req);
			if (String.valueOf(req.opt("Type")).equals("2")) return ok(NetworkRoutes.leaderboard(s));
			List<Player> all = new ArrayList<>(s.players.values());
			all.sort((a, b) -> b.reputation - a.reputation);
			String local = (String) me.area.getOrDefault("LocalBoard", "0");
			int from = local.equals("1") ? Math.max(0, Math.min(all.indexOf(me) - 25, all.size() - 50)) : 0;
			JSONArray out = new JSONArray();
			for (Player p : all.subList(from, Math.min(all.size(), from + 50)))
				out.put(new JSONObject().put("Place", s.rank(p)).put("Username", p.username).put("Network", p.network)
						.put("Rep", "" + p.reputation).put("Local", local));
			return ok(out);
		});
		s.routes.put("Leaderboards/UpdateLocal", req -> {
			s.auth(req).area.put("LocalBoard", req.getString("IsEnabled").equals("1") ? "1" : "0");
			return ok("");
		});
		s.routes.put("Tournaments/GetInfo", req -> {
			Player me = s.auth(req);
			JSONArray out = new JSONArray();
			for (int t = 1; t <= 3; t++) {
				Round r = round(s, t);
				out.put(new JSONObject().put("Type", "" + t).put("EndTime", r.left())
						.put("NumberOfPlayers", "" + r.entrants.size()).put("Rank", r.rank(me)));
			}
			return ok(out);
		});
		s.routes.put("Tournaments/Join", req -> {
			Player me = s.auth(req);
			int t = Integer.parseInt(req.getString("Type"));
			Object joined = me.area.get("TournamentStatus");
			if (joined instanceof Status && ((Status) joined).round.end > System.currentTimeMillis()) return new Reply(259, "");
			if (me.vc < FEE[t - 1]) return new Reply(260, "");
			Round r = round(s, t);
			me.vc -= FEE[t - 1];
			r.entrants.put(me, me.reputation);
			me.area.put("TournamentStatus", new Status(r, me));
			return ok("");
		});
		s.routes.put("Tournaments/GetLeaderboard", req -> {
			s.auth(req);
			Round r = round(s, Integer.parseInt(req.getString("Type")));
			if (r.entrants.isEmpty()) return ok("No leaders.");
			JSONArray out = new JSONArray();
			List<Player> ranked = r.ranked();
			for (int i = 0; i < ranked.size(); i++)
				out.put(new JSONObject().put("Place", i + 1).put("Username", ranked.get(i).username).put("Points", "" + r.points(ranked.get(i))));
			return ok(out);
		});
		s.routes.put("Mail/GetMail", req -> list(s.auth(req), "Inbox"));
		s.routes.put("Mail/GetSentMail", req -> list(s.auth(req), "Sent"));
		s.routes.put("Mail/SendMail", req -> {
			Player me = s.auth(req);
			Player to = s.find(req.getString("Target"));
			if (to == null) return new Reply(259, "");
			String id = "" + s.world.merge("MailSeq", 1, (a, b) -> (Integer) a + 1);
			JSONObject mail = new JSONObject().put("Subject", req.getString("Subject")).put("Message", req.getString("Message"))
					.put("Timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("MessageID", id);
			box(to, "Inbox").add(0, new JSONObject(mail.toString()).put("Sender", me.username));
			box(me, "Sent").add(0, mail.put("Sender", to.username));
			return ok("");
		});
		s.routes.put("Mail/DeleteMail", req -> {
			Player me = s.auth(req);
			for (String name : new String[]{"Inbox", "Sent"})
				if (box(me, name).removeIf(m -> m.optString("MessageID").equals(req.optString("MessageID")) && m.optString("Sender").equals(req.optString("Sender"))))
					return ok("");
			return new Reply(217, "");
		});
	}
}
