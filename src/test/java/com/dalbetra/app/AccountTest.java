package com.dalbetra.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbetra.app.Activity.*;
import com.dalbetra.app.Tutorial.*;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class AccountTest extends AppTest {

	static Activity row(int position) {
		ListView list = Host.top().findViewById(R.id.left_drawer);
		list.performItemClick(list, position, 0);
		return Host.follow();
	}

	/** Names the screens that opened over home, then leaves them. */
	static String visit(Activity home) {
		String names = "";
		for (Activity a; (a = Host.top()) != home; Host.follow()) {
			names = a.getClass().getSimpleName() + (names.isEmpty() ? " " : ">" + names);
			a.finish();
		}
		return names;
	}

	static void settle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View d = Host.top().getWindow().getDecorView();
		d.draw(new Canvas(Bitmap.createBitmap(d.getWidth(), d.getHeight(), Bitmap.Config.ARGB_8888)));
	}

	static String drawer() {
		return text(R.id.username) + "|" + text(R.id.userip) + "|" + text(R.id.rankamount) + "|" + text(R.id.virtualcoinamount) + "|" + text(R.id.moneyamount);
	}

	@Test
	public void registerThenLogIn() throws Exception {
		player("oldie");
		Host.launch();
		tap("Register");
		String[][] checks = {{"", "newbie", "pw", "Email address can not be blank!"}, {"n@mail.example", "newb", "pw", "Username must be at least 5 characters!"},
				{"n@mail.example", "newbie", " ", "Password can not be blank!"}, {"n@mail.example", "newbie", "pw", "You must agree to the Terms of Service before you can register!"}};
		for (String[] c : checks) {
			type(R.id.reg_email, c[0]);
			type(R.id.reg_username, c[1]);
			type(R.id.reg_password, c[2]);
			Host.click(R.id.registration_button);
			assertEquals(c[3], toast());
			assertNull(server().find(c[1]));
		}
		Host.click(R.id.terms);
		type(R.id.reg_username, "oldie");
		Host.click(R.id.registration_button);
		assertEquals("That username is already taken!", toast());
		type(R.id.reg_username, "newbie");
		Host.click(R.id.registration_button);
		assertShows(LoginActivity.class);
		Player p = server().find("newbie");
		assertEquals("n@mail.example|NONE", p.email + "|" + p.referral);
		type(R.id.loginUsername, "newbie");
		type(R.id.loginPassword, "pw");
		Host.click(R.id.loginButton);
		assertShows(WelcomeActivity.class);
	}

	@Test
	public void logInShowsPlayerAndIsRemembered() throws Exception {
		Player p = player("alice");
		p.reputation = 7;
		p.money = 1500;
		login("alice", "wrong");
		assertEquals("Incorrect username or password!", toast());
		assertShows(LoginActivity.class);
		type(R.id.loginPassword, "secret");
		Host.click(R.id.loginButton);
		assertShows(HomeActivity.class);
		assertEquals("alice|" + p.ip + "|Rep: 7\nRank: 1|10|$1,500", drawer());
		assertEquals("alice|" + p.session, UserManager.getPreference(Host.app()));
		assertEquals(com.google.firebase.iid.FirebaseInstanceId.getInstance().getToken(), p.area.get("FirebaseKey"));
		Host.launch();
		assertShows(HomeActivity.class);
	}

	@Test
	public void logInWithoutTheServerSaysSo() throws Exception {
		player("alice");
		server().stop();
		login("alice", "secret");
		assertEquals("Login failed, please check your connection and try again.", toast());
		assertShows(LoginActivity.class);
	}

	@Test
	public void resetPasswordShowsServerAnswer() throws Exception {
		player("alice");
		Host.launch();
		tap("Forgot password");
		type(R.id.emailForgot, "alice@mail.example");
		tap("Send");
		assertEquals("A reset link has been sent to alice@mail.example.", toast());
	}

	@Test
	public void aScreenGoneBackToActsOnItsOwnViews() throws Exception {
		HackingTest.uploadExploits("Spyware");
		ChatTest.other("dave");
		Activity home = home("ann");
		Host.click(R.id.profileBTN);
		Host.back();
		tap("Menu");
		settle();
		assertTrue(home.findViewById(R.id.left_drawer).getRight() > 0);
		row(4);
		Host.click(R.id.spyware1);
		tapDialog(R.id.spywareDAttack);
		assertShows(HackingConsoleActivity.class);
		Host.back();
		Host.click(R.id.spywareBTN);
		assertEquals("Spyware Slots 2/25", text(R.id.spywareSlot));
		Host.click(R.id.spyware2);
		tapDialog(R.id.spywareDRemove);
		assertFalse(shown(R.id.spyware2));
		Host.back();
		ChatTest.openChat();
		tap("Rules");
		Host.click(R.id.chatBTN);
		ChatTest.say("dave", "still here");
		ChatTest.idle(BaseActivity.chatDelay);
		assertTrue(ChatTest.lines().toString(), ChatTest.lines().get(ChatTest.lines().size() - 1).endsWith("dave: still here"));
		ChatTest.line(0).performClick();
		Host.follow();
		assertEquals("dave", ((TextView) ChatTest.dialog().findViewById(R.id.chatDialogName)).getText().toString());
		Host.back();
		settle();
		assertFalse(((DrawerLayout) home.findViewById(R.id.drawer_layout)).isDrawerVisible(home.findViewById(R.id.right_drawer)));
	}

	@Test
	public void logoutForgetsLogin() throws Exception {
		home("bob");
		row(21);
		assertShows(LoginActivity.class);
		assertEquals("", UserManager.getPreference(Host.app()));
	}

	@Test
	public void homeHeaderAndEveryButton() throws Exception {
		Player p = player("carol");
		p.bank = 2500000;
		p.premium = true;
		p.area.put("PremiumUntil", System.currentTimeMillis() + 29 * 86400000L + 3600000);
		p.area.put("TournamentStatus", new JSONObject().put("Type", "1").put("EndTime", "2h").put("Rank", "3"));
		p.area.put("ActiveTool", "Scanner");
		p.area.put("ActiveUntil", System.currentTimeMillis() + 90 * 60000);
		Activity home = home("carol");
		assertEquals("[$5.0K, $2.5M, 10, 30 days, ACTIVE, 2h, 3, ACTIVE, Scanner, 1h30m]", "[" + String.join(", ", new String[]{text(R.id.checkamount), text(R.id.savingamount),
				text(R.id.virtualcoinamount1), text(R.id.viptime), text(R.id.tournstring), text(R.id.timestring), text(R.id.rankstring), text(R.id.toolstring), text(R.id.tooltypestring), text(R.id.tooltimestring)}) + "]");
		int[] buttons = {R.id.adwareBTN, R.id.bankBTN, R.id.chalBTN, R.id.deflogsBTN, R.id.emailBTN, R.id.forensicBTN, R.id.forumBTN, R.id.hackingconsoleBTN, R.id.ipdataBTN, R.id.leaderBTN,
				R.id.minerBTN, R.id.networkBTN, R.id.profileBTN, R.id.revenueBTN, R.id.rewardsBTN, R.id.spywareBTN, R.id.storeBTN, R.id.toolsBTN, R.id.tournBTN, R.id.tutorialBTN, R.id.upgradeBTN};
		StringBuilder shown = new StringBuilder();
		for (int id : buttons) {
			Host.click(id);
			shown.append(visit(home));
		}
		for (int i = 1; i <= 20; i++) {
			row(i);
			shown.append(visit(home));
		}
		((BaseActivity) home).bottomNavHome(null);
		Host.follow();
		shown.append(visit(home));
		ListView list = home.findViewById(R.id.left_drawer);
		assertEquals("AdwareActivity BankActivity ChallengesActivity HackinglogActivity EmailActivity ForensicActivity ForumActivity HackingConsoleActivity NotepadActivity LeaderboardActivity "
				+ "MinerActivity NetworkdetailsActivity>NetworkMainActivity preferenceActivity RevenueActivity HackingrewardsActivity SpywareActivity StoreActivity HackingresourcesActivity TournamentLandingActivity Tutorial1Activity OffensiveupgradesActivity "
				+ "HomeActivity HackingConsoleActivity HackingresourcesActivity SpywareActivity HackinglogActivity OffensiveupgradesActivity BankActivity LotteryActivity StoreActivity LeaderboardActivity TournamentLandingActivity "
				+ "NotepadActivity NetworkdetailsActivity>NetworkMainActivity MinerActivity EmailActivity Tutorial1Activity preferenceActivity ForumActivity SettingsActivity ConnectWithUsActvitiy HomeActivity ", shown.toString());
		DrawerLayout layout = Host.top().findViewById(R.id.drawer_layout);
		((BaseActivity) home).bottomNavMenu(null);
		settle();
		assertTrue(layout.isDrawerVisible(list));
		((BaseActivity) home).bottomNavChat(null);
		settle();
		assertTrue(layout.isDrawerVisible(Host.top().findViewById(R.id.right_drawer)));
		Host.click(R.id.revenueBTN);
		assertShows(RevenueActivity.class);
		Host.back();
		Host.click(R.id.bankBTN);
		Host.click(R.id.seekerBTN);
		assertShows(SeekerActivity.class);
	}

	@Test
	public void newPlayerWelcomeAndTutorial() throws Exception {
		player("dan").isNew = true;
		home("dan");
		assertShows(WelcomeActivity.class);
		Host.click(R.id.homebutt);
		assertShows(HomeActivity.class);
		assertFalse(server().find("dan").isNew);
		player("dora").isNew = true;
		home("dora");
		assertShows(WelcomeActivity.class);
		server().find("dora").money = 9999;
		Host.click(R.id.tutorialbtn);
		assertFalse(server().find("dora").isNew);
		Class<?>[] pages = {Tutorial1Activity.class, Tutorial2Activity.class, Tutorial3Activity.class, Tutorial4Activity.class, Tutorial4_1Activity.class, Tutorial5Activity.class,
				Tutorial6Activity.class, Tutorial7Activity.class, Tutorial6_1Activity.class, Tutorial8Activity.class, Tutorial9Activity.class};
		for (int i = 0; i < pages.length; i++) {
			assertEquals(pages[i], Host.top().getClass());
			if (i >= 6) assertEquals("$9,999", text(R.id.moneyamount));
			if (i > 0) {
				assertEquals(i == 9 ? pages[7] : pages[i - 1], Host.click(R.id.backBTN).getClass());
				Host.back();
			}
			if (i < pages.length - 1) Host.click(R.id.nextBTN);
		}
		Host.click(R.id.closeBTN);
		assertShows(HomeActivity.class);
	}

	@Test
	public void profileColoursAreSaved() throws Exception {
		home("erin");
		Host.click(R.id.profileBTN);
		assertShows(preferenceActivity.class);
		Host.click(R.id.primecolorBTN);
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		ViewGroup bars = (ViewGroup) shadowOf(dialog).getView();
		int[] rgb = {0x12, 0x34, 0x56};
		for (int i = 0; i < 3; i++) ((SeekBar) bars.getChildAt(i + 1)).setProgress(rgb[i]);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.follow();
		assertEquals("Your primary color has been updated to #123456!", toast());
		assertEquals("Current Color: #123456", text(R.id.text1));
		assertEquals(0xFF123456, ((GradientDrawable) Host.top().findViewById(R.id.prefheader).getBackground()).getColors()[0]);
		assertEquals(0xFF123456, BaseActivity.primaryTheme);
		assertEquals("#123456", server().find("erin").skinPrimary);
		Host.click(R.id.secondcolorBTN);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		bars = (ViewGroup) shadowOf(dialog).getView();
		for (int i = 0; i < 3; i++) ((SeekBar) bars.getChildAt(i + 1)).setProgress(rgb[2 - i]);
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Host.follow();
		assertEquals("Your secondary color has been updated to #563412!", toast());
		assertEquals("#563412", server().find("erin").skinSecondary);
		Host.launch();
		Host.click(R.id.profileBTN);
		assertEquals("Current Color: #123456|Secondary Color: #563412", text(R.id.text1) + "|" + text(R.id.text2));
		assertArrayEquals(new int[]{0xFF123456, 0xFF563412}, ((GradientDrawable) Host.top().findViewById(R.id.prefheader).getBackground()).getColors());
	}

	@Test
	public void statisticsShowSixteenValues() throws Exception {
		Player p = player("finn");
		String[] keys = {"LifetimeHacks", "SuccessfulHacks", "LifetimeMoneyWon", "LifetimeHacked", "SuccessfulDefenses", "LifetimeMoneyLost", "LotteriesWon", "LotteryValue", "SeekersFound"};
		long[] values = {8, 6, 2500000, 4, 1, 1200, 2, 900, 5};
		for (int i = 0; i < keys.length; i++) p.stats.put(keys[i], values[i]);
		home("finn");
		Host.click(R.id.profileBTN);
		Host.click(R.id.statisticBTN);
		int[] ids = {R.id.totalhackvalue, R.id.successhackvalue, R.id.moneyhackedvalue, R.id.hackattemptvalue, R.id.successhackdefvalue, R.id.moneylostvalue, R.id.lottowonvalue,
				R.id.lottomoneywonvalue, R.id.seekerfoundvalue, R.id.totalhackrank, R.id.moneyhackedrank, R.id.hackattemptrank, R.id.moneylostrank, R.id.lottowonrank, R.id.lottomoneywonrank, R.id.seekerrank};
		StringBuilder shown = new StringBuilder();
		for (int id : ids) shown.append(text(id)).append(' ');
		assertEquals("8 75% $2.5M 4 25% $1.2K 2 $900.0 5 1 1 1 1 1 1 1 ", shown.toString());
	}

	@Test
	public void settingsLoadSaveAndMuteMusic() throws Exception {
		Player p = player("gus");
		p.settings = new JSONObject().put("AutoScroll", "TRUE").put("ChatFilter", "FALSE").put("PushNotif", "TRUE");
		home("gus");
		assertTrue(SettingsActivity.SettingAutoScrollOn && !SettingsActivity.SettingChatFilterOn && BaseActivity.mBackgroundMusic.isPlaying());
		row(19);
		assertShows(SettingsActivity.class);
		CheckBox scroll = Host.top().findViewById(R.id.scrollcheck), filter = Host.top().findViewById(R.id.profanitycheck);
		assertTrue(scroll.isChecked() && !filter.isChecked());
		Host.click(R.id.profanitycheck);
		Host.click(R.id.muteallcheck);
		assertEquals("TRUE|TRUE", p.settings.getString("ChatFilter") + "|" + p.settings.getString("MuteAll"));
		assertFalse(BaseActivity.mBackgroundMusic.isPlaying());
		Host.back();
		assertFalse(BaseActivity.mBackgroundMusic.isPlaying());
		row(19);
		assertTrue(((CheckBox) Host.top().findViewById(R.id.profanitycheck)).isChecked() && ((CheckBox) Host.top().findViewById(R.id.muteallcheck)).isChecked());
		Host.click(R.id.muteallcheck);
		assertTrue(BaseActivity.mBackgroundMusic.isPlaying());
		assertEquals("FALSE", p.settings.getString("MuteAll"));
	}

	@Test
	public void theNextPlayerGetsOwnSettings() throws Exception {
		player("gus").settings = new JSONObject().put("BottomChatNotif", "TRUE").put("MuteEffects", "TRUE").put("MuteMusic", "TRUE");
		home("gus");
		row(21);
		player("hal");
		type(R.id.loginUsername, "hal");
		type(R.id.loginPassword, "secret");
		Host.click(R.id.loginButton);
		row(19);
		for (int id : new int[]{R.id.bottomnavcheckbox, R.id.muteeffectcheck, R.id.mutemusiccheck}) assertFalse(((CheckBox) Host.top().findViewById(id)).isChecked());
		assertTrue(BaseActivity.mBackgroundMusic.isPlaying());
	}

	@Test
	public void forumFromHomeAndDrawer() throws Exception {
		home("hana");
		Player p = server().find("hana");
		for (int way = 0; way < 2; way++) {
			if (way == 0) Host.click(R.id.forumBTN); else row(18);
			assertShows(ForumActivity.class);
			assertEquals("http://www.gameportal.example/forum", shadowOf((WebView) Host.top().findViewById(R.id.webView)).getLastLoadedUrl());
			assertEquals("mybbuser=" + p.id + "_" + p.session, CookieManager.getInstance().getCookie("http://www.gameportal.example"));
		}
	}

	@Test
	public void launchRegistersForPush() {
		Host.launch();
		assertTrue(PreferenceManager.getDefaultSharedPreferences(Host.app()).getBoolean("TokenSent", false));
	}

	@Test
	public void invalidSessionReturnsToLogin() throws Exception {
		home("ivan");
		Host.click(R.id.profileBTN);
		server().find("ivan").session = "expired";
		Host.click(R.id.statisticBTN);
		assertShows(LoginActivity.class);
		assertEquals("", UserManager.getPreference(Host.app()));
	}
}
