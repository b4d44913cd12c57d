package app.audio2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.evterio.solat.R;
import com.evterio.solat.service.ServiceMain;
import com.evterio.solat.ui.ActivityMain;
import com.google.android.gms.internal.play_billing.C_2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ads.tasks.AudioServer;
import app.api.ApiRequest;
import app.audio.AudioService;
import app.settings.AudioPlayerFragment;
import app.settings.JsBridge;
import app.settings.PrayerGuideFragment;
import app.settings.SettingsFragment2;
import app.settings.VideoControlsFragment;
import app.settings.WebContentFragment;
import app.singleton.DeviceSignals;
import app.update.UpdateTest;
import app.util.Logger2;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AudioTest {
	/**
	 * This must match the audio name the Jumaat page links to; downloadThenStream asserts that.
	 */
	static final String KAHFI = "ayat_al_kahfi_1";
	/**
	 * These are row indexes in the prayer guide list, counted from 0.
	 */
	static final int AZAN = 7;
	static final int JUMAAT = 20;
	ActivityController<ActivityMain> screen;
	ActivityMain main;
	WebContentFragment page;

	@Before
	public void setUp() {
		// Every source reports 3000 ms, which the panel and the bar show as "00:03".
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
		screen = Robolectric.buildActivity(ActivityMain.class).setup();
		main = screen.get();
		// Lets the start-up posts run before any test taps a button.
		idle(1100);
	}

	/** Main menu > prayer guide > the page in that row of the list. */
	void openGuidePage(int row) throws Exception {
		Thread.sleep(110); // the menu takes one tap per 100 ms
		main.findViewById(R.id.btn_menu_guide).performClick();
		idle(1100);
		((PrayerGuideFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu)).pageContainer.getChildAt(row).performClick();
		idle(1100);
		// The guide page replaces the list in the same container, so the fragment is looked up
		// again.
		page = (WebContentFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
	}

	SettingsFragment2 openSettings() throws Exception {
		Thread.sleep(110);
		main.findViewById(R.id.btn_menu_settings).performClick();
		idle(500);
		return (SettingsFragment2) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
	}

	@After
	public void tearDown() {
		// ApiRequest.requesting is static. Clearing it stops a download cut short in one test from
		// blocking the next.
		ApiRequest.requesting = false;
	}

	/**
	 * With the settings' background row off, the page's play button: the player panel plays the
	 * asset; the 200 ms tick shows, advances and hides it.
	 */
	@Test
	public void playBroadcastReachesPanel() throws Exception {
		AudioPlayerFragment panel = (AudioPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_audio);
		openGuidePage(AZAN);
		bridge().playAudio("azan");
		// idle(0) runs only what is already due and does not move the looper clock.
		idle(0);
		assertTrue(panel.mediaPlayer.isPlaying());
		assertEquals("azan", panel.audioName);
		tick();
		assertEquals(View.VISIBLE, panel.rootView.getVisibility());
		assertEquals("00:03", panel.durationView.getText().toString());

		main.sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_PAUSE));
		idle(0);
		tick();
		assertFalse(panel.mediaPlayer.isPlaying());
		assertTrue(panel.elapsedView.getText().toString().contains("(paused)"));
		panel.stopButton.performClick();
		tick();
		assertEquals(View.GONE, panel.rootView.getVisibility());

		// A list plays in order; NEXT ends the track and the tick plays the next one, then hides.
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_PLAY_LIST).putExtra("audio_list", new String[] {"azan", "iqamat"}));
		idle(0);
		assertEquals("azan", panel.audioName);
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_NEXT));
		idle(0);
		tick();
		assertEquals("iqamat", panel.audioName);
		assertTrue(panel.mediaPlayer.isPlaying());
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_NEXT));
		idle(0);
		tick();
		assertEquals(View.GONE, panel.rootView.getVisibility());
		assertEquals("", panel.audioName);

		// Once the screen is gone, so is the panel's tick.
		screen.destroy();
		idle(0);
		// 450 ms covers two 200 ms ticks, so a ticker still running would have a message queued.
		Thread.sleep(450);
		assertFalse(panel.progressTicker.hasMessages(0));
	}

	/**
	 * Settings > background audio on: the service plays the page's audio, the control bar shows it,
	 * and its buttons pause and stop it.
	 */
	@Test
	public void backgroundPlayShowsInControlBar() throws Exception {
		VideoControlsFragment bar = (VideoControlsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_radio);
		openSettings();
		main.findViewById(R.id.row_silent).performClick();
		idle(100);
		// The host brings up the service that the row started; one started by the play tap itself
		// would come up after the broadcast and miss it.
		AudioService service = Robolectric.buildService(AudioService.class).create().get();
		// Drops the start made by the row, so the loop below sees only starts caused by the play
		// tap.
		shadowOf(main).clearStartedServices();
		openGuidePage(AZAN);
		bridge().playAudio("azan");
		idle(0);
		Intent started;
		// Skips other services the tap started. If AudioService was never started,
		// getNextStartedService runs out and the loop throws.
		do {
			started = shadowOf(main).getNextStartedService();
		} while (!started.getComponent().getClassName().equals(AudioService.class.getName()));
		assertTrue(service.player.isPlaying());
		assertEquals(View.VISIBLE, bar.rootView.getVisibility());
		assertEquals("Azan", bar.titleView.getText().toString());
		// Lets the bar's update run before its duration is read.
		idle(250);
		assertEquals("00:03", bar.durationView.getText().toString());

		bar.rewindButton.performClick();
		idle(250);
		assertFalse(service.player.isPlaying());
		assertTrue(bar.elapsedView.getText().toString().contains("(paused)"));
		Thread.sleep(100); // the bar takes one tap per 100 ms
		bar.stopButton.performClick();
		idle(0);
		assertEquals(null, service.player);
		assertEquals(View.GONE, bar.rootView.getVisibility());
	}

	/**
	 * After settings > update now, the Jumaat page's downloadable item: confirm, download from the
	 * stand-in server, MD5 check, then the panel plays it through the local stream server, which
	 * answers a Range request with 206. A bad MD5 shows the failure toast; cancel stops a download
	 * and deletes its file.
	 */
	@Test
	public void downloadThenStream() throws Exception {
		// BackerTest binds the same port 18080, so the two classes cannot hold it at the same
		// time.
		AppServer server = AppServer.start(18080, new File("stubs/server/data"));
		try {
			Robolectric.buildService(ServiceMain.class).create();
			UpdateTest.updateNow(openSettings());
			openGuidePage(JUMAAT);
			// The page markup must carry this exact call form; the name is taken from the first
			// match.
			Matcher link = Pattern.compile("android\\.playAudio\\('(\\w+)'\\)").matcher(shadowOf(page.webView).getLastLoadDataWithBaseURL().data);
			assertTrue(link.find());
			assertEquals(KAHFI, link.group(1));
			File served = new File("stubs/server/data/audio/" + KAHFI + ".aaf");
			File stored = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), KAHFI + ".aaf");
			download();
			assertEquals(C_2.fileMd5(served.getPath()), C_2.fileMd5(stored.getPath()));
			AudioPlayerFragment panel = (AudioPlayerFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_audio);
			assertTrue(panel.mediaPlayer.isPlaying());
			assertEquals(KAHFI, panel.audioName);

			HttpURLConnection http = (HttpURLConnection) new URL(AudioServer.getStreamUrl(KAHFI)).openConnection();
			// For the 4160-byte file with a range starting at byte 104, the answer covers
			// 104-4159, which is 4160 - 104 = 4056 bytes.
			http.setRequestProperty("Range", "bytes=104-");
			assertEquals(206, http.getResponseCode());
			assertEquals("audio/mpeg", http.getContentType());
			assertEquals("bytes 104-4159/4160", http.getHeaderField("Content-Range"));
			byte[] body = http.getInputStream().readAllBytes();
			assertEquals(4160 - 104, body.length);
			// Decrypted: the second silent MP3 frame starts here.
			assertEquals(0xFF, body[0] & 0xFF);
			assertEquals(0xFB, body[1] & 0xFF);
			// A request it cannot parse is closed, not left hanging.
			try (Socket bad = new Socket("127.0.0.1", AudioServer.port)) {
				bad.getOutputStream().write("GET /?name=%zz HTTP/1.1\r\n\r\n".getBytes());
				// Without a timeout, a server that never closes would block read forever; with it,
				// the test fails after 5 s.
				bad.setSoTimeout(5000);
				assertEquals(-1, bad.getInputStream().read());
			}

			// Removes the good copy before the download with the wrong MD5.
			stored.delete();
			// This MD5 matches no file, so the check after the download fails and the failure
			// toast is shown.
			audioInfo("http://127.0.0.1:18080/files/" + served.getName(), "0123456789abcdef0123456789abcdef");
			download();
			assertEquals(main.getString(R.string.request_timeout), ShadowToast.getTextOfLatestToast());
			assertFalse(ApiRequest.requesting);

			// A server that answers only once the download has been cancelled.
			try (ServerSocket slow = new ServerSocket(0)) {
				audioInfo("http://127.0.0.1:" + slow.getLocalPort() + "/files/x", "0123456789abcdef0123456789abcdef");
				stored.delete();
				confirmDownload();
				// accept returns only once the app has connected, so the cancel lands after the
				// request is sent and before any answer.
				try (Socket client = slow.accept()) {
					page.progressDialog.cancel();
					idle(0);
					assertEquals(main.getString(R.string.download_cancelled), ShadowToast.getTextOfLatestToast());
					OutputStream out = client.getOutputStream();
					out.write("HTTP/1.0 200 OK\r\nContent-Length: 4160\r\n\r\n".getBytes());
					out.write(new byte[4160]);
					out.flush();
					waitForResult();
				}
				// The late full answer must not leave a file behind after the cancel.
				assertFalse(stored.exists());
				assertFalse(ApiRequest.requesting);
			}

			// A server that stops sending mid-file: the read times out, and the file is not left open.
			try (ServerSocket stalled = new ServerSocket(0)) {
				audioInfo("http://127.0.0.1:" + stalled.getLocalPort() + "/files/x", "0123456789abcdef0123456789abcdef");
				confirmDownload();
				try (Socket client = stalled.accept()) {
					client.getOutputStream().write("HTTP/1.0 200 OK\r\nContent-Length: 4160\r\n\r\n".getBytes());
					// 1000 of the 4160 promised bytes are sent, then nothing more, so only a read
					// timeout ends the download.
					client.getOutputStream().write(new byte[1000]);
					waitForResult();
				}
				assertEquals(main.getString(R.string.request_timeout), ShadowToast.getTextOfLatestToast());
				assertFalse(heldOpen(stored));
			}
		} finally {
			server.stop();
		}
	}

	/** <data>/audio/info.txt as the update leaves it, read into the online audio list. */
	void audioInfo(String url, String md5) throws Exception {
		File info = new File(C_2.dataDir(main) + "/audio/info.txt");
		info.getParentFile().mkdirs();
		// size=4160 matches the Content-Range total the stream server reports for the served file.
		Files.write(info.toPath(), ("name=" + KAHFI + "\nfile=" + KAHFI + ".aaf\nurl=" + url + "\nmd5=" + md5
				+ "\nsize=4160\ntext=Al-Kahfi, ayat 1\nencrypted=1\npro=0\n").getBytes());
		Logger2.loadOnlineAudioInfo(main);
	}

	/** Whether this process has the file open: Linux lists its descriptors in /proc/self/fd. */
	static boolean heldOpen(File file) throws Exception {
		// /proc/self/fd exists only on Linux. Elsewhere the directory stream throws and the test
		// fails.
		try (DirectoryStream<Path> descriptors = Files.newDirectoryStream(Paths.get("/proc/self/fd"))) {
			for (Path descriptor : descriptors) {
				// Each entry links to an open file. getCanonicalFile resolves the link so it can
				// be compared with the file's own canonical path.
				if (descriptor.toFile().getCanonicalFile().equals(file.getCanonicalFile())) {
					return true;
				}
			}
		}
		return false;
	}

	void confirmDownload() throws Exception {
		Thread.sleep(1000); // the page takes one play tap a second
		bridge().playAudio(KAHFI);
		idle(0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(main.getString(R.string.confirm_download), shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
	}

	void download() throws Exception {
		confirmDownload();
		waitForResult();
	}

	/** The result broadcast dismisses the progress dialog. */
	void waitForResult() throws Exception {
		// At most 100 rounds of 50 ms, about 5 s of real time, give the worker threads time to
		// finish.
		for (int i = 0; i < 100 && (ApiRequest.requesting || page.progressDialog != null); i++) {
			Thread.sleep(50);
			idle(0);
		}
		assertEquals(null, page.progressDialog);
	}

	JsBridge bridge() {
		// "android" is the name the page calls, as in android.playAudio.
		return (JsBridge) shadowOf(page.webView).getJavascriptInterface("android");
	}

	/** Lets the panel's 200 ms tick (its own thread) post, then runs it. */
	static void tick() throws Exception {
		Thread.sleep(250);
		idle(0);
	}

	static void idle(long millis) {
		// idleFor moves the paused looper's clock forward by millis and runs whatever falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
