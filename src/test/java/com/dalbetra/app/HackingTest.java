package com.dalbetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.dalbetra.app.Activity.HackingConsoleActivity;
import com.dalbetra.app.Activity.HackinglogActivity;
import com.dalbetra.app.Activity.NotepadActivity;
import com.dalbetra.app.Activity.OffenseLogActivity;
import com.dalbetra.app.Activity.SplashActivity;
import com.dalbetra.app.Activity.SpywareActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.host.GameServer;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import org.json.JSONObject;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HackingTest extends AppTest {

	static final long HOUR = 3600000;

	/** Answers the path for the player (logged in first if not yet), as the client would send it: 200's body, else the code. */
	static String call(Player p, String path, Object... fields) throws Exception {
		if (p.session == null) server().answer("User/Login", new JSONObject().put("Username", p.username).put("Password", "secret"));
		JSONObject req = new JSONObject().put("Username", p.username).put("Session", p.session);
		for (int i = 0; i < fields.length; i += 2) req.put((String) fields[i], fields[i + 1]);
		GameServer.Reply r = server().answer(path, req);
		return r.code == 200 ? r.body : "" + r.code;
	}

	/** ann, with bobby as her only target; bobby has 50 reputation and ann's brute force always wins. */
	static Player[] annAndBobby() throws Exception {
		Player ann = player("ann"), bob = player("bobby");
		ann.levels.put("BruteForce", 20);
		bob.reputation = 50;
		return new Player[]{ann, bob};
	}

	static void openConsoleOnBobby() throws Exception {
		home("ann");
		Host.click(R.id.hackingconsoleBTN);
		Host.click(R.id.hackip3);
	}

	/** Taps the Use button in the tools screen's row that the label starts. */
	static void use(int label) {
		tap((View) Host.top().findViewById(label).getParent(), "Use");
	}

	@SuppressWarnings("unchecked")
	static Map<String, Integer> inventory(Player p) {
		return (Map<String, Integer>) p.area.computeIfAbsent("Inventory", k -> new HashMap<String, Integer>());
	}

	@SuppressWarnings("unchecked")
	static List<JSONObject> area(Player p, String key) {
		return (List<JSONObject>) p.area.get(key);
	}

	@Test
	public void consoleListsTargetsScansThemAndRefusesBadSearches() throws Exception {
		Player ann = annAndBobby()[0];
		home("ann");
		Host.click(R.id.hackingconsoleBTN);
		assertEquals("bob-11", text(R.id.hackip3));
		Host.click(R.id.hackip3);
		assertEquals("Connected to bobby", text(R.id.display1));
		assertTrue(text(R.id.display2), text(R.id.display2).startsWith("Money: $5,000\nMiner Cash: $0\nWin Chance (BF): 100%\nWin Chance (RK): 50%"));
		tap("Search");
		assertEquals("You must enter an IP to search!", text(R.id.display1));
		type(R.id.ipsearch, ann.ip);
		tap("Search");
		assertEquals("You can't attack yourself!", text(R.id.display1));
		type(R.id.ipsearch, "1.2.3.4");
		tap("Search");
		assertEquals("Error: 259", text(R.id.display1));
		type(R.id.ipsearch, server().find("bobby").ip);
		tap("Search");
		assertEquals("Connected to bobby", text(R.id.display1));
	}

	@Test
	public void attackMovesMoneyAndReputationUntilAShieldOrTheCooldownStopsIt() throws Exception {
		Player[] p = annAndBobby();
		openConsoleOnBobby();
		Host.click(R.id.attack1);
		assertEquals("Brute Force Attack: Success! You stole $500 and gained 5 reputation! You now have $5,500!", text(R.id.display2));
		assertEquals(5500, p[0].money);
		assertEquals(4500, p[1].money);
		assertEquals(5, p[0].reputation);
		assertEquals(45, p[1].reputation);
		assertEquals(5, GlitchGlobals.UserReputation);
		assertEquals("{LifetimeHacks=1, LifetimeMoneyWon=500, SuccessfulHacks=1}", new TreeMap<>(p[0].stats).toString());
		assertEquals("{LifetimeHacked=1, LifetimeMoneyLost=500}", new TreeMap<>(p[1].stats).toString());
		p[1].area.put("ActiveTool", "Shields15m");
		p[1].area.put("ActiveUntil", System.currentTimeMillis() + HOUR);
		Host.click(R.id.attack2);
		assertEquals("This target is protected by a shield!", text(R.id.display2));
		p[1].area.remove("ActiveUntil");
		Host.click(R.id.attack3);
		assertEquals("You cannot attack this target for another 0 hours 59 minutes", text(R.id.display2));
		p[1].ip = "1.2.3.4";
		Host.click(R.id.attack1);
		assertEquals("Error: (259)", text(R.id.display2));
		assertTrue(Host.top().findViewById(R.id.attack1).isEnabled());
	}

	@Test
	public void boostersAndAFoundSeekerAddToTheWin() throws Exception {
		Player[] p = annAndBobby();
		p[0].area.put("ActiveTool", "RevenueBooster");
		p[0].area.put("ActiveUntil", System.currentTimeMillis() + HOUR);
		List<JSONObject> seekers = new ArrayList<>(List.of(new JSONObject().put("Username", "bobby").put("Time", "01:00:00").put("Reward", "250000")));
		server().world.put("Seekers", seekers);
		openConsoleOnBobby();
		Host.click(R.id.attack1);
		assertEquals("Brute Force Attack: Success! You stole $500 (\u00A0+\u00A0$250 from Revenue Booster\u00A0) and gained 5 reputation! You now have $5,500!"
				+ "\n\nYou found the seeker and was awarded the prize of $250,000", text(R.id.display2));
		assertEquals(255750, p[0].money);
		assertEquals(1L, (long) p[0].stats.get("SeekersFound"));
		assertTrue(seekers.isEmpty());
	}

	@Test
	public void exploitsUploadToTheScannedTargetWhenTheLevelBeatsItsCryptography() throws Exception {
		Player[] p = annAndBobby();
		p[0].levels.put("Spyware", 2);
		p[0].levels.put("Adware", 2);
		home("ann");
		Host.click(R.id.upgradeBTN);
		Host.back();
		Host.click(R.id.hackingconsoleBTN);
		Host.click(R.id.hackip3);
		tap("Spyware");
		assertEquals("Spyware uploaded to " + p[1].ip + "!", text(R.id.display1));
		tap("Adware");
		assertEquals("Adware uploaded to " + p[1].ip + "!", text(R.id.display1));
		tap("Adware");
		assertEquals("Error: 259", text(R.id.display1));
		p[0].levels.put("Scan", 2);
		p[1].levels.put("Cryptography", 2);
		Host.click(R.id.hackip3);
		tap("Adware");
		assertEquals("The target's Cryptography level is too high. Upgrade your Adware.", text(R.id.display1));
		Host.back();
		Host.click(R.id.adwareBTN);
		assertEquals("1) Target: " + p[1].ip + "\nCash Stolen: $0.0\n\n", text(R.id.adware1));
		Host.back();
		Host.click(R.id.spywareBTN);
		assertTrue(text(R.id.spyware1).startsWith("1) Username: bobby\nIP: " + p[1].ip));
		home("bobby");
		Host.click(R.id.spywareBTN);
		assertEquals("1 Spyware Infections - Remove All", text(R.id.spywareremove));
	}

	@Test
	public void copyIPAndTheGlobalConsoleBox() throws Exception {
		Player[] p = annAndBobby();
		openConsoleOnBobby();
		tap("Copy IP");
		assertEquals(p[1].ip + " has been copied to your clipboard.", text(R.id.display1));
		ClipboardManager cb = (ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(p[1].ip, cb.getPrimaryClip().getItemAt(0).getText().toString());
		Host.click(R.id.checkBox);
		assertEquals("Global Console Enabled", text(R.id.display1));
		assertTrue(p[0].globalConsole);
		Host.back();
		Host.click(R.id.hackingconsoleBTN);
		assertTrue(((CheckBox) Host.top().findViewById(R.id.checkBox)).isChecked());
		p[1].levels.put("Cryptography", 2);
		Host.click(R.id.hackip3);
		assertEquals("User's device is encrypted. Please upgrade your scan software.", text(R.id.display1));
		tap("Copy IP");
		assertEquals("Target's IP address is encrypted. Please upgrade your scan.", text(R.id.display1));
	}

	@Test
	public void toolsAreBoughtWithVCUsedFromTheInventoryAndTheVideoIsShown() throws Exception {
		Player ann = player("ann");
		inventory(ann).put("StatBooster", 1);
		home("ann");
		Host.click(R.id.toolsBTN);
		assertEquals(" 0", text(R.id.shieldinventorynumber));
		assertEquals(" 1", text(R.id.statinventorynumber));
		tap("Buy");
		assertEquals("You've purchased an item!", toast());
		assertEquals(" 1", text(R.id.shieldinventorynumber));
		assertEquals(0, ann.vc);
		tap("Buy");
		assertEquals("You do not have enough VC to purchase this item.", toast());
		tap("Use");
		assertEquals("You've used an item!", toast());
		assertEquals("Shields15m", ann.area.get("ActiveTool"));
		tap("Use");
		assertEquals("You do not have enough of this item in inventory.", toast());
		use(R.id.textView12);
		assertEquals("You already have an item active! Please wait until that item has expired.", toast());
		assertEquals(" 1", text(R.id.statinventorynumber));
		int[] shows = {0};
		SplashActivity.glitchVideoPlacement = new TJPlacement(Host.app(), "video", new TJPlacementListener() {
			public void onContentReady(TJPlacement placement) {
			}

			public void onContentShow(TJPlacement placement) {
				shows[0]++;
			}
		});
		SplashActivity.glitchVideoPlacement.requestContent();
		tap("Watch Video to Earn Virtual Coins");
		assertEquals(1, shows[0]);
		assertTrue(Host.texts(Host.top().getWindow().getDecorView()).contains("Loading TapJoy..."));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertTrue(Host.texts(Host.top().getWindow().getDecorView()).contains("Watch Video to Earn Virtual Coins"));
	}

	@Test
	public void timerResetLiftsCooldownsAndIPChangerGivesANewAddress() throws Exception {
		Player[] p = annAndBobby();
		inventory(p[0]).put("TimerReset", 1);
		inventory(p[0]).put("IPChanger", 1);
		call(p[0], "Attack/Attack", "Target", p[1].ip, "AttackType", "RK");
		home("ann");
		Host.click(R.id.toolsBTN);
		use(R.id.textView13);
		assertEquals("You've used an item!", toast());
		Host.back();
		Host.click(R.id.hackingconsoleBTN);
		Host.click(R.id.hackip3);
		Host.click(R.id.attack1);
		assertTrue(text(R.id.display2), text(R.id.display2).startsWith("Brute Force Attack: Success!"));
		Host.back();
		Host.click(R.id.toolsBTN);
		String ip = p[0].ip;
		use(R.id.textView14);
		assertNotEquals(ip, p[0].ip);
		assertEquals(p[0].ip, GlitchGlobals.UserIP);
	}

	@Test
	public void logsListBothSidesAndARowOpensTheConsoleOnThatPlayer() throws Exception {
		Player[] p = annAndBobby();
		call(p[0], "Attack/Attack", "Target", p[1].ip, "AttackType", "BF");
		p[0].levels.put("Firewall", 20);
		call(p[1], "Attack/Attack", "Target", p[0].ip, "AttackType", "BF");
		assertEquals(30, p[1].reputation);
		assertEquals(1L, (long) p[0].stats.get("SuccessfulDefenses"));
		home("bobby");
		Host.click(R.id.deflogsBTN);
		assertTrue(text(R.id.log1), text(R.id.log1).matches("1\\) LOSS: \\[.+] \n     Username: ann\n     Cash: -\\$500\n     Reputation: -5\n\n"));
		Host.click(R.id.offBTN);
		assertShows(OffenseLogActivity.class);
		assertTrue(text(R.id.log1), text(R.id.log1).endsWith("Username: ann\n     Cash: -$0\n     Reputation: -15\n\n"));
		assertTrue(!shown(R.id.log2));
		Host.click(R.id.defBTN);
		assertShows(HackinglogActivity.class);
		Host.click(R.id.log1);
		pick(0);
		assertShows(HackingConsoleActivity.class);
		assertEquals("Connected to ann", text(R.id.display1));
	}

	/** ann (the first) has the exploit on bobby and cathy (the third), and cathy has one on ann. */
	static Player[] uploadExploits(String kind) throws Exception {
		Player[] p = annAndBobby();
		Player cat = player("cathy");
		p[0].levels.put(kind, 2);
		cat.levels.put(kind, 2);
		call(p[0], kind + "/Upload", "Target", p[1].ip);
		call(p[0], kind + "/Upload", "Target", cat.ip);
		call(cat, kind + "/Upload", "Target", p[0].ip);
		return new Player[]{p[0], p[1], cat};
	}

	/** On ann's exploit screen: "Remove All" clears her one infection, then row 2's dialog removes cathy and row 1's attacks bobby. */
	static void removeAllThenRowDialog(String kind, Player[] p, int removeAll, int row1, int row2, int dialogRemove, int dialogAttack) {
		assertEquals("1 " + kind + " Infections - Remove All", text(removeAll));
		Host.click(removeAll);
		assertEquals("0 " + kind + " Infections", text(removeAll));
		assertEquals(0, area(p[2], kind).size());
		Host.click(removeAll);
		assertEquals("There are no infections to remove.", toast());
		Host.click(row2);
		tapDialog(dialogRemove);
		assertTrue(!shown(row2));
		assertEquals(1, area(p[0], kind).size());
		Host.click(row1);
		tapDialog(dialogAttack);
		assertEquals("Connected to bobby", text(R.id.display1));
	}

	@Test
	public void spywareListsTargetsClearsInfectionsAndItsDialogRemovesOrAttacks() throws Exception {
		Player[] p = uploadExploits("Spyware");
		home("ann");
		Host.click(R.id.spywareBTN);
		assertTrue(text(R.id.spyware1).startsWith("1) Username: bobby\nIP: " + p[1].ip + "\nCash: $5,000\nFirewall: 1"));
		assertEquals("Spyware Slots 2/25", text(R.id.spywareSlot));
		removeAllThenRowDialog("Spyware", p, R.id.spywareremove, R.id.spyware1, R.id.spyware2, R.id.spywareDRemove, R.id.spywareDAttack);
	}

	@Test
	public void adwareStealsHourlyAndWorksLikeSpyware() throws Exception {
		Player[] p = uploadExploits("Adware");
		area(p[0], "Adware").get(0).put("Since", System.currentTimeMillis() - 2 * HOUR - 1000);
		home("ann");
		Host.click(R.id.adwareBTN);
		assertEquals("1) Target: " + p[1].ip + "\nCash Stolen: $4.0K\n\n", text(R.id.adware1));
		assertEquals(1000, p[1].money);
		assertEquals(9000, p[0].money);
		assertEquals("Adware Slots 2/25", text(R.id.adware));
		removeAllThenRowDialog("Adware", p, R.id.adwareremove, R.id.adware1, R.id.adware2, R.id.adwareDRemove, R.id.adwareDAttack);
	}

	@Test
	public void notepadAddsRemovesAndAttacksItsEntries() throws Exception {
		Player[] p = annAndBobby();
		home("ann");
		Host.click(R.id.ipdataBTN);
		tap("Add");
		assertEquals("IP address can not be blank!", toast());
		type(R.id.ipinput, p[1].ip);
		tap("Add");
		assertEquals("Name can not be blank!", toast());
		type(R.id.nameinput, "bob");
		tap("Add");
		assertEquals("1) Username: bob\n     IP: " + p[1].ip + "\n\n", text(R.id.ip1));
		assertEquals("[{\"Counter\":\"1\",\"Name\":\"bob\",\"IP\":\"" + p[1].ip + "\"}]", p[0].area.get("Notepad"));
		Host.click(R.id.ip1);
		pick(1);
		assertEquals("Item has been removed!", toast());
		assertTrue(!shown(R.id.ip1));
		assertEquals("[]", p[0].area.get("Notepad"));
		type(R.id.ipinput, p[1].ip);
		type(R.id.nameinput, "bob");
		tap("Add");
		Host.click(R.id.ip1);
		pick(0);
		assertEquals("Connected to bobby", text(R.id.display1));
	}

	@Test
	public void rewardsShowTheStreakAndTodaysGoalsAndForensicButtonsOpenTheirScreens() throws Exception {
		Player[] p = annAndBobby();
		p[0].area.put("StreakDay", System.currentTimeMillis() / (24 * HOUR) - 1);
		p[0].area.put("Streak", 3);
		call(p[0], "Attack/Attack", "Target", p[1].ip, "AttackType", "BF");
		home("ann");
		Host.click(R.id.rewardsBTN);
		assertEquals("4 Day 4 claimed 10 1 $1,000,000 $500 100 5", String.join(" ", text(R.id.consec), text(R.id.logprog), text(R.id.hackgoal),
				text(R.id.hackprog), text(R.id.moneygoal), text(R.id.moneyprog), text(R.id.repgoal), text(R.id.repprog)));
		Host.back();
		Host.click(R.id.forensicBTN);
		Host.click(R.id.exBTN);
		assertShows(SpywareActivity.class);
		Host.back();
		Host.click(R.id.ipBTN);
		assertShows(NotepadActivity.class);
		Host.back();
		Host.click(R.id.logBTN);
		assertShows(HackinglogActivity.class);
	}
}
