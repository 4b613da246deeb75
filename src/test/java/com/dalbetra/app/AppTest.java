package com.dalbetra.app;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbetra.host.GameServer;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Runs each test against a fresh stand-in game server, through the host that starts the app. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	@Before
	public void startHost() throws Exception {
		Host.setUp();
	}

	@After
	public void stopHost() {
		Host.tearDown();
	}

	protected static GameServer server() {
		return Host.server;
	}

	/** A registered player who has seen the welcome screen. */
	protected static Player player(String name) throws Exception {
		server().answer("User/Register", new JSONObject().put("Username", name).put("Password", "secret").put("Email", name + "@mail.example"));
		Player p = server().find(name);
		p.isNew = false;
		return p;
	}

	/** Starts the app with the player's login stored, which opens the home screen. */
	protected static Activity home(String name) throws Exception {
		if (server().find(name) == null) player(name);
		String key = server().answer("User/Login", new JSONObject().put("Username", name).put("Password", "secret")).body;
		UserManager.setPreference(Host.app(), name + "|" + key);
		return Host.launch();
	}

	/** Logs in on the login screen and returns the screen that follows. */
	protected static Activity login(String name, String password) {
		Activity login = Host.launch();
		type(R.id.loginUsername, name);
		type(R.id.loginPassword, password);
		return Host.click(R.id.loginButton);
	}

	protected static void type(int id, String text) {
		((TextView) Host.top().findViewById(id)).setText(text);
	}

	protected static String text(int id) {
		return ((TextView) Host.top().findViewById(id)).getText().toString();
	}

	protected static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Clicks the view under root that reads text, and follows what it starts. */
	protected static View tap(View root, String text) {
		View v = find(root, text);
		v.performClick();
		Host.follow();
		return v;
	}

	protected static View tap(String text) {
		return tap(Host.top().getWindow().getDecorView(), text);
	}

	protected static View find(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	/** Clicks a view of the dialog shown last. */
	protected static void tapDialog(int id) {
		ShadowDialog.getLatestDialog().findViewById(id).performClick();
		Host.follow();
	}

	/** Chooses an item of the list dialog shown last. */
	protected static void pick(int item) {
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
		Host.follow();
	}

	protected static boolean shown(int id) {
		return Host.top().findViewById(id).getVisibility() == View.VISIBLE;
	}

	protected static void assertShows(Class<? extends Activity> screen) {
		assertEquals(screen, Host.top().getClass());
	}
}
