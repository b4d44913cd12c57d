/*
 * Checks the backer page against an AppServer on port 18080 that serves stubs/server/data. Setup
 * starts the server and opens the main activity. It then broadcasts a request to show a fragment
 * and waits until the once-off package list has rows. Teardown stops the server so the next setup
 * can bind the port. One test follows a package click through the contact form, the terms dialog,
 * the payment page and a payment check; the other checks that empty contact fields are refused.
 * Both use await, which runs the main looper while requests finish on worker threads.
 */
package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evterio.solat.R;
import com.evterio.solat.ui.ActivityMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

import app.singleton.DeviceSignals;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BackerTest {
	AppServer server;
	ActivityMain main;
	SettingsFragment page;

	@Before
	public void open() throws Exception {
		// The loop ends only once start returns a server. Each BindException waits 100 ms and
		// retries, and the exception is thrown again after about 600 tries, roughly a minute.
		for (int i = 0; server == null; i++) {
			try {
				server = AppServer.start(18080, new File("stubs/server/data"));
			} catch (java.net.BindException e) {
				if (i > 600) throw e; // another run holds the port
				Thread.sleep(100);
			}
		}
		// setup() takes the activity through create, start and resume, so its receivers are
		// registered before the broadcast below.
		main = Robolectric.buildActivity(ActivityMain.class).setup().get();
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT).putExtra("fragment", 21));
		// The list may not exist in the layout until the fragment is shown, so both the null check
		// and the row count are needed; await fails the test after about ten seconds.
		await(() -> list(R.id.list_once_off) != null && list(R.id.list_once_off).getChildCount() > 0);
		// Read after the wait so that the fragment in the menu container is the page that was just
		// shown.
		page = (SettingsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_menu);
	}

	@After
	public void close() {
		server.stop();
	}

	/** List from the server, contact form, terms, payment page, and the check that says unpaid. */
	@Test
	public void packagesToPaymentPage() {
		assertEquals(main.getString(R.string.title_page_backer), main.getTitle().toString());
		// These counts and texts depend on the package data the server returns, not on anything in
		// the app.
		assertEquals(2, list(R.id.list_once_off).getChildCount());
		assertEquals(1, list(R.id.list_recurring).getChildCount());
		assertEquals("P02", ((TextView) list(R.id.list_once_off).getChildAt(1).findViewById(R.id.text_pack_no)).getText().toString());
		assertEquals("Penyokong Bulanan (RM5)", ((TextView) list(R.id.list_recurring).getChildAt(0).findViewById(R.id.text_pack_name)).getText().toString());
		assertNull(page.progressDialog);

		// The second once-off row opens the contact dialog; its submit leads to the terms dialog,
		// which the page keeps in languageDialog.
		list(R.id.list_once_off).getChildAt(1).performClick();
		Dialog contact = ShadowDialog.getLatestDialog();
		contact.findViewById(R.id.btn_contact_submit).performClick();
		await(() -> page.languageDialog != null);
		assertTrue(page.languageDialog.isShowing());
		WebView terms = page.languageDialog.findViewById(R.id.web_dialog);
		assertEquals("file:///android_asset/misc/terms.html", shadowOf(terms).getLastLoadedUrl());

		page.languageDialog.findViewById(R.id.btn_terms_accept).performClick();
		// infoDialog appears once the terms are accepted, by which time the page's web view has
		// loaded the payment URL.
		await(() -> page.infoDialog != null);
		assertEquals("http://127.0.0.1:18080/pay/1", shadowOf(page.webView).getLastLoadedUrl());

		// The check's reply reaches the test as a toast whose text contains the JSON answer, so
		// the test searches it for the unpaid flag.
		main.sendBroadcast(new Intent(DeviceSignals.ACTION_CHECK_PAYMENT).putExtra("paymentNo", "P1"));
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("\"paid\":false"));
	}

	/** An empty name, then an empty email, is refused with its message and nothing is sent. */
	@Test
	public void emptyFieldsRefused() throws Exception {
		list(R.id.list_once_off).getChildAt(0).performClick();
		Dialog contact = ShadowDialog.getLatestDialog();
		((EditText) contact.findViewById(R.id.edit_name)).setText("");
		contact.findViewById(R.id.btn_contact_submit).performClick();
		assertEquals(main.getString(R.string.contact_name_empty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		((EditText) contact.findViewById(R.id.edit_name)).setText("Ali");
		((EditText) contact.findViewById(R.id.edit_email)).setText("");
		contact.findViewById(R.id.btn_contact_submit).performClick();
		assertEquals(main.getString(R.string.contact_email_empty), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// Sleeping and then idling lets any work posted late run; the terms dialog must still be
		// null and the contact dialog still open, showing that nothing went past the refusals.
		Thread.sleep(500);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(page.languageDialog);
		assertTrue(contact.isShowing());
	}

	ViewGroup list(int id) {
		return main.findViewById(id);
	}

	/** Runs the main looper until the condition holds (the requests run on worker threads). */
	static void await(BooleanSupplier condition) {
		// Each round sleeps 50 ms so worker threads can post to the main looper, then idles to run
		// what they posted; after 200 rounds, about ten seconds, the final assert fails the test.
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.getAsBoolean());
	}
}
