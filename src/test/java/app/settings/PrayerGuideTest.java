/*
 * Tests the prayer guide opened from the main menu: its page and video rows, and a content page
 * shown in a WebView with its JavaScript bridge. Each test starts the main activity, idles the
 * paused looper and clicks the guide button, and afterwards the guide list and any content page
 * sit in the same fragment container. The tests write the video list file themselves, and a
 * broadcast makes the open guide reload it.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;
import com.google.android.gms.internal.play_billing.C_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.time.Duration;

import ads.ThemeConfig;
import app.singleton.DeviceSignals;
import app.util.Logger2;

/** The prayer guide from the main menu: its page list, videos, a content page and its bridge. */
@RunWith(RobolectricTestRunner.class)
public class PrayerGuideTest {

	/**
	 * Each name, url and id trio of key=value lines becomes one video row. An existing file is
	 * replaced, and mkdirs() makes the folder on the first call.
	 */
	static void writeVideos(String text) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File dir = new File(C_2.dataDir(app) + File.separator + "video");
		dir.mkdirs();
		try (FileWriter out = new FileWriter(new File(dir, "info.txt"))) {
			out.write(text);
		}
	}

	/**
	 * Advances the paused main looper by 1.1 seconds of its clock and runs every task that falls
	 * due within that span.
	 */
	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	static ActivityMain start() {
		ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		idle();
		main.findViewById(R.id.btn_menu_guide).performClick();
		idle();
		return main;
	}

	/**
	 * The guide list and a content page both live in the fragment_menu container, so this returns
	 * whichever page is showing.
	 */
	static Fragment page(ActivityMain main) {
		return main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
	}

	@Test
	public void listsPagesAndVideosAndAVideoRowOpensYouTube() throws Exception {
		writeVideos("name= Wuduk \nurl=http://127.0.0.1:18080/v1\nid=abc123\n");
		ActivityMain main = start();
		PrayerGuideFragment guide = (PrayerGuideFragment) page(main);
		// There are 45 fixed page rows. The one video row is numbered on from them (45 + 1 = 46),
		// and its title " Wuduk " comes back trimmed.
		assertEquals(45, guide.pageContainer.getChildCount());
		ViewGroup first = (ViewGroup) guide.pageContainer.getChildAt(0);
		assertEquals("Pendahuluan", ((TextView) first.findViewById(R.id.text_row_title)).getText().toString());
		assertEquals(1, guide.videoContainer.getChildCount());
		ViewGroup video = (ViewGroup) guide.videoContainer.getChildAt(0);
		assertEquals("46", ((TextView) video.findViewById(R.id.text_row_number)).getText().toString());
		assertEquals("Wuduk", ((TextView) video.findViewById(R.id.text_row_title)).getText().toString());

		video.performClick();
		// The row's id field builds the vnd.youtube: address. Its url field is not used for this.
		Intent view = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("vnd.youtube:abc123", view.getDataString());

		// The update's new list rebuilds the rows in place, numbered on after the pages.
		writeVideos("name=A\nurl=http://a\nid=a\nname=B\nurl=http://b\nid=b\n");
		// The same fragment instance handles the broadcast: it re-reads info.txt and replaces the
		// rows, so the second video is numbered 45 + 2 = 47.
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_UPDATE_VIDEO_LIST));
		idle();
		assertEquals(2, guide.videoContainer.getChildCount());
		ViewGroup second = (ViewGroup) guide.videoContainer.getChildAt(1);
		assertEquals("47", ((TextView) second.findViewById(R.id.text_row_number)).getText().toString());
		assertEquals("B", ((TextView) second.findViewById(R.id.text_row_title)).getText().toString());
	}

	@Test
	public void aPageShowsItsHtmlAndItsBridgeCallsDoTheirJobs() throws Exception {
		ActivityMain main = start();
		PrayerGuideFragment guide = (PrayerGuideFragment) page(main);
		// Row index 9 is the Wuduk page, and the click swaps the content fragment into the same
		// container.
		guide.pageContainer.getChildAt(9).performClick();
		idle();
		WebContentFragment content = (WebContentFragment) page(main);
		assertEquals("Wuduk", main.getTitle().toString());
		ShadowWebView web = shadowOf(content.webView);
		ShadowWebView.LoadDataWithBaseURL loaded = web.getLastLoadDataWithBaseURL();
		// Relative links and images in the HTML resolve under the assets' content folder.
		assertEquals("file:///android_asset/content/", loaded.baseUrl);
		assertTrue(loaded.data.contains("<style>") && loaded.data.contains("<h3 class=\"highlight\">Wuduk</h3>"));
		assertTrue(loaded.data.contains("android.playAudio('niat_wuduk')"));
		JsBridge bridge = (JsBridge) web.getJavascriptInterface("android");
		assertNotNull(bridge);

		// The interstitial shows on the first page and stores its time; another page within five
		// hours shows none.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		long shownAt = PreferenceManager.getDefaultSharedPreferences(main).getLong(Logger2.keyLastAdTime, 0);
		assertTrue(shownAt > 0);

		bridge.openUrl("www.example.com");
		Intent browser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://www.example.com", browser.getDataString());

		assertEquals("data:image/png;base64," + base64(main, "res/light_text26.png"), bridge.getByteData("text"));
		// themeIndex is static, so finally puts it back to 0 even when the dark-theme check fails.
		ThemeConfig.themeIndex = 1;
		try {
			assertEquals("data:image/png;base64," + base64(main, "res/dark_text26.png"), bridge.getByteData("text"));
		} finally {
			ThemeConfig.themeIndex = 0;
		}
		// An unknown name still yields the data-URI prefix, with an empty payload.
		assertEquals("data:image/png;base64,", bridge.getByteData("none"));

		bridge.showLatin("latin_niat_wuduk");
		assertEquals(main.getString(R.string.latin_niat_wuduk), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// showLatin and playAudio share a one-second window of real time.
		Thread.sleep(1000);
		bridge.playAudio("niat_wuduk");
		Intent play = null;
		for (Intent sent : shadowOf(main.getApplication()).getBroadcastIntents()) {
			if (DeviceSignals.ACTION_AUDIO_PLAY_FILE.equals(sent.getAction())) {
				play = sent;
			}
		}
		assertNotNull(play);
		assertEquals("niat_wuduk", play.getStringExtra("audio_name"));
		boolean toPanel = false;
		// Every receiver registered for the play action is cast to StateReceiver. The check passes
		// when any of them is owned by the audio player panel.
		for (android.content.BroadcastReceiver receiver : shadowOf(main.getApplication()).getReceiversForIntent(play)) {
			toPanel |= ((app.receiver.StateReceiver) receiver).owner instanceof AudioPlayerFragment;
		}
		assertTrue(toPanel);

		main.findViewById(R.id.btn_menu_guide).performClick();
		idle();
		((PrayerGuideFragment) page(main)).pageContainer.getChildAt(7).performClick();
		idle();
		assertEquals("Azan", main.getTitle().toString());
		assertEquals(shownAt, PreferenceManager.getDefaultSharedPreferences(main).getLong(Logger2.keyLastAdTime, 0));
		assertEquals(2, ShadowDialog.getShownDialogs().size());
	}

	/**
	 * Encodes the whole asset without line breaks, the same form the bridge's data URI carries.
	 */
	static String base64(ActivityMain main, String asset) throws Exception {
		try (InputStream in = main.getAssets().open(asset)) {
			return Base64.encodeToString(in.readAllBytes(), Base64.NO_WRAP);
		}
	}
}
