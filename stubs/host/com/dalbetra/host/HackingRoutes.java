/*
 * The stand-in game server's hacking paths (Remote/*, Attack/*, Spyware/*, Adware/*, HackingLogs/*, Notepad/*, Items/*, Challenges/Rewards/*) (see GameServer).
 * Kept in Player.area: "Logs1"/"Logs2" (defence/offence log, newest first), "Spyware"/"Adware" (exploits placed, each
 * {Username[, AmountStolen, Since]}), "Notepad" (JSON text), "Inventory" (item -> count), "Cooldowns" (username -> millis),
 * "ActiveTool"/"ActiveUntil", "Streak"/"StreakDay" (days in a row the player used these paths).
 * An attack's win chance is 50% + 10% per attack point over the target's defence points (0..100%).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HackingRoutes {

	static final List<String> ITEMS = List.of("Shields15m", "StatBooster", "RevenueBooster", "IPChanger", "TimerReset");
	static final int[] PRICE = {10, 25, 50, 100, 100};
	static final List<String> ATTACKS = List.of("BF", "RK", "ZD");
	static final String[] TOOL = {"BruteForce", "Rootkit", "ZeroDay"}, DEFENCE = {"Firewall", "IPS", "HDS"};
	static final long MINUTE = 60000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	static void register(final GameServer s) {
		s.routes.put("Remote/GetIPs", req -> {
			Player p = auth(s, req);
			List<Player> others = new ArrayList<>(s.players.values());
			others.remove(p);
			others.sort(Comparator.comparingInt(o -> Math.abs(o.reputation - p.reputation)));
			JSONArray out = new JSONArray();
			for (int i = 0; i < others.size() && i < 9; i++) {
				Player t = others.get(i);
				out.put(new JSONObject().put("Counter", i + 1).put("Username", t.username).put("IP", t.ip)
						.put("Antivirus", "" + t.level("Antivirus")).put("Firewall", "" + t.level("Firewall"))
						.put("GC", p.globalConsole ? "1" : "0").put("CanAttack", cooldown(p, t) > 0 ? "FALSE" : "TRUE"));
			}
			return ok(out);
		});
		s.routes.put("Remote/ScanIP", req -> {
			Player p = auth(s, req), t = target(s, p, req);
			boolean hid = p.level("Scan") < t.level("Cryptography");
			boolean mate = !p.network.equals("NONE") && p.network.equals(t.network);
			JSONObject out = new JSONObject().put("Username", hid ? "Encrypted" : t.username).put("IP", hid ? "HIDDEN" : t.ip)
					.put("Money", hid ? "Encrypted" : "" + t.money).put("MinerCash", hid ? "Encrypted" : "" + t.area.getOrDefault("MinerCash", 0L))
					.put("Cryptography", hid ? "Encrypted" : t.level("Cryptography") + (mate ? "\n\nTHIS USER IS IN YOUR NETWORK!" : ""));
			for (String k : new String[]{"Firewall", "IPS", "HDS", "Antivirus"}) out.put(k, "" + t.level(k));
			for (int i = 0; i < 3; i++) out.put(TOOL[i] + "Chance", chance(p, t, i) + "%");
			return ok(out);
		});
		s.routes.put("Attack/Attack", req -> {
			Player p = auth(s, req), t = target(s, p, req);
			int type = ATTACKS.indexOf(req.optString("AttackType"));
			if (type < 0) return new Reply(259, "");
			if (active(t, "Shields15m")) return new Reply(256, "");
			long wait = cooldown(p, t), now = System.currentTimeMillis();
			if (wait > 0) return ok(wait / HOUR + " hours " + wait % HOUR / MINUTE + " minutes");
			cooldowns(p).put(t.username, now + HOUR);
			int chance = chance(p, t, type), rep = Math.max(1, 10 - (chance - 50) / 10);
			boolean win = s.random.nextInt(100) < chance;
			long stolen = win ? t.money / 10 : 0, extra = active(p, "RevenueBooster") ? stolen / 2 : 0;
			String seeker = "FALSE";
			@SuppressWarnings("unchecked")
			List<JSONObject> seekers = (List<JSONObject>) s.world.getOrDefault("Seekers", new ArrayList<JSONObject>());
			if (win) for (JSONObject k : seekers)
				if (k.getString("Username").equalsIgnoreCase(t.username)) {
					seeker = k.getString("Reward");
					seekers.remove(k);
					p.money += Long.parseLong(seeker);
					add(p, "SeekersFound", 1);
					break;
				}
			Player winner = win ? p : t, loser = win ? t : p;
			if (!win) rep = Math.min(rep, p.reputation);
			winner.reputation += rep;
			loser.reputation = Math.max(0, loser.reputation - rep);
			t.money -= stolen;
			p.money += stolen + extra;
			list(p, "Logs2").add(0, entry(t, win, stolen, rep, now));
			list(t, "Logs1").add(0, entry(p, !win, stolen, rep, now));
			add(p, "LifetimeHacks", 1);
			add(t, "LifetimeHacked", 1);
			if (win) add(p, "SuccessfulHacks", 1);
			add(t, win ? "LifetimeMoneyLost" : "SuccessfulDefenses", win ? stolen : 1);
			add(p, "LifetimeMoneyWon", stolen + extra);
			if (win) NetworkRoutes.won(s, p, t, stolen + extra);
			return ok(new JSONObject().put("Status", win ? "WIN" : "LOSS").put("Rep", "" + rep).put("Money", "" + stolen)
					.put("Seeker", seeker).put("RevBooster", "" + extra).put("StatBooster", "" + boost(p)));
		});
		for (String kind : new String[]{"Spyware", "Adware"}) {
			s.routes.put(kind + "/Upload", req -> {
				Player p = auth(s, req), t = target(s, p, req);
				List<JSONObject> placed = list(p, kind);
				for (JSONObject e : placed) if (e.getString("Username").equals(t.username)) return new Reply(259, "");
				if (p.level(kind) <= t.level("Cryptography") || placed.size() >= (p.premium ? 50 : 25)) return new Reply(259, "");
				placed.add(new JSONObject().put("Username", t.username).put("AmountStolen", 0L).put("Since", System.currentTimeMillis()));
				return ok(kind + " uploaded to " + t.ip + "!");
			});
			s.routes.put(kind + "/GetTargets", req -> {
				Player p = auth(s, req);
				JSONArray out = new JSONArray();
				List<JSONObject> placed = list(p, kind);
				for (int i = 0; i < placed.size(); i++) {
					JSONObject e = placed.get(i), o = new JSONObject().put("Counter", i + 1);
					Player t = s.find(e.getString("Username"));
					if (kind.equals("Spyware")) {
						o.put("IP", t.ip).put("Username", t.username).put("Money", "" + t.money);
						for (String k : new String[]{"Firewall", "IPS", "HDS", "Antivirus"}) o.put(k, "" + t.level(k));
					} else {
						long hours = (System.currentTimeMillis() - e.getLong("Since")) / HOUR, take = Math.min(t.money, hours * 1000 * p.level("Adware"));
						t.money -= take;
						p.money += take;
						e.put("AmountStolen", e.getLong("AmountStolen") + take).put("Since", e.getLong("Since") + hours * HOUR);
						o.put("IP", t.ip).put("AmountStolen", "" + e.getLong("AmountStolen"));
					}
					out.put(o);
				}
				return ok(out);
			});
			s.routes.put(kind + "/GetInfections", req -> {
				Player p = auth(s, req);
				int n = 0;
				for (Player o : s.players.values()) for (JSONObject e : list(o, kind)) if (e.getString("Username").equals(p.username)) n++;
				return ok("" + n);
			});
			s.routes.put(kind + "/RemoveInfections", req -> {
				Player p = auth(s, req);
				for (Player o : s.players.values()) list(o, kind).removeIf(e -> e.optString("Username").equals(p.username));
				return ok("");
			});
			s.routes.put(kind + "/Update" + kind, req -> {
				Player p = auth(s, req);
				JSONArray kept = new JSONArray(req.getString("NewTarget"));
				Set<String> ips = new HashSet<>();
				for (int i = 0; i < kept.length(); i++) ips.add(kept.getJSONObject(i).getString("IP"));
				list(p, kind).removeIf(e -> !ips.contains(s.find(e.optString("Username")).ip));
				return ok("");
			});
		}
		s.routes.put("HackingLogs/GetLogs", req -> {
			List<JSONObject> logs = list(auth(s, req), "Logs" + req.optString("Type"));
			JSONArray out = new JSONArray();
			for (int i = 0; i < logs.size() && i < 50; i++) out.put(new JSONObject(logs.get(i).toString()).put("Counter", i + 1));
			return ok(out);
		});
		s.routes.put("Notepad/GetContents", req -> ok(auth(s, req).area.getOrDefault("Notepad", "[]")));
		s.routes.put("Notepad/UpdateContents", req -> {
			auth(s, req).area.put("Notepad", new JSONArray(req.getString("NewValue")).toString());
			return ok("");
		});
		s.routes.put("Items/GetInventory", req -> {
			Map<String, Integer> inv = inventory(auth(s, req));
			JSONObject out = new JSONObject();
			for (String item : ITEMS) out.put(item, "" + inv.getOrDefault(item, 0));
			return ok(out);
		});
		s.routes.put("Items/BuyItem", req -> {
			Player p = auth(s, req);
			int i = ITEMS.indexOf(req.optString("Item"));
			if (i < 0) return new Reply(259, "");
			if (p.vc < PRICE[i]) return new Reply(260, "");
			p.vc -= PRICE[i];
			inventory(p).merge(ITEMS.get(i), 1, Integer::sum);
			return ok("");
		});
		s.routes.put("Items/UseItem", req -> {
			Player p = auth(s, req);
			int i = ITEMS.indexOf(req.optString("Item"));
			if (i < 0) return new Reply(259, "");
			if (inventory(p).getOrDefault(ITEMS.get(i), 0) < 1) return new Reply(260, "");
			if (i < 3 && active(p, null)) return new Reply(262, "");
			inventory(p).merge(ITEMS.get(i), -1, Integer::sum);
			if (i < 3) {
				p.area.put("ActiveTool", ITEMS.get(i));
				p.area.put("ActiveUntil", System.currentTimeMillis() + (i == 0 ? 15 : 60) * MINUTE);
			} else if (i == 3) {
				p.ip = s.newIP();
			} else cooldowns(p).clear();
			return ok("");
		});
		s.routes.put("Challenges/Rewards/GetInfo", req -> {
			Player p = auth(s, req);
			long today = System.currentTimeMillis() / DAY * DAY, hacks = 0, money = 0, rep = 0;
			for (JSONObject e : list(p, "Logs2"))
				if (e.getLong("At") >= today && e.getString("WinLoss").equals("WIN")) {
					hacks++;
					money += e.getLong("CashLost");
					rep += e.getLong("RepLost");
				}
			return ok(new JSONObject().put("LoginClaimed", "Day " + p.area.get("Streak") + " claimed").put("ConsecutiveLogins", "" + p.area.get("Streak"))
					.put("HackRewardTarget", "10").put("HackRewardProgress", "" + hacks).put("MoneyHackedTarget", "1000000")
					.put("MoneyHackedProgress", "" + money).put("RepEarnedTarget", "100").put("RepEarnedProgress", "" + rep));
		});
	}

	/** GameServer.auth, also counting the days in a row on which the player came. */
	static Player auth(GameServer s, JSONObject req) {
		Player p = s.auth(req);
		long day = System.currentTimeMillis() / DAY, last = (Long) p.area.getOrDefault("StreakDay", -2L);
		if (day != last) p.area.put("Streak", day == last + 1 ? (Integer) p.area.get("Streak") + 1 : 1);
		p.area.put("StreakDay", day);
		return p;
	}

	/** The other player at the request's Target IP; else 259. */
	static Player target(GameServer s, Player p, JSONObject req) {
		Player t = s.byIP(req.optString("Target"));
		if (t == null || t == p) throw new Reply(259, "");
		return t;
	}

	/** A log line about the other player, WIN when the log's owner won. */
	static JSONObject entry(Player other, boolean won, long cash, int rep, long now) throws Exception {
		return new JSONObject().put("Username", other.username).put("IP", other.ip).put("WinLoss", won ? "WIN" : "LOSS").put("CashLost", "" + cash)
				.put("RepLost", "" + rep).put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now))).put("At", now);
	}

	static void add(Player p, String stat, long n) {
		p.stats.merge(stat, n, Long::sum);
	}

	static int boost(Player p) {
		return active(p, "StatBooster") ? 2 : 0;
	}

	static int chance(Player p, Player t, int type) {
		int attack = p.level(TOOL[type]) + p.level("SDK") + boost(p), defence = t.level(DEFENCE[type]) + t.level("Antivirus");
		return Math.max(0, Math.min(100, 50 + 10 * (attack - defence)));
	}

	/** Whether the player has the tool (any, for null) active. */
	static boolean active(Player p, String tool) {
		return (Long) p.area.getOrDefault("ActiveUntil", 0L) > System.currentTimeMillis() && (tool == null || tool.equals(p.area.get("ActiveTool")));
	}

	static long cooldown(Player p, Player t) {
		return cooldowns(p).getOrDefault(t.username, 0L) - System.currentTimeMillis();
	}

	@SuppressWarnings("unchecked")
	static Map<String, Long> cooldowns(Player p) {
		return (Map<String, Long>) p.area.computeIfAbsent("Cooldowns", k -> new HashMap<String, Long>());
	}

	@SuppressWarnings("unchecked")
	static Map<String, Integer> inventory(Player p) {
		return (Map<String, Integer>) p.area.computeIfAbsent("Inventory", k -> new HashMap<String, Integer>());
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> list(Player p, String key) {
		return (List<JSONObject>) p.area.computeIfAbsent(key, k -> new ArrayList<JSONObject>());
	}
}
