/*
 * Opens the device-info page from the main activity's options menu under Robolectric and checks
 * its rows against Build. The one test runs in a set order: compare the rows, change the stored
 * Android ID and a stored version, press refresh, then press feedback and pull the mail intent out
 * of the chooser. The text helper reads any TextView of the current screen by id.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.Logger2;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

	/** Options menu "more apps" opens the page with this device's values; refresh redraws; feedback mails them. */
	@Test
	public void pageShowsDeviceAndMailsIt() {
		// setup() runs create, start and resume, and the idle after it drains work those callbacks
		// posted to the paused main looper, so the menu exists before it is clicked.
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(main).clickMenuItem(R.id.action_more_apps);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals(main.getString(R.string.title_page_device_info), main.getTitle().toString());
		assertEquals(Build.VERSION.RELEASE, text(main, R.id.info_value_version));
		assertEquals(Build.MANUFACTURER, text(main, R.id.info_value_build));
		assertEquals(Build.MODEL, text(main, R.id.info_value_device));

		// The refresh row re-reads the device (the hashed Android ID) and the stored versions.
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "0123abcd");
		// commit() writes synchronously, so the refresh click below already sees "T-42", and the
		// check before the click shows the page kept its older value until then.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putString(Logger2.keyTaqwimVersion, "T-42").commit();
		assertNotEquals("T-42", text(main, R.id.info_value_name));
		main.findViewById(R.id.btn_refresh_info).performClick();
		assertEquals("T-42", text(main, R.id.info_value_name));
		// The OS row holds "ai=" and then 128 lowercase hex digits, which is 64 bytes of hash of
		// the Android ID set above.
		assertTrue(text(main, R.id.info_value_os).matches("ai=[0-9a-f]{128}"));

		main.findViewById(R.id.btn_send_feedback).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The feedback row starts a chooser, and the mail intent travels in the chooser's
		// EXTRA_INTENT extra.
		Intent chooser = shadowOf(main).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		Uri uri = mail.getData();
		assertTrue(uri.toString().startsWith("mailto:" + main.getString(R.string.feedback_email) + "?"));
		// Everything after "&body=", which is 6 characters long, is the URL-encoded body, decoded
		// here so single lines can be searched.
		String body = Uri.decode(uri.toString().substring(uri.toString().indexOf("&body=") + 6));
		assertTrue(body, body.contains(": " + Build.MODEL + "\n"));
		assertTrue(body, body.contains(": " + text(main, R.id.info_value_os) + "\n"));
		// The page's label of that value is the body's label of it.
		assertTrue(body, body.contains(text(main, R.id.info_label_name) + ": T-42\n"));

		// The options menu's feedback item sends the mail without the body.
		shadowOf(main).clickMenuItem(R.id.action_feedback);
		mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertTrue(!mail.getData().toString().contains("body="));
	}

	/**
	 * The id must name a TextView on the current screen, or the lookup or the cast fails.
	 */
	static String text(ActivityMain main, int id) {
		return ((TextView) main.findViewById(id)).getText().toString();
	}
}
