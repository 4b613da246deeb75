/*
 * A player of the stand-in game server (see GameServer), held in memory.
 */
package com.dalbetra.host;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class Player {
	public final int id;
	public final String username;
	public String password, email, referral, session, ip;
	public String role = "Player", status = "ACTIVE", skinPrimary = "#330001", skinSecondary = "#171714";
	public String chatColor = "#FFFFFF", network = "NONE";
	public boolean isNew = true, premium;
	public long money = 5000, bank;
	public int vc = 10, reputation;
	public boolean globalConsole;
	public JSONObject settings = new JSONObject();
	/** Software levels by name. */
	public final Map<String, Integer> levels = new HashMap<>();
	/** Lifetime counters shown by User/GetStatistics, by its key. */
	public final Map<String, Long> stats = new HashMap<>();
	/** Each area's further state, by a key of its own. */
	public final Map<String, Object> area = new HashMap<>();

	public Player(int id, String username) {
		this.id = id;
		this.username = username;
	}

	public int level(String name) {
		return levels.getOrDefault(name, 1);
	}
}
