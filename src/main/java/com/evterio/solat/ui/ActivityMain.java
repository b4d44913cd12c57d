/*
 * Main screen of the app. onCreate lays out the fragments, hides the ad banner slot when ads are
 * off, points one StateReceiver at every app action it serves, schedules a delayed start-up task
 * and opens the Play billing connection. The remaining methods are the actions behind the options
 * menu and the back key, along with public helpers: store, share, feedback and privacy pages, the
 * exit and donate prompts, and the permission request. Settings live in default SharedPreferences
 * under keys held on Logger2, and many actions travel as in-app broadcasts that this same receiver
 * is registered for. onDestroy undoes the receiver registration and the billing bind.
 */
package com.evterio.solat.ui;

import com.evterio.solat.R;

import callback.AppCallback;

import app.receiver.StateReceiver;

import billing.BillingConnection;
import billing.BillingLogEvents;
import billing.BillingOutcome;
import billing.BillingOutcomes;
import billing.PlayBillingClient;

import app.singleton.DeviceSignals;

import app.settings.DelayedAction;
import app.settings.AdBannerFragment;
import app.settings.MainMenuFragment;
import app.settings.MainMenuListener;
import app.settings.NoOpDialogListener;
import app.settings.SplashFragment;
import app.settings.StoreLinkListener;
import app.settings.AudioPlayerFragment;
import app.settings.PrayerGuideFragment;
import app.settings.VideoControlsFragment;
import app.settings.WebViewFragment;

import app.util.Logger2;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import style.TextSizes;

import ads.ThemeConfig;

import purchase.BillingSetupListener;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.o_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ActivityMain extends FragmentActivity {

	/**
	 * Root of activity_main. The banner slot is looked up beneath it.
	 */
	public View rootView;
	public final static int NO_PORT = 0;
	/**
	 * The MainMenuFragment added in onCreate. It stays null if that transaction is skipped, which
	 * is why refreshMenu checks it.
	 */
	public MainMenuFragment mainFragment = null;
	/**
	 * Ad banner slot. Its visibility follows PREF_ADS_ENABLED in both onCreate and reloadSettings.
	 */
	public FrameLayout fragmentContainer = null;
	/**
	 * Built in onCreate. connectGooglePlayBilling reads and writes its connectionState, and
	 * onDestroy unbinds its serviceConnection.
	 */
	public PlayBillingClient billingClient;
	/**
	 * One receiver for every action registered in onCreate, so a single unregisterReceiver in
	 * onDestroy removes them all.
	 */
	public StateReceiver appReceiver = null;
	/**
	 * Timer whose background thread runs the delayed start-up task.
	 */
	public Timer timer;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Context appContext = this.getApplicationContext();
		this.rootView = findViewById(R.id.root_view);
		// The banner slot is also the container the AdBannerFragment is added to below.
		this.fragmentContainer = (FrameLayout) this.rootView.findViewById(R.id.fragment_ad_banner);

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
		// When never set, ads default to on and the donated flag to off.
		boolean adsEnabled = sharedPref.getBoolean(Logger2.PREF_ADS_ENABLED, true);
		boolean isDonated = sharedPref.getBoolean(Logger2.PREF_DONATED, false);
		// When ads are off, the slot is hidden here and no AdBannerFragment is added below, so no
		// empty banner space remains.
		if (!adsEnabled) {
			this.fragmentContainer.setVisibility(View.GONE);
		}
		Logger2.logDebug("deviceId: " + Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID));

		// Fragments
		if (this.getSupportFragmentManager() != null) {
			this.setTitle(this.getString(R.string.title_main));
			// All fragments go into one transaction so they attach together. commit only schedules
			// it, so the fragments are not yet attached when onCreate continues.
			FragmentTransaction fragmentTransaction = this.getSupportFragmentManager().beginTransaction();
			fragmentTransaction.add(R.id.fragment_menu, new PrayerGuideFragment());
			fragmentTransaction.add(R.id.fragment_radio, new VideoControlsFragment());
			fragmentTransaction.add(R.id.fragment_audio, new AudioPlayerFragment());
			fragmentTransaction.add(R.id.fragment_splash, new SplashFragment());
			if (adsEnabled) {
				fragmentTransaction.add(R.id.fragment_ad_banner, new AdBannerFragment());
			}
			// Kept in a field because refreshMenu and onBackPressed call into this fragment later.
			this.mainFragment = new MainMenuFragment();
			fragmentTransaction.add(R.id.fragment_main, this.mainFragment);
			fragmentTransaction.commit();
		}

		// Receivers
		this.appReceiver = new StateReceiver(this, 2);
		// This one instance, built with the activity and kind 2, takes every filter below.
		// RECEIVER_NOT_EXPORTED still admits broadcasts the app sends itself, such as those from
		// onOptionsItemSelected and onRequestPermissionsResult.
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_UPDATE_VIEW), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHOW_FRAGMENT), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHOW_MESSAGE), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHOW_DONATE_PROMPT), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_PURCHASE_DONATION), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_PURCHASE_BACKER), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_OPEN_URL), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHARE_TEXT), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHOW_ADS), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_HIDE_ADS), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_SHOW_INTERSTITIAL), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_REQUEST_LOCATION), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_REQUEST_LOCATION_UPDATE), Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(this.appReceiver, new IntentFilter(DeviceSignals.ACTION_REQUEST_PERMISSIONS), Context.RECEIVER_NOT_EXPORTED);
		// The actions the receiver's handler (kind 2) tests, so each of them reaches it.
		for (String action : new String[] {DeviceSignals.ACTION_DEFAULT_PROMPT,
				DeviceSignals.ACTION_BANNER_VISIBILITY, DeviceSignals.ACTION_DISABLE_PREV_SCROLL, DeviceSignals.ACTION_SHARE_APP,
				DeviceSignals.ACTION_SEND_FEEDBACK, DeviceSignals.ACTION_RATE_APP, DeviceSignals.ACTION_SHOW_PRIVACY,
				DeviceSignals.ACTION_THEME_CHANGED, DeviceSignals.ACTION_DONATION_AMOUNT, DeviceSignals.ACTION_DONATION_CANCELLED,
				DeviceSignals.ACTION_DONATION_DONE, DeviceSignals.ACTION_RELOAD_MAIN, DeviceSignals.ACTION_EXIT, DeviceSignals.ACTION_RESTART}) {
			registerReceiver(this.appReceiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		}

		// Delayed start-up task
		this.timer = new Timer();
		// Runs the delayed start-up task once, 1000 ms after onCreate, on the Timer's own
		// background thread, which the task ends by cancelling the timer.
		this.timer.schedule(new DelayedAction(this, 0), 1000);

		// Purchases
		Context billingContext = this.getApplicationContext();
		// Purchases callback for the billing client, built from this activity with kind 1.
		AppCallback purchasesListener = new AppCallback(this, 1);
		// The null test runs before the client is built, so onCreate fails with this exception
		// instead of creating a client without a context.
		if (billingContext == null) {
			throw new IllegalArgumentException("Please provide a valid Context.");
		}
		this.billingClient = new PlayBillingClient(billingContext, purchasesListener);
		// Called only after billingClient is assigned, because connectGooglePlayBilling reads it
		// at once.
		this.connectGooglePlayBilling();

		DeviceSignals.measureActivityScreenSize(this);
		
		// permitAll turns off StrictMode checks, network access among them, for the main thread
		// from here on. Calls made earlier in onCreate ran under the previous policy.
		StrictMode.ThreadPolicy policy =new StrictMode.ThreadPolicy.Builder().permitAll().build();
		StrictMode.setThreadPolicy(policy);
	}
	
	@Override
	public final void onDestroy() {
		super.onDestroy();
		if (this.appReceiver != null) {
			unregisterReceiver(this.appReceiver);
		}
		// The bind of connectGooglePlayBilling went through the application context, which
		// outlives this activity.
		if (this.billingClient.serviceConnection != null) {
			this.billingClient.context.unbindService(this.billingClient.serviceConnection);
		}
	}

	/**
	 * Brings the billing client to a connected state or reports why it could not. connectionState
	 * works as a small state machine: 2 with a live service and connection means connected, 1
	 * means a bind is in progress, 3 means closed for good, and any other value means idle. Every
	 * branch passes exactly one outcome to BillingSetupListener.onSetupResult, except a successful
	 * bind, which returns early.
	 */
	public final void connectGooglePlayBilling() {
		Logger2.logDebug("connectGooglePlayBilling");
		PlayBillingClient client = this.billingClient;
		// setupListener reaches only the BillingConnection on the bind path. The other branches
		// report through the static onSetupResult.
		BillingSetupListener setupListener = new BillingSetupListener(this);
		// Stays 1 only when a service resolves but carries no serviceInfo, since that path sets no
		// other code.
		int errorCode = 1;
		// When already connected there is no rebind: OK is reported and the existing connection is
		// reused.
		if (client.connectionState == 2 && client.service != null && client.serviceConnection != null) {
			o_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
			client.logSuccess(BillingLogEvents.successEvent(6));
			BillingSetupListener.onSetupResult(BillingOutcomes.OK);
		} else if (client.connectionState == 1) {
			// A second call while a bind is pending reports ALREADY_CONNECTING and leaves both the
			// state and the pending bind untouched.
			o_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
			BillingOutcome connecting = BillingOutcomes.ALREADY_CONNECTING;
			client.logFailure(BillingLogEvents.failureEvent(37, 6, connecting));
			BillingSetupListener.onSetupResult(connecting);
		} else if (client.connectionState == 3) {
			// A closed client is never reopened here, so callers need a new PlayBillingClient.
			o_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
			BillingOutcome closed = BillingOutcomes.CLIENT_CLOSED;
			client.logFailure(BillingLogEvents.failureEvent(38, 6, closed));
			BillingSetupListener.onSetupResult(closed);
		} else {
			// Set before binding, so a repeated call during setup falls into the state-1 branch.
			client.connectionState = 1;
			o_2.d("BillingClient", "Starting in-app billing setup.");
			// This connection object is what bindService receives and what onDestroy later passes
			// to unbindService.
			client.serviceConnection = new BillingConnection(client, setupListener);
			Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
			// Restricting the intent to the com.android.vending package means only that package's
			// services can resolve.
			intent.setPackage("com.android.vending");
			List<ResolveInfo> services = client.context.getPackageManager().queryIntentServices(intent, 0);
			if (services != null && !services.isEmpty()) {
				// Only the first resolved service is used.
				ServiceInfo serviceInfo = services.get(0).serviceInfo;
				if (serviceInfo != null) {
					String packageName = serviceInfo.packageName;
					String className = serviceInfo.name;
					// Binding goes ahead only when the resolved package is exactly
					// com.android.vending and a class name is present. Otherwise the code becomes
					// 40.
					if ("com.android.vending".equals(packageName) && className != null) {
						ComponentName component = new ComponentName(packageName, className);
						// A copy with an explicit component is bound, because bindService refuses
						// implicit intents on current Android.
						Intent bindIntent = new Intent(intent);
						bindIntent.setComponent(component);
						// The client's libraryVersion travels with the bind intent as an extra.
						bindIntent.putExtra("playBillingLibraryVersion", client.libraryVersion);
						// Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns with
						// connectionState still 1 and no outcome reported here.
						if (client.context.bindService(bindIntent, client.serviceConnection, 1)) {
							o_2.d("BillingClient", "Service was bonded successfully.");
							return;
						}
						o_2.e("BillingClient", "Connection to Billing service is blocked.");
						errorCode = 39;
					} else {
						o_2.e("BillingClient", "The device doesn't have valid Play Store.");
						errorCode = 40;
					}
				}
			} else {
				// An empty or null query result means nothing on the device handles the billing
				// bind action.
				errorCode = 41;
			}
			// Every failed path lands here: the state goes back to 0 so a later call may retry,
			// and listeners get SERVICE_UNAVAILABLE with the specific code (39, 40, 41 or 1). Only
			// a refused bind (39) leaves a connection for onDestroy to unbind.
			client.connectionState = 0;
			if (errorCode != 39)
				client.serviceConnection = null;
			o_2.d("BillingClient", "Billing service unavailable on device.");
			BillingOutcome unavailable = BillingOutcomes.SERVICE_UNAVAILABLE;
			client.logFailure(BillingLogEvents.failureEvent(errorCode, 6, unavailable));
			BillingSetupListener.onSetupResult(unavailable);
		}
	}

	/**
	 * Opens app_link in a viewer, or app_link2 when no activity resolves the first.
	 * MATCH_DEFAULT_ONLY matches what an implicit startActivity can reach, since such starts
	 * require the default category. A null PackageManager also leads to app_link2, because
	 * activities then stays null.
	 */
	public final void openStoreListing() {
		String msAppLink1 = this.getString(R.string.app_link);
		String msAppLink2 = this.getString(R.string.app_link2);
		Intent intent = new Intent (Intent.ACTION_VIEW);		
		intent.setData(Uri.parse(msAppLink1));

        PackageManager packageManager = this.getPackageManager();
        List<ResolveInfo> activities = null;
        if (packageManager != null) {
        	activities = packageManager.queryIntentActivities(
        		intent, 
        		PackageManager.MATCH_DEFAULT_ONLY
        	);
        }
		if (activities == null || activities.size() == 0) {
			intent.setData(Uri.parse(msAppLink2));
		}
		startActivity(intent);
	}

	/**
	 * Shares plain text: app_invitation_message, a newline, then app_share_link, with
	 * app_invitation_title as the subject. The chooser appears even when only one app could handle
	 * it.
	 */
	public final void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_SUBJECT, this.getString(R.string.app_invitation_title));
		String strShareMessage = this.getString(R.string.app_invitation_message) + "\n" 
			+ this.getString(R.string.app_share_link) + " \n";
		intent.putExtra(Intent.EXTRA_TEXT, strShareMessage);
		startActivity(Intent.createChooser(intent, this.getString(R.string.app_invitation_chooser_title)));
	}
	
	/**
	 * Starts ACTION_SENDTO with the URI from C_2.feedbackMailto as data, so only apps that handle
	 * that URI are offered, inside a chooser titled send_feedback.
	 */
	public final void sendFeedbackEmail() {
		String msEmail = C_2.feedbackMailto(this);
		Uri uri = Uri.parse(msEmail);
		Intent intent = new Intent(Intent.ACTION_SENDTO);	
		intent.setData(uri);
		startActivity(Intent.createChooser(intent, this.getString(R.string.send_feedback)));
	}

	/**
	 * Broadcasts ACTION_DONATE_STATE only while PREF_DONATED is false. Once completeDonation
	 * stores true, each caller (onPause, back on the main page, the donation menu item) sends
	 * nothing.
	 */
	public final void sendDonateStateBroadcast() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		if (!sharedPref.getBoolean(Logger2.PREF_DONATED, false)) {
			sendBroadcast(new Intent(DeviceSignals.ACTION_DONATE_STATE));
		}
	}

	/**
	 * Opens the privacy policy page (string app_privacy_link) in a browser.
	 */
	public final void showPrivacy() {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.getString(R.string.app_privacy_link))));
	}

	/**
	 * Records that the user has donated, so the donate state is no longer broadcast.
	 */
	public static void completeDonation(ActivityMain mainActivity) {
		// apply writes to disk in the background but updates the in-memory preferences at once, so
		// the next PREF_DONATED read already sees true.
		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(mainActivity).edit();
		editor.putBoolean(Logger2.PREF_DONATED, true);
		editor.apply();
	}

	/**
	 * Re-applies the preference that onCreate reads: the ad banner slot follows PREF_ADS_ENABLED.
	 */
	public final void reloadSettings() {
		boolean adsEnabled = PreferenceManager.getDefaultSharedPreferences(this).getBoolean(Logger2.PREF_ADS_ENABLED, true);
		// Only visibility changes here. Whether an AdBannerFragment sits in the slot was fixed
		// once in onCreate.
		this.fragmentContainer.setVisibility(adsEnabled ? View.VISIBLE : View.GONE);
	}

	/**
	 * Redraws the main menu's buttons.
	 */
	public final void refreshMenu() {
		if (this.mainFragment != null) {
			this.mainFragment.updateButtonIcons();
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Returning true makes the inflated menu_main show.
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Help and more-apps do not switch fragments directly. They broadcast ACTION_SHOW_FRAGMENT
		// with fragment number 9 or 16, which appReceiver is registered for.
		if (id == R.id.action_help) {
			Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
			intent.putExtra("fragment", 9);
			sendBroadcast(intent);
			return true;
		}
		else if (id == R.id.action_open_store_listing) {
			this.openStoreListing();
			return true;
		}
		else if (id == R.id.action_feedback) {
			this.sendFeedbackEmail();
			return true;
		}
		else if (id == R.id.action_share) {
			this.shareApp();
			return true;
		}
		else if (id == R.id.action_donation) {
			// Broadcasts the donate state if the user has not donated yet, then offers the exit
			// prompt.
			this.sendDonateStateBroadcast();
			this.showExitPrompt();
			return true;
		}
		else if (id == R.id.action_more_apps) {
			Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
			intent.putExtra("fragment", 16);
			sendBroadcast(intent);
			return true;
		}
		else if (id == R.id.action_exit) {
			// Exit and restart are also broadcasts, and both actions are in the list appReceiver
			// registers.
			Intent intent = new Intent(DeviceSignals.ACTION_EXIT);
			sendBroadcast(intent);
			return true;
		}
		else if (id == R.id.action_restart) {
			Intent intent = new Intent(DeviceSignals.ACTION_RESTART);
			sendBroadcast(intent);
			return true;
		}
		// Other ids fall through to FragmentActivity's own handling.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * The back key acts on the current activity title. A help sub-page reloads the help index, the
	 * main title shows the exit prompt, any of the listed secondary titles opens page 9, and any
	 * other title opens page 1. super.onBackPressed is never called, so back never finishes the
	 * activity directly.
	 */
	@Override
	public final void onBackPressed() {
		MainMenuFragment mainMenuFragment = this.mainFragment;
		
		String mainTitle1 = this.getTitle().toString();
		
		// The help check runs only while the static WebViewFragment.instance is set.
		Fragment webViewFragment = WebViewFragment.instance;
		if (webViewFragment != null) {
			// Help sub-page open: go back to the help index
			FragmentActivity webViewFragmentActivity = webViewFragment.getActivity();
			if (webViewFragmentActivity != null) {
				String webViewTitle = webViewFragmentActivity.getTitle().toString();
				String helpTitle = webViewFragmentActivity.getString(R.string.title_help);
				// A sub-page title must differ from the help title, be longer and start with it;
				// the length test also keeps substring in range. Example: with a help title Help
				// and a page title Help: Prayer, the prefix matches and the index reloads. A title
				// of exactly Help fails the first test and falls through.
				if (!webViewTitle.equals(helpTitle) && webViewTitle.length() > helpTitle.length() && helpTitle.equals(webViewTitle.substring(0, helpTitle.length()))) {
					WebViewFragment fragment = WebViewFragment.instance;
					// Reads assets/help/index.html through the fragment's activity and prepends
					// the theme CSS. The asset base URL lets relative links in the page resolve
					// inside the help folder.
					String content = TextSizes.readAsset(fragment.getActivity(), "help/index.html");				
					fragment.webView.loadDataWithBaseURL(
						"file:///android_asset/help/",
						ThemeConfig.buildCss() + content,
						"text/html",
						"utf-8",
						null
					);
					// Returning here keeps the title checks below from also running.
					return;
				}
			}
		}
		// Only on the main page does back lead towards leaving the app.
		if (mainTitle1.equals(this.getString(R.string.title_main))) {
			this.sendDonateStateBroadcast();
			this.showExitPrompt();
		}
		else if (	mainTitle1.equals(this.getString(R.string.title_help)) 
				|| 	mainTitle1.equals(this.getString(R.string.title_user_login))
				||	mainTitle1.equals(this.getString(R.string.title_user_register))
				||	mainTitle1.equals(this.getString(R.string.title_user_reset_password))
				||	mainTitle1.equals(this.getString(R.string.title_user_change_password))
				||	mainTitle1.equals(this.getString(R.string.title_user_update))
				||	mainTitle1.equals(this.getString(R.string.title_settings))
				||	mainTitle1.equals(this.getString(R.string.title_home_settings))
				||	mainTitle1.equals(this.getString(R.string.title_audio_options))
				||	mainTitle1.equals(this.getString(R.string.title_threads))
				||	mainTitle1.equals(this.getString(R.string.title_thread_post))
				||	mainTitle1.equals(this.getString(R.string.title_thread_comment))
				||	mainTitle1.equals(this.getString(R.string.title_maklumat))
				||	mainTitle1.equals(this.getString(R.string.title_thread_edit))
				||	mainTitle1.equals(this.getString(R.string.title_maklumat_detail))
				||	mainTitle1.equals(this.getString(R.string.title_thread_new))
				||	mainTitle1.equals(this.getString(R.string.title_comment_edit))
				||	mainTitle1.equals(this.getString(R.string.title_thread_view))

		) {
			// The secondary screens listed above return to page 9.
			mainMenuFragment.showPage(9, new Object());
		}
		else {
			// Any other title returns to page 1, and a null mainFragment is skipped.
			if (mainMenuFragment != null) {
				mainMenuFragment.showPage(1, new Object());
			}
		}
	}

	/**
	 * Asks before finishing unless PREF_EXIT_PROMPT (default true) is false, in which case the
	 * activity finishes at once. OK hands the confirmed case to MainMenuListener with kind 2,
	 * Cancel uses a no-op listener, and the back key may also dismiss the dialog.
	 */
	public final void showExitPrompt() {
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Show alert box if necessary
		if (sharedPref.getBoolean(Logger2.PREF_EXIT_PROMPT, true)) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        String message = getString(R.string.exit_confirmation_message);
	        builder.setMessage(message);
	        builder.setIcon(R.drawable.ic_alert_g0);
	        builder.setPositiveButton(getString(R.string.alert_ok), new MainMenuListener(this, 2));
	        builder.setNegativeButton(getString(R.string.alert_cancel), new NoOpDialogListener(0));
	        builder.setCancelable(true);
	        builder.create().show();
		}
		else {
			this.finish();
		}
	}

	@Override
    public final void onPause() {
        super.onPause();
		// Every pause sends the donate state again until PREF_DONATED is stored.
		this.sendDonateStateBroadcast();
    }

	@Override
	public final void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
	    Logger2.logDebug("onRequestPermissionsResult: " + requestCode);
	    switch (requestCode) {
		    // 1001 is the code requestPermissions below uses. Only grantResults[0] is tested,
		    // which belongs to the first permission still missing: if only READ_PHONE_STATE was
		    // missing, it is the only entry. The default-prompt check is broadcast whether or not
		    // it was granted, and also when the request was cancelled.
		    case 1001: {
		        // If request is cancelled, the result arrays are empty.
	    		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
	    			// Get existing $deviceId, if any
	    			DeviceSignals.initAndroidId(this);
	    		}		    			
	    		Intent intent = new Intent(DeviceSignals.ACTION_CHECK_DEFAULT_PROMPT);
	    		this.sendBroadcast(intent);
	    		break;
	        }
	    	// 1002 and 1003 only forward the result as a broadcast, for download or for play of
	    	// the selected audio, without reading grantResults.
	    	case 1002: {
	    		Intent intent = new Intent(DeviceSignals.ACTION_DOWNLOAD_SELECTED_AUDIO);
	    		this.sendBroadcast(intent);
	    		break;
		    }
	    	case 1003: {
	    		Intent intent = new Intent(DeviceSignals.ACTION_PLAY_SELECTED_AUDIO);
	    		this.sendBroadcast(intent);
	    		break;
		    }
		}
	}

	/**
	 * Checks four permissions and requests, under code 1001, only those not yet granted. Returns
	 * true when none are missing; false means a request dialog is pending and the answer arrives
	 * in onRequestPermissionsResult. Example: with storage and phone state missing, a two-entry
	 * array is requested and false is returned.
	 */
	public static boolean requestPermissions(ActivityMain activity) {
		ArrayList<String> permissions = new ArrayList<String>();
		String [] requestPermissions = {
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE,
			Manifest.permission.WAKE_LOCK,
			Manifest.permission.INTERNET
		};
		for (int i = 0; i < requestPermissions.length; i++) {
			int result = DeviceSignals.checkPermissionOp(activity, requestPermissions[i]);
			if (result != PackageManager.PERMISSION_GRANTED) {
			    permissions.add(requestPermissions[i]);
			}
		}
		Logger2.logDebug("permissions.size(): " + permissions.size());
		if (permissions.size() > 0) {
			// toArray fills the presized array in list order, which sets the order of grantResults
			// later.
			String[] p = new String[permissions.size()];
			permissions.toArray(p);
			activity.requestPermissions(
				p, 
				1001
			);
			return false;
		}
		return true;
	}

	/**
	 * Shows a pending donate dialog once. When PREF_DONATE_PENDING is set and PREF_DONATE_MESSAGE
	 * is not "", it builds a dialog the user cannot cancel, with extra buttons chosen by
	 * PREF_DONATE_TYPE. It then clears the pending flag in any case, so a pending prompt with an
	 * empty message is dropped without showing.
	 */
	public static void showDonatePrompt(ActivityMain mainActivity) {
		Context appContext = mainActivity.getApplicationContext();

		if (appContext != null) {		
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(appContext);
			boolean isAdsEnabled = sharedPref.getBoolean(Logger2.PREF_ADS_ENABLED, true);
			// A missing timestamp reads as 0, so the logged difference is then the whole current
			// time in milliseconds.
			long timestamp = sharedPref.getLong(Logger2.PREF_DONATE_TIMESTAMP, 0);
			long currentTimestamp = System.currentTimeMillis();
			long differentTime = currentTimestamp - timestamp;
			Logger2.logDebug("Timestamp: donate prompt = " + timestamp + ", different = " + differentTime + ", limit = 432000000");
	
		    Context context = mainActivity.getApplicationContext();
		    if (context != null) {
		    	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		    	boolean pending = sp.getBoolean(Logger2.PREF_DONATE_PENDING, false);
		    	// Type 0, or any value outside 1 to 6, gives a dialog with only the maybe-later
		    	// button.
		    	int type = sp.getInt(Logger2.PREF_DONATE_TYPE, 0);
		    	// When label equals "", each button falls back to its string resource. When url
		    	// equals "", types 3 and 5 add no link button.
		    	String url = sp.getString(Logger2.PREF_DONATE_URL, "");
		    	String label = sp.getString(Logger2.PREF_DONATE_LABEL, "");

		    	if (pending) {
		    		String message = sp.getString(Logger2.PREF_DONATE_MESSAGE, "");
		    		boolean isHtml = sp.getBoolean(Logger2.PREF_DONATE_HTML, false);
		    		if (!message.equals("")) {
						AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
						// HTML messages go through Html.fromHtml. If that throws, the literal text
						// <error> is shown instead.
						if (isHtml) {
							try {
								builder.setMessage(Html.fromHtml(message));
							} catch (Exception e) {
								builder.setMessage("<error>");
							}
						}
						else {
							builder.setMessage(message);
						}
						// The positive button is always maybe-later with a no-op listener; the
						// type chooses the negative button.
						builder.setPositiveButton(
								mainActivity.getString(R.string.alert_donate_button_text_maybe_later), 
								new NoOpDialogListener(1)
						);
						// Types 1 (donate, MainMenuListener 3), 2 (donated, 4), 4 (backer, 5) and
						// 6 (donate, 0, plus a neutral become-backer button, 1) call back into
						// MainMenuListener. Types 3 and 5 open url through StoreLinkListener.
						if (type == 1) {
							String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_donate) : label;
							builder.setNegativeButton(btn2Label, new MainMenuListener(mainActivity, 3));
						} else if (type == 2) {
							String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_donated) : label;
							builder.setNegativeButton(btn2Label, new MainMenuListener(mainActivity, 4));
						} else if (type == 3) {
		    				if (!url.equals("")) {
								String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_more_info) : label;
								builder.setNegativeButton(btn2Label, new StoreLinkListener(mainActivity, url, 0));
		    				}
						} else if (type == 4) {
							String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_backer) : label;
							builder.setNegativeButton(btn2Label, new MainMenuListener(mainActivity, 5));
						} else if (type == 5) {
		    				if (!url.equals("")) {
								String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_donor) : label;
								builder.setNegativeButton(btn2Label, new StoreLinkListener(mainActivity, url, 1));
		    				}
						} else if (type == 6) {
							String btn2Label = label.equals("") ? mainActivity.getString(R.string.button_popup_donate) : label;
							builder.setNegativeButton(btn2Label, new MainMenuListener(mainActivity, 0));
		    				String btn3Text = mainActivity.getString(R.string.button_popup_become_backer);
							MainMenuListener btn3Listener = new MainMenuListener(mainActivity, 1);
							builder.setNeutralButton(btn3Text, btn3Listener);
						}
						// The dialog closes only through one of its buttons.
						builder.setCancelable(false);
						builder.create().show();
		    		}
		    		
		    		// Reset the pending donate prompt flag
		    		SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		    		editor.putBoolean(Logger2.PREF_DONATE_PENDING, false);
		    		// commit writes synchronously, so the cleared flag is on disk before the
		    		// method returns. This runs even when no dialog was shown.
		    		editor.commit();
		    	}
		    }			
		}
	}

}
