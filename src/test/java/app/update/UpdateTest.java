/*
 * Runs the settings page's "update now" row against a local server on port 18080 that serves
 * stubs/server/data, and checks toasts, dialogs, installed files and preferences. Each test opens
 * settings first. updateNow taps the row, then alternates real sleeps with looper idles until the
 * shared busy flag and the page's progress dialog are both cleared. Tests start the server only
 * when they need it, and it is stopped after each test. Another test calls UpdateTask.unzip
 * directly on an archive it builds itself.
 */
package app.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import com.google.android.gms.internal.play_billing.C_2;

import app.settings.CalendarFragment;
import app.settings.SettingsFragment2;
import app.settings.SplashFragment;
import app.util.Logger2;
import server.AppServer;

/** Settings > "update now": the update from the stand-in server, up to date, and failures. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * The files the server serves, read relative to the working directory and compared against
	 * what gets installed.
	 */
	private static final File DATA = new File("stubs/server/data");
	private ActivityMain activity;
	private SettingsFragment2 settings;
	private AppServer server;
	private File dataDir;

	@Before
	public void openSettings() {
		activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
		dataDir = new File(activity.getApplicationInfo().dataDir);
		idle(500);
		// Main menu > settings button.
		activity.findViewById(R.id.btn_menu_settings).performClick();
		idle(500);
		settings = find(SettingsFragment2.class);
	}

	/**
	 * Only tests that started a server stop it, which frees the port for the next test.
	 */
	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void freshInstallThenUpToDate() throws Exception {
		server = AppServer.start(18080, DATA);
		updateNow(settings);
		assertEquals(activity.getString(R.string.update_result_done), ShadowToast.getTextOfLatestToast());
		// The overlay followed the downloads: the last archive's message at 100%, then hidden.
		SplashFragment overlay = find(SplashFragment.class);
		// The overlay keeps the last archive's title and message after it hides.
		assertEquals("Memuat turun senarai audio...", overlay.titleView.getText().toString());
		assertTrue(overlay.messageView.getText().toString().endsWith("(100%)"));
		assertEquals(View.GONE, overlay.rootView.getVisibility());
		// Installed: the zone databases, the video and audio lists, their versions and flags.
		assertTrue(new File(dataDir, "databases/zones_state.db").isFile());
		assertTrue(new File(dataDir, "databases/zones_list.db").isFile());
		assertEquals(read(new File(DATA, "video/info.txt")), read(new File(dataDir, "video/info.txt")));
		// The installed audio list carries each file's MD5, checked here for one archive file.
		assertTrue(read(new File(dataDir, "audio/info.txt")).contains("md5=" + C_2.fileMd5(new File(DATA, "audio/ayat_al_kahfi_1.aaf").getPath())));
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		assertTrue(prefs.getBoolean(Logger2.keyDatabaseReady, false));
		assertTrue(prefs.getBoolean(Logger2.keyVideoInstalled, false) && prefs.getBoolean(Logger2.keyAudioInstalled, false));
		assertEquals("1", prefs.getString(Logger2.keyTaqwimVersion, ""));
		// The installed zone databases are listed by name and joined with '|'.
		assertEquals("zones_state|zones_list", prefs.getString(Logger2.keyTaqwimCountries, ""));
		// The downloaded archive is deleted once it has been unpacked.
		assertFalse(new File(dataDir, "update/tmp1.zip").exists());

		// A second update finds nothing newer.
		updateNow(settings);
		assertEquals(activity.getString(R.string.update_result_current), ShadowToast.getTextOfLatestToast());

		// The calendar button now opens the calendar, with today's times of the default zone.
		activity.findViewById(R.id.btn_menu_calendar).performClick();
		CalendarFragment calendar = null;
		// The calendar loads on another thread. Up to 100 rounds of 50 ms real sleep and 100 ms
		// looper time wait until it shows the default zone.
		for (int i = 0; i < 100 && (calendar == null || !"Kuala Lumpur".contentEquals(calendar.gregorianDayView.getText())); i++) {
			Thread.sleep(50);
			idle(100);
			calendar = find(CalendarFragment.class);
		}
		LocalDate today = LocalDate.now();
		String line = null;
		for (String l : read(new File(DATA, "taqwim/zones_state.times")).split("\n")) {
			// Each line starts with "3 MM-DD ", for example "3 04-07 ". The last line matching
			// today's date is kept, and if none matches, line stays null.
			line = l.startsWith(String.format("3 %02d-%02d ", today.getMonthValue(), today.getDayOfMonth())) ? l : line;
		}
		List<String> shown = new ArrayList<>();
		for (int id : new int[] {R.id.data_imsak, R.id.data_subuh, R.id.data_syuruq, R.id.data_dhuha, R.id.data_zohor,
				R.id.data_asar, R.id.data_maghrib, R.id.data_isyak}) {
			shown.add(((TextView) calendar.detailLayout.findViewById(id)).getText().toString());
		}
		// "3 MM-DD " is 8 characters, so substring(8) leaves the eight times, imsak to isyak, in
		// the order the views are read.
		assertEquals(line.substring(8), String.join(" ", shown));
	}

	@Test
	public void failuresAreReportedAsFailures() throws Exception {
		// No server: the request gets no reply.
		updateNow(settings);
		assertEquals(activity.getString(R.string.update_result_error), ShadowToast.getTextOfLatestToast());
		// The server answers, but the first archive cannot be saved: the overlay's toast, then the
		// "incomplete" alert.
		server = AppServer.start(18080, DATA);
		// A directory at update/tmp1.zip makes saving the first archive to that path fail.
		File blocked = new File(dataDir, "update/tmp1.zip/x");
		assertTrue(blocked.mkdirs());
		updateNow(settings);
		assertEquals(activity.getString(R.string.download_failed), ShadowToast.getTextOfLatestToast());
		assertEquals(activity.getString(R.string.update_result_incomplete),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// A failed download installs nothing: the ready flag stays false and no zone database
		// appears.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean(Logger2.keyDatabaseReady, false));
		assertFalse(new File(dataDir, "databases/zones_state.db").exists());
	}

	@Test
	public void archiveFoldersAreMadeNotWritten() throws Exception {
		File zip = new File(dataDir, "folders.zip");
		try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
			// "video/" is a directory entry with no data, so unzip must create it as a folder for
			// the file under it to be written.
			out.putNextEntry(new ZipEntry("video/"));
			out.putNextEntry(new ZipEntry("video/info.txt"));
			out.write("name=x\n".getBytes());
		}
		File dir = new File(dataDir, "unpacked");
		assertTrue(UpdateTask.unzip(zip.getPath(), dir.getPath()));
		assertEquals("name=x\n", read(new File(dir, "video/info.txt")));
	}

	/** Taps "update now" and waits until the result has reached the settings page. */
	public static void updateNow(SettingsFragment2 settings) throws Exception {
		settings.getView().findViewById(R.id.row_update_now).performClick();
		// The update has started: its dialog shows until the main looper takes the result (busy
		// may already be cleared on the task's thread when the server refuses at once).
		assertNotNull(settings.progressDialog);
		// Up to 300 rounds of 50 ms real sleep and 10 ms looper time (about 15 s) wait until the
		// task thread clears busy and the page drops its dialog.
		for (int i = 0; i < 300 && (ConnectionState.busy || settings.progressDialog != null); i++) {
			Thread.sleep(50);
			idle(10);
		}
		// If busy is still set here, the wait ran out.
		assertFalse(ConnectionState.busy);
	}

	/**
	 * Returns the first attached fragment of the given type, or null when none is there yet.
	 */
	private <T extends Fragment> T find(Class<T> type) {
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			if (type.isInstance(f)) {
				return type.cast(f);
			}
		}
		return null;
	}

	/**
	 * Reads the whole file as UTF-8 text.
	 */
	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
