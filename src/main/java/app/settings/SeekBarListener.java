/*
 * Handles seek bar changes for three owner types, chosen by kind. Kind 0 forwards user drags as a
 * signalSeek broadcast, kind 1 seeks the owner's media player directly, and any other kind drives
 * the percent label on SettingsFragment2. For the settings bar, starting a drag colors the label
 * with errorColor. Releasing saves the progress under PREF_VOLUME, broadcasts signalTextPercent
 * and restores outlineColor. The owner must be the fragment class that matches kind, because each
 * branch casts it.
 */
package app.settings;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import ads.ThemeConfig;
import app.singleton.DeviceSignals;
import app.util.Logger2;

public final class SeekBarListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    /**
     * Selects the branch in every callback. Only 0 and 1 are special; every other value shares the
     * settings branch.
     */
    public final int kind;

    public final androidx.fragment.app.Fragment owner;

    public SeekBarListener(final int kind, final androidx.fragment.app.Fragment owner) {
        this.kind = kind;
        this.owner = owner;
    }

    private void noOpTrackingStop(@NonNull SeekBar seekBar) {

    }

    private void noOpTrackingStart(@NonNull SeekBar seekBar) {

    }

    private void noOpProgress(@NonNull SeekBar seekBar) {}

    private void noOpRelease(@NonNull SeekBar seekBar) {}

    @Override
    public void onProgressChanged(@NonNull SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.kind) {
            case 0: {
                VideoControlsFragment view = (VideoControlsFragment) owner;
                Context context = view.getActivity();
                // Only user drags (fromUser true) are forwarded, so progress changes made by code do not
                // loop back as seeks.
                if (context != null && fromUser) {
                    Intent intent = new Intent(DeviceSignals.signalSeek);
                    // The raw, unscaled progress goes out under the extra named position.
                    intent.putExtra("position", progress);
                    context.sendBroadcast(intent);
                }
                break;
            }
            case 1: {
                AudioPlayerFragment view = (AudioPlayerFragment) owner;
                // This branch does not check that an activity is attached, and it passes progress
                // to seekTo unchanged.
                if (fromUser) {
                    view.mediaPlayer.seekTo(progress);
                }
                break;
            }
            default: {
                SettingsFragment2 view = (SettingsFragment2) owner;
                // There is no fromUser check here, so programmatic updates also refresh the label;
                // for example, progress 40 shows "40%".
                view.percentText.setText(progress + "%");
                break;
            }
        }
    }

    @Override
    public void onStartTrackingTouch(@NonNull SeekBar seekBar) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                final SettingsFragment2 view = (SettingsFragment2) owner;
                view.percentText.setTextColor(ThemeConfig.instance.errorColor);
                break;
            }
        }
    }

    @Override
    public void onStopTrackingTouch(@NonNull SeekBar seekBar) {
        switch (this.kind) {
            case 0:
            case 1:
                break;
            default: {
                final SettingsFragment2 view = (SettingsFragment2) owner;
                final Context context = view.getActivity();
                if (context != null) {
                    // The value is read from the bar at release time, not taken from the last
                    // onProgressChanged call. apply updates the in-memory preferences at once and
                    // writes to disk in the background, so a receiver that reads them after the
                    // broadcast sees the new value.
                    final int newPercent = seekBar.getProgress();
                    SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putInt(Logger2.PREF_VOLUME, newPercent);
                    editor.apply();
                    context.sendBroadcast(new Intent(DeviceSignals.signalTextPercent));
                }

                // The label color is restored even when the activity is gone and nothing was
                // saved.
                view.percentText.setTextColor(ThemeConfig.instance.outlineColor);
                break;
            }
        }
    }
}
