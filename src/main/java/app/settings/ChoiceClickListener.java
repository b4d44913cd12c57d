/*
 * Handles a tap in a single-choice dialog for one of two settings, chosen by mode: 0 stores the
 * theme, and any other value stores the calendar. Each branch saves the chosen index to the
 * default SharedPreferences and shows the option's label in the owner fragment. The theme branch
 * then applies the theme to the activity and broadcasts a theme-changed action. The calendar
 * branch reloads text sizes and re-applies the fragment's theme.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import androidx.fragment.app.FragmentActivity;
import style.TextSizes;
import app.util.Logger2;

public final class ChoiceClickListener implements DialogInterface.OnClickListener
{
    public final int mode;
    public final SettingsFragment2 owner;
    public final CharSequence[] options;
    public final FragmentActivity activity;

    public ChoiceClickListener(SettingsFragment2 owner, CharSequence[] options, FragmentActivity activity, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.options = options;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        String selected;
        CharSequence[] items = this.options;
        SettingsFragment2 fragment = this.owner;
        FragmentActivity activity = this.activity;

        switch (this.mode)
        {
            case 0:
            {
                selected = items[which].toString();
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                // Maps the option index to the stored value one to one; for example, which = 3
                // stores 3. An index above 7 throws ArrayIndexOutOfBoundsException, so the dialog
                // can offer at most eight options.
                int[] themeValues = {0, 1, 2, 3, 4, 5, 6, 7};
                editor.putInt(Logger2.themePrefKey, themeValues[which]);
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
                fragment.typeText.setText(selected);
                ThemeConfig.applyTheme(activity);
                {
                    Intent appIntent = new Intent(DeviceSignals.ACTION_THEME_CHANGED);
                    activity.sendBroadcast(appIntent);
                }
                break;
            }
            default:
            {
                selected = items[which].toString();
                // Only indexes 0 and 1 are valid; a third option in the dialog would throw here.
                int[] calendarValues = {0, 1};
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putInt(Logger2.PREF_CALENDAR, calendarValues[which]);
                editor.apply();
                fragment.calendarText.setText(selected);
                TextSizes.reload(activity);
                fragment.applyTheme();
                break;
            }
        }
    }
}
