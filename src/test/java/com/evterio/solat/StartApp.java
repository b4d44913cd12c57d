package com.evterio.solat;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evterio.solat.ui.ActivityMain;
import com.evterio.solat.service.ServiceMain;
import com.evterio.solat.ui.ActivitySplash;

import ads.tasks.AudioServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import server.AppServer;

/**
 * The app's start under Robolectric, its host here (run by the README's start command, not by
 * `mvn test`): starts the stand-in server, launches the splash screen, runs the looper until the
 * main screen shows and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

	@Test
	public void start() throws Exception {
		// Robolectric's log output goes to standard output.
		ShadowLog.stream = System.out;
		AppServer server = AppServer.start(18080, new File("stubs/server/data"));
		try {
			// The host starts the service that MyApplication asked for, and delivers the boot broadcast.
			Intent service = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
			System.out.println("== Service started: " + service);
			// Called with flags 0 and start id 1.
			Robolectric.buildService(ServiceMain.class, service).create().startCommand(0, 1);
			// The port is read only after the service has been created.
			System.out.println("== Local audio server: 127.0.0.1:" + AudioServer.port);
			RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
			System.out.println("== Splash screen");
			print(splash.get().getWindow().getDecorView(), "");
			Intent next = null;
			// The splash gets up to 100 × 100 ms of looper time to start the next screen.
			for (int i = 0; i < 100 && next == null; i++) {
				Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
				next = Shadows.shadowOf(splash.get()).getNextStartedActivity();
			}
			System.out.println("== Next: " + next);
			// The main activity is built from the splash's intent, so its extras arrive.
			ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class, next).setup();
			Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
			System.out.println("== Main screen: " + main.get().getTitle());
			print(main.get().getWindow().getDecorView(), "");
		} finally {
			server.stop();
		}
	}

	static void print(View view, String indent) {
		// Views that are not visible are skipped together with their whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String id = "";
		try {
			// A top byte of 0x7f marks ids from the app's own package. Other ids print no name.
			id = (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
		} catch (RuntimeException e) {
			// a view id made at run time
		}
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Views with neither a name nor text print nothing, but their children are still visited.
		if (!id.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + " " + id + text);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i), indent + "  ");
			}
		}
	}
}
