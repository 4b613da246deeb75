package com.dalbetra.app;

import com.dalbetra.app.Activity.LoginActivity;
import com.dalbetra.host.Host;

import org.junit.Test;

public class LauncherTest extends AppTest {
	@Test
	public void freshInstallOpensLogin() {
		Host.launch();
		assertShows(LoginActivity.class);
	}
}
