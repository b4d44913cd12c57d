/*
 * Robolectric tests of ActivityMain's navigation. They cover the main-menu buttons, the options
 * items, the fragment codes sent by the ACTION_SHOW_FRAGMENT broadcast, the back-key rules, the
 * help page's JavaScript bridge, and the start-up and donate prompts. start() builds a fresh
 * activity into the shared field main, and every other helper acts on that field, so each test
 * calls start() first. start() is called again once the activity has finished. Most actions only
 * take effect after idle() drains the paused main looper. The tests then check the activity title
 * together with the class of the fragment in fragment_menu.
 */
package com.evterio.solat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import app.settings.AboutFragment;
import app.settings.BlankFragment;
import app.settings.CalendarFragment;
import app.settings.ChangelogFragment;
import app.settings.EmptyFragment;
import app.settings.EmptyFragment2;
import app.settings.InfoFragment;
import app.settings.JsBridge2;
import app.settings.JustifiedTextFragment;
import app.settings.NullFragment;
import app.settings.PackageListFragment;
import app.settings.PlainFragment;
import app.settings.PrayerGuideFragment;
import app.settings.ResourceListFragment;
import app.settings.SettingsFragment;
import app.settings.SettingsFragment2;
import app.settings.SettingsInfoFragment;
import app.settings.SkeletonFragment;
import app.settings.SpacerFragment;
import app.settings.ThemedFragment;
import app.settings.WebViewFragment;
import app.singleton.DeviceSignals;
import app.util.Logger2;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	/**
	 * Holds the activity from the latest start(). Calling start() again replaces it.
	 */
	ActivityMain main;

	ActivityMain start() {
		main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		idle();
		return main;
	}

	/**
	 * Broadcasts, fragment transactions and dialog button clicks are queued on the paused main
	 * looper. None of them is visible until this runs every due task.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The current page is whichever fragment occupies the fragment_menu container.
	 */
	Fragment page() {
		return main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
	}

	/** Taps a main-menu button; the menu ignores taps closer than 100 ms of real time. */
	void tap(int id) throws InterruptedException {
		// A real sleep is needed because the menu measures the gap in real time rather than looper
		// time. 110 ms leaves a 10 ms margin, so every tap in a row counts.
		Thread.sleep(110);
		main.findViewById(id).performClick();
		idle();
	}

	void showFragment(int code) {
		// The "title" extra shows only for codes without a title of their own. Code 22 below
		// appears as "Judul", while the table codes show their own resource titles.
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT).putExtra("fragment", code).putExtra("title", "Judul"));
		idle();
	}

	/**
	 * The fragment class must match exactly; a subclass would fail this check.
	 */
	void assertPage(Class<?> type, int title) {
		assertEquals(main.getString(title), main.getTitle().toString());
		assertEquals(type, page().getClass());
	}

	AlertDialog dialog() {
		// Returns null until an alert dialog has been shown in the current test; the polling loop
		// of the last test relies on this.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void menuButtonsOpenTheirPagesOrTheirMessagesOrBroadcasts() throws Exception {
		start();
		ImageButton help = main.findViewById(R.id.btn_menu_help);
		int icon = shadowOf(help.getDrawable()).getCreatedFromResId();
		// Pressing the help button swaps its drawable for another resource, and releasing it
		// restores the first one. The resource id the drawable was created from tells the two
		// apart.
		help.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertFalse(icon == shadowOf(help.getDrawable()).getCreatedFromResId());
		help.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		assertEquals(icon, shadowOf(help.getDrawable()).getCreatedFromResId());

		// This is the first real click on the help button. Back from the help page then returns to
		// the guide page.
		tap(R.id.btn_menu_help);
		assertPage(WebViewFragment.class, R.string.title_page_help_menu);
		main.onBackPressed();
		idle();
		assertPage(PrayerGuideFragment.class, R.string.title_page_guide);
		tap(R.id.btn_menu_guide);
		assertPage(PrayerGuideFragment.class, R.string.title_page_guide);
		tap(R.id.btn_menu_settings);
		assertPage(SettingsFragment2.class, R.string.title_page_settings);

		// This button opens no page; it only shows the not-available message.
		tap(R.id.btn_menu_msg3);
		assertEquals(main.getString(R.string.msg_not_available), shadowOf(dialog()).getMessage().toString());

		// Without the database the calendar stays closed; the dialog's update button opens the
		// settings page at its update section (GO_TO_UPDATE through the menu's receiver).
		tap(R.id.btn_menu_guide);
		tap(R.id.btn_menu_calendar);
		assertEquals(main.getString(R.string.database_not_ready), shadowOf(dialog()).getMessage().toString());
		// The dialog cannot be cancelled, so it closes only through one of its buttons. The page
		// underneath stays the guide page.
		assertFalse(shadowOf(dialog()).isCancelable());
		assertEquals(PrayerGuideFragment.class, page().getClass());
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertPage(SettingsFragment2.class, R.string.title_page_settings);
		// The showUpdate argument makes the settings page open at its update section.
		assertTrue(page().getArguments().getBoolean("showUpdate"));

		// Once the database-ready flag is true, the same calendar button opens the calendar page
		// instead of the dialog.
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Logger2.keyDatabaseReady, true).commit();
		tap(R.id.btn_menu_calendar);
		assertPage(CalendarFragment.class, R.string.title_page_calendar);

		// The shortcut button starts a chooser whose EXTRA_INTENT is an ACTION_SEND intent.
		tap(R.id.btn_menu_shortcut);
		Intent share = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		tap(R.id.btn_menu_feature);
		// The feature and page buttons open app_link2 and app_privacy_link respectively, as the
		// data of the started intents.
		assertEquals(main.getString(R.string.app_link2), shadowOf(main).getNextStartedActivity().getDataString());
		tap(R.id.btn_menu_page);
		assertEquals(main.getString(R.string.app_privacy_link), shadowOf(main).getNextStartedActivity().getDataString());

		// The hidden packages entry opens page 11, whose first row opens the backer page (21).
		tap(R.id.btn_menu_packages);
		assertPage(PackageListFragment.class, R.string.title_page_packages);
		// The click and the idle() must both happen before the page check, because the new page
		// comes from a queued transaction.
		page().getView().findViewById(R.id.pkg_btn_backer).performClick();
		idle();
		assertPage(SettingsFragment.class, R.string.title_page_backer);
	}

	@Test
	public void showFragmentCodesAndMenuPagesShowTheirPagesWithTitles() {
		start();
		// Each row holds a show-fragment code, the expected fragment class and the expected title
		// resource. The codes are shown one after another in the same activity, so each page must
		// be able to replace the previous one.
		Object[][] codes = {
				{1, PrayerGuideFragment.class, R.string.title_page_guide}, {8, NullFragment.class, R.string.title_page_empty},
				{9, SettingsFragment2.class, R.string.title_page_settings}, {12, AboutFragment.class, R.string.title_page_about},
				{13, WebViewFragment.class, R.string.title_help}, {14, ResourceListFragment.class, R.string.title_page_resources},
				{15, InfoFragment.class, R.string.title_page_info}, {16, SettingsInfoFragment.class, R.string.title_page_device_info},
				{17, SpacerFragment.class, R.string.title_page_history}, {18, ChangelogFragment.class, R.string.title_page_changelog},
				{19, PlainFragment.class, R.string.title_page_plain}, {20, EmptyFragment2.class, R.string.title_page_empty3},
				{21, SettingsFragment.class, R.string.title_page_backer}, {23, ThemedFragment.class, R.string.title_page_theme}};
		for (Object[] code : codes) {
			showFragment((Integer) code[0]);
			assertPage((Class<?>) code[1], (Integer) code[2]);
		}
		// Code 22 has no title resource, so the title becomes the broadcast's "title" extra and
		// the page is a BlankFragment. Code 7 also yields a BlankFragment; its title is not
		// checked.
		showFragment(22);
		assertEquals("Judul", main.getTitle().toString());
		assertEquals(BlankFragment.class, page().getClass());
		showFragment(7);
		assertEquals(BlankFragment.class, page().getClass());

		showFragment(14);
		// The resource-list page builds exactly 6 rows, and the changelog page (code 18) builds
		// exactly 3.
		assertEquals(6, ((android.view.ViewGroup) page().getView().findViewById(R.id.layout_book_list)).getChildCount());
		showFragment(18);
		assertEquals(3, ((android.view.ViewGroup) page().getView().findViewById(R.id.layout_changelog_list)).getChildCount());

		// Pages 3, 4 and 5 of the menu; the contact page's share row reaches the activity.
		main.mainFragment.showPage(4, null);
		idle();
		assertPage(SkeletonFragment.class, R.string.title_page_skeleton);
		main.mainFragment.showPage(5, null);
		idle();
		assertPage(EmptyFragment.class, R.string.title_page_empty2);
		main.mainFragment.showPage(3, null);
		idle();
		assertPage(JustifiedTextFragment.class, R.string.title_page_nav);
		// The share row on this page starts an ACTION_CHOOSER intent through the activity.
		page().getView().findViewById(R.id.row_shortcut).performClick();
		idle();
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
	}

	@Test
	public void helpLinksChangePageAndTitleAndTheBackKeyFollowsItsRules() {
		start();
		// Code 13's help page loads its index with loadDataWithBaseURL. The index's markup
		// contains the script call android.loadPage('taqwim.html').
		showFragment(13);
		WebView web = ((WebViewFragment) page()).webView;
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("android.loadPage('taqwim.html')"));
		// JsBridge2 is registered as the "android" JavaScript interface. Calling its methods
		// directly stands in for the page script, since Robolectric's WebView runs no script.
		JsBridge2 bridge = (JsBridge2) shadowOf(web).getJavascriptInterface("android");
		bridge.loadPage("taqwim.html");
		bridge.updateTitle("taqwim.html");
		idle();
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(">Takwim</h3>"));
		// updateTitle builds the title from the help title, " - " and the sub-page's title. For
		// example, taqwim.html gives title_help + " - " + help_title_taqwim.
		assertEquals(main.getString(R.string.title_help) + " - " + main.getString(R.string.help_title_taqwim), main.getTitle().toString());

		bridge.loadPage("feedback.html");
		idle();
		// On the feedback page, sendEmail starts a chooser wrapping an ACTION_SENDTO intent whose
		// data starts with "mailto:".
		bridge.sendEmail();
		Intent email = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertTrue(email.getDataString().startsWith("mailto:"));

		// Back on a help sub-page reloads the index (whose script resets the title to the help
		// title); back on the help title goes to the settings page, any other title to page 1.
		main.onBackPressed();
		// Back reloads the index and keeps the WebViewFragment. Because no script runs, the test
		// makes the index's updateTitle("index.html") call itself.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("android.loadPage('taqwim.html')"));
		assertEquals(WebViewFragment.class, page().getClass());
		bridge.updateTitle("index.html");
		idle();
		main.onBackPressed();
		idle();
		assertPage(SettingsFragment2.class, R.string.title_page_settings);
		// The about page's title is neither the help title nor the main title, so back goes to
		// page 1.
		showFragment(12);
		main.onBackPressed();
		idle();
		assertPage(PrayerGuideFragment.class, R.string.title_page_guide);

		// The main title asks before exiting, unless the prompt is turned off.
		main.setTitle(R.string.title_main);
		// Back on the main title only shows the exit confirmation. The activity keeps running
		// until the positive button is pressed.
		main.onBackPressed();
		assertEquals(main.getString(R.string.exit_confirmation_message), shadowOf(dialog()).getMessage().toString());
		assertFalse(main.isFinishing());
		dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(main.isFinishing());
		// start() builds a fresh activity because the old one is finishing. With the exit prompt
		// turned off, back finishes that activity at once.
		start();
		PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean(Logger2.PREF_EXIT_PROMPT, false).commit();
		main.onBackPressed();
		assertTrue(main.isFinishing());
	}

	@Test
	public void optionsMenuItems() {
		start();
		// action_help opens the settings page, and action_more_apps opens the device-info page.
		shadowOf(main).clickMenuItem(R.id.action_help);
		idle();
		assertPage(SettingsFragment2.class, R.string.title_page_settings);
		shadowOf(main).clickMenuItem(R.id.action_more_apps);
		idle();
		assertPage(SettingsInfoFragment.class, R.string.title_page_device_info);
		shadowOf(main).clickMenuItem(R.id.action_open_store_listing);
		// Store, feedback and share items start intents: a view of app_link2, a chooser around
		// ACTION_SENDTO, and a chooser around ACTION_SEND.
		assertEquals(main.getString(R.string.app_link2), shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(main).clickMenuItem(R.id.action_feedback);
		assertEquals(Intent.ACTION_SENDTO, ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		shadowOf(main).clickMenuItem(R.id.action_share);
		assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
		// action_donation shows a dialog carrying the exit confirmation message.
		shadowOf(main).clickMenuItem(R.id.action_donation);
		assertEquals(main.getString(R.string.exit_confirmation_message), shadowOf(dialog()).getMessage().toString());

		// action_restart starts ActivitySplash and finishes this activity, so start() is called
		// again before action_exit is checked.
		shadowOf(main).clickMenuItem(R.id.action_restart);
		idle();
		assertEquals(ActivitySplash.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertTrue(main.isFinishing());
		start();
		shadowOf(main).clickMenuItem(R.id.action_exit);
		idle();
		assertTrue(main.isFinishing());
	}

	@Test
	public void startupPromptsOnceEverySevenDaysThenTheDonatePromptAndItsButtons() throws Exception {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication());
		// Stored before start(), so the start-up check already finds a pending donate prompt of
		// type 2 with the message "Derma?".
		prefs.edit().putBoolean(Logger2.PREF_DONATE_PENDING, true).putString(Logger2.PREF_DONATE_MESSAGE, "Derma?")
				.putInt(Logger2.PREF_DONATE_TYPE, 2).commit();
		shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE, Manifest.permission.WAKE_LOCK, Manifest.permission.INTERNET);
		start();
		// The start-up timer (1 s, its own thread) finds the permissions granted and asks for the prompt.
		for (int i = 0; i < 50 && dialog() == null; i++) {
			Thread.sleep(100);
			idle();
		}
		assertEquals(main.getString(R.string.default_prompt), shadowOf(dialog()).getMessage().toString());
		assertFalse(shadowOf(dialog()).isCancelable());
		// Showing the prompt stores its time, and the seven-day check below reads that time.
		assertTrue(prefs.getLong(Logger2.KEY_DEFAULT_PROMPT_TIME, 0) > 0);

		AlertDialog prompt = dialog();
		// The positive button leads to the donate prompt with the stored message, and the pending
		// flag is cleared by then.
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("Derma?", shadowOf(dialog()).getMessage().toString());
		assertFalse(prefs.getBoolean(Logger2.PREF_DONATE_PENDING, true));
		// For type 2, the negative button records PREF_DONATED as true.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertTrue(prefs.getBoolean(Logger2.PREF_DONATED, false));

		// Within seven days the prompt is skipped and the donate prompt (type 5: a link) follows.
		prefs.edit().putBoolean(Logger2.PREF_DONATE_PENDING, true).putInt(Logger2.PREF_DONATE_TYPE, 5)
				.putString(Logger2.PREF_DONATE_URL, "http://127.0.0.1:18080/derma").commit();
		// This re-runs the start-up check. The stored prompt time is only moments old, so the
		// default prompt is skipped.
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT));
		idle();
		assertEquals("Derma?", shadowOf(dialog()).getMessage().toString());
		// For type 5, the negative button opens PREF_DONATE_URL as the data of the started intent.
		dialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals("http://127.0.0.1:18080/derma", shadowOf(main).getNextStartedActivity().getDataString());
		prefs.edit().putBoolean(Logger2.PREF_DONATE_PENDING, true).putInt(Logger2.PREF_DONATE_TYPE, 6).commit();
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT));
		idle();
		// For type 6, the neutral button opens the backer page, which is the same page as code 21.
		dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		idle();
		assertPage(SettingsFragment.class, R.string.title_page_backer);
	}
}
