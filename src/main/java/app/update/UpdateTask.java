/*
 * Checks an update server for new content, downloads the offered archives, unpacks them into the
 * app's data folder and reports the outcome by broadcast. onComplete does the work when stage is
 * 1. It posts a JSON request holding device details and the content versions stored in
 * preferences. It then turns the reply's taqwim, video and audio entries into UpdateFile records,
 * hands them to a Downloader, and unpacks each one through installTaqwim, installVideo or
 * installAudio, which all call unzip. The shared result object carries a status code from
 * onComplete to run, which maps it to a result extra on an update-result broadcast, so activity
 * and result must be set before onComplete and task before run.
 */
package app.update;

import app.tasks.UpdateTaskHolder;
import app.day.DayUpdateRunnable;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;
import app.singleton.DeviceSignals;
import storage.StorageUtil;
import app.task.CvcTask;
import text.HtmlEncoder;
import app.util.StringUtil;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.play_billing.C_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A task whose work is split between onComplete, which talks to the server and installs files, and
 * run, which clears the busy flag and reports the code stored in result.
 */
public final class UpdateTask extends CvcTask {

    /**
     * onComplete does nothing unless this is 1.
     */
    public int stage;
    /**
     * When set, the stored per-content version keys are not read, so the request carries only
     * default versions.
     */
    public boolean isBackupServer;
    public boolean force;

    /**
     * Shared status holder: onComplete and the install methods write its code, and run reads it to
     * choose the broadcast result.
     */
    public DayUpdateRunnable result;

    /**
     * Read by run to reach the ConnectionState whose context receives the final broadcast; run
     * returns at once if this is null.
     */
    public UpdateTaskHolder task;
    /**
     * Context for preferences, the data folder and broadcasts in onComplete and the install
     * methods; it must be set before either runs.
     */
    public FragmentActivity activity;

    public UpdateTask(Context context) {
        super(context);
    }

    @Override
    public final void onComplete() {
        if (stage == 1) {
            FragmentActivity context = activity;
            String server;

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            // In developer mode the server address comes from a string resource instead of
            // C_2.updatePath.
            if (preferences.getBoolean(Logger2.keyDeveloperMode, false)) {
                server = context.getString(2131886541);
                Logger2.logInfo("Developer mode = true, url = " + server);
            } else {
                server = C_2.updatePath;
            }

            Logger2.logInfo("Connecting using " + server);
            JSONObject response = null;
            JSONObject header;
            // An empty address skips the request entirely, so response stays null and the code
            // becomes 7 below.
            if (!server.equals("")) {
                // Request
                JSONObject request = new JSONObject();

                // header
                header = new JSONObject();
                try {
                    header.put("protocolVersion", "1.0");
                    header.put("appName", DeviceSignals.appPackageName);
                    header.put("appVersion", DeviceSignals.appVersion);
                    header.put("androidVersion", DeviceSignals.osVersion);
                    header.put("phoneManufacturer", DeviceSignals.deviceManufacturer);
                    header.put("phoneModel", DeviceSignals.deviceModel);
                    header.put("deviceId", DeviceSignals.androidIdHash);
                    header.put("macAddress", DeviceSignals.macAddress);
                    request.put("header", header);
                } catch (JSONException e) {
                    Logger2.logError(e.getMessage());
                }

                // With isBackupServer set, each lookup below uses Logger2.defaultVersion as both
                // key and fallback, so the versions saved by earlier installs are not read.
                String promptVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyPromptVersion, Logger2.defaultVersion);
                String notificationVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyNotificationVersion, Logger2.defaultVersion);
                String taqwimVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyTaqwimVersion, Logger2.defaultVersion);
                String masjidVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyMasjidVersion, Logger2.defaultVersion);
                String ourAppVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyOurAppVersion, Logger2.defaultVersion);
                String videoVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyVideoVersion, Logger2.defaultVersion);
                String audioVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyAudioVersion, Logger2.defaultVersion);
                String piv = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyPurchaseVersion, Logger2.defaultVersion);
                String uiVersion = preferences.getString(isBackupServer ? Logger2.defaultVersion : Logger2.keyUiVersion, Logger2.defaultVersion);
                // The ad log is sent trimmed, and as an empty string if it was never stored.
                String advLog = preferences.getString(Logger2.keyAdvLog, "").trim();

                // data
                JSONObject data = new JSONObject();
                try {
                    data.put("requestType", "");
                    data.put("promptVersion", promptVersion);
                    data.put("notificationVersion", notificationVersion);
                    data.put("taqwimVersion", taqwimVersion);
                    data.put("masjidVersion", masjidVersion);
                    data.put("ourAppVersion", ourAppVersion);
                    data.put("videoVersion", videoVersion);
                    data.put("audioVersion", audioVersion);
                    data.put("purchaseVersion", piv);
                    data.put("uiVersion", uiVersion);
                    data.put("advLog", advLog);
                    request.put("data", data);
                } catch (JSONException e) {
                    Logger2.logError(e.getMessage());
                }
                Logger2.logInfo("Request = " + data.toString());

                // Whatever postJson returns is the only input for the rest of the method; a null
                // here is handled as an unreachable server.
                response = HttpClient2.postJson(server, request);
            }

            DayUpdateRunnable result = this.result;
            // No reply at all (server unreachable) counts as a refused request.
            if (response == null)
                result.code = 7;
            // The label lets each failure below jump past the remaining parsing and installing
            // with a single break, leaving its code in result.
            handleResponse:
            if (response != null) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                // The time of the last update is saved for any reply, including one whose rtnCode
                // later marks it as failed.
                editor.putLong(Logger2.keyLastUpdateTime, System.currentTimeMillis());
                editor.commit();

                context.sendBroadcast(new Intent(DeviceSignals.actionServerResponse));

                Logger2.logInfo("response: " + response.toString());
                String rtnCode = null;
                try {
                    rtnCode = response.getString("rtnCode");
                } catch (JSONException e) {
                    e.printStackTrace();

                    result.code = 7;
                    break handleResponse;
                }
                // Only the string "0" counts as success; any other rtnCode, or a missing one,
                // leaves code 7.
                if (!rtnCode.equals("0")) {
                    result.code = 7;
                    break handleResponse;
                }

                JSONObject resultJson = null;
                try {
                    // A reply without a "result" object is treated like a failed unpack, code 11.
                    resultJson = response.getJSONObject("result");
                } catch (JSONException e) {
                    e.printStackTrace();

                    result.code = 11;
                    break handleResponse;
                }

                Logger2.logInfo("result: " + resultJson.toString());

                ArrayList<UpdateFile> files = new ArrayList<UpdateFile>();
                // Each archive is downloaded to dataDir/update/tmp plus its type number plus
                // ".zip", for example tmp1.zip for taqwim, tmp4.zip for video and tmp5.zip for
                // audio.
                String dataDir = C_2.dataDir(context);

                // Taqwim data file
                if (resultJson.has("taqwimVersion")) {
                    // All six taqwim fields must be present and readable; if one is missing the
                    // whole files list is dropped, which also skips the video and audio blocks
                    // below.
                    UpdateFile file = new UpdateFile();
                    try {
                        file.version = resultJson.getString("taqwimVersion");
                        file.countries = resultJson.getString("taqwimCountries");
                        file.size = resultJson.getLong("taqwimFileSize");
                        file.md5 = resultJson.getString("taqwimMd5");
                        file.text = resultJson.getString("taqwimText");
                        file.type = 1;
                        file.fileName = dataDir + File.separator + "update" + File.separator + "tmp" + file.type + ".zip";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        files = null;
                    }
                    if (files != null) {
                        file.urls = new ArrayList<String>();
                        // Collects up to five mirror addresses from numbered keys built by
                        // StringUtil.appendNumber. A missing key is skipped, but an empty or
                        // unreadable value ends the search, so with keys 1 and 2 set, key 3 empty
                        // and key 4 set, only the first two are kept.
                        for (int i = 1; i <= 5; i++) {
                            String key = StringUtil.appendNumber("taqwimUrl", i);
                            if (resultJson.has(key)) {
                                String url = null;
                                try {
                                    url = resultJson.getString(key);
                                } catch (JSONException e) {
                                    break;
                                }
                                if (url == null || url.equals(""))
                                    break;
                                else
                                    file.urls.add(url);
                            }
                        }
                        files.add(file);
                    }
                }

                // Video data file
                if (files != null && resultJson.has("videoVersion")) {
                    UpdateFile file = new UpdateFile();
                    try {
                        file.version = resultJson.getString("videoVersion");
                        file.size = resultJson.getLong("videoFileSize");
                        file.md5 = resultJson.getString("videoMd5");
                        file.text = resultJson.getString("videoText");
                        file.type = 4;
                        file.fileName = dataDir + File.separator + "update" + File.separator + "tmp" + file.type + ".zip";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        files = null;
                    }
                    if (files != null) {
                        file.urls = new ArrayList<String>();
                        for (int i = 1; i <= 5; i++) {
                            String key = StringUtil.appendNumber("videoUrl", i);
                            if (resultJson.has(key)) {
                                String url = null;
                                try {
                                    url = resultJson.getString(key);
                                } catch (JSONException e) {
                                    break;
                                }
                                if (url == null || url.equals(""))
                                    break;
                                else
                                    file.urls.add(url);
                            }
                        }
                        files.add(file);
                    }
                }

                // Audio data file
                if (files != null && resultJson.has("audioVersion")) {
                    UpdateFile file = new UpdateFile();
                    try {
                        file.version = resultJson.getString("audioVersion");
                        file.size = resultJson.getLong("audioFileSize");
                        file.md5 = resultJson.getString("audioMd5");
                        file.text = resultJson.getString("audioText");
                        file.type = 5;
                        file.fileName = dataDir + File.separator + "update" + File.separator + "tmp" + file.type + ".zip";
                    } catch (JSONException e) {
                        e.printStackTrace();
                        files = null;
                    }
                    if (files != null) {
                        file.urls = new ArrayList<String>();
                        for (int i = 1; i <= 5; i++) {
                            String key = StringUtil.appendNumber("audioUrl", i);
                            if (resultJson.has(key)) {
                                String url = null;
                                try {
                                    url = resultJson.getString(key);
                                } catch (JSONException e) {
                                    break;
                                }
                                if (url == null || url.equals(""))
                                    break;
                                else
                                    file.urls.add(url);
                            }
                        }
                        files.add(file);
                    }
                }

                // Download
                Downloader downloader = new Downloader();
                downloader.lock = new Object();
                downloader.context = context;
                downloader.files = files;
                // The downloader gets the list built above, including the case where a bad field
                // set it to null.
                int status = downloader.download();
                if (status != 0) {
                    Logger2.logInfo("Download error = " + status);
                    // Any nonzero download status skips every install and the pro flag update, and
                    // leads to a result of 20 in run.
                    result.code = 20;
                } else {
                    if (resultJson.has("taqwimVersion")) {
                        try {
                            // This read only raises JSONException for a value that cannot be read
                            // as a string, which ends handling with code 11 before the remaining
                            // installs run.
                            resultJson.getString("taqwimVersion");
                            // An unpack failure inside the install sets code 11 without throwing,
                            // so later installs still run and the code stays 11 at the end.
                            installTaqwim(resultJson, files);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.code = 11;
                            break handleResponse;
                        }
                    }
                    if (resultJson.has("videoVersion")) {
                        try {
                            resultJson.getString("videoVersion");
                            installVideo(resultJson, files);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.code = 11;
                            break handleResponse;
                        }
                    }
                    if (resultJson.has("audioVersion")) {
                        try {
                            resultJson.getString("audioVersion");
                            installAudio(resultJson, files);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            result.code = 11;
                            break handleResponse;
                        }
                    }

                    boolean isProUser = false;
                    boolean proStatusRead = true;
                    // A missing isProUser key leaves isProUser false, so ads are switched on; for
                    // example a reply without the key stores PREF_ADS_ENABLED as true.
                    if (resultJson.has("isProUser")) {
                        try {
                            isProUser = resultJson.getBoolean("isProUser");
                        } catch (JSONException e) {
                            e.printStackTrace();
                            proStatusRead = false;
                        }
                    }
                    // An unreadable pro flag leaves the stored state untouched
                    if (proStatusRead) {
                        Logger2.logInfo("isProUser: " + isProUser);
                        SharedPreferences.Editor proEditor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                        proEditor.putBoolean(Logger2.PREF_ADS_ENABLED, !isProUser);
                        proEditor.commit();

                        activity.sendBroadcast(new Intent(DeviceSignals.ACTION_BANNER_VISIBILITY));
                    }

                    // An archive that could not be unpacked (code 11) keeps the update failed.
                    if (result.code != 11)
                        result.code = 0;
                    // A reply that offers no archive means everything is up to date.
                    if (files.isEmpty())
                        result.code = 2;
                }
            }

            // This only logs a hint; no retry against another server is made here.
            if (result.code != 0) {
                if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(Logger2.keyDeveloperMode, false)) {
                    Logger2.logInfo("Request failed, try backup server = " + result.code);
                }
            }

            Logger2.logInfo("Result = " + result.code);
        }
    }

    @Override
    public final void onCancelled() {
        Logger2.logInfo("onCancel");
    }

    /**
     * Uses the first downloaded file of type 1. Without one it returns with the code unchanged;
     * otherwise it unpacks into dataDir/databases, and only on success saves the version, the
     * countries and the database-ready flag, deletes the archive and broadcasts.
     */
    public final void installTaqwim(JSONObject response, ArrayList<UpdateFile> files) {
        Context context = activity;
        String dataDir = C_2.dataDir(context);

        if (response.has("taqwimVersion")) {
            UpdateFile tempFile = null;
            for (UpdateFile file : files) {
                if (file.type == 1) {
                    tempFile = file;
                    break;
                }
            }

            if (tempFile == null) {
                Logger2.logInfo("Missing data file for taqwim...");
                return;
            }

            Logger2.logInfo("version = " + tempFile.version);
            Logger2.logInfo("countries = " + tempFile.countries);
            Logger2.logInfo("size = " + tempFile.size);
            Logger2.logInfo("md5 = " + tempFile.md5);
            Logger2.logInfo("fileName = " + tempFile.fileName);
            Logger2.logInfo("msgText = " + tempFile.text);
            for (int i = 0; i < tempFile.urls.size(); i++)
                Logger2.logInfo(String.format(Locale.getDefault(), "url[%d] = %s", i, tempFile.urls.get(i)));

            String dir = HtmlEncoder.concat(StorageUtil.builderOf(dataDir), File.separator, "databases");
            // On failure the stored version is left as it was, so the next request asks for the
            // same update again, and code 11 marks this run as failed.
            if (unzip(tempFile.fileName, dir)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean(Logger2.keyDatabaseReady, true);
                editor.putString(Logger2.keyTaqwimVersion, tempFile.version);
                editor.putString(Logger2.keyTaqwimCountries, tempFile.countries);
                editor.commit();

                new File(tempFile.fileName).delete();

                context.sendBroadcast(new Intent(DeviceSignals.actionTaqwimUpdated));

            } else {
                Logger2.logInfo("Unzip error = " + tempFile.type);
                result.code = 11;
            }
        }
    }

    /**
     * Same steps as installTaqwim for the type 4 file, unpacking into dataDir/video and recording
     * the video version and installed flag.
     */
    public final void installVideo(JSONObject response, ArrayList<UpdateFile> files) {
        Context context = activity;
        String dataDir = C_2.dataDir(context);

        if (response.has("videoVersion")) {
            UpdateFile tempFile = null;
            for (UpdateFile file : files) {
                if (file.type == 4) {
                    tempFile = file;
                    break;
                }
            }

            if (tempFile == null) {
                Logger2.logInfo("Missing data file for video...");
                return;
            }

            Logger2.logInfo("version = " + tempFile.version);
            Logger2.logInfo("size = " + tempFile.size);
            Logger2.logInfo("md5 = " + tempFile.md5);
            Logger2.logInfo("fileName = " + tempFile.fileName);
            Logger2.logInfo("msgText = " + tempFile.text);
            for (int i = 0; i < tempFile.urls.size(); i++)
                Logger2.logInfo(String.format(Locale.getDefault(), "url[%d] = %s", i, tempFile.urls.get(i)));

            String dir = HtmlEncoder.concat(StorageUtil.builderOf(dataDir), File.separator, "video");
            if (unzip(tempFile.fileName, dir)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean(Logger2.keyVideoInstalled, true);
                editor.putString(Logger2.keyVideoVersion, tempFile.version);
                editor.commit();

                new File(tempFile.fileName).delete();

                context.sendBroadcast(new Intent(DeviceSignals.ACTION_UPDATE_VIDEO_LIST));

            } else {
                Logger2.logInfo("Unzip error = " + tempFile.type);
                result.code = 11;
            }
        }
    }

    /**
     * Same steps as installTaqwim for the type 5 file, unpacking into dataDir/audio and recording
     * the audio version and installed flag.
     */
    public final void installAudio(JSONObject response, ArrayList<UpdateFile> files) {
        Context context = activity;
        String dataDir = C_2.dataDir(context);

        if (response.has("audioVersion")) {
            UpdateFile tempFile = null;
            for (UpdateFile file : files) {
                if (file.type == 5) {
                    tempFile = file;
                    break;
                }
            }

            if (tempFile == null) {
                Logger2.logInfo("Missing data file for audio...");
                return;
            }

            Logger2.logInfo("version = " + tempFile.version);
            Logger2.logInfo("size = " + tempFile.size);
            Logger2.logInfo("md5 = " + tempFile.md5);
            Logger2.logInfo("fileName = " + tempFile.fileName);
            Logger2.logInfo("msgText = " + tempFile.text);
            for (int i = 0; i < tempFile.urls.size(); i++)
                Logger2.logInfo(String.format(Locale.getDefault(), "url[%d] = %s", i, tempFile.urls.get(i)));

            String dir = HtmlEncoder.concat(StorageUtil.builderOf(dataDir), File.separator, "audio");
            if (unzip(tempFile.fileName, dir)) {
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putBoolean(Logger2.keyAudioInstalled, true);
                editor.putString(Logger2.keyAudioVersion, tempFile.version);
                editor.commit();

                new File(tempFile.fileName).delete();

                context.sendBroadcast(new Intent(DeviceSignals.ACTION_UPDATE_AUDIO_MAP));

            } else {
                Logger2.logInfo("Unzip error = " + tempFile.type);
                result.code = 11;
            }
        }
    }

    /**
     * Returns true only after every entry is written, both readers are closed and the archive is
     * deleted. Any exception, including one for an entry that would land outside location, returns
     * false, and files written before it stay on disk.
     */
    public static boolean unzip(String zipFile, String location) {
        ZipInputStream zipStream = null;
        try {
            zipStream = new ZipInputStream(new FileInputStream(zipFile));
            // Entry names come from the ZipFile while the bytes come from the stream, one
            // getNextEntry per name, so both must list the entries in the same order.
            ZipFile zf = new ZipFile(zipFile);
            String basePath = new File(location).getCanonicalPath() + File.separator;
            for (Enumeration<? extends ZipEntry> entries = zf.entries(); entries.hasMoreElements();) {
                String entryName = entries.nextElement().toString();
                String filePath = location + File.separator + entryName;
                zipStream.getNextEntry();

                File file = new File(filePath);
                // Resolving the canonical path catches names such as "../x": under /data/video it
                // resolves to /data/x, which does not start with "/data/video/", so the whole
                // unzip fails.
                if (!file.getCanonicalPath().startsWith(basePath)) {
                    throw new IOException("Zip entry outside target directory: " + entryName);
                }
                // A folder entry is a folder to make, not a file to write.
                if (entryName.endsWith("/")) {
                    file.mkdirs();
                    continue;
                }
                // Creates missing parent folders for files whose folder entries are absent or
                // appear later in the archive.
                new File(file.getParent()).mkdirs();

                FileOutputStream fout = new FileOutputStream(filePath);
                byte[] buffer = new byte[1024];
                int size = 0;
                // The stream's read returns -1 at the end of the current entry, so this copies
                // exactly one entry's data in 1024-byte chunks.
                while ((size = zipStream.read(buffer)) > 0)
                    fout.write(buffer, 0, size);
                fout.close();
            }
            zipStream.close();
            zf.close();
            new File(zipFile).delete();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void run() {
        // Without a holder, no context is available for the broadcast, so nothing is reported and
        // the busy flag stays set.
        if (task == null) return;
        Logger2.logInfo("Complete update task:)");
        ConnectionState manager = (ConnectionState) task.manager;
        FragmentActivity context = (FragmentActivity) manager.context;
        String dir = HtmlEncoder.concat(new StringBuilder().append(C_2.dataDir(context)), File.separator, "update");
        // File.delete on a folder succeeds only when it is empty, so this removes the update
        // folder only if no temporary archive is left in it.
        new File(dir).delete();
        // Clearing this static flag lets the next update start.
        ConnectionState.busy = false;
        Intent intent = new Intent(DeviceSignals.ACTION_UPDATE_RESULT);
        // Codes 7 and 11 both become 16, 20 and 2 pass through unchanged, and any other code,
        // including 0, reports 0.
        switch (result.code) {
            case 7:
            case 11: {
                intent.putExtra("result", 16);
                break;
            }
            case 20: {
                intent.putExtra("result", 20);
                break;
            }
            case 2: {
                intent.putExtra("result", 2);
                break;
            }
            default: {
                intent.putExtra("result", 0);
                break;
            }
        }
        context.sendBroadcast(intent);
    }
}
