package app.update;

import app.singleton.DeviceSignals;
import app.util.Logger2;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.play_billing.C_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Fetches the archives of an update reply to their temporary files, one after another, and
 * drives the update overlay through broadcasts: DOWNLOAD_START (with the archive's message),
 * DOWNLOAD_PROGRESS (bytes done of total), then DOWNLOAD_DONE, or DOWNLOAD_FAILED with type 1
 * when no URL could be fetched and type 2 when the file fetched does not match its size and MD5.
 */
public final class Downloader {
    public static final int FAILED_DOWNLOAD = 1;
    public static final int FAILED_CHECKSUM = 2;

    /** Held for a whole download, so one Downloader never fetches two lists at once. */
    public Object lock;
    public Context context;
    public ArrayList<UpdateFile> files;

    /**
     * Leaves lock and context null, so download() may only be used on an instance built with a
     * Context.
     */
    public Downloader() {
    }

    public Downloader(Context context) {
        this.lock = new Object();
        this.context = context;
    }

    /**
     * Returns 0 when every file was fetched and verified (also when there is none), else
     * FAILED_DOWNLOAD or FAILED_CHECKSUM for the first file that could not be had.
     */
    public int download() {
        synchronized (lock) {
            // A missing list is broadcast as a failed download; an empty list returns 0 with no
            // broadcast at all.
            if (files == null) {
                Logger2.logError("No file list to download");
                broadcastFailed(FAILED_DOWNLOAD);
                return FAILED_DOWNLOAD;
            }
            for (UpdateFile file : files) {
                int status = download(file);
                // The first failing file stops the list; later files are not fetched and earlier
                // ones stay on disk.
                if (status != 0) {
                    broadcastFailed(status);
                    return status;
                }
            }
            if (!files.isEmpty()) {
                context.sendBroadcast(new Intent(DeviceSignals.ACTION_DOWNLOAD_DONE));
            }
            return 0;
        }
    }

    private int download(UpdateFile file) {
        Intent start = new Intent(DeviceSignals.ACTION_DOWNLOAD_START);
        start.putExtra("msgtext", file.text);
        context.sendBroadcast(start);

        File target = new File(file.fileName);
        target.getParentFile().mkdirs();

        int status = FAILED_DOWNLOAD;
        // Mirrors are tried in order; once one delivered a mismatching file, FAILED_CHECKSUM is
        // returned even if later mirrors cannot connect. An empty list gives FAILED_DOWNLOAD.
        for (int index = 0; index < file.urls.size(); index++) {
            String url = file.urls.get(index);
            Logger2.logInfo(String.format(Locale.getDefault(), "Downloading[%d] %s to %s", index, url, file.fileName));
            long done = fetch(url, target, file.size);
            if (done < 0) {
                continue;
            }
            String md5 = C_2.fileMd5(file.fileName);
            Logger2.logInfo("Downloaded " + done + " of " + file.size + " bytes, MD5 = " + md5);
            // Both must match: 1000 bytes with the right MD5 still fail when the reply said 1001.
            // The hex is compared ignoring case.
            if (done == file.size && md5 != null && md5.equalsIgnoreCase(file.md5)) {
                return 0;
            }
            status = FAILED_CHECKSUM;
        }
        // No mirror gave a good file, so whatever was last written is removed.
        target.delete();
        return status;
    }

    /** Saves url to target and returns the number of bytes written, or -1 when it failed. */
    private long fetch(String url, File target, long total) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // 15 s to connect and 30 s per read; a slow download that keeps sending has no overall
            // limit.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Logger2.logError("HTTP status " + connection.getResponseCode() + " from " + url);
                return -1;
            }
            InputStream in = connection.getInputStream();
            // Each mirror attempt overwrites the target from the start.
            FileOutputStream out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            long done = 0;
            long shownPercent = -1;
            int count;
            progress(0, total);
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
                done += count;
                // One broadcast per percent is enough for the overlay.
                long percent = total > 0 ? done * 100 / total : 0;
                if (percent != shownPercent) {
                    shownPercent = percent;
                    progress(done, total);
                }
            }
            out.close();
            in.close();
            return done;
        } catch (Exception e) {
            Logger2.logError("Download of " + url + " failed: " + e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void progress(long done, long total) {
        Intent intent = new Intent(DeviceSignals.ACTION_DOWNLOAD_PROGRESS);
        intent.putExtra("done", done);
        // The overlay divides by total, so a size the reply left at 0 is not sent.
        if (total > 0) {
            intent.putExtra("total", total);
        }
        context.sendBroadcast(intent);
    }

    private void broadcastFailed(int type) {
        Intent intent = new Intent(DeviceSignals.ACTION_DOWNLOAD_FAILED);
        intent.putExtra("type", type);
        context.sendBroadcast(intent);
    }
}
