/*
 * Runs a hidden audio control panel around one MediaPlayer that plays a stream URL, a given file
 * path or a bundled asset, chosen by the entry's AudioInfo. onCreateView inflates the panel, wires
 * its four buttons and seek bar with mode 1, themes it and starts a 200 ms polling task. onStart
 * registers a StateReceiver for stop, play-file, play-list, pause, next and theme signals, and
 * onStop unregisters it. playAudio resets, loads, prepares and starts the player. The isPrepared,
 * isPaused and isFinished flags and the playlist are state shared with those helpers; stopPlayback
 * clears them.
 */
package app.settings;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import app.task.MessageHandler;
import ads.ThemeConfig;
import ads.tasks.AudioServer;
import app.audio2.AudioInfo;
import com.evterio.solat.R;
import style.TextSizes;
import app.util.Logger2;
import app.task.DelayedTimeoutTask;

public class AudioPlayerFragment extends Fragment {

    public View rootView = null;
    public TextView titleView = null;
    public TextView elapsedView = null;
    public TextView durationView = null;
    public SeekBar seekBar = null;
    public ImageButton playButton = null;
    public ImageButton rewindButton = null;
    public ImageButton forwardButton = null;
    public ImageButton stopButton = null;
    public MediaPlayer mediaPlayer = null;
    public StateReceiver receiver = null;
    public long lastPosition = 0;
    /**
     * Cleared at the start of each playAudio and set to true by pausePlayback.
     */
    public boolean isPrepared = false;
    /**
     * Read by getIconRes to choose between the pause and play icons for the play button.
     */
    public boolean isPaused = false;
    public boolean isFinished = false;
    public String audioName = "";
    public String currentPath = "";
    /**
     * Set to null by stopPlayback, so every stop or pause of the fragment drops the queued list.
     */
    public String[] playlist = null;
    public int playPosition = 0;

    /**
     * Mode 1 is the value used for every listener this fragment creates; VideoControlsFragment
     * passes 0 instead.
     */
    public final SeekBarListener seekListener = new SeekBarListener(1, this);
    public final MessageHandler progressTicker = new MessageHandler(this, 1);
    /**
     * Attached only once, when playAudio first creates the player, and kept across each later
     * reset.
     */
    public final MediaErrorListener errorListener = new MediaErrorListener();
    /**
     * Created in onCreateView; onDestroyView calls shutdown on it without a null check, so that
     * call relies on onCreateView having run.
     */
    public ScheduledExecutorService scheduler = null;

    @Override
    public final void onPause() {
        super.onPause();
        // Playback is stopped on every pause of the fragment, so leaving the screen ends the track
        // and clears the playlist.
        stopPlayback();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Stops later runs of the 200 ms task; a run already in progress may still finish.
        scheduler.shutdown();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Release frees the player's native resources, and setting it to null makes the next
            // playAudio build a new player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new receiver is made on each start, and the same object is then registered for all six
        // filters below.
        receiver = new StateReceiver(this, 5);

        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out of this receiver.
        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_STOP), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_PLAY_FILE), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_PLAY_LIST), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_PAUSE), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_AUDIO_NEXT), Context.RECEIVER_NOT_EXPORTED);

        getActivity().registerReceiver(receiver, new
                IntentFilter(DeviceSignals.ACTION_THEME_CHANGED), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop() {
        super.onStop();

        if (receiver != null) {
            // One unregister call removes every filter registered for this receiver object in
            // onStart.
            getActivity().unregisterReceiver(receiver);
        }
    }

    /**
     * Returns a drawable for a control button. With theme true, themeIndex 0 picks the plain 24px
     * icon and any other index picks the _dark variant, and the play button shows the pause icon
     * while isPaused is set. With theme false, the untinted icons are returned, and the play
     * button always gets the pause one. For example, btnRewind with theme true and themeIndex 1
     * gives ic_rewind_icon_dark_24px. Any other id returns 0.
     */
    public final int getIconRes(int id, boolean theme) {

        if (theme) {
            if (id == R.id.btnPlay) {
                if (isPaused) {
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
     * Reads the stored volume percentage, which defaults to 99, and applies it to both channels as
     * a 0 to 1 scale. It does nothing without an activity, since the preferences need a context,
     * or when no player exists yet.
     */
    public final void applyVolume() {
        final FragmentActivity activity = getActivity();

        if (activity == null) {
            Logger2.logDebug("Set audio volume aborted, activity is null!");
            return;
        }

        if (mediaPlayer != null) {
            final SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(activity);
            int volume = p.getInt(Logger2.PREF_VOLUME, 99);

            Logger2.logDebug("Set audio's volume: "+volume);

            // Worked example: a stored 50 becomes 0.5, and the default 99 becomes 0.99.
            final float vol = (float)(volume / 100.0);
            mediaPlayer.setVolume(vol, vol);
        }
    }

    /**
     * Static, and works on the given fragment's views and player. It returns early, leaving the
     * player as it is, when there is no activity, the name has no AudioInfo, or any step from
     * opening the source to prepare fails.
     */
    public static void playAudio(AudioPlayerFragment ctx, final String name, final String path) {
        Context context;

        if ((context = ctx.getActivity()) == null) {
            Logger2.logDebug("Play audio aborted, activity is null!");
            return;
        }

        final AudioInfo info = Logger2.findAudioInfo(name);

        if (info == null) {
            Toast.makeText(ctx.getActivity(), ctx.getString(R.string.audio_paramater_retrieval_error), Toast.LENGTH_SHORT).show();
            Logger2.logDebug("Failed to locate '" + name + "' data...");
            return;
        }

        // The player is created lazily, on the first play request.
        if (ctx.mediaPlayer == null) {
            ctx.mediaPlayer = new MediaPlayer();

            ctx.mediaPlayer.setOnErrorListener(ctx.errorListener);
        }

        // The panel switches to its playing layout: rewind is shown and forward is hidden, the
        // reverse of pausePlayback.
        ctx.isPrepared = false;
        ctx.forwardButton.setVisibility(View.GONE);
        ctx.rewindButton.setVisibility(View.VISIBLE);

        ctx.titleView.setText(info.title);

        // Reset puts the player back into its idle state, which setDataSource requires even if a
        // previous track is still loaded.
        ctx.mediaPlayer.reset();
        ctx.applyVolume();

        AssetFileDescriptor afd = null;

        // The asset is opened only for the case that the source selection below handles last: not
        // explicit and no path given.
        if (!info.isExplicit && (path == null || path.equals(""))) {
            try {
                AssetManager assetManager = context.getAssets();

                if (assetManager == null) {
                    Logger2.logDebug("Play audio aborted, asset manager is null!");
                    return;
                }

                // Bundled tracks are looked up under the "audio/" asset folder, joined with
                // info.path.
                afd = assetManager.openFd("audio/" + info.path);

                if (afd == null) {
                    Logger2.logDebug("Play audio aborted, asset file descriptor is null!");
                    return;
                }
            } catch (FileNotFoundException ex) {
                Toast.makeText(ctx.getActivity(), ctx.getString(R.string.audio_not_found_error), Toast.LENGTH_SHORT).show();
                Logger2.logDebug("Audio not found '" + name + "' data...");
                ex.printStackTrace();
                return;
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
                return;
            }
        }

        try {
            // Source priority: a stream URL for explicit entries, then a non-empty path, then the
            // asset descriptor opened above.
            if (info.isExplicit) {
                final String audioUrl = AudioServer.getStreamUrl(info.title);
                Logger2.logDebug("audio url: " + audioUrl);

                // An empty URL ends the call quietly, with no toast, and leaves the player reset
                // with no source.
                if (audioUrl.isEmpty()) {
                    Logger2.logDebug("Invalid audio streaming url...");
                    return;
                }

                ctx.mediaPlayer.setDataSource(audioUrl);
            } else if (path != null && !path.equals("")) {
                ctx.mediaPlayer.setDataSource(path);
            } else {
                // An asset can sit inside a larger packaged file, so the offset and length mark
                // just its bytes.
                ctx.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
        } catch (IllegalArgumentException ilEx) {
            Toast.makeText(context, ilEx.toString(), Toast.LENGTH_SHORT).show();
            ilEx.printStackTrace();
            return;
        } catch (IllegalStateException isEx) {
            Toast.makeText(context, isEx.toString(), Toast.LENGTH_SHORT).show();
            isEx.printStackTrace();
            return;
        } catch (IOException ioEx) {
            Toast.makeText(context, ioEx.toString(), Toast.LENGTH_SHORT).show();
            ioEx.printStackTrace();
            return;
        } finally {
            // The player holds its own copy of the descriptor once the data source is set.
            try {
                if (afd != null) afd.close();
            } catch (IOException ioEx) {
                ioEx.printStackTrace();
            }
        }

        // A prepare failure is reported and ends here, as start needs a prepared player.
        try {
            // prepare is synchronous and blocks the calling thread until the source is ready,
            // which for a stream URL includes network buffering.
            ctx.mediaPlayer.prepare();
        } catch (IllegalStateException e1) {
            Logger2.logDebug("e1: "+e1.getMessage());
            Toast.makeText(context, e1.toString(), Toast.LENGTH_SHORT).show();
            e1.printStackTrace();
            return;
        } catch (IOException e2) {
            Logger2.logDebug("e2: "+e2.getMessage());
            Toast.makeText(context, e2.toString(), Toast.LENGTH_SHORT).show();
            e2.printStackTrace();
            return;
        }

        Logger2.logDebug("Start streaming audio...");
        // audioName is set only after a successful prepare, so it names the track that is actually
        // starting.
        ctx.audioName = name;
        ctx.mediaPlayer.start();
    }

    /**
     * Resets the shared flags and the playlist, then stops the player if one exists. The player is
     * not released, so the next playAudio can reuse it after reset.
     */
    public final void stopPlayback() {
        isPrepared = false;
        isPaused = false;
        isFinished = false;
        playlist = null;

        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    /**
     * Same as the panel's pause button: isPrepared marks the player as paused, and the buttons
     * swap so the resume one shows.
     */
    public final void pausePlayback() {
        rewindButton.setVisibility(View.GONE);
        forwardButton.setVisibility(View.VISIBLE);
        isPrepared = true;
        mediaPlayer.pause();
    }

    /**
     * Ends the current track; the 200 ms tick then plays the next playlist item, or hides the
     * panel when there is none.
     */
    public final void skipTrack() {
        mediaPlayer.stop();
    }

    /**
     * Styles the panel from the shared ThemeConfig colors and TextSizes values, and gives each
     * button its themed icon through getIconRes with theme true. It dereferences every view, so it
     * must run after they are all found.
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

            // Drawable alpha runs from 0 to 255, so 25 leaves the button background at about 10%
            // opacity.
            final int alpha = 25;
            button.getBackground().setAlpha(alpha);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container and starts hidden.
        rootView = inflater.inflate(R.layout.player_controls_layout, container, false);
        rootView.setVisibility(View.GONE);

        titleView = rootView.findViewById(R.id.videoTitle);

        elapsedView = rootView.findViewById(R.id.playTime);
        durationView = rootView.findViewById(R.id.videoDura);

        seekBar = rootView.findViewById(R.id.videoTimeBar);

        playButton = rootView.findViewById(R.id.btnPlay);
        // Each button gets its own touch and click listener instances, all using mode 1.
        playButton.setOnTouchListener(new TouchListener(this, 1));
        playButton.setOnClickListener(new ClickDispatcher(this, 1));

        rewindButton = rootView.findViewById(R.id.btnRewind);
        rewindButton.setOnTouchListener(new TouchListener(this, 1));
        rewindButton.setOnClickListener(new ClickDispatcher(this, 1));

        forwardButton = rootView.findViewById(R.id.btnForward);
        forwardButton.setOnTouchListener(new TouchListener(this, 1));
        forwardButton.setOnClickListener(new ClickDispatcher(this, 1));

        stopButton = rootView.findViewById(R.id.btnStop);
        stopButton.setOnTouchListener(new TouchListener(this, 1));
        stopButton.setOnClickListener(new ClickDispatcher(this, 1));

        // Called only after all four buttons and the text views are assigned, because applyTheme
        // uses each of them.
        applyTheme();

        // The progress task polls every 200 ms after a 200 ms delay on its own single thread,
        // which onDestroyView shuts down.
        scheduler = Executors.newScheduledThreadPool(1);
        int initialDelay = 200;
        int delayPeriod = 200;

        // With a fixed delay, each 200 ms gap is counted from the end of one run, so slow runs
        // never overlap or pile up.
        scheduler.scheduleWithFixedDelay(new DelayedTimeoutTask(this, 11), initialDelay, delayPeriod, TimeUnit.MILLISECONDS);

        // The seek listener is attached last, after the polling task is already scheduled.
        seekBar.setOnSeekBarChangeListener(seekListener);
        return rootView;
    }
}
