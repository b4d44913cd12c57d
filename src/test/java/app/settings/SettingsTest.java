/*
 * Taps the settings rows of the main activity under Robolectric and checks the preferences,
 * labels, icons, broadcasts, services and tables they change. Before each test the settings button
 * opens the page. Helpers tap a row or pick a dialog label and then idle the paused looper so the
 * click's effects run. Several tests leave for the guide and reopen settings to show that values
 * come back from storage.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.ThemeConfig;
import app.audio.AudioService;
import app.database.AppDatabaseHelper;
import app.database.PrayerDatabase;
import app.singleton.DeviceSignals;
import app.util.Logger2;

/** The settings page (main menu > settings): its rows as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	/**
	 * JUnit builds a new instance for each test, so every test gets a fresh activity and its
	 * default preferences.
	 */
	private ActivityMain activity;
	private SharedPreferences prefs;

	@Before
	public void openSettings() throws InterruptedException {
		// Half a second of looper time lets the main menu finish its posted start-up work before
		// the settings button is pressed.
		activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
		prefs = PreferenceManager.getDefaultSharedPreferences(activity);
		idle(500);
		openPage();
	}

	@Test
	public void toggleAndOptionKeptAfterReopening() throws InterruptedException {
		assertEquals(ThemeConfig.instance.uncheckIconRes, icon(R.id.img_vibrate));
		tap(R.id.row_vibrate);
		assertTrue(prefs.getBoolean(Logger2.PREF_VIBRATE, false));
		assertEquals(ThemeConfig.instance.checkIconRes, icon(R.id.img_vibrate));
		// Method picker: the third entry of its list.
		tap(R.id.row_method);
		pick("ISNA");
		// ISNA is the third label, so it is stored as its zero-based index 2.
		assertEquals(2, prefs.getInt(Logger2.PREF_METHOD, 0));
		// Away to the guide page and back.
		activity.findViewById(R.id.btn_menu_guide).performClick();
		idle(500);
		openPage();
		assertEquals(ThemeConfig.instance.checkIconRes, icon(R.id.img_vibrate));
		assertEquals("ISNA", text(R.id.text_method));
		// By now the broadcast log holds actionLocationChanged, which was sent during the steps
		// above.
		assertTrue(intents().contains(DeviceSignals.actionLocationChanged));
	}

	@Test
	public void pageOpenedWithoutArgumentsSurvivesRecreation() {
		ActivityController<ActivityMain> screen = Robolectric.buildActivity(ActivityMain.class).setup();
		// Fragment number 9 is the settings page. Shown with no arguments, it must come back from
		// saved state after recreate() rebuilds the activity.
		screen.get().sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT).putExtra("fragment", 9));
		idle(100);
		screen.recreate();
		boolean restored = false;
		for (Fragment fragment : screen.get().getSupportFragmentManager().getFragments()) {
			restored |= fragment instanceof SettingsFragment2;
		}
		assertTrue(restored);
	}

	@Test
	public void countryThenZoneFromMasjidDatabase() throws InterruptedException {
		tap(R.id.row_zone);
		// The first dialog lists countries, and picking one opens a second dialog with that
		// country's zones.
		assertEquals("[Brunei, Malaysia, Singapura]", items());
		pick("Malaysia");
		assertEquals("[Johor Bahru, Kota Kinabalu, Kuala Lumpur]", items());
		pick("Kota Kinabalu");
		assertEquals("Kota Kinabalu, Malaysia", text(R.id.text_zone));
		activity.findViewById(R.id.btn_menu_guide).performClick();
		idle(500);
		openPage();
		assertEquals("Kota Kinabalu, Malaysia", text(R.id.text_zone));
	}

	@Test
	public void themeReachesTheOtherPanels() {
		tap(R.id.row_theme);
		pick("Biru");
		// Biru is stored as theme 3, and its primary colour is 0xff76d7ea.
		assertEquals(3, prefs.getInt(Logger2.themePrefKey, 0));
		assertEquals(0xff76d7ea, ThemeConfig.instance.primaryColor);
		// The main menu and the banner re-colour themselves on the broadcast.
		assertEquals(0xff76d7ea, background(activity.mainFragment.rootView));
		AdBannerFragment banner = (AdBannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_ad_banner);
		assertEquals(0xff76d7ea, background(banner.rootView));
		assertEquals("Biru", text(R.id.text_theme));
	}

	@Test
	public void locationFromTheZoneDatabase() throws InterruptedException {
		// What the update leaves: the state source's zone database and its preferences.
		SQLiteDatabase db = new PrayerDatabase(activity, DeviceSignals.stateSource).getWritableDatabase();
		// The state table's OneZone flag marks a state with a single zone. StateID 1 ties Sepang
		// and Gombak to Selangor, the first state inserted, and StateID 2 ties Kangar to Perlis.
		insert(db, "state", "Name", "Selangor", "OneZone", 0);
		insert(db, "state", "Name", "Perlis", "OneZone", 1);
		insert(db, "zone", "Name", "Sepang", "StateID", 1);
		insert(db, "zone", "Name", "Gombak", "StateID", 1);
		insert(db, "zone", "Name", "Kangar", "StateID", 2);
		db.close();
		// These two preferences tell the location row that the zone database is installed and
		// which source to read.
		prefs.edit().putBoolean(Logger2.keyDatabaseReady, true).putString(Logger2.keyTaqwimCountries, DeviceSignals.stateSource).commit();
		tap(R.id.row_location);
		pick("Mengikut negeri");
		// Both lists come out in name order, not insertion order: Perlis before Selangor, and
		// Gombak before Sepang.
		assertEquals("[Perlis, Selangor]", items());
		pick("Selangor");
		assertEquals("[Gombak, Sepang]", items());
		pick("Sepang");
		assertEquals("Sepang, " + DeviceSignals.stateSource, text(R.id.text_location));
		assertEquals("Sepang", prefs.getString(Logger2.PREF_CITY_NAME, ""));
		assertTrue(intents().contains(DeviceSignals.actionLocationChanged));
		activity.findViewById(R.id.btn_menu_guide).performClick();
		idle(500);
		openPage();
		assertEquals("Sepang, " + DeviceSignals.stateSource, text(R.id.text_location));
		// A state with one zone takes it at once.
		tap(R.id.row_location);
		pick("Mengikut negeri");
		// Perlis has OneZone 1 and a single zone, so no zone dialog opens and Kangar is set
		// directly.
		pick("Perlis");
		assertEquals("Kangar, " + DeviceSignals.stateSource, text(R.id.text_location));
	}

	@Test
	public void resetRestoresTheDefaults() {
		tap(R.id.row_theme);
		pick("Biru");
		tap(R.id.row_vibrate);
		tap(R.id.row_notify);
		tap(R.id.row_method);
		pick("ISNA");
		tap(R.id.row_reset);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		// Each value tapped above goes back to its default: theme 0 (Hitam, black background),
		// vibrate off, notify on, method JAKIM.
		assertEquals(0, prefs.getInt(Logger2.themePrefKey, -1));
		assertFalse(prefs.getBoolean(Logger2.PREF_VIBRATE, true));
		assertTrue(prefs.getBoolean(Logger2.PREF_NOTIFY, false));
		assertEquals("Hitam", text(R.id.text_theme));
		assertEquals("JAKIM", text(R.id.text_method));
		assertEquals(ThemeConfig.instance.uncheckIconRes, icon(R.id.img_vibrate));
		assertEquals(ThemeConfig.instance.checkIconRes, icon(R.id.img_notify));
		assertEquals(0xff000000, background(activity.mainFragment.rootView));
	}

	@Test
	public void clearFavouritesEmptiesTheTable() {
		// This handle stays open, so the count below reads the table as it is after the clear.
		SQLiteDatabase db = new AppDatabaseHelper(activity, "App.db", null, 1).getWritableDatabase();
		insert(db, "favourite", "Name", "Masjid Negara");
		tap(R.id.row_clear_favourites);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(100);
		assertEquals(0, DatabaseUtils.queryNumEntries(db, "favourite"));
	}

	@Test
	public void silentRowStartsAndStopsTheBackgroundService() {
		// Drops the services started during launch, so the next started service is the one the row
		// starts.
		shadowOf(activity).clearStartedServices();
		tap(R.id.row_silent);
		assertTrue(prefs.getBoolean(Logger2.PREF_SILENT, false));
		assertEquals(AudioService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
		// Once the system lists the service as running, the row stops it.
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(activity, AudioService.class);
		// The row asks the ActivityManager whether AudioService is running, and listing it here
		// makes the second tap stop it.
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Arrays.asList(running));
		tap(R.id.row_silent);
		assertFalse(prefs.getBoolean(Logger2.PREF_SILENT, true));
		assertEquals(AudioService.class.getName(), shadowOf(activity).getNextStoppedService().getComponent().getClassName());
		// Turned on while the system still lists it, the row starts no second one.
		tap(R.id.row_silent);
		assertTrue(prefs.getBoolean(Logger2.PREF_SILENT, false));
		assertEquals(null, shadowOf(activity).getNextStartedService());
	}

	@Test
	public void scrollOffsetKeptAcrossTheHelpPage() throws InterruptedException {
		scrollView().scrollTo(0, 300);
		tap(R.id.row_help);
		assertEquals(activity.getString(R.string.title_help), activity.getTitle().toString());
		activity.onBackPressed();
		idle(500);
		// The page comes back and a timer thread restores the offset on the UI thread.
		for (int i = 0; i < 40 && scrollView().getScrollY() != 300; i++) {
			Thread.sleep(50);
			idle(100);
		}
		assertEquals(300, scrollView().getScrollY());
	}

	private ScrollView scrollView() {
		return activity.findViewById(R.id.scroll_view);
	}

	private void openPage() throws InterruptedException {
		// Main menu > settings button, past the menu's 100 ms debounce of real time.
		Thread.sleep(110);
		activity.findViewById(R.id.btn_menu_settings).performClick();
		idle(500);
	}

	private void tap(int row) {
		activity.findViewById(row).performClick();
		idle(100);
	}

	/**
	 * Clicks the item whose label matches exactly in the newest alert dialog, then idles so the
	 * choice is handled. A missing label fails and names the labels on offer.
	 */
	private void pick(String label) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence[] labels = shadowOf(dialog).getItems();
		for (int i = 0; i < labels.length; i++) {
			if (labels[i].toString().equals(label)) {
				shadowOf(dialog).clickOnItem(i);
				idle(100);
				return;
			}
		}
		throw new AssertionError(label + " not in " + Arrays.toString(labels));
	}

	/**
	 * Gives the newest dialog's labels as one string, such as "[a, b]".
	 */
	private String items() {
		return Arrays.toString(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The resource id the image's drawable was loaded from, which tells the checked icon from the
	 * unchecked one.
	 */
	private int icon(int id) {
		return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/**
	 * The background must be a ColorDrawable, and the colour comes back as ARGB, for example
	 * 0xff000000 for black.
	 */
	private static int background(View view) {
		return ((ColorDrawable) view.getBackground()).getColor();
	}

	/**
	 * The actions of every broadcast the application has sent, in order and with duplicates kept.
	 */
	private List<String> intents() {
		List<String> actions = new ArrayList<>();
		for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
			actions.add(intent.getAction());
		}
		return actions;
	}

	/**
	 * Arguments alternate column and value, and each value is stored as its String.valueOf text,
	 * so 0 becomes "0". An odd count of arguments throws when reading past the end.
	 */
	private static void insert(SQLiteDatabase db, String table, Object... pairs) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < pairs.length; i += 2) {
			values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		}
		db.insert(table, null, values);
	}

	/**
	 * Advances only the paused main looper's clock by ms and runs the tasks due in that span. Real
	 * time does not pass.
	 */
	private static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}
}
