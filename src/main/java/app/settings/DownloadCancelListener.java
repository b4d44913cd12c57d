/*
 * Handles cancelling the audio download dialog: it shows a cancelled toast, then stops the
 * download task held by the fragment's ApiRequest if there is one.
 */
package app.settings;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import app.api.ApiRequest;
import app.audio2.DownloadTask;
import com.evterio.solat.R;
import app.util.Logger2;

/**
 * Listener for audio file download cancellation
 */
public final class DownloadCancelListener implements DialogInterface.OnCancelListener {

    public final WebContentFragment owner;
    public final FragmentActivity activity;

    public DownloadCancelListener(WebContentFragment owner, FragmentActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Toast.makeText(activity, owner.getString(R.string.download_cancelled), 
                Toast.LENGTH_SHORT).show();
        ApiRequest manager = owner.audioDownloadManager;
        Logger2.logDebug("AudioDownloadManager.cancel()");
        // With no task recorded, only the toast appears.
        DownloadTask task = (DownloadTask) manager.task;
        if (task != null) {
            // Mark the running task as cancelled, then stop it
            synchronized (task.lock) {
                // The flag is set while holding task.lock, so code reading it under the same lock
                // sees the change before cancel(true) is issued.
                task.cancelled = true;
            }
            task.cancel(true);
        }
    }

}
