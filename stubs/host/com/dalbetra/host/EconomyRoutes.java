/*
 * The stand-in game server's economy paths (Software/*, Bank/Deposit, Bank/Withdraw, Lottery/*, Store/*, Miners/*, Misc/GetSeekers, Challenges/Jobs/*) (see GameServer).
 * Levels live in Player.levels under the Software/GetLevels keys; miners, jobs and store log in Player.area;
 * the lottery, store orders and seekers in GameServer.world ("Seekers": a List of JSONObject {Username, Time, Reward}).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EconomyRoutes {

	static final String[] SOFTWARE = {"SDK", "BruteForce", "Rootkit", "ZeroDay", "Spyware", "Adware", "Antivirus", "Firewall", "IPS", "HDS", "Cryptography", "RAM", "Bank", "Scan", "VPN"};
	static final double[] WEIGHT = {1.65, 1.05, 1.25, 1.5, 1.35, 1.35, 1.65, 1.05, 1.25, 1.5, 1.25, 100, 65, 1.65, 1.5};
	static final String[] PACKS = {"VIP", "VC1", "VC2", "VC3", "VC4", "VC5", "VC6"};
	static final int[] PACK_VC = {400, 60, 310, 630, 1280, 3240, 6600};
	static final long TICKET = 1000000, MINER = 24000000, DAY = 86400000;
	static final int[] JOB_TIME = {300, 600, 1200, 2400}, JOB_PAY = {25000, 60000, 150000, 400000}, JOB_TRAIN = {100000, 250000, 600000, 1500000};

	public static class Lottery {
		public final Map<String, Integer> tickets = new LinkedHashMap<>();
		public long pot, end = System.currentTimeMillis() + DAY;
		public String lastWinner = "None";
	}

	public static class Order {
		final Player player;
		final int pack;
		final String payload;
		public String state = "OPEN", notes;

		Order(Player player, int pack, String payload) {
			this.player = player;
			this.pack = pack;
			this.payload = payload;
		}
	}

	static void register(final GameServer s) {
		s.routes.put("Software/GetLevels", req -> {
			Player p = s.auth(req);
			JSONObject out = new JSONObject().put("Money", "" + p.money);
			for (String name : SOFTWARE) out.put(name, "" + p.level(name));
			return ok(out);
		});
		s.routes.put("Software/Upgrade", req -> {
			Player p = s.auth(req);
			String type = req.getString("Type").equals("BankLevel") ? "Bank" : req.getString("Type");
			int i = List.of(SOFTWARE).indexOf(type), by = Integer.parseInt(req.getString("UpgradeBy")), level = p.level(type);
			if (i < 0 || by <= 0) return new Reply(217, "");
			int cost = 0;
			for (int k = 1; k <= by; k++) cost += (level + k) * WEIGHT[i] * 1000;
			if (cost > p.money) return new Reply(260, "");
			if (!type.equals("RAM") && level + by > 50 * p.level("RAM")) return new Reply(261, "");
			p.money -= cost;
			p.levels.put(type, level + by);
			p.reputation += by;
			return ok("");
		});
		s.routes.put("Bank/Deposit", req -> {
			Player p = s.auth(req);
			long value = req.getLong("Value");
			if (value <= 0 || value > p.money) return new Reply(260, "");
			if (p.bank + value > p.level("Bank") * 1000000L) return new Reply(261, "");
			p.money -= value;
			p.bank += value;
			return ok("");
		});
		s.routes.put("Bank/Withdraw", req -> {
			Player p = s.auth(req);
			long value = req.getLong("Value");
			if (value <= 0 || value > p.bank) return new Reply(260, "");
			p.bank -= value;
			p.money += value;
			return ok("");
		});
		s.routes.put("Lottery/GetInfo", req -> {
			s.auth(req);
			Lottery l = lottery(s);
			JSONArray users = new JSONArray();
			for (Map.Entry<String, Integer> e : l.tickets.entrySet()) users.put(new JSONObject().put("Username", e.getKey()).put("Tickets", "" + e.getValue()));
			return ok(new JSONObject().put("Value", "" + l.pot).put("Users", users).put("TimeLeft", clock((l.end - System.currentTimeMillis()) / 1000)).put("LastWinner", l.lastWinner));
		});
		s.routes.put("Lottery/BuyTickets", req -> {
			Player p = s.auth(req);
			Lottery l = lottery(s);
			int n = Integer.parseInt(req.getString("Number")), held = l.tickets.getOrDefault(p.username, 0);
			if (n <= 0 || held + n > 100 || l.lastWinner.equals(p.username)) return new Reply(259, "");
			if (n * TICKET > p.money) return new Reply(260, "");
			p.money -= n * TICKET;
			l.pot += n * TICKET;
			l.tickets.put(p.username, held + n);
			return ok("");
		});
		s.routes.put("Store/NewOrder", req -> {
			Player p = s.auth(req);
			int pack = List.of(PACKS).indexOf(req.getString("Item"));
			if (pack < 0) return new Reply(259, "");
			Map<String, Order> orders = orders(s);
			String id = "" + (orders.size() + 1);
			orders.put(id, new Order(p, pack, s.token()));
			return ok(new JSONObject().put("OrderID", id).put("Payload", orders.get(id).payload));
		});
		s.routes.put("Store/LogMessage", req -> {
			Player p = s.auth(req);
			log(p).add(req.optString("Message"));
			return ok("");
		});
		s.routes.put("Store/VerifyPayload", req -> {
			order(s, req, s.auth(req));
			return ok("");
		});
		s.routes.put("Store/PurchaseError", req -> {
			Order o = order(s, req, s.auth(req));
			o.state = "FAILED";
			o.notes = req.optString("Notes");
			return ok("");
		});
		s.routes.put("Store/ProcessPurchase", req -> {
			Player p = s.auth(req);
			Order o = orders(s).get(req.optString("OrderID"));
			if (o == null || o.player != p || !o.payload.equals(req.optString("Payload"))) return new Reply(217, "");
			if (!o.state.equals("OPEN")) return new Reply(259, "");
			o.state = "DONE";
			o.notes = req.optString("Notes");
			p.vc += PACK_VC[o.pack];
			if (o.pack == 0) { p.premium = true; p.area.put("PremiumUntil", Math.max((Long) p.area.getOrDefault("PremiumUntil", 0L), System.currentTimeMillis()) + 30 * 86400000L); }
			return ok("");
		});
		s.routes.put("Miners/GetInfo", req -> {
			Player p = s.auth(req);
			JSONArray miners = mine(p);
			return ok(new JSONObject().put("BotCount", "" + miners.length()).put("Power", "" + power(miners))
					.put("MinerCash", "" + p.area.get("MinerCash")).put("Storage", "" + storage(miners)));
		});
		s.routes.put("Miners/GetMiners", req -> ok(mine(s.auth(req))));
		s.routes.put("Miners/BuyNew", req -> {
			Player p = s.auth(req);
			JSONArray miners = mine(p);
			if (miners.length() >= 20) return new Reply(259, "");
			if (MINER > p.money) return new Reply(260, "");
			p.money -= MINER;
			String n = "" + (miners.length() + 1);
			miners.put(new JSONObject().put("Counter", n).put("Nickname", "Miner " + n).put("Level", "1"));
			return ok("");
		});
		s.routes.put("Miners/Collect", req -> {
			Player p = s.auth(req);
			mine(p);
			p.money += (Long) p.area.put("MinerCash", 0L);
			return ok("");
		});
		s.routes.put("Miners/Upgrade", req -> {
			Player p = s.auth(req);
			JSONObject m = miner(mine(p), req.optString("Miner"));
			int level = m.getInt("Level");
			if (level >= 50) return new Reply(262, "");
			if ((level + 1) * MINER > p.money) return new Reply(260, "");
			p.money -= (level + 1) * MINER;
			m.put("Level", "" + (level + 1));
			return ok("");
		});
		s.routes.put("Miners/ChangeNickname", req -> {
			Player p = s.auth(req);
			JSONObject m = miner(mine(p), req.optString("ID"));
			String name = req.optString("NewName");
			if (name.length() >= 15) return new Reply(260, "");
			m.put("Nickname", name);
			return ok("");
		});
		s.routes.put("Misc/GetSeekers", req -> {
			s.auth(req);
			@SuppressWarnings("unchecked")
			List<JSONObject> seekers = (List<JSONObject>) s.world.computeIfAbsent("Seekers", k -> new ArrayList<JSONObject>());
			if (seekers.isEmpty()) return new Reply(260, "");
			JSONArray out = new JSONArray();
			for (int i = 0; i < seekers.size() && i < 30; i++) out.put(new JSONObject(seekers.get(i).toString()).put("Counter", "" + (i + 1)));
			return ok(out);
		});
		s.routes.put("Challenges/Jobs/GetInfo", req -> {
			long[][] jobs = jobs(s.auth(req));
			JSONArray out = new JSONArray();
			for (int t = 0; t < 4; t++) {
				long level = jobs[t][0], left = (jobs[t][1] - System.currentTimeMillis()) / 1000;
				out.put(new JSONObject().put("JobType", "" + (t + 1)).put("JobLength", "" + JOB_TIME[t] * (level + 1))
						.put("JobPay", "" + JOB_PAY[t] * (level + 1)).put("IsUnlocked", "1").put("CanClaim", "0").put("Level", "" + level)
						.put("IsEnabled", jobs[t][1] > 0 ? "0" : "1").put("StopTime", jobs[t][1] > 0 ? clock(left) : "0")
						.put("TrainCost", "" + JOB_TRAIN[t] * (level + 1)));
			}
			return ok(out);
		});
		s.routes.put("Challenges/Jobs/StartJob", req -> {
			Player p = s.auth(req);
			long[][] jobs = jobs(p);
			String type = req.getString("JobType");
			int t = type.charAt(0) - '1';
			boolean train = type.endsWith("T");
			if (t < 0 || t > 3 || type.length() != (train ? 2 : 1) || jobs[t][1] > 0) return new Reply(217, "");
			if ((jobs[0][1] > 0 ? 1 : 0) + (jobs[1][1] > 0 ? 1 : 0) + (jobs[2][1] > 0 ? 1 : 0) + (jobs[3][1] > 0 ? 1 : 0) >= 2) return new Reply(259, "");
			long cost = train ? JOB_TRAIN[t] * (jobs[t][0] + 1) : 0;
			if (cost > p.money) return new Reply(260, "");
			p.money -= cost;
			jobs[t][1] = System.currentTimeMillis() + JOB_TIME[t] * (jobs[t][0] + 1) * (train ? 2000 : 1000);
			jobs[t][2] = train ? 1 : 0;
			return ok("");
		});
	}

	static String clock(long secs) {
		secs = Math.max(0, secs);
		return String.format("%02d:%02d:%02d", secs / 3600, secs / 60 % 60, secs % 60);
	}

	/** The lottery, drawn first when its time has run out: one ticket wins the pot. */
	static Lottery lottery(GameServer s) {
		Lottery l = (Lottery) s.world.computeIfAbsent("Lottery", k -> new Lottery());
		if (System.currentTimeMillis() < l.end) return l;
		int ticket = l.tickets.isEmpty() ? -1 : s.random.nextInt(l.tickets.values().stream().mapToInt(Integer::intValue).sum());
		for (Map.Entry<String, Integer> e : l.tickets.entrySet()) {
			if ((ticket -= e.getValue()) >= 0) continue;
			Player w = s.find(e.getKey());
			w.money += l.pot;
			w.stats.merge("LotteriesWon", 1L, Long::sum);
			w.stats.merge("LotteryValue", l.pot, Long::sum);
			l.lastWinner = w.username;
			break;
		}
		l.tickets.clear();
		l.pot = 0;
		l.end = System.currentTimeMillis() + DAY;
		return l;
	}

	@SuppressWarnings("unchecked")
	static Map<String, Order> orders(GameServer s) {
		return (Map<String, Order>) s.world.computeIfAbsent("Orders", k -> new LinkedHashMap<String, Order>());
	}

	/** The player's open order named by OrderID and Payload, or 259. */
	static Order order(GameServer s, JSONObject req, Player p) {
		Order o = orders(s).get(req.optString("OrderID"));
		if (o == null || o.player != p || !o.payload.equals(req.optString("Payload")) || !o.state.equals("OPEN")) throw new Reply(259, "");
		return o;
	}

	@SuppressWarnings("unchecked")
	static List<String> log(Player p) {
		return (List<String>) p.area.computeIfAbsent("StoreLog", k -> new ArrayList<String>());
	}

	/** The player's miners, after adding what they mined since the last look (Power % of $1M an hour, up to Storage). */
	static JSONArray mine(Player p) throws Exception {
		JSONArray miners = (JSONArray) p.area.computeIfAbsent("Miners", k -> new JSONArray());
		long now = System.currentTimeMillis(), since = (Long) p.area.getOrDefault("MinerTime", now);
		long cash = (Long) p.area.getOrDefault("MinerCash", 0L) + power(miners) * 10000L * (now - since) / 3600000;
		p.area.put("MinerCash", Math.min(cash, storage(miners)));
		p.area.put("MinerTime", now);
		return miners;
	}

	static int power(JSONArray miners) throws Exception {
		int levels = 0;
		for (int i = 0; i < miners.length(); i++) levels += miners.getJSONObject(i).getInt("Level");
		return levels * 10;
	}

	static long storage(JSONArray miners) {
		return miners.length() * 10000000L;
	}

	static JSONObject miner(JSONArray miners, String counter) throws Exception {
		for (int i = 0; i < miners.length(); i++) if (miners.getJSONObject(i).getString("Counter").equals(counter)) return miners.getJSONObject(i);
		throw new Reply(259, "");
	}

	/** Per job type: level, end millis (0 = idle), 1 if training; jobs that ended are settled first. */
	static long[][] jobs(Player p) {
		long[][] jobs = (long[][]) p.area.computeIfAbsent("Jobs", k -> new long[4][3]);
		for (int t = 0; t < 4; t++) {
			if (jobs[t][1] == 0 || jobs[t][1] > System.currentTimeMillis()) continue;
			if (jobs[t][2] == 1) jobs[t][0]++; else p.money += JOB_PAY[t] * (jobs[t][0] + 1);
			jobs[t][1] = 0;
		}
		return jobs;
	}
}
