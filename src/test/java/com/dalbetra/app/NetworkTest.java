package com.dalbetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Activity.*;
import com.dalbetra.host.Host;
import com.dalbetra.host.NetworkRoutes;
import com.dalbetra.host.NetworkRoutes.Net;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class NetworkTest extends AppTest {

	/** Puts the player in the network before the app starts: as its leader when it is new. */
	static Net in(String name, String net) throws Exception {
		Player p = server().find(name) != null ? server().find(name) : player(name);
		Net n = NetworkRoutes.net(server(), net);
		if (n != null) NetworkRoutes.join(server(), n, p, "Member");
		else server().answer("", new JSONObject().put("Username", name).put("Session", p.session = "k").put("NetworkName", net));
		return NetworkRoutes.net(server(), net);
	}

	/** The network dashboard of the player, opened from the home screen. */
	static Activity details(String name) throws Exception {
		home(name);
		return Host.click(R.id.networkBTN);
	}

	/** Taps the button of the shown screen that reads word. */
	static Activity tapButton(String word) {
		for (View v : Host.top().findViewById(R.id.content_frame).getTouchables())
			if (v instanceof TextView && ((TextView) v).getText().toString().equals(word)) {
				v.performClick();
				return Host.follow();
			}
		throw new AssertionError("no " + word);
	}

	static void pick(int id, int item) {
		Host.click(id);
		pick(item);
	}

	static void row(int id, int button) {
		Host.click(id);
		tapDialog(button);
	}

	@Test
	public void createsNetwork() throws Exception {
		details("ann");
		assertShows(NetworkMainActivity.class);
		type(R.id.networkNameS, "None");
		tapButton("Create");
		assertEquals("You can not use that name for the network.", toast());
		type(R.id.networkNameS, "Alpha");
		tapButton("Create");
		assertShows(NetworkdetailsActivity.class);
		assertEquals("Alpha has been created!", toast());
		assertEquals("Network Manager - Alpha", text(R.id.netManager));
		assertEquals("Members: 1", text(R.id.networkMembersCount));
		assertEquals("Rank: 1", text(R.id.netRank));
		assertEquals("Bank: $0.0", text(R.id.netBank));
		assertEquals("VC: 0", text(R.id.netVC));
		assertEquals("Alpha", server().find("ann").network);
	}

	@Test
	public void joinsAndLeaderManagesMembers() throws Exception {
		Net n = in("ann", "Alpha");
		n.requests.add(player("cat").username);
		details("bob");
		type(R.id.networkNameS, "alpha");
		tapButton("Create");
		assertEquals("That network name is already in use.", toast());
		tapButton("Join");
		assertEquals("You have requested to join alpha!", toast());
		details("ann");
		Host.click(R.id.networkmembersBTN);
		assertEquals("cat", text(R.id.pending1));
		pick(R.id.pending1, 1);
		assertEquals("cat has been denied!", toast());
		assertEquals("bob", text(R.id.pending1));
		pick(R.id.pending1, 0);
		assertEquals("bob has been approved!", toast());
		assertFalse(shown(R.id.pending1));
		assertTrue(text(R.id.member2).startsWith("Member - bob [0]\nLast Active: "));
		pick(R.id.member2, 0);
		assertEquals("bob has been promoted!", toast());
		assertTrue(text(R.id.member2).startsWith("Co-Leader - bob"));
		pick(R.id.member2, 1);
		assertEquals("bob has been demoted!", toast());
		assertEquals("Member", n.members.get("bob"));
		pick(R.id.member2, 2);
		assertEquals("Kicked bob from the network!", toast());
		assertFalse(shown(R.id.member2));
		assertEquals("NONE", server().find("bob").network);
		assertEquals("NONE", server().find("cat").network);
	}

	@Test
	public void memberLeavesAndLeaderDisbands() throws Exception {
		in("ann", "Alpha");
		in("bob", "Alpha");
		details("bob");
		tapButton("Leave");
		assertShows(NetworkMainActivity.class);
		assertEquals("You've left Alpha", toast());
		assertEquals("NONE", server().find("bob").network);
		details("ann");
		tapButton("Leave");
		assertEquals("Error, please contact a developer!", toast());
		tapButton("Disband");
		assertShows(NetworkdetailsActivity.class);
		tapButton("Disband");
		assertShows(NetworkMainActivity.class);
		assertEquals("Alpha has been disbanded!", toast());
		assertNull(NetworkRoutes.net(server(), "Alpha"));
		assertEquals("NONE", server().find("ann").network);
	}

	@Test
	public void chatsWithinTheNetwork() throws Exception {
		in("ann", "Alpha");
		in("bob", "Alpha");
		in("cat", "Beta");
		details("ann");
		Host.click(R.id.networkchatBTN);
		type(R.id.newMessageBoxNetwork, "hello");
		tapButton("Send");
		assertEquals("", text(R.id.newMessageBoxNetwork));
		details("bob");
		Host.click(R.id.networkchatBTN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.follow();
		List<String> shown = Host.texts(Host.top().findViewById(R.id.chatContent));
		assertEquals(1, shown.size());
		assertTrue(shown.get(0).endsWith("] ann: hello"));
		details("cat");
		Host.click(R.id.networkchatBTN);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Host.follow();
		assertTrue(Host.texts(Host.top().findViewById(R.id.chatContent)).isEmpty());
	}

	@Test
	public void notepadsAddAttackAndRemove() throws Exception {
		in("ann", "Alpha");
		details("ann");
		Host.click(R.id.networknotepadBTN);
		type(R.id.ipinput, "1.2.3.4");
		type(R.id.nameinput, "bob");
		tapButton("Add");
		assertEquals("1) Username: bob\n     IP: 1.2.3.4\n\n", text(R.id.ip1));
		row(R.id.ip1, R.id.networkDBDAttack);
		assertShows(HackingConsoleActivity.class);
		assertEquals("1.2.3.4", HackingConsoleActivity.AutoAttackIP);
		Host.back();
		row(R.id.ip1, R.id.networkDBDRemove);
		assertFalse(shown(R.id.ip1));
		assertEquals(0, NetworkRoutes.net(server(), "Alpha").notepad.length());
	}

	@Test
	public void warNotepadRenumbersAfterARemoval() throws Exception {
		Net n = in("ann", "Alpha");
		details("ann");
		Host.click(R.id.networkkeypadBTN);
		for (String ip : new String[] {"1.1.1.1", "2.2.2.2"}) {
			type(R.id.ipinput, ip);
			type(R.id.nameinput, "x");
			tapButton("Add");
		}
		row(R.id.ip1, R.id.networkDBDRemove);
		type(R.id.ipinput, "3.3.3.3");
		type(R.id.nameinput, "y");
		tapButton("Add");
		assertEquals("1) Username: x\n     IP: 2.2.2.2\n\n", text(R.id.ip1));
		assertEquals("2) Username: y\n     IP: 3.3.3.3\n\n", text(R.id.ip2));
		assertEquals("2", n.warNotepad.getJSONObject(1).getString("Counter"));
		assertEquals(0, n.notepad.length());
	}

	@Test
	public void upgradesFromTheNetworkBank() throws Exception {
		Net n = in("ann", "Alpha");
		n.bank = 4_100_000_000L;
		details("ann");
		Host.click(R.id.upgrade);
		assertEquals("1", text(R.id.nofflevel));
		Host.click(R.id.nooffbtn);
		assertEquals("Offense Bonus Selected!", text(R.id.nUpgradeResult));
		Host.click(R.id.nUpgrade5);
		assertEquals("6", text(R.id.nofflevel));
		assertTrue(text(R.id.nDescription).contains("\n+1: $1,400,000,000\n"));
		assertEquals(100_000_000L, n.bank);
		Host.click(R.id.nUpgrade1);
		assertEquals("Insufficient funds!", toast());
		assertEquals(6, n.level("NetworkOffenseLevel"));
		Host.back();
		Host.click(R.id.networkupgradesBTN);
		Host.click(R.id.proxyupgrade);
		Host.click(R.id.nwUpgrade1);
		assertEquals("2", text(R.id.proxylevel));
		assertEquals(0, n.bank);
	}

	@Test
	public void leaderSetsContributionRate() throws Exception {
		Net n = in("ann", "Alpha");
		n.bank = 1_200_000L;
		n.vc = 7;
		details("ann");
		Host.click(R.id.networkbankBTN);
		assertEquals("$1.2M", text(R.id.savingsAccount));
		assertEquals("7", text(R.id.premiumAccount));
		assertEquals("0", text(R.id.contRateVal));
		type(R.id.contRateVal, "150");
		Host.click(R.id.saveContRateBtn);
		assertEquals("Invalid contribution rate. (Must be between 0 and 100)", toast());
		type(R.id.contRateVal, "25");
		Host.click(R.id.saveContRateBtn);
		assertEquals("Your networks contribution rate has been updated to 25%!", toast());
		assertEquals(25, n.contribution);
		assertEquals("25", text(R.id.contRateVal));
	}

	@Test
	public void aMembersWinPaysTheRateIntoTheBank() throws Exception {
		HackingTest.annAndBobby();
		in("ann", "Alpha").contribution = 50;
		HackingTest.openConsoleOnBobby();
		Host.click(R.id.attack1);
		Host.back();
		Host.click(R.id.networkBTN);
		Host.click(R.id.networkbankBTN);
		assertEquals("$250.0", text(R.id.savingsAccount));
		assertEquals(5250, server().find("ann").money);
	}

	@Test
	public void aWinOnTheEnemyRaisesTheWarScore() throws Exception {
		Player ann = HackingTest.annAndBobby()[0];
		in("ann", "Alpha");
		in("bobby", "Beta");
		HackingTest.call(ann, "Network/Wars/StartWar", "Target", "Beta");
		HackingTest.openConsoleOnBobby();
		Host.click(R.id.attack1);
		Host.back();
		Host.click(R.id.networkBTN);
		Host.click(R.id.networkattackBTN);
		assertShows(NetworkAttackActivity.class);
		assertEquals("Current Score: 1 - 0", text(R.id.warscore));
	}

	@Test
	public void warsStartShowAndForfeit() throws Exception {
		Net a = in("ann", "Alpha");
		Net b = in("bob", "Beta");
		details("ann");
		Host.click(R.id.networkattackBTN);
		assertEquals("Name: Alpha", text(R.id.networkMembersCount));
		type(R.id.networkNameS, "Beta");
		tapButton("Search");
		assertEquals("Name: Beta", text(R.id.oname));
		assertEquals("Members: 1", text(R.id.omember));
		Host.click(R.id.networkjoinBTN);
		assertEquals("War started against Beta", toast());
		assertShows(NetworkAttackActivity.class);
		assertEquals("Alpha (1)", text(R.id.ourteam));
		assertEquals("Beta (1)", text(R.id.thereteam));
		assertEquals("ann", text(R.id.our1));
		assertEquals("bob", text(R.id.there1));
		assertEquals("Current Score: 0 - 0", text(R.id.warscore));
		assertTrue(text(R.id.timeremain).startsWith("Time Remaining: 23:59:"));
		Host.back();
		Host.back();
		Host.click(R.id.networkattackBTN);
		assertShows(NetworkAttackActivity.class);
		Host.back();
		assertShows(NetworkwarsActivity.class);
		assertTrue(shown(R.id.endWarBTN));
		Host.click(R.id.endWarBTN);
		assertTrue(toast().startsWith("WARNING: Forfeiting the war"));
		assertEquals(a, b.enemy);
		Host.click(R.id.endWarBTN);
		assertShows(NetworkwarsActivity.class);
		assertFalse(shown(R.id.endWarBTN));
		assertTrue(Host.top().findViewById(R.id.networkjoinBTN).isEnabled());
		assertEquals("Beta - Lost", text(R.id.resultview));
		assertNull(a.enemy);
		assertEquals("Won", b.lastResult);
	}

	@Test
	public void networkLeaderboardRanksByReputation() throws Exception {
		in("ann", "Alpha");
		in("bob", "Beta");
		server().find("ann").reputation = 50;
		server().find("bob").reputation = 100;
		home("ann");
		Host.click(R.id.leaderBTN);
		Host.click(R.id.networklbBTN);
		assertShows(NetworkLeaderboardActivity.class);
		assertEquals("1) [100] Beta", text(R.id.nLb1));
		assertEquals("2) [50] Alpha", text(R.id.nLb2));
		assertEquals("2", text(R.id.playerrank));
		home("bob");
		Host.click(R.id.leaderBTN);
		Host.click(R.id.networklbBTN);
		assertEquals("1", text(R.id.playerrank));
	}

	@Test
	public void detailsSubScreensOpenAndGoBack() throws Exception {
		in("ann", "Alpha");
		details("ann");
		int[] ids = {R.id.networklogBTN, R.id.networkprefBTN, R.id.networkresourceBTN};
		Class<?>[] screens = {NetworkLogActivity.class, NetworkPrefActivity.class, NetworkResourceActivity.class};
		for (int i = 0; i < ids.length; i++) {
			assertEquals(screens[i], Host.click(ids[i]).getClass());
			Host.back();
			assertShows(NetworkdetailsActivity.class);
		}
	}
}
