/*
 * Handles the result of an interstitial ad request. A failure is only logged. A success stores the
 * current time in default shared preferences, attaches a FullScreenContentCallback through the
 * ad's listener, and then calls b on the ad with the held activity.
 */
package ads;

import app.util.Logger2;

import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.Y9;

import androidx.fragment.app.FragmentActivity;

import adkit.AdCallback;
import adkit.AdError;

import adclient.AdEventListener;
import adclient.AdEventWrapper;

import download.ErrorLogger;

import adstate.AdContext;

public final class InterstitialLoadCallback extends AdCallback {
	/**
	 * Used for the application context that preferences need, and passed to the loaded ad's b
	 * call.
	 */
	public final FragmentActivity activity;

	public InterstitialLoadCallback(AdContext context, FragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAdFailedToLoad(AdError loadAdError) {
		Logger2.logDebug("InterstitialAd failed to load: " + loadAdError.toString());
	}

	@Override
	public final void onAdLoaded(Object ad) {
		Y9 interstitialAd = (Y9) ad;
		Logger2.logDebug("InterstitialAd is successfully loaded...");
		// Stores epoch milliseconds under Logger2.keyLastAdTime; commit writes synchronously,
		// before the ad is touched.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(Logger2.keyLastAdTime, System.currentTimeMillis());
		editor.commit();
		FullScreenContentCallback cb = new FullScreenContentCallback();
		try {
			AdEventListener listener = interstitialAd.c;
			if (listener != null) {
				listener.setContentCallback(new AdEventWrapper(cb));
			}
		} catch (RemoteException e) {
			ErrorLogger.error("#007 Could not call remote method.", e);
		}
		interstitialAd.b(this.activity);
	}
}
