/*
 * Builds the About tab in onCreateView. It inflates the layout and fills in the version label, a
 * mobile data note chosen from a stored preference, and the help text. It then turns on inter-word
 * justification for two text blocks and paints the root with the theme's primary colour. The
 * inflated root and the two justified views are kept in public fields.
 */
package app.settings;

import android.preference.PreferenceManager;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import androidx.fragment.app.FragmentActivity;
import com.evterio.solat.R;
import app.util.Logger2;

/**
 * About tab showing the app version, mobile data note and help text.
 */
public class AboutFragment extends Fragment {

    public View rootView = null;

    // Justified text blocks
    public TextView firstLineView = null;
    public TextView secondLineView = null;


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.about_tab, container, false);

        // App version
        TextView appVersion = rootView.findViewById(R.id.app_version);
        appVersion.setText("Versi " + DeviceSignals.appVersion);

        // Mobile data info
        TextView mobileDataInfo = rootView.findViewById(R.id.mobile_data_info);
        FragmentActivity activity = getActivity();
        String message;
        if (activity != null) {
            // The second note is the default. It stays when the warn-on-mobile-data preference is
            // true or has never been stored, since the lookup defaults to true; only an explicit
            // false switches to mobile_data_info.
            int resId = R.string.mobile_data_info2;
            android.content.SharedPreferences prefs = 
                    PreferenceManager.getDefaultSharedPreferences(activity);
            if (!prefs.getBoolean(Logger2.KEY_WARN_MOBILE_DATA, true)) {
                resId = R.string.mobile_data_info;
            }
            message = getString(resId);
        } else {
            // Without an attached activity there is no preferences source, so the note is left
            // blank.
            message = "";
        }
        mobileDataInfo.setText(message);

        // Help text
        TextView help = rootView.findViewById(R.id.about_text);
        help.setText(getString(R.string.help));

        // Justify text
        firstLineView = rootView.findViewById(R.id.updated_at);
        secondLineView = rootView.findViewById(R.id.powered_by);
        firstLineView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);  // API 26+ only
        secondLineView.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);  // API 26+ only

        // ThemeConfig.instance must already exist when the view is created, because its primary
        // colour is read here.
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        return rootView;
    }


}
