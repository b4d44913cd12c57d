// Stand-in for the ads SDK's banner loader (not the real SDK, no ad network): a load puts a plain
// placeholder in the view and then calls the listener's loaded callback on the main thread.
package adsdk;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import adclient.AdRequestData;
import advert.AdEventListener;

public final class BannerManager {
    public final BannerView view;
    public BannerSize size;
    public String adUnitId;
    public AdEventListener listener;

    public BannerManager(BannerView view) {
        this.view = view;
    }

    public void e(AdRequestData request) {
        TextView placeholder = new TextView(view.getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = view.getResources().getDisplayMetrics().density;
        view.removeAllViews();
        view.addView(placeholder, new FrameLayout.LayoutParams(Math.round(size.width * density), Math.round(size.height * density), Gravity.CENTER));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdEventListener current = listener;
                if (current != null) {
                    current.onAdLoaded();
                }
            }
        });
    }
}
