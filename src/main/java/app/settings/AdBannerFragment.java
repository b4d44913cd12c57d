/*
 * Hosts a banner ad inside a themed layout that starts hidden, and ties the ad view and a
 * broadcast receiver to the fragment lifecycle. onCreateView builds the BannerView, attaches an
 * AdLoadListener that holds this fragment, and starts one load. onPause, onResume and onDestroy
 * forward to the ad view once it exists. Between onStart and onStop a StateReceiver listens for
 * connectivity, theme and ad-visibility broadcasts.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import ads.ThemeConfig;
import adsdk.BannerSize;
import adsdk.BannerView;
import adsdk.Ticker;
import adsdk.TickerBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import com.evterio.solat.R;

public class AdBannerFragment extends Fragment {

    public View        rootView            = null;
    public BannerView adView = null;
    public Ticker adRequest = null;
    public StateReceiver connectivityReceiver = null;

    @Override
    public final void onPause()
    {
        // The ad is paused before the superclass pause and resumed after the superclass resume.
        // Each call is skipped if onCreateView has not built the ad view yet.
        if (adView != null)
            adView.pause();

        super.onPause();
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        if (adView != null)
            adView.resume();
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        // The receiver is created on each onStart call and registered for three actions; onStop
        // unregisters it, so the two must stay paired or a second registration leaks the first
        // receiver.
        connectivityReceiver = new StateReceiver(this, 3);
        // The system connectivity action is registered as exported. The theme and ad-visibility
        // actions are not exported, so other apps cannot send to them.
        getActivity().registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), Context.RECEIVER_EXPORTED);
        getActivity().registerReceiver(connectivityReceiver, new IntentFilter(DeviceSignals.ACTION_THEME_CHANGED), Context.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(connectivityReceiver, new IntentFilter(DeviceSignals.signalAdVisibility), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        if (connectivityReceiver != null)
            getActivity().unregisterReceiver(connectivityReceiver);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
            rootView = inflater.inflate(R.layout.fragment_ad, container, false);
            // The root stays GONE after creation and nothing in this class makes it visible.
            // AdLoadListener does receive the fragment and, through it, the public rootView.
            rootView.setVisibility(View.GONE);

            FragmentActivity activity = getActivity();
            adView = new BannerView(activity);
            adView.setAdSize(BannerSize.BANNER);
            adView.setAdUnitId(getString(R.string.BANNER_AD_UNIT_ID));
            adView.setAdListener(new AdLoadListener(this));
            LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.layoutAd);
            layout.addView(adView);
            TickerBuilder builder = new TickerBuilder(0);
            adRequest = new Ticker(builder);
            // A NullPointerException from load is logged and swallowed, so view creation still
            // finishes and returns the root view.
            try {
                adView.load(adRequest);
            } catch (NullPointerException e) {
                Log.e(DeviceSignals.logTag, "Failed to load advertisement (NullPointerException)!");
            }
            rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        return  rootView;
    }

    @Override
    public final void onDestroy()
    {
        // The ad view is destroyed before the superclass teardown.
        if (adView != null)
            adView.destroy();

        super.onDestroy();
    }
}
