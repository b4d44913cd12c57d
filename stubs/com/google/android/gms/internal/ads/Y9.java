// Stand-in for the ads SDK's interstitial ad (not the real SDK, no ad network): loading hands the
// ad to the callback on the main thread; showing puts a plain full-screen placeholder up.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import adclient.AdEventListener;
import adclient.AdEventWrapper;
import adclient.AdRequestData;
import adkit.AdCallback;

public final class Y9 {
    public final Context context;
    public final String adUnitId;
    /** The event sink for full-screen events; set once the ad has loaded. */
    public AdEventListener c;

    public Y9(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Loads the ad for the request; the callback gets this ad once it is loaded. */
    public void c(AdRequestData request, final AdCallback callback) {
        final Y9 ad = this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ad.c = new AdEventListener();
                callback.onAdLoaded(ad);
            }
        });
    }

    /** Shows the ad over the activity; a tap on it counts as a click and closes it. */
    public void b(Activity activity) {
        final AdEventWrapper events = c != null ? c.contentCallback : null;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView placeholder = new TextView(activity);
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.WHITE);
        placeholder.setBackgroundColor(Color.DKGRAY);
        placeholder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (events != null) {
                    events.callback.onAdClicked();
                }
                dialog.dismiss();
            }
        });
        dialog.setContentView(placeholder);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (events != null) {
                    events.callback.onAdDismissed();
                }
            }
        });
        dialog.show();
        if (events != null) {
            events.callback.onAdShowed();
            events.callback.onAdImpression();
        }
    }
}
