package com.dalbetra.app;

import static com.dalbetra.host.Host.back;
import static com.dalbetra.host.Host.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalbetra.app.Activity.EmailActivity;
import com.dalbetra.app.Activity.HackingrewardsActivity;
import com.dalbetra.app.Activity.JobActivity;
import com.dalbetra.app.Activity.LeaderboardActivity;
import com.dalbetra.app.Activity.MessageViewActivity;
import com.dalbetra.app.Activity.NewEmailActivity;
import com.dalbetra.app.Activity.OneHourTournActivity;
import com.dalbetra.app.Activity.SplashActivity;
import com.dalbetra.app.Activity.TournamentLandingActivity;
import com.dalbetra.app.Activity.TwelveHourTournActivity;
import com.dalbetra.app.Activity.TwoHourTournActivity;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class RanksMailTest extends AppTest {

	static void mail(String from, String to, String subject) throws Exception {
		for (String name : new String[]{from, to}) if (server().find(name) == null) player(name);
		Player p = server().find(from);
		p.session = "key-" + from;
		server().answer("Mail/SendMail", new JSONObject().put("Username", from).put("Session", p.session)
				.put("Target", to).put("Subject", subject).put("Message", "Hello"));
	}

	@Test
	public void leaderboardRanksByReputationAndKeepsLocalBoard() throws Exception {
		for (int i = 1; i <= 60; i++) player("p" + i).reputation = i;
		server().find("p60").network = "Red";
		home("me");
		click(R.id.leaderBTN);
		assertShows(LeaderboardActivity.class);
		assertEquals("1) [Red] p60 [60]", text(R.id.lb1));
		assertEquals("50) p11 [11]", text(R.id.lb50));
		assertEquals("61", text(R.id.playerrank));
		CheckBox box = Host.top().findViewById(R.id.checkBox);
		assertFalse(box.isChecked());
		click(R.id.checkBox);
		assertEquals("Local leaderboard toggled!", toast());
		assertEquals("12) p49 [49]", text(R.id.lb1));
		assertEquals("61) me [0]", text(R.id.lb50));
		back();
		click(R.id.leaderBTN);
		assertTrue(((CheckBox) Host.top().findViewById(R.id.checkBox)).isChecked());
	}

	@Test
	public void joinTournamentCountsPlayerOnItsBoard() throws Exception {
		Player bob = player("bob");
		Player amy = player("amy");
		home("amy");
		click(R.id.tournBTN);
		assertShows(TournamentLandingActivity.class);
		assertEquals("Participants: 0", text(R.id.part2));
		assertEquals("Current Rank: N/A", text(R.id.rank2));
		assertTrue(text(R.id.time24).matches("Time Remaining: 2[34]:\\d\\d:\\d\\d"));
		bob.session = "k";
		server().answer("Tournaments/Join", new JSONObject().put("Username", "bob").put("Session", "k").put("Type", "1"));
		click(R.id.twojoin);
		assertEquals("You joined the tournament!", toast());
		assertEquals("Participants: 2", text(R.id.part2));
		assertEquals("Current Rank: 2", text(R.id.rank2));
		assertEquals(9, amy.vc);
		amy.reputation = 5;
		click(R.id.leaderboard2BTN);
		assertShows(OneHourTournActivity.class);
		assertEquals("1) amy [5]", text(R.id.lb1));
		assertEquals("2) bob [0]", text(R.id.lb2));
		back();
		click(R.id.leaderboard4BTN);
		assertShows(TwoHourTournActivity.class);
		assertEquals("", text(R.id.lb1));
		back();
		click(R.id.leaderboard24BTN);
		assertShows(TwelveHourTournActivity.class);
		back();
		back();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5));
		Host.follow();
		assertEquals("ACTIVE", text(R.id.tournstring));
		assertEquals("1", text(R.id.rankstring));
	}

	@Test
	public void joinNeedsVcAndOneTournamentAtATime() throws Exception {
		player("amy").vc = 1;
		home("amy");
		click(R.id.tournBTN);
		click(R.id.fourjoin);
		assertEquals("You do not have enough VC to join this tournament!", toast());
		click(R.id.twojoin);
		click(R.id.dailyjoin);
		assertEquals("Error joining tournament.", toast());
		assertEquals(0, server().find("amy").vc);
		assertEquals("Participants: 0", text(R.id.part24));
	}

	@Test
	public void tournamentTabsAndVideo() throws Exception {
		home("amy");
		click(R.id.tournBTN);
		click(R.id.achBTN);
		assertEquals("This page is coming soon!", toast());
		assertShows(TournamentLandingActivity.class);
		int[] tabs = {R.id.jobBTN, R.id.rewardBTN, R.id.tournBTN};
		Class<?>[] screens = {JobActivity.class, HackingrewardsActivity.class, TournamentLandingActivity.class};
		for (int i = 0; i < tabs.length; i++) {
			click(tabs[i]);
			assertEquals(screens[i], Host.top().getClass());
			back();
		}
		int[] shows = {0};
		SplashActivity.p = new TJPlacement(Host.top(), "video", new TJPlacementListener() {
			public void onContentReady(TJPlacement p) {}
			public void onContentShow(TJPlacement p) { shows[0]++; }
		});
		SplashActivity.p.requestContent();
		TextView watch = (TextView) tap("Watch Video");
		assertEquals("Loading TapJoy...", watch.getText().toString());
		assertEquals(1, shows[0]);
		assertTrue(SplashActivity.p.isContentReady());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals("Watch Video to Earn Virtual Coins", watch.getText().toString());
	}

	@Test
	public void sendPutsMailInInboxAndSent() throws Exception {
		EmailActivity.ViewingSent = false;
		player("bob");
		home("amy");
		click(R.id.emailBTN);
		assertShows(EmailActivity.class);
		assertEquals("You have no emails!", toast());
		click(R.id.newemailBTN);
		type(R.id.totext, "nobody");
		type(R.id.subjecttext, "Hi");
		type(R.id.emailmessage, "Hello bob");
		click(R.id.emailsendBTN);
		assertEquals("259", toast());
		type(R.id.totext, "bob");
		click(R.id.emailsendBTN);
		assertTrue(ShadowToast.showedToast("Sent!"));
		assertShows(EmailActivity.class);
		tap("Sent");
		assertTrue(text(R.id.email1).startsWith("Hi - bob\nTime: "));
		EmailActivity.ViewingSent = false;
		home("bob");
		click(R.id.emailBTN);
		assertTrue(text(R.id.email1).startsWith("Hi - amy\nTime: "));
		click(R.id.email1);
		assertEquals("amy", text(R.id.fromdetail));
		assertTrue(text(R.id.messagedetail).startsWith("Hello bob\n"));
	}

	@Test
	public void readReplyAndDeleteMail() throws Exception {
		EmailActivity.ViewingSent = false;
		mail("amy", "bob", "Hi");
		mail("bob", "amy", "Yo");
		home("bob");
		click(R.id.emailBTN);
		assertTrue(text(R.id.email1).startsWith("Hi - amy\nTime: "));
		click(R.id.email1);
		assertShows(MessageViewActivity.class);
		assertEquals("amy", text(R.id.fromdetail));
		back();
		tap("Sent");
		assertTrue(text(R.id.email1).startsWith("Yo - amy"));
		tap("Inbox");
		click(R.id.email1);
		click(R.id.newemailBTN);
		assertShows(NewEmailActivity.class);
		assertEquals("amy", text(R.id.totext));
		assertEquals("Re: Hi", text(R.id.subjecttext));
		assertTrue(text(R.id.emailmessage).startsWith("\n\n\n\n----------------\nHello\n\n\n"));
		back();
		click(R.id.emaildeleteBTN);
		assertTrue(ShadowToast.showedToast("Email deleted!"));
		assertEquals("You have no emails!", toast());
		assertShows(EmailActivity.class);
		assertTrue(text(R.id.email1).isEmpty());
	}
}
