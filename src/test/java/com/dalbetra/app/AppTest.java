package com.dalbetra.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.dalbetra.host.GameServer;
import com.dalbetra.host.Host;
import com.dalbetra.host.Player;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

	protected static void assertShows(Class<? extends Activity> screen) {
		assertEquals(screen, Host.top().getClass());
	}
}
