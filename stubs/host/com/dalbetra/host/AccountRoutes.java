/*
 * The stand-in game server's account paths: register, login, player info, header, settings,
 * profile, statistics, forum and password reset (see GameServer).
 */
package com.dalbetra.host;

import static com.dalbetra.host.GameServer.ok;

import com.dalbetra.host.GameServer.Reply;

import org.json.JSONObject;

public class AccountRoutes {

	static final String[] STATS = {"LifetimeHacks", "LifetimeMoneyWon", "LifetimeHacked", "LifetimeMoneyLost", "LotteriesWon", "LotteryValue", "SeekersFound"};

	static void register(final GameServer s) {
		s.routes.put("User/Register", req -> {
			String name = req.getString("Username");
			if (s.find(name) != null) return new Reply(213, "");
			Player p = new Player(s.players.size() + 1, name);
			p.password = req.getString("Password");
			p.email = req.getString("Email");
			p.referral = req.optString("Referral", "NONE");
			p.ip = s.newIP();
			s.players.put(name.toLowerCase(), p);
			return ok("");
		});
		s.routes.put("User/Login", req -> {
			Player p = s.find(req.getString("Username"));
			if (p == null || !p.password.equals(req.getString("Password"))) return new Reply(211, "");
			if (p.status.equals("DISABLED")) return new Reply(215, "");
			p.session = s.token();
			return ok(p.session);
		});
		s.routes.put("User/UpdateFirebase", req -> {
			Player p = s.auth(req);
			p.area.put("FirebaseKey", req.optString("FirebaseKey"));
			return ok("");
		});
		s.routes.put("User/GetInfo", req -> {
			Player p = s.auth(req);
			long left = (Long) p.area.getOrDefault("PremiumUntil", 0L) - System.currentTimeMillis();
			boolean vip = p.premium && left > 0;
			return ok(new JSONObject().put("Username", p.username).put("SkinPrimary", p.skinPrimary).put("SkinSecondary", p.skinSecondary)
					.put("Status", p.status).put("UserID", "" + p.id).put("IsNew", p.isNew ? "TRUE" : "FALSE")
					.put("Role", p.role).put("IP", p.ip).put("Rank", "" + s.rank(p)).put("Money", "" + p.money)
					.put("Premium", "" + p.vc).put("IsPremium", vip ? "TRUE" : "FALSE")
					.put("PremiumRemaining", vip ? (left + 86399999) / 86400000 + " days" : "0").put("Reputation", "" + p.reputation)
					.put("Network", p.network).put("Update", "false"));
		});
		s.routes.put("User/UpdateNew", req -> {
			Player p = s.auth(req);
			p.isNew = false;
			return ok("");
		});
		s.routes.put("User/SendResetEmail", req -> {
			String email = req.optString("AoE").trim();
			for (Player p : s.players.values())
				if (p.email.equalsIgnoreCase(email)) return ok("A reset link has been sent to " + email + ".");
			return ok("No account uses the e-mail address \"" + email + "\".");
		});
		s.routes.put("User/ForumLogin", req -> {
			Player p = s.auth(req);
			return ok(p.id + "_" + p.session);
		});
		s.routes.put("User/UpdateTheme", req -> {
			Player p = s.auth(req);
			String color = req.getString("Color");
			if (req.getString("Type").equals("1")) p.skinPrimary = color; else p.skinSecondary = color;
			return ok("");
		});
		s.routes.put("User/UpdateChatColor", req -> {
			Player p = s.auth(req);
			if (!p.premium) return new Reply(214, "");
			p.chatColor = req.getString("NewColor");
			return ok("");
		});
		s.routes.put("User/GetStatistics", req -> {
			Player p = s.auth(req);
			JSONObject out = new JSONObject();
			for (String key : STATS) {
				long mine = p.stats.getOrDefault(key, 0L);
				int rank = 1;
				for (Player o : s.players.values()) if (o.stats.getOrDefault(key, 0L) > mine) rank++;
				out.put(key, "" + mine).put(key + "Rank", "" + rank);
			}
			out.put("SuccessfulHackPercentage", percent(p, "SuccessfulHacks", "LifetimeHacks"));
			out.put("LifetimeDefensePercentage", percent(p, "SuccessfulDefenses", "LifetimeHacked"));
			return ok(out);
		});
		s.routes.put("Settings/GetSettings", req -> {
			Player p = s.auth(req);
			JSONObject out = new JSONObject(p.settings.toString());
			for (String key : new String[]{"AutoScroll", "ChatFilter", "PushNotif", "BottomChatNotif", "MuteAll", "MuteEffects", "MuteMusic"})
				if (!out.has(key)) out.put(key, key.startsWith("Mute") || key.startsWith("Bottom") ? "FALSE" : "TRUE");
			return ok(out);
		});
		s.routes.put("Settings/UpdateSettings", req -> {
			Player p = s.auth(req);
			p.settings = new JSONObject(req.getString("NewValue"));
			return ok("");
		});
		s.routes.put("Settings/UpdateGlobalConsole", req -> {
			Player p = s.auth(req);
			p.globalConsole = req.getBoolean("Status");
			return ok("");
		});
		s.routes.put("Bank/GetInfo", req -> {
			Player p = s.auth(req);
			return ok(new JSONObject().put("BankValue", "" + p.bank).put("Money", "" + p.money)
					.put("Premium", "" + p.vc).put("BankLevel", "" + p.level("Bank")));
		});
		s.routes.put("Tournaments/GetStatus", req -> {
			Player p = s.auth(req);
			Object status = p.area.get("TournamentStatus");
			return ok(status != null ? status : new JSONObject().put("Type", "0").put("EndTime", "").put("Rank", ""));
		});
		s.routes.put("Items/GetActive", req -> {
			Player p = s.auth(req);
			long left = (Long) p.area.getOrDefault("ActiveUntil", 0L) - System.currentTimeMillis();
			if (left <= 0) return ok(new JSONObject().put("Status", "INACTIVE").put("Tool", "NONE").put("TimeLeft", "0h0m"));
			long minutes = (left + 59999) / 60000;
			return ok(new JSONObject().put("Status", "ACTIVE").put("Tool", p.area.get("ActiveTool"))
					.put("TimeLeft", minutes / 60 + "h" + minutes % 60 + "m"));
		});
	}

	static String percent(Player p, String part, String whole) {
		long all = p.stats.getOrDefault(whole, 0L);
		return (all == 0 ? 0 : p.stats.getOrDefault(part, 0L) * 100 / all) + "%";
	}
}
