/*
 * The stand-in game server's network paths (Network/*, the API root create, Network/Wars/*) (see GameServer).
 * Networks live in s.world "Networks" by lower-case name; a player's network name is Player.network ("NONE" = none).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NetworkRoutes {

	static final String[] LEVELS = {"NetworkServerLevel", "NetworkBankLevel", "NetworkOffenseLevel", "NetworkDefenseLevel", "ProxyChainLevel", "NetworkSEIMLevel", "NetworkScannerLevel", "PivotAttackLevel", "PayloadLevel"};
	static final String[] TYPES = {"Server", "Bank", "Offense", "Defense", "Proxy", "SEIM", "Scanner", "Pivot", "Payload"};
	static final double[] WEIGHTS = {1e6, 4e5, 2e5, 2e5, 5e4, 5e4, 5e4, 5e4, 5e4};
	static final long WAR_MILLIS = 24 * 3600 * 1000L;

	public static class Net {
		public final String name;
		/** Position by username, in joining order. */
		public final Map<String, String> members = new LinkedHashMap<>();
		public final List<String> requests = new ArrayList<>();
		public final List<JSONObject> messages = new ArrayList<>();
		public final Map<String, Integer> levels = new LinkedHashMap<>();
		public final Map<String, Long> active = new LinkedHashMap<>();
		public JSONArray notepad = new JSONArray(), warNotepad = new JSONArray();
		public long bank;
		public int vc, contribution, warRep, score;
		public String lastAgainst = "NONE", lastResult = "NONE";
		public Net enemy;
		public long warEnds;

		Net(String name) {
			this.name = name;
			for (String l : LEVELS) levels.put(l, 1);
		}

		public int level(String key) {
			return levels.get(key);
		}
	}

	@SuppressWarnings("unchecked")
	static Map<String, Net> nets(GameServer s) {
		return (Map<String, Net>) s.world.computeIfAbsent("Networks", k -> new LinkedHashMap<String, Net>());
	}

	public static Net net(GameServer s, String name) {
		return name == null ? null : nets(s).get(name.toLowerCase());
	}

	/** The caller's network, else 259. */
	static Net mine(GameServer s, Player p) {
		Net n = net(s, p.network);
		if (n == null) throw new Reply(259, "");
		n.active.put(p.username, System.currentTimeMillis());
		return n;
	}

	static boolean leads(Net n, Player p) {
		String pos = n.members.get(p.username);
		return "Leader".equals(pos) || "Co-Leader".equals(pos);
	}

	/** The network's reputation: the sum of its members'. */
	static long rep(GameServer s, Net n) {
		long rep = 0;
		for (String m : n.members.keySet()) rep += s.find(m).reputation;
		return rep;
	}

	static int rank(GameServer s, Net n) {
		int rank = 1;
		for (Net o : nets(s).values()) if (rep(s, o) > rep(s, n)) rank++;
		return rank;
	}

	public static void join(GameServer s, Net n, Player p, String position) {
		for (Net o : nets(s).values()) o.requests.remove(p.username);
		n.members.put(p.username, position);
		p.network = n.name;
	}

	static void drop(GameServer s, Net n, String username) {
		n.members.remove(username);
		s.find(username).network = "NONE";
	}

	/** A member's won attack: the contribution rate's share of the win goes to the network's bank; on the enemy in a war, it scores. */
	static void won(GameServer s, Player p, Player t, long won) {
		Net n = net(s, p.network);
		if (n == null) return;
		long share = won * n.contribution / 100;
		p.money -= share;
		n.bank += share;
		settle(n);
		if (n.enemy != null && n.enemy == net(s, t.network)) n.score++;
	}

	/** Ends the network's war if its time is up: the higher score wins. */
	static void settle(Net n) {
		if (n.enemy != null && System.currentTimeMillis() >= n.warEnds) finish(n.score >= n.enemy.score ? n : n.enemy);
	}

	static void finish(Net winner) {
		Net loser = winner.enemy;
		winner.warRep += 10;
		winner.lastAgainst = loser.name;
		winner.lastResult = "Won";
		loser.lastAgainst = winner.name;
		loser.lastResult = "Lost";
		winner.enemy = loser.enemy = null;
		winner.score = loser.score = 0;
	}

	static JSONArray team(Net n) throws Exception {
		JSONArray a = new JSONArray();
		for (Map.Entry<String, String> m : n.members.entrySet()) a.put(new JSONObject().put("Position", m.getValue()).put("Username", m.getKey()));
		return a;
	}

	/** The notepad saved with Counter renumbered "1".."n" in stored order. */
	static JSONArray renumber(String json) throws Exception {
		JSONArray a = new JSONArray(json);
		for (int i = 0; i < a.length(); i++) a.getJSONObject(i).put("Counter", "" + (i + 1));
		return a;
	}

	static void register(final GameServer s) {
		s.routes.put("", req -> {
			Player p = s.auth(req);
			String name = req.optString("NetworkName").trim();
			if (!p.network.equals("NONE") || name.isEmpty() || name.equalsIgnoreCase("NONE")) return new Reply(259, "");
			if (net(s, name) != null) return new Reply(255, "");
			Net n = new Net(name);
			nets(s).put(name.toLowerCase(), n);
			join(s, n, p, "Leader");
			return ok("");
		});
		s.routes.put("Network/Request", req -> {
			Player p = s.auth(req);
			Net n = net(s, req.optString("Network"));
			if (n == null || !p.network.equals("NONE")) return new Reply(259, "");
			if (n.requests.size() >= 50) return new Reply(262, "");
			if (!n.requests.contains(p.username)) n.requests.add(p.username);
			return ok("");
		});
		s.routes.put("Network/GetInfo", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			return ok(new JSONObject().put("Members", "" + n.members.size()).put("Rank", rank(s, n)).put("Bank", "" + n.bank)
					.put("VC", "" + n.vc).put("Level", "" + n.level("NetworkServerLevel")).put("Role", n.members.get(p.username))
					.put("Contribution", "" + n.contribution));
		});
		s.routes.put("Network/GetRequests", req -> {
			Player p = s.auth(req);
			Net n = net(s, p.network);
			JSONArray a = new JSONArray();
			if (n != null && leads(n, p)) for (String r : n.requests) a.put(new JSONObject().put("Username", r));
			return ok(a);
		});
		s.routes.put("Network/GetMembers", req -> {
			Net n = mine(s, s.auth(req));
			JSONArray a = new JSONArray();
			long now = System.currentTimeMillis();
			for (Map.Entry<String, String> m : n.members.entrySet()) {
				Long seen = n.active.get(m.getKey());
				a.put(new JSONObject().put("Username", m.getKey()).put("Position", m.getValue()).put("Score", "" + s.find(m.getKey()).reputation)
						.put("LastActive", seen == null ? "never" : (now - seen) / 60000 + "m ago"));
			}
			return ok(a);
		});
		s.routes.put("Network/Approve", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			Player a = s.find(req.optString("Request"));
			if (!leads(n, p) || a == null || !n.requests.contains(a.username)) return new Reply(259, "");
			if (n.enemy != null) return new Reply(280, "");
			if (n.members.size() >= 10 * n.level("NetworkServerLevel")) return new Reply(261, "");
			n.requests.remove(a.username);
			if (!a.network.equals("NONE")) return new Reply(259, "");
			join(s, n, a, "Member");
			return ok("");
		});
		s.routes.put("Network/Deny", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			if (!leads(n, p) || !n.requests.remove(req.optString("Request"))) return new Reply(259, "");
			return ok("");
		});
		s.routes.put("Network/Promote", req -> move(s, req, "Member", "Co-Leader"));
		s.routes.put("Network/Demote", req -> move(s, req, "Co-Leader", "Member"));
		s.routes.put("Network/Kick", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			String t = n.members.get(req.optString("Target"));
			if (n.enemy != null) return new Reply(280, "");
			if (!leads(n, p) || t == null || t.equals("Leader") || t.equals(n.members.get(p.username))) return new Reply(259, "");
			drop(s, n, req.optString("Target"));
			return ok("");
		});
		s.routes.put("Network/Leave", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			if (n.enemy != null) return new Reply(280, "");
			if (n.members.get(p.username).equals("Leader")) return new Reply(259, "");
			drop(s, n, p.username);
			return ok("");
		});
		s.routes.put("Network/Disband", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			if (!n.members.get(p.username).equals("Leader")) return new Reply(259, "");
			if (n.enemy != null) return new Reply(280, "");
			for (String m : new ArrayList<>(n.members.keySet())) drop(s, n, m);
			nets(s).remove(n.name.toLowerCase());
			return ok("");
		});
		s.routes.put("Network/GetMessages", req -> {
			Net n = mine(s, s.auth(req));
			JSONArray a = new JSONArray();
			for (JSONObject m : n.messages) if (m.getInt("CID") > req.optInt("CurrentID")) a.put(m);
			return a.length() == 0 ? new Reply(219, "") : ok(a);
		});
		s.routes.put("Network/SendMessage", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			String text = req.optString("Message").trim();
			if (text.isEmpty()) return new Reply(259, "");
			n.messages.add(new JSONObject().put("CID", n.messages.size() + 1).put("Timestamp", new SimpleDateFormat("HH:mm").format(new Date()))
					.put("Username", p.username).put("Message", text.replace("<br>", "")).put("ChatColor", p.chatColor));
			return ok("");
		});
		s.routes.put("Network/GetIPContents", req -> ok(mine(s, s.auth(req)).notepad));
		s.routes.put("Network/Wars/GetIPContents", req -> ok(mine(s, s.auth(req)).warNotepad));
		s.routes.put("Network/UpdateIPContents", req -> {
			Net n = mine(s, s.auth(req));
			n.notepad = renumber(req.getString("NewValue"));
			return ok("");
		});
		s.routes.put("Network/Wars/UpdateIPContents", req -> {
			Net n = mine(s, s.auth(req));
			n.warNotepad = renumber(req.getString("NewValue"));
			return ok("");
		});
		s.routes.put("Network/GetLevels", req -> ok(new JSONObject(mine(s, s.auth(req)).levels)));
		s.routes.put("Network/UpgradeSoftware", req -> {
			Net n = mine(s, s.auth(req));
			int t = Arrays.asList(TYPES).indexOf(req.optString("Type"));
			if (t < 0) return new Reply(261, "");
			int by = req.optInt("By"), level = n.level(LEVELS[t]);
			if (by != 1 && by != 5 && by != 10) return new Reply(217, "");
			if (level + by > 100) return new Reply(255, "");
			long cost = 0;
			for (int k = 1; k <= by; k++) cost += (long) ((level + k) * WEIGHTS[t] * 1000);
			if (cost > n.bank) return new Reply(260, "");
			n.bank -= cost;
			n.levels.put(LEVELS[t], level + by);
			return ok("");
		});
		s.routes.put("Network/SetContributionRate", req -> {
			Player p = s.auth(req);
			Net n = net(s, p.network);
			if (n == null) return new Reply(251, "");
			if (!leads(n, p)) return new Reply(252, "");
			int rate;
			try {
				rate = Integer.parseInt(req.optString("Contribution").trim());
			} catch (NumberFormatException e) {
				return new Reply(250, "");
			}
			if (rate < 0 || rate > 100) return new Reply(250, "");
			if (rate == n.contribution) return new Reply(253, "");
			n.contribution = rate;
			return ok("");
		});
		s.routes.put("Network/Wars/GetInfo", req -> {
			Net n = mine(s, s.auth(req));
			settle(n);
			Net e = n.enemy;
			if (e == null && n.lastAgainst.equals("NONE")) return new Reply(250, "");
			return ok(new JSONObject().put("MNetworkName", n.name).put("MUsers", "" + n.members.size()).put("MWarRep", "" + n.warRep)
					.put("MRank", "" + rank(s, n)).put("ENetworkName", e == null ? "NONE" : e.name).put("EUsers", e == null ? "" : "" + e.members.size())
					.put("EWarRep", e == null ? "" : "" + e.warRep).put("ERank", e == null ? "" : "" + rank(s, e))
					.put("LWAgainst", n.lastAgainst).put("LWWin", n.lastResult));
		});
		s.routes.put("Network/Wars/SearchNetwork", req -> {
			Net n = mine(s, s.auth(req));
			Net t = net(s, req.optString("Target"));
			if (t == null) return new Reply(259, "");
			if (t.level("ProxyChainLevel") > n.level("NetworkScannerLevel")) return new Reply(261, "");
			return ok(new JSONObject().put("NetworkName", t.name).put("Users", "" + t.members.size()).put("WarRep", "" + t.warRep).put("Rank", "" + rank(s, t)));
		});
		s.routes.put("Network/Wars/StartWar", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			Net t = net(s, req.optString("Target"));
			settle(n);
			if (!leads(n, p) || t == null || t == n) return new Reply(259, "");
			settle(t);
			if (n.enemy != null) return new Reply(253, "");
			if (t.enemy != null) return new Reply(254, "");
			if (t.level("NetworkSEIMLevel") > n.level("PivotAttackLevel")) return new Reply(261, "");
			n.enemy = t;
			t.enemy = n;
			n.warEnds = t.warEnds = System.currentTimeMillis() + WAR_MILLIS;
			return ok("");
		});
		s.routes.put("Network/Wars/GetWarInfo", req -> {
			Net n = mine(s, s.auth(req));
			settle(n);
			if (n.enemy == null) return new Reply(252, "");
			long left = (n.warEnds - System.currentTimeMillis()) / 1000;
			return ok(new JSONObject().put("TimeLeft", String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60))
					.put("Score", n.score + " - " + n.enemy.score).put("MyUsers", team(n)).put("TargetUsers", team(n.enemy)));
		});
		s.routes.put("Network/Wars/EndWar", req -> {
			Player p = s.auth(req);
			Net n = mine(s, p);
			settle(n);
			if (n.enemy == null || !leads(n, p)) return new Reply(259, "");
			finish(n.enemy);
			return ok("");
		});
	}

	/** The networks by their members' reputation, as Leaderboards/GetLeaderboard answers Type "2". */
	static JSONArray leaderboard(GameServer s) throws Exception {
		List<Net> all = new ArrayList<>(nets(s).values());
		all.sort((a, b) -> Long.compare(rep(s, b), rep(s, a)));
		JSONArray a = new JSONArray();
		for (int i = 0; i < all.size() && i < 50; i++)
			a.put(new JSONObject().put("Place", i + 1).put("Username", all.get(i).name).put("Rep", "[" + rep(s, all.get(i)) + "] "));
		return a;
	}

	/** Promote or demote: only the leader moves a member from one position to the other. */
	static Reply move(GameServer s, JSONObject req, String from, String to) {
		Player p = s.auth(req);
		Net n = mine(s, p);
		String t = req.optString("Target");
		if (!n.members.get(p.username).equals("Leader") || !from.equals(n.members.get(t))) return new Reply(259, "");
		n.members.put(t, to);
		return ok("");
	}
}
