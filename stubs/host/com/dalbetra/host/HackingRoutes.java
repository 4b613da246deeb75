/*
 * The stand-in game server's hacking paths (Remote/*, Attack/*, Spyware/*, Adware/*, HackingLogs/*, Notepad/*, Items/*, Challenges/Rewards/*) (see GameServer).
 */
package com.dalbetra.host;

public class HackingRoutes {

	static void register(final GameServer s) {
	}
}
