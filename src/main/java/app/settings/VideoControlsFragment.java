/*
 * Shows a control panel that mirrors audio played elsewhere instead of owning a player: it reads
 * AudioService.running for its play icon and gets updates through a StateReceiver in mode 4.
 * onCreateView inflates the same layout as the audio panel, wires its buttons and seek bar with
 * mode 0, themes it and resets the display to zero, hidden. updateProgress turns millisecond
 * position and duration values into mm:ss text and bar values.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.receiver.StateReceiver;
import app.audio.AudioService;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import com.evterio.solat.R;
import style.TextSizes;
import app.util.Logger2;

public class VideoControlsFragment extends Fragment {

    public View rootView = null;
    public TextView titleView = null;
    public TextView elapsedView = null;
    public TextView durationView = null;
    public SeekBar seekBar = null;
    public ImageButton playButton = null;
    public ImageButton rewindButton = null;
    public ImageButton forwardButton = null;
    public ImageButton stopButton = null;
    public StateReceiver progressReceiver = null;
    public long position = 0;

    /**
     * Registers one receiver for six signals, all with RECEIVER_NOT_EXPORTED so only this app's
     * broadcasts reach it. onStop must undo this, or the activity leaks the receiver.
     */
    @Override
    public final void onStart() {
        super.onStart();
        progressReceiver = new StateReceiver(this, 4);

        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_BAR_VISIBILITY), Context.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_STOP), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_POSITION), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_STARTED), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_RESUMED), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(progressReceiver, new
                IntentFilter(DeviceSignals.ACTION_THEME_CHANGED), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (progressReceiver != null) {
            // One unregister call removes all six filter registrations made for this receiver in
            // onStart.
            getActivity().unregisterReceiver(progressReceiver);
        }
    }

    /**
     * Mode 0 is the value used for every listener this fragment creates; AudioPlayerFragment uses
     * 1.
     */
    public final SeekBarListener seekListener = new SeekBarListener(0, this);

    /**
     * Static because it reads only static state. While AudioService.running is true the play
     * button shows the pause icon, and themeIndex 0 picks the plain icons while any other index
     * picks the _dark ones. With theme false the untinted icons are returned, and any unknown id
     * gives 0.
     */
    public static int getIconRes(int id, boolean theme) {

        if (theme) {
            if (id == R.id.btnPlay) {
                if (AudioService.running) {
                    return R.drawable.ic_pause_icon_24px;
                } else {
                    return (ThemeConfig.themeIndex == 0) ? R.drawable.ic_play_icon_24px : R.drawable.ic_play_icon_dark_24px;
                }
            } else if (id == R.id.btnRewind) {
                return (ThemeConfig.themeIndex == 0) ? R.drawable.ic_rewind_icon_24px : R.drawable.ic_rewind_icon_dark_24px;
            } else if (id == R.id.btnForward) {
                return (ThemeConfig.themeIndex == 0) ? R.drawable.ic_forward_icon_24px : R.drawable.ic_forward_icon_dark_24px;
            } else if (id == R.id.btnStop) {
                return (ThemeConfig.themeIndex == 0) ? R.drawable.ic_stop_icon_24px : R.drawable.ic_stop_icon_dark_24px;
            }
        } else {
            if (id == R.id.btnPlay) {
                return R.drawable.ic_pause_icon;
            } else if (id == R.id.btnRewind) {
                return R.drawable.ic_rewind_icon;
            } else if (id == R.id.btnForward) {
                return R.drawable.ic_forward_icon;
            } else if (id == R.id.btnStop) {
                return R.drawable.ic_stop_icon;
            }
        }

        return 0;
    }

    /**
     * Takes milliseconds for both values and sets them directly as the bar's max and progress. The
     * paused flag appends a bold "(paused)" to the elapsed time only. If HTML parsing throws, the
     * text is cleared instead of being left stale.
     */
    public final void updateProgress(int latestPosition, int dur, boolean paused) {
        // Max is set before progress, so the bar does not clamp a position past its old max.
        seekBar.setMax(dur);
        seekBar.setProgress(latestPosition);

        // Integer division truncates to whole seconds, and minutes are not wrapped into hours:
        // 125000 ms gives 02:05, and 3725000 ms gives 62:05.
        int mins = latestPosition / 1000 / 60;
        int secs = ((latestPosition / 1000) % 60);

        if (paused) {
            String timeStr = String.format("%02d:%02d  <b>(paused)</b>", mins, secs);

            try {
                elapsedView.setText(Html.fromHtml(timeStr));
            } catch (Exception e) {
                e.printStackTrace();
                elapsedView.setText("");
            }
        } else {
            String timeStr = String.format("%02d:%02d", mins, secs);

            try {
                elapsedView.setText(Html.fromHtml(timeStr));
            } catch (Exception e) {
                e.printStackTrace();
                elapsedView.setText("");
            }
        }

        // The duration uses the same formatting but never carries the paused marker.
        mins = dur / 1000 / 60;
        secs = ((dur / 1000) % 60);

        String timeStr = String.format("%02d:%02d", mins, secs);

        try {
            durationView.setText(Html.fromHtml(timeStr));
        } catch (Exception e) {
            e.printStackTrace();
            durationView.setText("");
        }
    }

    /**
     * Reapplies colors, text sizes and icons from the current theme and can run again after a
     * theme change; it needs the views from onCreateView to be set first.
     */
    public final void applyTheme() {
        rootView.setBackgroundColor(ThemeConfig.instance.selectedColor);

        titleView.setTextColor(ThemeConfig.instance.outlineColor);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.titleSize);

        elapsedView.setTextColor(ThemeConfig.instance.shadowTextColor);
        elapsedView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.textSize);

        durationView.setTextColor(ThemeConfig.instance.shadowTextColor);
        durationView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TextSizes.textSize);

        final ImageButton[] buttons = new ImageButton[] {
                playButton,
                rewindButton,
                forwardButton,
                stopButton
        };

        for(final ImageButton button : buttons) {
            final int id = button.getId();
            final int res = getIconRes(id, true);

            button.setImageResource(res);

            final int alpha = 25;
            button.getBackground().setAlpha(alpha);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.player_controls_layout, container, false);
        // The panel starts hidden, and this method hides it again before returning.
        rootView.setVisibility(View.GONE);

        titleView = rootView.findViewById(R.id.videoTitle);

        elapsedView = rootView.findViewById(R.id.playTime);
        durationView = rootView.findViewById(R.id.videoDura);

        seekBar = rootView.findViewById(R.id.videoTimeBar);

        playButton = rootView.findViewById(R.id.btnPlay);
        playButton.setOnTouchListener(new TouchListener(this, 0));
        playButton.setOnClickListener(new ClickDispatcher(this, 0));

        rewindButton = rootView.findViewById(R.id.btnRewind);
        rewindButton.setOnTouchListener(new TouchListener(this, 0));
        rewindButton.setOnClickListener(new ClickDispatcher(this, 0));

        forwardButton = rootView.findViewById(R.id.btnForward);
        forwardButton.setOnTouchListener(new TouchListener(this, 0));
        forwardButton.setOnClickListener(new ClickDispatcher(this, 0));

        stopButton = rootView.findViewById(R.id.btnStop);
        stopButton.setOnTouchListener(new TouchListener(this, 0));
        stopButton.setOnClickListener(new ClickDispatcher(this, 0));

        seekBar.setOnSeekBarChangeListener(seekListener);

        // Called after all views are found, since applyTheme dereferences each one.
        applyTheme();

        boolean isPlaying = AudioService.running;

        Logger2.loadAudioOptions();
        titleView.setText("");
        // A zero position and duration show 00:00 in both fields and set the bar's max to 0, so it
        // starts empty.
        updateProgress(0, 0, false);

        // The buttons start in the playing layout, with rewind shown and forward hidden, matching
        // what AudioPlayerFragment sets when a track starts.
        forwardButton.setVisibility(View.GONE);
        rewindButton.setVisibility(View.VISIBLE);

        rootView.setVisibility(View.GONE);
        return rootView;
    }
}
