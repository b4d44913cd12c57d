/*
 * Downloads an audio item over HTTP and broadcasts progress intents tagged with id. It tries each
 * URL in info.urls in turn, and every attempt writes to the same info.path. onComplete does the
 * work and stores the result in outcome, and run later passes that result to the listener. A
 * download counts as verified only when the byte count equals info.size and the file's checksum
 * matches info.md5. A cancel deletes the file, tells the listener at once and stops trying further
 * URLs. The cancelled flag is shared with other threads and is read only while holding lock.
 */
package app.audio2;

import app.task.CvcTask;
import app.util.Logger2;

import app.singleton.DeviceSignals;

import android.content.Context;
import android.content.Intent;

import audio.DownloadListener;

import com.google.android.gms.internal.play_billing.C_2;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;

/**
 * Downloads info.urls to info.path and broadcasts progress. The result is left in outcome: 0
 * verified, 1 cancelled, 2 failed.
 */
public final class DownloadTask extends CvcTask {

    /**
     * Monitor for cancelled: any code that sets cancelled must synchronize on this same object for
     * the reads in onComplete to see the change.
     */
    public Object lock;

    public AudioInfo info;
    public int id;
    public FragmentActivity activity;

    public boolean cancelled;
    public DownloadListener listener;
    public int outcome;

    @Override
    public final void onCancelled()
    {
        Logger2.logDebug("onCancel");
    }

    @Override
    public final void run()
    {
        // Reports whatever outcome holds when the task runs.
        if (listener != null)
        {
            AudioInfo ai2 = info;

            Logger2.logDebug( "AudioDownloadTask.onCompleted() " + ai2.path);
            listener.onDownloadResult(id, ai2, outcome);
        }
    }


    /// onComplete() - Download File(s)
    @Override
    public final void onComplete()
    {
        int id = this.id;
        // Starts as failed, so every early exit leaves outcome = 2.
        outcome = 2;
        AudioInfo ai = info;
        if (ai == null)
        {
            Logger2.logDebug("Unable to download, audio information is null!");
            return;
        }

        // The loop ends early on success (return) or on cancel (break). A failed URL falls through
        // to the next one, so outcome is still 2 if every URL fails.
        for (int index = 0; index < ai.urls.size(); index ++)
        {
            String url = (String) ai.urls.get(index);
            Logger2.logDebug( String.format(Locale.getDefault(), "Downloading[%d] %s", index, url) );
            String savePath = ai.path;
            Logger2.logDebug("Save to: " + savePath);
            Logger2.logDebug("Download url: " + url);

            Context context = this.activity;
            OutputStream fos = null;

            int totalRead = 0, size = 0;

            HttpClient httpClient = new DefaultHttpClient();
            try
            {
                HttpGet httpGet = new HttpGet(url);
                // Timeouts are in milliseconds: 5 s to connect and 3 s per read. A stalled read
                // throws, the exception is caught below, and the attempt is then judged by the
                // bytes already written.
                HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 5000);
                HttpConnectionParams.setSoTimeout(httpClient.getParams(), 3000);
                HttpResponse httpResp = httpClient.execute(httpGet);
                HttpEntity httpEntity = httpResp.getEntity();

                if (httpEntity != null) {
                    InputStream is = httpEntity.getContent();
                    String p = ai.path;

                    size = ai.size;

                    File finalPath = new File(p);
                    String subPath = finalPath.getParent();
                    File dir = new File(subPath);
                    // Creates any missing parent directories first; FileOutputStream then replaces
                    // any existing file at this path.
                    dir.mkdirs();
                    fos = new FileOutputStream(finalPath);

                    byte[] bytes = new byte[8192];
                    int count;

                    // This first broadcast, with done 0, lets receivers show the total before any
                    // bytes arrive. The total is the expected info.size, not a length reported by
                    // the server.
                    Intent intent1 = new Intent(DeviceSignals.ACTION_AUDIO_DOWNLOAD_PROGRESS);
                    intent1.putExtra("id", id);
                    intent1.putExtra("done", 0);
                    intent1.putExtra("total", size);
                    context.sendBroadcast(intent1);

                    for (;;)
                    {
                        boolean cancel;
                        // Cancellation is checked before every read, so it takes effect within one
                        // chunk of at most 8192 bytes.
                        synchronized (lock)
                        {
                            cancel = cancelled;
                        }
                        if (!cancel)
                        {
                            count = is.read(bytes);
                            // read returns -1 at the end of the stream, which ends the copy.
                            if (count <= 0) break;
                            fos.write(bytes, 0, count);
                            totalRead += count;

                            Intent intent2 = new Intent(DeviceSignals.ACTION_AUDIO_DOWNLOAD_PROGRESS);
                            intent2.putExtra("id", id);
                            intent2.putExtra("done", totalRead);
                            intent2.putExtra("total", size);
                            context.sendBroadcast(intent2);
                        }
                        else break;
                    }
                    Logger2.logDebug("Downloading finished =  " + String.valueOf(totalRead) + "/" + String.valueOf(size));

                    fos.close();
                    is.close();
                }
            }
            catch (Exception e) { e.printStackTrace(); }
            finally
            {
                // A failed read or write skips the closes above: the file is closed here, and the
                // network stream with the client's connections.
                try { if (fos != null) fos.close(); } catch (IOException e) { e.printStackTrace(); }
                httpClient.getConnectionManager().shutdown();
            }

            // The flag is read again after the streams are closed, so a cancel requested during
            // the last chunk still counts as a cancel.
            boolean cancel;
            synchronized (lock) { cancel = cancelled; }

            int state = 2;
            if (cancel)
            {
                // Removes the partly written file.
                new File(ai.path).delete();
                state =1;
            }
            else if (totalRead == ai.size)
            {
                String md5 = C_2.fileMd5(ai.path);
                Logger2.logDebug( "Downloaded audio MD5 = " + md5 );
                // compareTo returning 0 means an exact match with the lowercased expected value,
                // so the computed checksum string must itself be lowercase to pass.
                if (md5.compareTo(ai.md5.toLowerCase()) == 0) {
                    Logger2.logDebug("MD5 checksum is valid, " + ai.path);
                    state = 0; // done
                }
            }
            outcome = state;

            if (state == 0) {
                Logger2.logDebug("Download success, " + url);
                return;
            }
            else if (state == 1) {
                Logger2.logDebug("Download cancelled, "  + url);
                DownloadListener li = listener;
                // The listener hears about a cancel here, right away, with outcome 1.
                if (li != null) li.onDownloadResult(id, ai, outcome);
                break;
            }
        }
    }

    public DownloadTask(Context context)
    {
        super(context);
    }
}
