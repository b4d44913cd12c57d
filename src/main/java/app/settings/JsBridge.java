/*
 * Methods callable from the page in WebContentFragment's WebView. They return themed images as
 * data URIs, forward page and link requests, and drive audio playback and Latin-text popups.
 * playAudio and showLatin share the fragment's startTime, so together they accept at most one
 * request per second. All methods except log check the fragment's activity first and return early,
 * or return an empty string, when it is detached.
 */
package app.settings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import java.io.File;

import ads.ThemeConfig;
import ads.TypedMap;
import ads.tasks.Downloader;
import app.singleton.DeviceSignals;
import app.audio.AudioService;
import androidx.fragment.app.FragmentActivity;
import app.audio2.AudioInfo;
import style.TextSizes;
import com.evterio.solat.R;
import text.HtmlEncoder;
import app.util.Logger2;

/**
 * JavaScript interface exposed to the web content of WebContentFragment.
 */
public final class JsBridge {

    public final WebContentFragment owner;

    public JsBridge(WebContentFragment owner) {
        this.owner = owner;
    }

    @JavascriptInterface
    public String getByteData(String id) {
        WebContentFragment fragment = owner;

        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return "";
        }

        // The key prefix is "light_" for theme index 0 and "dark_" for any other index.
        // HtmlEncoder.buildKey joins it with the id, and the map entry names the image under the
        // res/ asset folder.
        String key = ThemeConfig.themeIndex == 0 ? "light_" : "dark_";
        key = HtmlEncoder.buildKey(key, id);
        String data = "";
        if (TypedMap.instance.values.containsKey(key)) {
            data = TextSizes.readAssetAsBase64(activity, "res/" + TypedMap.instance.values.get(key));
        }

        // The prefix is added even when no entry was found, so a missing image yields just
        // "data:image/png;base64," with no payload.
        data = "data:image/png;base64,".concat(data);
        return data;
    }

    @JavascriptInterface
    public final void launchFacebook() {
        WebContentFragment fragment = owner;
        Context context = fragment.getActivity();
        
        if (context != null) {
            // Send broadcast via current Context
            Intent intent = new Intent(DeviceSignals.signalLaunchFacebook);
            context.sendBroadcast(intent);
        }
    }

    @JavascriptInterface
    public void loadPage(String url) {
        WebContentFragment fragment = owner;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // JavaScript interface calls arrive on a WebView background thread, so the Downloader
            // (type 7) is posted to the UI thread.
            activity.runOnUiThread(new Downloader(this, url, activity, 7, false));
        }
    }

    @JavascriptInterface
    public void openUrl(String url) {
        WebContentFragment fragment = owner;
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }

        // Add prefix http if necessary
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = "http://" + url;
        }

        Logger2.logDebug("Open url: " + url);

        // Launch web page in external browser
        Intent intent = new Intent(
                Intent.ACTION_VIEW,
                Uri.parse(url));
        // The activity is started from an activity context, so no new-task flag is needed. If no
        // installed app can view the URL, startActivity throws.
        activity.startActivity(intent);
    }

    @JavascriptInterface
    public void playAudio(String data) {

        Logger2.logDebug(data);

        // Check 1000ms period to avoid too many requests
        long currentTime = System.currentTimeMillis();
        WebContentFragment fragment = owner;
        long diff = (currentTime - fragment.startTime);
        // startTime is 0 only before the first accepted call, which always passes. For example,
        // with the last accepted call at t, a call at t+400 is dropped and one at t+1000 is
        // accepted. The timestamp is stored before the activity check, so an accepted call opens a
        // new one-second window even if it then does nothing.
        if (fragment.startTime != 0 && diff < 1000) {
            Logger2.logDebug("Too fast play request, last = " + fragment.startTime +
                    ", current = " + currentTime +
                    ", different = " + diff);
            return;
        }

        fragment.startTime = currentTime;
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        
        AudioInfo audioObj = Logger2.findAudioInfo(data);
        if (audioObj == null) {
            Toast.makeText(activity, fragment.getString(R.string.failed_prepare_audio), Toast.LENGTH_SHORT).show();
        } else {
            String audioData = audioObj.path;
            Logger2.logDebug("audioData: " + data + " -> " + audioData);

            // Retrieve user preferences
            SharedPreferences prefs = 
                    PreferenceManager.getDefaultSharedPreferences(activity);
            boolean backgroundPlay = prefs.getBoolean(Logger2.PREF_SILENT, false);
            boolean askDownload = prefs.getBoolean(Logger2.KEY_ASK_DOWNLOAD, true);
            boolean checkLargeFile = prefs.getBoolean(Logger2.KEY_WARN_MOBILE_DATA, true);

            // isComplete selects the download path: the mobile data check, an existing-file check,
            // then confirmation. Otherwise the entry is played straight away by broadcast.
            if (audioObj.isComplete) {
                Logger2.logDebug("Download audio: " + audioObj.title);

                // Check large file
                if (audioObj.isEnabled && checkLargeFile) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(fragment.getString(R.string.confirm_mobile_data));

                    String okText = fragment.getString(R.string.ok);
                    builder.setPositiveButton(okText, new NoOpClickListener(2));

                    String settingsText = fragment.getString(R.string.change_settings);
                    DialogClickHandler action2 = new DialogClickHandler(activity, 4);
                    builder.setNegativeButton(settingsText, action2);

                    builder.setCancelable(true);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    return;
                }

                // Play directly if the file is already downloaded and intact
                File audioFile = new File(audioData);
                // A local file is reused only when its length equals the expected size and its MD5
                // matches. With no stored checksum, or an empty computed hash, the code falls
                // through to the download prompt.
                if (audioFile.exists() && audioFile.length() == audioObj.size) {
                    // Need to verify data, checksum is from original file
                    String checksum = audioObj.md5;
                    if (checksum != null) {
                        String computed = com.google.android.gms.internal.play_billing.C_2.fileMd5(audioData);
                        if (!computed.isEmpty() && computed.compareTo(checksum) == 0) {
                            Logger2.logDebug("Audio already exists: " + audioData);
                            WebContentFragment.sendPlayBroadcast(fragment, audioObj, false);
                            return;
                        }
                    }
                }

                // Ask before download
                if (askDownload) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setMessage(fragment.getString(R.string.confirm_download));

                    String yesText = fragment.getString(R.string.yes);
                    // Choosing yes runs ActionClickListener type 2 with the audio entry; no just
                    // closes the dialog.
                    ActionClickListener downloadAction = new ActionClickListener(this, 2, audioObj);
                    builder.setPositiveButton(yesText, downloadAction);

                    String noText = fragment.getString(R.string.no);
                    builder.setNegativeButton(noText, new NoOpClickListener(3));

                    builder.setCancelable(true);

                    AlertDialog dialog = builder.create();
                    dialog.show();
                } else {
                    // Directly download file
                    WebContentFragment.startAudioDownload(fragment, audioObj, false);
                }
            } else {
                // With background play on, the audio service is started if needed and the
                // background-play signal is used; otherwise the plain play-file action is sent.
                if (backgroundPlay) {
                    AudioService.startServiceIfStopped(activity);
                }

                // Ask the player to play the audio
                Logger2.logDebug("Play audio here!..... " + backgroundPlay);
                String intentType = backgroundPlay ? DeviceSignals.signalPlayBackground :
                        DeviceSignals.ACTION_AUDIO_PLAY_FILE;
                Intent intent = new Intent(intentType);
                // The extra carries the raw name received from the page, not the resolved path.
                intent.putExtra("audio_name", data);
                fragment.getActivity().sendBroadcast(intent);
            }
        }
    }

    /**
     * Show translation for Latin equivalent
     */
    @JavascriptInterface
    public void showLatin(String data) {

        Logger2.logDebug(data);

        // Check 1000ms period to avoid too many requests
        long currentTime = System.currentTimeMillis();
        WebContentFragment fragment = owner;
        long diff = (currentTime - fragment.startTime);
        // Same throttle and shared startTime as playAudio, so a Latin popup within a second of a
        // play request is ignored, and vice versa.
        if (fragment.startTime != 0 && diff < 1000) {
            Logger2.logDebug("Too fast play request, last = " + fragment.startTime +
                    ", current = " + currentTime +
                    ", different = " + diff);
            return;
        }

        fragment.startTime = currentTime;

        Context context = fragment.getActivity();
        if (context != null) {
            String packageName = context.getPackageName();
            Resources resources = fragment.getResources();
            // getIdentifier looks up a string resource by the name passed from the page; 0 means
            // there is no such resource, and nothing is shown.
            int resId = resources.getIdentifier(data, "string", packageName);

            if (resId != 0) {
                String text = fragment.getString(resId);

                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage(text);

                String okText = fragment.getString(R.string.ok);
                builder.setPositiveButton(okText, new NoOpClickListener(4));
                builder.setCancelable(true);

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }
    }

    @JavascriptInterface
    public void log(String data) {
        Logger2.logDebug(data);
    }

}
