package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.ThemeConfig;
import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.Ticker;
import adsdk.TickerBuilder;
import host.HostActivity;
import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;

/**
 * Banner fragment: the ad view is created hidden and driven by the fragment lifecycle; pause,
 * resume and destroy are forwarded to the ad view when it exists.
 */
public class AdBannerFragment extends androidx.fragment.app.r_2 {

    public View        rootView            = null;
    public BannerView adView = null;
    public Ticker adRequest = null;
    public StateReceiver connectivityReceiver = null;

    @Override
    public final void B()
    {
        if (adView != null)
            adView.pause();

        H = true;
    }

    @Override
    public final void C()
    {
        H = true;

        if (adView != null)
            adView.resume();
    }

    @Override
    public final void E()
    {
        H = true;

        // The receiver is created on each E call and registered for three actions; F unregisters
        // it, so E and F must stay paired or a second registration leaks the first receiver.
        connectivityReceiver = new StateReceiver(this, 3);
        // Connectivity changes are sent by the system, so this filter is registered exported; the
        // two app signals below stay not exported.
        g().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_EXPORTED);
        g().registerReceiver(connectivityReceiver, new IntentFilter(DeviceSignals.signalAdRefresh), Context.RECEIVER_NOT_EXPORTED);
        g().registerReceiver(connectivityReceiver, new IntentFilter(DeviceSignals.signalAdVisibility), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void F()
    {
        H = true;

        if (connectivityReceiver != null)
            g().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container)
    {
            rootView = inflater.inflate(R.layout.fragment_ad, container, false);
            // Starts hidden; it is shown only after something else makes it visible, so a failed
            // load leaves no empty strip.
            rootView.setVisibility(View.GONE);

            HostActivity activity = g();
            adView = new BannerView(activity);
            adView.setAdSize(BannerSize.BANNER);
            adView.setAdUnitId(m(R.string.BANNER_AD_UNIT_ID));
            adView.setAdListener(new AdLoadListener(this));
            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layoutAd);
            layout.addView(adView);
            TickerBuilder builder = new TickerBuilder(0);
            adRequest = new Ticker(builder);
            // A NullPointerException from the ad load is logged and swallowed so view creation
            // still returns the root view.
            try {
                adView.load(adRequest);
            } catch (NullPointerException e) {
                Log.e(DeviceSignals.logTag, "Failed to load advertisement (NullPointerException)!");
            }
            rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        return  rootView;
    }

    @Override
    public final void x()
    {
        if (adView != null)
            adView.destroy();

        H = true;
    }
}
