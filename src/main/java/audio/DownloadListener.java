package audio;

import android.content.Context;
import android.content.Intent;

import app.api.ApiRequest;
import app.audio2.AudioInfo;
import app.singleton.DeviceSignals;

/**
 * Told the outcome of an audio DownloadTask (0 verified, 1 cancelled, 2 failed): it frees the
 * one-download-at-a-time flag that startAudioDownload set and broadcasts the result, with the
 * download id and the audio name, to the page that started it.
 */
public final class DownloadListener {
    public final ApiRequest manager;

    public DownloadListener(ApiRequest manager) {
        this.manager = manager;
    }

    public final void onDownloadResult(int id, AudioInfo info, int result) {
        // Cleared before the broadcast, so a receiver that starts the next download finds the flag
        // free.
        ApiRequest.requesting = false;
        Intent intent = new Intent(DeviceSignals.ACTION_AUDIO_DOWNLOAD_RESULT);
        intent.putExtra("id", id);
        intent.putExtra("name", info.title);
        intent.putExtra("result", result);
        ((Context) manager.context).sendBroadcast(intent);
    }
}
