package com.dalbetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dalbetra.app.Activity.BankActivity;
import com.dalbetra.app.Activity.HackingrewardsActivity;
import com.dalbetra.app.Activity.JobActivity;
import com.dalbetra.app.Activity.LotteryActivity;
import com.dalbetra.app.Activity.MinerActivity;
import com.dalbetra.app.Activity.OffensiveupgradesActivity;
import com.dalbetra.app.Activity.SeekerActivity;
import com.dalbetra.app.Activity.StoreActivity;
import com.dalbetra.app.Activity.TournamentLandingActivity;
import com.dalbetra.app.Helpers.GlitchGlobals;
import com.dalbetra.app.util.IabHelper;
import com.dalbetra.host.EconomyRoutes;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

public class EconomyTest extends AppTest {

	static Player open(String name, long money, int homeButton) throws Exception {
		Player p = player(name);
		p.money = money;
		home(name);
		Host.click(homeButton);
		return p;
	}

	/** The view tree of the dialog shown last. */
	static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	@Test
	public void upgradesAreChargedSentAndLoadedAgain() throws Exception {
		Player p = open("ann", 1000000, R.id.upgradeBTN);
		assertShows(OffensiveupgradesActivity.class);
		assertEquals("1", text(R.id.sdklevel));
		Host.click(R.id.sdkupgrade);
		Host.click(R.id.upgrade1);
		Host.click(R.id.upgrade5);
		assertEquals("Upgraded SDK to level 7", text(R.id.upgradeResults));
		Host.click(R.id.defenseBTN);
		assertEquals(7, p.level("SDK"));
		assertEquals(1000000 - GlitchGlobals.calcSoftwareCost(1, 6, 1.65), p.money);
		assertEquals(6, p.reputation);
		Host.click(R.id.antivirusupgrade);
		Host.click(R.id.dUpgrade10);
		assertEquals("Upgraded Antivirus to level 11", text(R.id.dUpgradeResult));
		Host.click(R.id.systemBTS);
		assertEquals(11, p.level("Antivirus"));
		Host.click(R.id.bankupgrade);
		Host.click(R.id.sUpgrade1);
		assertEquals("Upgraded Bank to level 2", text(R.id.sUpgradeResult));
		Host.click(R.id.offenseBTN);
		assertEquals(2, p.level("Bank"));
		assertEquals(1000000 - GlitchGlobals.calcSoftwareCost(1, 6, 1.65) - GlitchGlobals.calcSoftwareCost(1, 10, 1.65) - 130000, p.money);
		assertEquals("7", text(R.id.sdklevel));
	}

	@Test
	public void upgradeRefusalsAndServerRefusalRollBack() throws Exception {
		Player p = player("bob");
		p.levels.put("SDK", 50);
		open("bob", 100000, R.id.upgradeBTN);
		Host.click(R.id.sdkupgrade);
		Host.click(R.id.upgrade1);
		assertEquals("Software limit reached! Please upgrade your RAM.", text(R.id.upgradeResults));
		Host.click(R.id.upgrade10);
		assertEquals("Insufficient funds!", text(R.id.upgradeResults));
		Host.click(R.id.rootkitupdate);
		int rep = GlitchGlobals.UserReputation;
		Host.click(R.id.upgrade1);
		assertEquals(100000 - 2500, GlitchGlobals.UserCash);
		assertEquals(rep + 1, GlitchGlobals.UserReputation);
		p.money = 0;
		Host.click(R.id.zerodayupgrade);
		assertEquals("Insufficient funds!\nRootkit stays at level 1", text(R.id.upgradeResults));
		assertEquals("1", text(R.id.rootkitlevel));
		assertEquals(100000, GlitchGlobals.UserCash);
		assertEquals(rep, GlitchGlobals.UserReputation);
		assertEquals(1, p.level("Rootkit"));
	}

	@Test
	public void bankMovesMoney() throws Exception {
		Player p = open("cat", 5000, R.id.bankBTN);
		assertShows(BankActivity.class);
		assertEquals("10", text(R.id.premiumAccount));
		type(R.id.dwVal, "$2,000");
		Host.click(R.id.depositButton);
		assertTrue(toast().startsWith("Deposited"));
		assertEquals(3000, p.money);
		assertEquals(2000, p.bank);
		type(R.id.dwVal, "500");
		Host.click(R.id.withdrawButton);
		Host.click(R.id.depositmaxButton);
		assertEquals(0, p.money);
		assertEquals(5000, p.bank);
		Host.click(R.id.withdrawmaxButton);
		assertTrue(toast().startsWith("Withdrew"));
		assertEquals(5000, p.money);
		assertEquals(0, p.bank);
	}

	@Test
	public void bankChecks() throws Exception {
		player("dan").levels.put("Bank", 5);
		Player p = open("dan", 2000000, R.id.bankBTN);
		String[][] cases = {{"", "Value cannot be blank!"}, {"0", "Value has to be greater than 0!"},
				{"3000000", "You do not have that much money deposit!"}, {"6000000", "Your bank can't hold more than"},
				{"99999999999999999999", "Your bank can't hold more than"}};
		for (String[] c : cases) {
			type(R.id.dwVal, c[0]);
			Host.click(R.id.depositButton);
			assertTrue(toast(), toast().startsWith(c[1]));
		}
		Host.click(R.id.withdrawmaxButton);
		assertEquals("You do not have any money to withdraw!", toast());
		type(R.id.dwVal, "1");
		Host.click(R.id.withdrawButton);
		assertEquals("You do not have that much money to withdraw!", toast());
		Host.click(R.id.depositmaxButton);
		assertEquals(2000000, p.bank);
		Host.click(R.id.depositmaxButton);
		assertEquals("You do not have any money to deposit!", toast());
	}

	@Test
	public void lotteryTickets() throws Exception {
		Player p = open("eve", 60000000, R.id.bankBTN);
		Host.click(R.id.lottoBTN);
		assertShows(LotteryActivity.class);
		assertEquals("0", text(R.id.ticketamount));
		assertEquals("None", text(R.id.previouswinname));
		Host.click(R.id.buy1BTN);
		assertEquals("You have purchased 1 lottery ticket.", toast());
		Host.click(R.id.buy50BTN);
		assertEquals("51", text(R.id.ticketamount));
		assertEquals(9000000, p.money);
		Host.click(R.id.buy50BTN);
		assertEquals("You can not purchase more than 100 tickets!", toast());
		Host.click(R.id.buy10BTN);
		assertEquals("You do not have enough money to purchase these tickets.", toast());
		assertEquals(51000000, ((EconomyRoutes.Lottery) server().world.get("Lottery")).pot);
		((EconomyRoutes.Lottery) server().world.get("Lottery")).lastWinner = "eve";
		Host.click(R.id.lottoBTN);
		Host.click(R.id.buy1BTN);
		assertEquals("You can not play after winning the last drawing!", toast());
		assertEquals("51", text(R.id.ticketamount));
		Host.click(R.id.bankBTN);
		assertShows(BankActivity.class);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void storePacksGoThroughBilling() throws Exception {
		Player p = open("fay", 0, R.id.storeBTN);
		assertShows(StoreActivity.class);
		Host.click(R.id.onepack);
		assertEquals(10, p.vc);
		List<String> log = (List<String>) p.area.get("StoreLog");
		assertTrue(log.toString(), log.stream().anyMatch(m -> m.startsWith("Purchase failed!")));
		assertEquals("FAILED", ((Map<String, EconomyRoutes.Order>) server().world.get("Orders")).get("1").state);
		IabHelper.deliverNextPurchase(true);
		Host.click(R.id.fivepack);
		assertEquals("Purchase complete!", toast());
		assertEquals(320, p.vc);
		assertEquals(320, GlitchGlobals.UserVC);
		IabHelper.deliverNextPurchase(true);
		Host.click(R.id.vippack);
		assertEquals(720, p.vc);
		assertTrue(p.premium);
	}

	@Test
	public void minersAreBoughtUpgradedRenamedAndCollected() throws Exception {
		Player p = open("gus", 100000000, R.id.minerBTN);
		assertShows(MinerActivity.class);
		assertEquals("Total Bots: 0", text(R.id.totalslots));
		tap(Host.top().getWindow().getDecorView(), "Buy");
		assertEquals("You've purchased a new miner!", toast());
		assertEquals("Miner 1\n(Level 1)", text(R.id.miner1));
		Host.click(R.id.miner1);
		dialog().findViewById(R.id.minerUpgradeButton).performClick();
		Host.follow();
		assertEquals("Upgraded Miner 1!", toast());
		assertEquals("Miner 1\n(Level 2)", text(R.id.miner1));
		assertEquals(28000000, p.money);
		Host.click(R.id.miner1);
		tap(dialog(), "Rename");
		((TextView) dialog().findViewById(R.id.minerNewName)).setText("Digger");
		dialog().findViewById(R.id.minerRenameButton).performClick();
		Host.follow();
		assertEquals("Miner has been renamed!", toast());
		assertEquals("Digger\n(Level 2)", text(R.id.miner1));
		p.area.put("MinerCash", 5000000L);
		tap(Host.top().getWindow().getDecorView(), "Collect");
		assertEquals("You've collected your miner cash!", toast());
		assertEquals(33000000, p.money, 1000);
	}

	@SuppressWarnings("unchecked")
	@Test
	public void seekersOpenFromTheFinanceTabs() throws Exception {
		open("hal", 0, R.id.minerBTN);
		Host.click(R.id.seekerBTN);
		assertShows(SeekerActivity.class);
		assertEquals("There are no active seekers at this time!", toast());
		((List<JSONObject>) server().world.get("Seekers")).add(new JSONObject().put("Username", "ann").put("Time", "01:00:00").put("Reward", "250000"));
		Host.click(R.id.lottoBTN);
		Host.click(R.id.seekerBTN);
		assertTrue(text(R.id.seek1), text(R.id.seek1).startsWith("1) ann | $250"));
		Host.click(R.id.bankBTN);
		Host.click(R.id.seekerBTN);
		assertShows(SeekerActivity.class);
	}

	@Test
	public void jobsStartAndTrain() throws Exception {
		Player p = open("ivy", 1000000, R.id.chalBTN);
		assertEquals(TournamentLandingActivity.class, Host.click(R.id.tournBTN).getClass());
		Host.back();
		assertEquals(HackingrewardsActivity.class, Host.click(R.id.rewardBTN).getClass());
		Host.back();
		Host.click(R.id.achBTN);
		assertEquals("This page is coming soon!", toast());
		Host.click(R.id.jobBTN);
		assertShows(JobActivity.class);
		Host.click(R.id.start3);
		assertEquals("0 - JOB ACTIVE", text(R.id.level1));
		assertFalse(Host.top().findViewById(R.id.start3).isEnabled());
		Host.click(R.id.upgrade4);
		assertEquals(750000, p.money);
		Host.click(R.id.start7);
		assertEquals("You already have two jobs active!", toast());
		Host.click(R.id.upgrade8);
		assertEquals("You do not have enough money to train this job!", toast());
	}
}
