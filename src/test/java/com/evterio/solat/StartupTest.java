/*
 * Robolectric tests of the app's start-up path. The splash screen hands over to ActivityMain,
 * either after the main looper runs for a while or at once when the splash preference is off.
 * ServiceMain's start command opens the audio server on a loopback port, and a second instance
 * reports the same port. A boot-completed broadcast reaches MyStartupReceiver. Destroying
 * ActivityMain unbinds its billing client's service connection.
 */
package com.evterio.solat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.evterio.solat.service.ServiceMain;
import com.evterio.solat.ui.ActivityMain;
import com.evterio.solat.ui.ActivitySplash;

import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import ads.tasks.AudioServer;
import app.singleton.DeviceSignals;
import app.util.Logger2;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

	@Test
	public void splashThenMainScreenWithItsMenu() {
		// setup() runs the whole create, start and resume sequence, so the version label is
		// already bound when it is read.
		ActivityController<ActivitySplash> splash = Robolectric.buildActivity(ActivitySplash.class).setup();
		assertEquals("Versi " + DeviceSignals.appVersion,
				((TextView) splash.get().findViewById(R.id.app_version)).getText().toString());
		Intent next = null;
		// Polls up to 50 steps of 100 ms of looper time (5 s in all) and stops as soon as the
		// splash has started an activity. If none starts, next stays null and the test fails at
		// the class-name check.
		for (int i = 0; i < 50 && next == null; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			next = shadowOf(splash.get()).getNextStartedActivity();
		}
		assertEquals(ActivityMain.class.getName(), next.getComponent().getClassName());

		// Built from the splash's own intent, so ActivityMain receives whatever extras the splash
		// put in it. idle() then runs the work posted during setup before the menu views are
		// checked.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_menu_guide).getVisibility());
		assertEquals(View.VISIBLE, main.findViewById(R.id.btn_menu_settings).getVisibility());
		assertNotNull(main.findViewById(R.id.list_guide_pages));
	}

	@Test
	public void splashTurnedOffOpensTheMainScreenAtOnce() {
		// commit() writes synchronously, so the preference is stored before the splash's onCreate
		// can read it.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean(Logger2.PREF_SPLASH_ENABLED, false).commit();
		// Only create() runs and the looper is never idled, so onCreate itself must start
		// ActivityMain and finish the splash.
		ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class).create().get();
		assertEquals(ActivityMain.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void serviceBindsItsAudioServerOnLoopbackAndBootReachesTheReceiver() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// ServiceMain has already been started during application start-up. The test reuses that
		// exact intent.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(ServiceMain.class.getName(), started.getComponent().getClassName());
		// startCommand(0, 1) passes flags 0 and start id 1. Afterwards the server's port is read
		// from AudioServer's static field.
		ServiceController<ServiceMain> service = Robolectric.buildService(ServiceMain.class, started).create().startCommand(0, 1);
		int port = AudioServer.port;
		assertTrue(port >= 7777);
		try (Socket socket = new Socket("127.0.0.1", port)) {
			assertTrue(socket.isConnected());
		}
		// Destroyed, the service frees its port for the next one.
		service.destroy();
		// The second instance gets only create(), yet the static port must still equal the first
		// one.
		service = Robolectric.buildService(ServiceMain.class).create();
		assertEquals(port, AudioServer.port);
		service.destroy();

		boolean reached = false;
		// Each receiver the application shadow holds for the boot intent is checked. The OR keeps
		// reached true once any of them is a MyStartupReceiver.
		for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_BOOT_COMPLETED))) {
			reached |= receiver instanceof MyStartupReceiver;
		}
		assertTrue(reached);
	}

	@Test
	public void billingBindEndsWithTheMainScreen() {
		Application app = RuntimeEnvironment.getApplication();
		// Registers a service that resolves for the billing bind action in the store package, so
		// the billing client has a service to bind to during setup.
		ResolveInfo store = new ResolveInfo();
		store.serviceInfo = new ServiceInfo();
		store.serviceInfo.packageName = "com.android.vending";
		store.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(
				new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), store);
		ActivityController<ActivityMain> main = Robolectric.buildActivity(ActivityMain.class).setup();
		// A non-null connection shows that the client attempted a bind while the activity was
		// being set up.
		ServiceConnection bound = main.get().billingClient.serviceConnection;
		assertNotNull(bound);
		main.destroy();
		// Destroying the activity must unbind that same connection object, as recorded by the
		// application shadow.
		assertTrue(shadowOf(app).getUnboundServiceConnections().contains(bound));
	}
}
