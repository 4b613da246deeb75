/*
 * The host's part of running the app here, as Android would: Robolectric stands in for the device.
 * It runs the stand-in game server and points the client at it, gives the sounds media info, and
 * creates each activity and service that the app starts, keeping the back stack, until the app
 * waits for the user.
 */
package com.dalbetra.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbetra.app.Activity.SplashActivity;
import com.dalbetra.app.Helpers.Requester;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class Host {

	public static GameServer server;
	public static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

	public static void setUp() throws Exception {
		ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		stack.clear();
		server = new GameServer();
		Requester.API = server.start();
	}

	public static void tearDown() {
		for (ActivityController<? extends Activity> c : stack) c.get().finish();
		stack.clear();
		server.stop();
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** Opens the app at its launcher. */
	public static Activity launch() {
		return start(new Intent(app(), SplashActivity.class));
	}

	public static Activity start(Intent intent) {
		app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return follow();
	}

	public static Activity top() {
		return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
	}

	/** Runs what is due on the main thread and creates what the app started, until it waits. */
	@SuppressWarnings("unchecked")
	public static Activity follow() {
		for (int round = 0; round < 500; round++) {
			shadowOf(Looper.getMainLooper()).idle();
			Intent service = shadowOf(app()).getNextStartedService();
			if (service != null) {
				Robolectric.buildIntentService((Class<? extends IntentService>) load(service), service).create().handleIntent().destroy();
				continue;
			}
			// The shadow hands back the last started first; Android stacks them in start order.
			List<Intent> started = new ArrayList<>();
			// Intents for other apps (a browser) have no component: nothing here handles them.
			for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null; )
				if (next.getComponent() != null) started.add(0, next);
			for (Intent next : started) {
				Activity shown = top();
				if (shown != null && !shown.isFinishing()) stack.get(stack.size() - 1).pause().stop();
				stack.add(Robolectric.buildActivity((Class<? extends Activity>) load(next), next).setup());
			}
			if (!started.isEmpty()) continue;
			boolean dropped = false;
			for (int i = stack.size() - 1; i >= 0; i--) {
				if (stack.get(i).get().isFinishing()) {
					ActivityController<? extends Activity> gone = stack.remove(i);
					if (i == stack.size()) gone.pause();
					gone.stop().destroy();
					if (i == stack.size() && i > 0) stack.get(i - 1).restart().resume();
					dropped = true;
				}
			}
			if (!dropped) break;
		}
		return top();
	}

	private static Class<?> load(Intent intent) {
		try {
			return Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Clicks a view of the shown screen and follows what it starts. */
	public static Activity click(int id) {
		top().findViewById(id).performClick();
		return follow();
	}

	public static Activity back() {
		top().onBackPressed();
		return follow();
	}

	/** The texts that the shown screen holds, in layout order. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<>();
		collect(view, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) return;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
	}

	public static void savePicture(Activity activity, File file) throws Exception {
		View root = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
