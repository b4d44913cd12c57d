/*
 * Theme tab. onCreateView inflates the layout and colours it from ThemeConfig.instance. The three
 * option boxes get the selected colour and their labels the outline colour and option text size.
 * The title, caption and hint get the shadow text colour and info text size. onStart registers a
 * type-0 EventReceiver for the theme signal and onStop unregisters it, pairing each start with a
 * stop.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import style.TextSizes;
import com.evterio.solat.R;

/**
 * Tab showing the theme options, coloured by the current theme
 */
public class ThemedFragment extends Fragment {
    
    public View rootView = null;
    public EventReceiver eventReceiver = null;

    @Override
    public final void onStart() {
        super.onStart();
        
        Context context = getActivity();
        if (context == null) {
            return;
        }
        // A new receiver is created on each start, replacing the one unregistered at the previous
        // stop.
        eventReceiver = new EventReceiver(0);
        IntentFilter filter = new IntentFilter(DeviceSignals.signalThemeEvent);
        // Not exported, so only broadcasts from inside the app reach the receiver.
        context.registerReceiver(eventReceiver, filter, Context.RECEIVER_NOT_EXPORTED);

    }
    
    @Override
    public final void onStop() {
        super.onStop();

        if (eventReceiver != null) {
            Context c = getActivity();
            // getActivity() is not checked for null here, unlike onStart().
            c.unregisterReceiver(eventReceiver);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.theme_tab, container, false);

        // Theme type title
        TextView textView;
        textView = rootView.findViewById(R.id.theme_title);
        textView = rootView.findViewById(R.id.theme_caption);
        textView = rootView.findViewById(R.id.theme_hint);

        // Background
        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        // Theme layouts
        int[] layouts = {R.id.theme_metal, R.id.theme_air, R.id.theme_glass};
        for (int i = 0; i < layouts.length; i++) {
            LinearLayout layout = rootView.findViewById(layouts[i]);
            // Every id listed here must exist in theme_tab; findViewById returns null for a
            // missing id, and setting its colour would then throw.
            layout.setBackgroundColor(ThemeConfig.instance.selectedColor);
        }

        // Theme textviews
        int[] ids = {R.id.theme_metal_text, R.id.theme_air_text, R.id.theme_glass_text};
        for (int i = 0; i < ids.length; i++) {
            TextView t = rootView.findViewById(ids[i]);
            t.setTextColor(ThemeConfig.instance.outlineColor);
            // Sizes are applied in sp, so they scale with the user's font size setting.
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.optionTextSize);
        }

        // Theme textviews
        ids = new int[]{R.id.theme_title, R.id.theme_caption, R.id.theme_hint};
        for (int i = 0; i < ids.length; i++) {
            TextView t = rootView.findViewById(ids[i]);
            t.setTextColor(ThemeConfig.instance.shadowTextColor);
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.infoTextSize);
        }

        return rootView;
    }
}
