/*
 * Tests the calendar page against a zone database that setup writes directly. Setup fills the
 * state, zone, taqwim, daily-times and Hijri-date tables, marks the database ready in the
 * preferences and opens the page from the main menu. It then waits for the page's first load to
 * finish. Each test picks a source and a state, and sometimes a zone, through the zone row's
 * dialogs. It then waits in bounded idle steps while background threads fill in today's times and
 * the twelve month tables. The three tests cover a normal zone pick, a state with a single zone
 * under a Hijri offset, and queries that return nothing.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.Arrays;

import app.database.PrayerDatabase;
import app.singleton.DeviceSignals;
import app.util.Logger2;

/** The calendar page: source, state and zone picks through to today's times and the month tables. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
	private ActivityMain activity;
	private CalendarFragment page;
	/**
	 * All inserted rows and expected values come from this one date, so the data and the
	 * assertions agree.
	 */
	private final LocalDate today = LocalDate.now();

	@Before
	public void openCalendar() {
		activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
		idle(500);
		// What the update leaves behind: the zone database named after the state source and the
		// preferences it sets.
		SQLiteDatabase db = new PrayerDatabase(activity, DeviceSignals.stateSource).getWritableDatabase();
		// Every insert happens inside one transaction; endTransaction commits only because
		// setTransactionSuccessful was called before it.
		db.beginTransaction();
		// Names as in the stand-in server's zone data (stubs/server/data/taqwim); Perlis has no zones.
		insert(db, "state", "Name", "Selangor", "OneZone", 0);
		// The tests expect StateID 1 to be Selangor and 2 to be Kelantan, which is the order the
		// states are inserted; Kelantan's OneZone 1 is what lets its zone list be skipped.
		insert(db, "state", "Name", "Kelantan", "OneZone", 1);
		insert(db, "state", "Name", "Perlis", "OneZone", 0);
		// Only Shah Alam has coordinates, which the first test expects to see as "(3.0733,
		// 101.5185)".
		insert(db, "zone", "Name", "Shah Alam", "StateID", 1, "TaqwimID", 1, "Latitude", 3.0733, "Longitude", 101.5185);
		// Klang points at TaqwimID 2, which gets no taqwimdata rows below; this gives the empty
		// case in the third test.
		insert(db, "zone", "Name", "Klang", "StateID", 1, "TaqwimID", 2);
		insert(db, "zone", "Name", "Kota Bharu", "StateID", 2, "TaqwimID", 1);
		insert(db, "taqwim", "Name", "SGR01", "Source", "Data contoh", "Url", "http://127.0.0.1:18080/info/taqwim/SGR01");
		insert(db, "taqwim", "Name", "SGR02", "Source", "Data contoh", "Url", "http://127.0.0.1:18080/info/taqwim/SGR02");
		// Adds a row for every day from the first of this month up to the last day of the eleventh
		// month after it, which covers the twelve month tables. The Imsak minute is the day of the
		// month mod 10, so on the 23rd it reads "05:43", and the shown Imsak proves that today's
		// row was read.
		for (LocalDate d = today.withDayOfMonth(1); d.isBefore(today.withDayOfMonth(1).plusMonths(12)); d = d.plusDays(1)) {
			insert(db, "taqwimdata", "TaqwimID", 1, "DateDay", d.getDayOfMonth(), "DateMonth", d.getMonthValue(), "DateYear", d.getYear(),
					"Imsak", "05:4" + d.getDayOfMonth() % 10, "Subuh", "05:50", "Syuruk", "07:05", "Duha", "07:30",
					"Zohor", "13:15", "Asar", "16:35", "Maghrib", "19:20", "Isyak", "20:30");
		}
		// Hijri rows exist only for today and tomorrow; the offset test expects day 8, which comes
		// from tomorrow's row.
		insert(db, "islamic_date", "DateDay", today.getDayOfMonth(), "DateMonth", today.getMonthValue(), "DateYear", today.getYear(),
				"IslamicDay", 7, "IslamicMonth", "Rejab", "IslamicYear", 1447);
		LocalDate tomorrow = today.plusDays(1);
		insert(db, "islamic_date", "DateDay", tomorrow.getDayOfMonth(), "DateMonth", tomorrow.getMonthValue(), "DateYear", tomorrow.getYear(),
				"IslamicDay", 8, "IslamicMonth", "Rejab", "IslamicYear", 1447);
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		// commit() writes the values before it returns, so the page sees the ready flag and both
		// sources, joined by "|", when it opens.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean(Logger2.keyDatabaseReady, true)
				.putString(Logger2.keyTaqwimCountries, DeviceSignals.stateSource + "|" + DeviceSignals.directSource).commit();
		// Main menu > calendar button.
		activity.findViewById(R.id.btn_menu_calendar).performClick();
		idle(1000);
		// Looks through every fragment rather than a single container, keeping the last
		// CalendarFragment it finds.
		for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
			page = f instanceof CalendarFragment ? (CalendarFragment) f : page;
		}
		assertTrue(page != null && page.isResumed());
		// The first load (the default zone, not in this database) ends before the test picks.
		waitFor(() -> page.progressDialog == null);
	}

	@Test
	public void stateAndZonePickShowsTodayAndTwelveMonths() throws Exception {
		pickState("Selangor");
		AlertDialog zones = ShadowAlertDialog.getLatestAlertDialog();
		pick(zones, "Shah Alam");
		// The tables are built on another thread, so the count is polled until all twelve exist.
		waitFor(() -> page.scrollContent.getChildCount() == 12);
		assertEquals(12, page.scrollContent.getChildCount());
		assertEquals("Shah Alam", page.gregorianDayView.getText().toString());
		assertEquals("Rejab 7,  1447", page.islamicDateView.getText().toString());
		// On this page, gregorianMonthView holds the zone's coordinates and changeZoneView holds
		// the source line.
		assertEquals("(3.0733, 101.5185)", page.gregorianMonthView.getText().toString());
		assertEquals("Sumber: Data contoh", page.changeZoneView.getText().toString());
		String[] times = {"05:4" + today.getDayOfMonth() % 10, "05:50", "07:05", "07:30", "13:15", "16:35", "19:20", "20:30"};
		assertEquals(Arrays.asList(times), shownTimes());
		assertEquals(null, page.progressDialog);
		assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
		// Today's row of the first month table is marked.
		LinearLayout first = (LinearLayout) page.scrollContent.getChildAt(0);
		// Counts the visible rows of the first table whose day name ends with "*". Exactly one row
		// must be marked, and its date must be today's in dd/MM form, for example "05/03".
		int marked = 0;
		for (int id = 2131296610; id <= 2131296640; id++) {
			View row = first.findViewById(id);
			TextView name = row.findViewById(R.id.text_day_name);
			if (row.getVisibility() == View.VISIBLE && name.getText().toString().endsWith("*")) {
				marked++;
				assertEquals(String.format("%02d/%02d", today.getDayOfMonth(), today.getMonthValue()),
						((TextView) row.findViewById(R.id.text_day_date)).getText().toString());
			}
		}
		assertEquals(1, marked);
		// The source line opens the taqwim's Url.
		page.changeZoneView.performClick();
		// The click starts an activity whose data is the Url of the zone's taqwim row, SGR01 for
		// Shah Alam.
		Intent opened = shadowOf(activity).getNextStartedActivity();
		assertEquals("http://127.0.0.1:18080/info/taqwim/SGR01", opened.getDataString());
	}

	@Test
	public void oneZoneStateSkipsTheZoneListAndHijriOffsetApplies() throws Exception {
		// Offset code 3 reads the Hijri date one day ahead.
		PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(Logger2.KEY_CALC_OFFSET, 3).commit();
		// Kelantan has a single zone, so picking it goes straight to Kota Bharu without a zone
		// list.
		pickState("Kelantan");
		waitFor(() -> page.scrollContent.getChildCount() == 12);
		assertEquals(12, page.scrollContent.getChildCount());
		// Only the source and state lists were shown, no zone list.
		int lists = 0;
		// Counts the list dialogs that were shown: the source and state lists make two, and a zone
		// list would make three.
		for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
			lists += d instanceof AlertDialog && ((AlertDialog) d).getListView() != null ? 1 : 0;
		}
		assertEquals(2, lists);
		assertEquals("Kota Bharu", page.gregorianDayView.getText().toString());
		// Index 4 is Zohor in the order shownTimes reads the views.
		assertEquals("13:15", shownTimes().get(4));
		assertEquals("Rejab 8,  1447", page.islamicDateView.getText().toString());
	}

	@Test
	public void emptyQueriesShowDashesOrTheErrorDialog() throws Exception {
		// A zone with no rows for today keeps the dashes and builds no month table.
		pickState("Selangor");
		pick(ShadowAlertDialog.getLatestAlertDialog(), "Klang");
		// Both conditions are needed: the zone name changes first, and the zone row is enabled
		// again only when the month chain ends, which MonthLoadTask does when a month has no rows.
		waitFor(() -> page.gregorianDayView.getText().toString().equals("Klang") && page.zoneLayout.isEnabled());
		assertEquals(Arrays.asList("-", "-", "-", "-", "-", "-", "-", "-"), shownTimes());
		assertEquals("Sumber: Data contoh", page.changeZoneView.getText().toString());
		// Klang's taqwim has no daily rows, so no month table is built.
		assertEquals(0, page.scrollContent.getChildCount());
		assertTrue(page.zoneLayout.isEnabled());
		// A state with no zones shows the error dialog.
		AlertDialog states = pickState("Perlis");
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertNotSame(states, error);
		assertEquals(activity.getString(R.string.failed_server_connection), shadowOf(error).getMessage().toString());
	}

	/** Zone row > the state source > the given state. */
	private AlertDialog pickState(String state) {
		page.zoneLayout.performClick();
		idle(100);
		// The first dialog lists sources by their display text, so the state source's key is
		// looked up through StringTable before it is picked.
		pick(ShadowAlertDialog.getLatestAlertDialog(), ads.StringTable.lookupValue(DeviceSignals.stateSource));
		AlertDialog states = ShadowAlertDialog.getLatestAlertDialog();
		pick(states, state);
		return states;
	}

	private void pick(AlertDialog dialog, String item) {
		// A missing item gives -1, and the assert fails with the item's text as its message.
		int index = Arrays.asList(shadowOf(dialog).getItems()).indexOf(item);
		assertTrue(item, index >= 0);
		shadowOf(dialog).clickOnItem(index);
		idle(100);
	}

	private java.util.List<String> shownTimes() {
		java.util.List<String> times = new java.util.ArrayList<>();
		for (int id : new int[] {R.id.data_imsak, R.id.data_subuh, R.id.data_syuruq, R.id.data_dhuha, R.id.data_zohor,
				R.id.data_asar, R.id.data_maghrib, R.id.data_isyak}) {
			times.add(((TextView) page.detailLayout.findViewById(id)).getText().toString());
		}
		return times;
	}

	/** The refresh timer and the month builder run on their own threads: wait with a bound. */
	private void waitFor(java.util.function.BooleanSupplier done) {
		// Waits at most 120 seconds and does not fail on time-out itself; the caller's asserts
		// report a condition that never held. The last 300 ms of idling lets work posted just
		// after the condition settle.
		long end = System.currentTimeMillis() + 120_000;
		while (System.currentTimeMillis() < end && !done.getAsBoolean()) {
			idle(50);
		}
		idle(300);
	}

	private static void idle(long millis) {
		// Each 50 ms step moves the looper's clock forward and also sleeps in real time, so worker
		// threads make progress too; 0 runs no step, and 100 runs two.
		for (long t = 0; t < millis; t += 50) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
	}

	private static void insert(SQLiteDatabase db, String table, Object... pairs) {
		ContentValues values = new ContentValues();
		// pairs must alternate a column name and a value, so its length must be even. Every value
		// is stored as its String.valueOf text, so 3.0733 is stored as "3.0733" and 1 as "1".
		for (int i = 0; i < pairs.length; i += 2) {
			values.put((String) pairs[i], String.valueOf(pairs[i + 1]));
		}
		db.insert(table, null, values);
	}
}
