/*
 * The start (mvn -Pstart test): runs the app from its launcher under Robolectric, its host here,
 * against the stand-in game server, then prints the screen that shows with its texts and saves a
 * picture of it as target/screen.png.
 */
package com.dalbetra.host;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
	@Test
	public void start() throws Exception {
		Host.setUp();
		Activity shown = Host.launch();
		System.out.println("Screen: " + shown.getClass().getSimpleName());
		for (String text : Host.texts(shown.getWindow().getDecorView())) System.out.println("  " + text);
		if (ShadowToast.getTextOfLatestToast() != null) System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
		Host.savePicture(shown, new File("target/screen.png"));
		System.out.println("Picture: target/screen.png");
		Host.tearDown();
	}
}
