/*
 * A splash overlay that starts hidden and listens for download and theme broadcasts while started.
 * onCreateView builds the view hidden, with a fixed background and white text. onStart registers
 * one StateReceiver for five actions and onStop removes it. onResume hides the view again whenever
 * ConnectionState.busy is false. Nothing in this class makes the view visible.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import app.update.ConnectionState;
import com.evterio.solat.R;

public class SplashFragment extends Fragment
{
    public View rootView = null;
    public TextView titleView = null;
    public ProgressBar progressBar = null;
    public TextView messageView = null;
    public StateReceiver receiver = null;

    @Override
    public final void onResume()
    {
        super.onResume();
        // Hides the splash whenever ConnectionState.busy is false, which assumes onCreateView() has
        // already set rootView.
        if (ConnectionState.busy == false) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        // A new receiver is made on every start; the previous one was unregistered in the matching
        // onStop.
        this.receiver = new StateReceiver(this, 10);
        IntentFilter filterDownloadStart = new IntentFilter(DeviceSignals.ACTION_DOWNLOAD_START);
        // Five filters share one receiver, so a single unregister in onStop() undoes all of them.
        // getActivity() is called without a null check here, so this needs an attached host.
        getActivity().registerReceiver(this.receiver, filterDownloadStart, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterDownloadProgress = new IntentFilter(DeviceSignals.ACTION_DOWNLOAD_PROGRESS);
        getActivity().registerReceiver(this.receiver, filterDownloadProgress, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterDownloadComplete = new IntentFilter(DeviceSignals.ACTION_DOWNLOAD_DONE);
        getActivity().registerReceiver(this.receiver, filterDownloadComplete, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterDownloadError = new IntentFilter(DeviceSignals.ACTION_DOWNLOAD_FAILED);
        getActivity().registerReceiver(this.receiver, filterDownloadError, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterSettingsChanged = new IntentFilter(DeviceSignals.ACTION_THEME_CHANGED);
        getActivity().registerReceiver(this.receiver, filterSettingsChanged, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop()
    {
        super.onStop();
        if (this.receiver != null) {
            // Unregisters the receiver from the last onStart. getActivity() is used without a
            // check again, so this relies on the host still being attached at stop.
            getActivity().unregisterReceiver(this.receiver);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = inflater.inflate(R.layout.fragment_frag_splash, container, false);
        // Starts hidden, so the splash shows only once other code makes it visible. onResume hides
        // it again while ConnectionState.busy is false.
        rootView.setVisibility(View.GONE);
        titleView = rootView.findViewById(R.id.title);
        progressBar = rootView.findViewById(R.id.progress);
        messageView = rootView.findViewById(R.id.message);

        // A fixed opaque colour rather than ThemeConfig's primary colour, so the splash looks the
        // same under every theme. It is paired with white title and message text.
        rootView.setBackgroundColor(0xFF3498DB);
        titleView.setTextColor(Color.WHITE);
        messageView.setTextColor(Color.WHITE);

        return rootView;
    }
}
