/*
 * Shows device details and stored data versions and timestamps in a themed table. onCreateView
 * binds the value views and applies colours and text sizes. onStart registers a receiver for the
 * refresh-info action and calls refresh(false), which fills the device rows from DeviceSignals and
 * then calls loadSettings for the rows backed by preferences. onStop unregisters the receiver, so
 * it is active only between start and stop.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import style.TextSizes;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;

import java.util.Calendar;

public class SettingsInfoFragment extends Fragment {

    public TextView versionTextView;
    public TextView manufacturerTextView;
    public TextView deviceTextView;
    public TextView deviceIdTextView;
    public TextView macAddressTextView;
    public TextView countryTextView;
    public TextView taqwimVersionTextView;
    public TextView masjidVersionTextView;
    public TextView videoVersionTextView;
    public TextView audioVersionTextView;
    public TextView firstUseTextView;
    public TextView nextUpdateTextView;
    public TextView lastSyncTextView;

    public View rootView = null;
    public StateReceiver receiver = null;
	/**
	 * One instance, kind 2, handles both clickable rows bound in onCreateView.
	 */
	public final ClickDispatcher clickListener = new ClickDispatcher(this, 2);

    @Override
    public final void onStart() {
        super.onStart();
        Context context = this.getActivity();
        if (context != null) {
            receiver = new StateReceiver(this, 7);
            context.registerReceiver(receiver, new IntentFilter(DeviceSignals.ACTION_REFRESH_INFO), Context.RECEIVER_NOT_EXPORTED);
        }
        // onStart runs after onCreateView, so the text views that refresh writes to are already
        // bound.
        refresh(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (receiver != null) {
            this.getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Requires that onCreateView() has already bound the text views. When force is true, device info is
     * re-read before display.
     */
    public final void refresh(boolean force) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // With force true, device values are read again into the DeviceSignals fields before
        // display; with false, whatever those fields hold now is shown.
        if (force)
            DeviceSignals.initDeviceInfo(activity, true);

        TextView textView = versionTextView;
        String valueX = DeviceSignals.osVersion;
        // TextUtils.isEmpty covers both null and the empty string, so a missing value shows as
        // "-"; every row below follows the same pattern.
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        textView = manufacturerTextView;
        valueX = DeviceSignals.deviceManufacturer;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        textView = deviceTextView;
        valueX = DeviceSignals.deviceModel;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        textView = deviceIdTextView;
        valueX = DeviceSignals.androidIdHash;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        textView = macAddressTextView;
        valueX = DeviceSignals.macAddress;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        textView = countryTextView;
        String valueY = "";
        if (TextUtils.isEmpty(valueY)) {
            valueY = "-";
        }
        textView.setText(valueY);

        // loadSettings runs last, so one refresh updates the device rows and the preference rows
        // together.
        loadSettings();
    }

    /**
     * Reads the four stored versions and three timestamps from default preferences.
     */
    public final void loadSettings() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);

        // Logger2.defaultVersion is used only when the key is absent; a stored empty string still
        // becomes "-".
        String value = prefs.getString(Logger2.keyTaqwimVersion, Logger2.defaultVersion);
        TextView textView = taqwimVersionTextView;
        String valueX = value;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        value = prefs.getString(Logger2.keyMasjidVersion, Logger2.defaultVersion);
        textView = masjidVersionTextView;
        valueX = value;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        value = prefs.getString(Logger2.keyVideoVersion, Logger2.defaultVersion);
        textView = videoVersionTextView;
        valueX = value;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        value = prefs.getString(Logger2.keyAudioVersion, Logger2.defaultVersion);
        textView = audioVersionTextView;
        valueX = value;
        if (TextUtils.isEmpty(valueX)) {
            valueX = "-";
        }
        textView.setText(valueX);

        // One Calendar is reused for all three timestamps, and each one is formatted before
        // setTimeInMillis overwrites it.
        Calendar calendar = Calendar.getInstance();
        // A missing key gives 0L, the epoch instant, which is passed to dateTimeText like any
        // other time.
        calendar.setTimeInMillis(prefs.getLong(Logger2.firstUseKey, 0L));
        String dateTime = C_2.dateTimeText(activity, calendar);

        // The view is looked up again on every call. nextUpdateTextView is bound only here, not in
        // onCreateView().
        TextView firstUseTextView2 = (TextView) rootView.findViewById(2131297099);
        firstUseTextView = firstUseTextView2;
        firstUseTextView2.setText(dateTime);

        calendar.setTimeInMillis(prefs.getLong(Logger2.keyNextUpdateTime, 0L));
        dateTime = C_2.dateTimeText(activity, calendar);

        TextView nextUpdateTextView2 = (TextView) rootView.findViewById(2131297220);
        nextUpdateTextView = nextUpdateTextView2;
        nextUpdateTextView2.setText(dateTime);

        calendar.setTimeInMillis(prefs.getLong(Logger2.keyLastUpdateTime, 0L));
        dateTime = C_2.dateTimeText(activity, calendar);

        TextView lastSyncTextView2 = (TextView) rootView.findViewById(2131297292);
        lastSyncTextView = lastSyncTextView2;
        lastSyncTextView2.setText(dateTime);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(2131492923, container, false);

        // Both clickable rows must exist in the layout, or setOnClickListener is called on null.
        LinearLayout viewX = (LinearLayout) rootView.findViewById(2131296669);
        viewX.setOnClickListener(clickListener);
        viewX = (LinearLayout) rootView.findViewById(2131296668);
        viewX.setOnClickListener(clickListener);

        TextView textView = (TextView) rootView.findViewById(2131297078);
        // versionTextView keeps this reference, so textView can be reused as the loop variable
        // below.
        versionTextView = textView;
        manufacturerTextView = (TextView) rootView.findViewById(2131297213);
        deviceTextView = (TextView) rootView.findViewById(2131297217);
        deviceIdTextView = (TextView) rootView.findViewById(2131297131);
        macAddressTextView = (TextView) rootView.findViewById(2131297211);
        countryTextView = (TextView) rootView.findViewById(2131297171);
        taqwimVersionTextView = (TextView) rootView.findViewById(2131297317);
        masjidVersionTextView = (TextView) rootView.findViewById(2131297215);
        videoVersionTextView = (TextView) rootView.findViewById(2131297335);
        audioVersionTextView = (TextView) rootView.findViewById(2131297097);
        firstUseTextView = (TextView) rootView.findViewById(2131297099);
        lastSyncTextView = (TextView) rootView.findViewById(2131297292);

        // Set theme.
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        int id;
        // Thirteen row containers get the theme's selected colour as their background.
        int[] idListX = new int[] {
                2131296647,
                2131296712,
                2131296715,
                2131296689,
                2131296710,
                2131296703,
                2131296806,
                2131296713,
                2131296823,
                2131296663,
                2131296666,
                2131296718,
                2131296782
        };
        for (int i = 0; i < idListX.length; i++) {
            id = idListX[i];
            viewX = (LinearLayout) rootView.findViewById(id);
            viewX.setBackgroundColor(ThemeConfig.instance.selectedColor);
        }

        // Thirteen label views get the outline colour and TextSizes.labelSize in sp, which scales
        // with the user's font-size setting.
        int[] idListY = new int[] {
                2131297362,
                2131297398,
                2131297401,
                2131297381,
                2131297397,
                2131297391,
                2131297437,
                2131297399,
                2131297451,
                2131297374,
                2131297376,
                2131297403,
                2131297413
        };
        for (int i = 0; i < idListY.length; i++) {
            id = idListY[i];
            textView = (TextView) rootView.findViewById(id);
            textView.setTextColor(ThemeConfig.instance.outlineColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.labelSize);
        }

        // These are the thirteen value views: the twelve bound above plus the next-update view,
        // which is styled here before loadSettings binds it.
        int[] idListZ = new int[] {
                2131297078,
                2131297213,
                2131297217,
                2131297131,
                2131297211,
                2131297171,
                2131297317,
                2131297215,
                2131297335,
                2131297097,
                2131297099,
                2131297220,
                2131297292
        };
        // Every id in all three lists must exist in the layout with the cast type, or these loops
        // throw.
        for (int i = 0; i < idListZ.length; i++) {
            id = idListZ[i];
            textView = (TextView) rootView.findViewById(id);
            textView.setTextColor(ThemeConfig.instance.shadowTextColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.valueSize);
        }
        return rootView;
    }
}
