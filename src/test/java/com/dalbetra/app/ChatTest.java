package com.dalbetra.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dalbetra.app.Activity.BaseActivity;
import com.dalbetra.app.Activity.ChatrulesActivity;
import com.dalbetra.app.Activity.LoginActivity;
import com.dalbetra.app.Activity.SettingsActivity;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

public class ChatTest extends AppTest {

	static BaseActivity screen() {
		return (BaseActivity) Host.top();
	}

	static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		Host.follow();
	}

	/** Opens the chat drawer with the bottom bar's button; drawing the screen runs its slide. */
	static void openChat() {
		screen().bottomNavChat(null);
		idle(500);
		screen().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
		idle(2 * BaseActivity.chatDelay);
	}

	/** A player logged in elsewhere. */
	static Player other(String name) throws Exception {
		player(name);
		server().answer("User/Login", new JSONObject().put("Username", name).put("Password", "secret"));
		return server().find(name);
	}

	static void say(String name, String text) throws Exception {
		server().answer("GlobalChat/SendMessage", new JSONObject().put("Username", name).put("Session", server().find(name).session).put("Message", text));
	}

	static ViewGroup content() {
		return (ViewGroup) screen().findViewById(R.id.chatContent);
	}

	static List<String> lines() {
		return Host.texts(content());
	}

	static TextView line(int i) {
		return (TextView) content().getChildAt(i);
	}

	static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void tap(int id) {
		dialog().findViewById(id).performClick();
		Host.follow();
	}

	static void pick(int r, int g, int b) {
		AlertDialog picker = dialog();
		ViewGroup bars = (ViewGroup) ((ViewGroup) picker.getWindow().getDecorView().findViewById(android.R.id.custom)).getChildAt(0);
		((SeekBar) bars.getChildAt(1)).setProgress(r);
		((SeekBar) bars.getChildAt(2)).setProgress(g);
		((SeekBar) bars.getChildAt(3)).setProgress(b);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Host.follow();
	}

	static void command(String text) {
		type(R.id.commandBoxD, text);
		tap("Run");
	}

	@Test
	public void openDrawerShowsNewLinesInTheirColour() throws Exception {
		other("bob").chatColor = "#12AB34";
		say("bob", "hi all");
		home("alice");
		openChat();
		assertEquals(1, lines().size());
		assertTrue(lines().get(0), lines().get(0).matches("\\[\\d\\d:\\d\\d\\] bob: hi all"));
		assertEquals(Color.parseColor("#12AB34"), line(0).getCurrentTextColor());
		assertEquals("2", text(R.id.numOnline));
		say("bob", "again");
		idle(BaseActivity.chatDelay);
		assertEquals(2, lines().size());
		assertTrue(lines().get(1).endsWith("bob: again"));
	}

	@Test
	public void sentLinesReachEveryoneAndPrivateOnesOnlyTheTwo() throws Exception {
		other("bob");
		other("carol");
		home("alice");
		openChat();
		type(R.id.newMessageBoxD, "hello");
		tap("Send");
		type(R.id.newMessageBoxD, "+bob psst");
		tap("Send");
		idle(BaseActivity.chatDelay);
		assertEquals(2, lines().size());
		assertTrue(lines().get(0).endsWith("alice: hello"));
		assertTrue(lines().get(1).endsWith("alice: +bob psst"));
		assertEquals(Color.parseColor("#F154EE"), line(content().getChildCount() - 1).getCurrentTextColor());
		type(R.id.newMessageBoxD, "   ");
		tap("Send");
		assertEquals("The message cannot be blank!", toast());
		for (String name : new String[]{"bob", "carol"}) {
			home(name);
			openChat();
			assertEquals(name.equals("bob") ? 2 : 1, lines().size());
			assertTrue(lines().get(lines().size() - 1).endsWith(name.equals("bob") ? "alice: +bob psst" : "alice: hello"));
		}
	}

	@Test
	public void commandAnswersShowInTheOutputDialog() throws Exception {
		Player bob = other("bob");
		player("alice").role = "Staff";
		home("alice");
		openChat();
		command("getinfo -bob");
		String out = ((TextView) dialog().findViewById(R.id.dialogOutputText)).getText().toString();
		assertTrue(out, out.startsWith("Username: bob\nRole: Player") && out.contains("IP: " + bob.ip));
		command("last");
		assertEquals("getinfo -bob", text(R.id.commandBoxD));
		command("dance -bob");
		assertEquals("Invalid command or format.", toast());
	}

	@Test
	public void tappingALineOpensTheChatDialog() throws Exception {
		other("bob");
		say("bob", "hi");
		home("alice");
		openChat();
		type(R.id.newMessageBoxD, "hey");
		int[] buttons = {R.id.mention, R.id.copyName, R.id.privateMessage};
		String[] box = {"hey @bob ", "hey @bob ", "+bob "};
		for (int i = 0; i < 3; i++) {
			line(0).performClick();
			Host.follow();
			assertEquals("bob", ((TextView) dialog().findViewById(R.id.chatDialogName)).getText().toString());
			tap(buttons[i]);
			assertEquals(box[i], text(R.id.newMessageBoxD));
		}
		assertEquals("bob has been copied to the clipboard.", toast());
		assertEquals("bob", ((ClipboardManager) Host.app().getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString());
	}

	@Test
	public void staffSetAColourFromTheModDialog() throws Exception {
		Player bob = other("bob");
		say("bob", "hi");
		player("alice").role = "Staff";
		home("alice");
		openChat();
		line(0).performClick();
		Host.follow();
		tap(R.id.ccBtn);
		pick(0x12, 0xAB, 0x34);
		assertEquals("#12AB34", bob.chatColor);
		assertEquals("Chat color of bob set to #12AB34.", ((TextView) dialog().findViewById(R.id.dialogOutputText)).getText().toString());
		line(0).performClick();
		Host.follow();
		tap(R.id.giButton);
		assertTrue(((TextView) dialog().findViewById(R.id.dialogOutputText)).getText().toString().startsWith("Username: bob\nRole: Player"));
	}

	@Test
	public void vipPicksAChatColour() throws Exception {
		Player alice = player("alice");
		alice.premium = true;
		alice.area.put("PremiumUntil", System.currentTimeMillis() + 86400000L);
		home("alice");
		openChat();
		tap("Color");
		pick(0x12, 0xAB, 0x34);
		assertEquals("Chat color updated! #12AB34", toast());
		type(R.id.newMessageBoxD, "tinted");
		tap("Send");
		idle(BaseActivity.chatDelay);
		assertEquals(Color.parseColor("#12AB34"), line(content().getChildCount() - 1).getCurrentTextColor());
	}

	@Test
	public void withoutVipThereIsNoColourWheel() throws Exception {
		player("alice").premium = true;
		server().find("alice").area.put("PremiumUntil", System.currentTimeMillis() - 1);
		home("alice");
		tap("Color");
		assertEquals("You must be VIP to gain access to the chat color wheel!", toast());
	}

	@Test
	public void drawerBoxesChangeTheSettingsAndRulesOpen() throws Exception {
		other("bob");
		player("alice").settings.put("ChatFilter", "FALSE");
		home("alice");
		openChat();
		Host.click(R.id.profanityFilterBoxD);
		assertTrue(toast().startsWith("New messages will be filtered."));
		Host.click(R.id.autoscrollBoxD);
		assertEquals(false, SettingsActivity.SettingAutoScrollOn);
		say("bob", "damn it");
		idle(BaseActivity.chatDelay);
		assertTrue(lines().get(0).endsWith("bob: **** it"));
		tap("Rules");
		assertShows(ChatrulesActivity.class);
	}

	@Test
	public void aScreenReturnedToGetsTheLines() throws Exception {
		other("bob");
		home("alice");
		tap("Rules");
		Host.back();
		say("bob", "welcome back");
		openChat();
		assertEquals(1, lines().size());
		line(0).performClick();
		Host.follow();
		assertEquals("bob", ((TextView) dialog().findViewById(R.id.chatDialogName)).getText().toString());
	}

	@Test
	public void aLostSessionWhileChattingGoesToLogin() throws Exception {
		home("alice");
		openChat();
		server().find("alice").session = "elsewhere";
		idle(BaseActivity.chatDelay);
		assertShows(LoginActivity.class);
	}
}
