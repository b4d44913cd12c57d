/*
 * Plays one audio item at a time in a started service, driven only by broadcasts that onCreate
 * registers and onDestroy unregisters. A single MediaPlayer is created lazily, reused across plays
 * through reset, and released by stopPlayback, which the stop action, completion, failure and
 * destroy paths all call. While something plays, the main-thread ticker reposts tick every 200 ms;
 * stopPlayback cancels that chain.
 */
package app.audio;

import app.util.Logger2;

import android.app.ActivityManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import ads.tasks.AudioServer;
import app.audio2.AudioInfo;

import app.singleton.DeviceSignals;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * The background play service; startServiceIfStopped launches it only when the system does not
 * already list it as running. It plays what the play-in-background broadcast names, obeys the
 * control bar's toggle, pause, resume, stop and seek broadcasts, and tells the bar (StateReceiver
 * kind 4) what it plays: visibility, started, position every 200 ms, resumed and stop. running
 * is true while it plays.
 */
public class AudioService extends Service {
    /**
     * Static, so the control bar and this service read and write the same flag; play and resume
     * set it, the pause action and stopPlayback clear it.
     */
    public static boolean running = false;

    /**
     * Null whenever nothing is loaded; handleAction then logs every action except play instead of
     * acting on it.
     */
    public MediaPlayer player = null;
    public BroadcastReceiver receiver = null;
    public final Handler ticker = new Handler(Looper.getMainLooper());
    /**
     * One Runnable instance is kept so removeCallbacks(tick) matches exactly what postDelayed
     * queued; a fresh method reference per post would never be removed.
     */
    public final Runnable tick = this::reportPosition;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                handleAction(intent);
            }
        };
        // The same receiver takes all six actions and handleAction tells them apart;
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps out.
        for (String action : new String[] {DeviceSignals.signalPlayBackground, DeviceSignals.actionToggle,
                DeviceSignals.actionPause, DeviceSignals.actionResume, DeviceSignals.actionStop, DeviceSignals.signalSeek})
            registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
        stopPlayback();
        sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_STOP));
    }

    /**
     * Play is checked first because it is the only action that works with player null; an
     * unrecognised action with a player is ignored.
     */
    public final void handleAction(Intent intent) {
        String action = intent.getAction();
        if (action.equals(DeviceSignals.signalPlayBackground)) {
            play(intent.getStringExtra("audio_name"));
        } else if (player == null) {
            Logger2.logDebug("Nothing plays in the background: " + action);
        } else if (action.equals(DeviceSignals.actionToggle)) {
            // The bar has flipped running before sending: true asks to play on, false to pause.
            if (running) {
                resume();
            } else {
                player.pause();
            }
        } else if (action.equals(DeviceSignals.actionPause)) {
            running = false;
            player.pause();
        } else if (action.equals(DeviceSignals.actionResume)) {
            resume();
        } else if (action.equals(DeviceSignals.actionStop)) {
            stopPlayback();
            sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_STOP));
        } else if (action.equals(DeviceSignals.signalSeek)) {
            player.seekTo(intent.getIntExtra("position", 0));
        }
    }

    /** As the player panel's playAudio: an encrypted download through the local stream server, else the asset. */
    public final void play(String name) {
        // An unknown name returns here before the player is touched, so whatever already plays
        // keeps playing.
        AudioInfo info = Logger2.findAudioInfo(name);
        if (info == null) {
            Logger2.logDebug("Failed to locate '" + name + "' data...");
            return;
        }
        try {
            if (player == null) {
                player = new MediaPlayer();
            }
            // reset returns a reused player to the idle state, so a new data source can be set
            // even while a previous item is playing.
            player.reset();
            if (info.isExplicit) {
                player.setDataSource(AudioServer.getStreamUrl(info.title));
            } else {
                AssetFileDescriptor afd = getAssets().openFd("audio/" + info.path);
                player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            }
            // On natural end the player is released and the bar hidden, but no ACTION_AUDIO_STOP
            // is sent.
            player.setOnCompletionListener(mp -> {
                stopPlayback();
                sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_BAR_VISIBILITY).putExtra("show", false));
            });
            // prepare is synchronous, so play returns only after the source is ready or has
            // thrown.
            player.prepare();
        } catch (Exception e) {
            Logger2.logError("Background play of '" + name + "' failed: " + e);
            // Any failure in loading or preparing releases the player and clears running without
            // telling the bar.
            stopPlayback();
            return;
        }
        player.start();
        running = true;
        sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_BAR_VISIBILITY).putExtra("show", true));
        // Built-ins carry their text in sourceUrl and no title.
        sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_STARTED).putExtra("audio_name", info.title.isEmpty() ? info.sourceUrl : info.title));
        // Removing first keeps a single tick chain when play is called while a previous item is
        // still ticking.
        ticker.removeCallbacks(tick);
        ticker.postDelayed(tick, 200);
    }

    public final void resume() {
        running = true;
        player.start();
        sendBroadcast(new Intent(DeviceSignals.ACTION_AUDIO_RESUMED));
    }

    public final void reportPosition() {
        if (player == null) {
            return;
        }
        Intent intent = new Intent(DeviceSignals.ACTION_AUDIO_POSITION);
        intent.putExtra("position", player.getCurrentPosition());
        intent.putExtra("duration", player.getDuration());
        intent.putExtra("paused", !running);
        sendBroadcast(intent);
        ticker.postDelayed(tick, 200);
    }

    public final void stopPlayback() {
        // Can be called repeatedly: with the player already null it only clears running and
        // pending ticks.
        running = false;
        ticker.removeCallbacks(tick);
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public static void startServiceIfStopped(FragmentActivity activity) {
        ActivityManager manager = (ActivityManager)activity.getSystemService(Context.ACTIVITY_SERVICE);

        if (manager != null) {
            // Matches by full class name; a missing manager or an empty list falls through to
            // starting the service.
            List<ActivityManager.RunningServiceInfo> runningServices = manager.getRunningServices(Integer.MAX_VALUE);

            if (runningServices != null && runningServices.size() > 0) {
                for (ActivityManager.RunningServiceInfo service : runningServices) {
                    if (AudioService.class.getName().equals(service.service.getClassName())) {
                        Logger2.logInfo("ServiceAudio is already running...");
                        return;
                    }
                }
            }
        }

        Logger2.logInfo("ServiceAudio is stopped, start the service...");

        Intent intent = new Intent(activity, AudioService.class);
        // AudioService does not override onStartCommand, so this action is not read; starting only
        // makes onCreate register the receiver.
        intent.setAction(DeviceSignals.signalLf);
        activity.startService(intent);
    }
}
