package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import audio.DownloadTask;
import base.HostActivity;
import com.evterio.solat.R;
import download.AudioDownloadManager;
import util.Logger2;

/**
 * Listener for audio file download cancellation
 */
public final class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final WebContentFragment owner;
    public final HostActivity activity;

    public DownloadCancelListener(WebContentFragment owner, HostActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Toast.makeText(activity, owner.m(R.string.download_cancelled), 
                Toast.LENGTH_SHORT).show();
        AudioDownloadManager manager = owner.audioDownloadManager;
        Logger2.log("AudioDownloadManager.cancel()");
        // The cast assumes the manager's current task is a DownloadTask.
        DownloadTask task = (DownloadTask) manager.currentTask;
        if (task != null) {
            // Mark the running task as cancelled, then stop it
            synchronized (task.lock) {
                task.cancelled = true;
            }
            task.stop(true);
        }
    }

}
