/*
 * Shows a bundled HTML asset in a WebView styled from the current theme, and may request an
 * interstitial ad when the view is created. setArguments stores the asset path in static fields
 * that onCreateView reads later. onCreateView also builds the audioDownloadManager that
 * startAudioDownload depends on. Both static entry points first pass checkAndRequestPermissions. A
 * download then passes several connectivity checks, shows a progress dialog and queues a
 * DownloadTask through TaskQueueManager, while a StateReceiver registered between onStart and
 * onStop handles download progress, result and audio-selection broadcasts.
 */
package app.settings;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Y9;
import com.google.android.gms.internal.ads.Z7;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.ArrayList;
import java.util.Random;

import ads.InterstitialLoadCallback;
import ads.ThemeConfig;
import admanager.ManagerTicker;
import admanager.ManagerTickerBuilder;
import adsdk.Ticker;
import adstate.AdContext;
import adtasks.AdLoaderTask;
import app.api.ApiRequest;
import gmscommon.Checks;
import style.TextSizes;
import executors.AdExecutors;
import flags.FlagRegistry;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import audio.DownloadListener;
import app.audio2.AudioInfo;
import app.audio2.DownloadTask;
import com.evterio.solat.R;
import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import app.task.TaskQueueManager;
import app.util.Logger2;

/**
 * The lint warning for enabling JavaScript is suppressed because onCreateView turns JavaScript on
 * for the bridged page.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebContentFragment extends Fragment {

    public  View rootView = null;

    /**
     * onCreateView reads this to pick the asset under content/.
     */
    public static String path;
    public static  String title;
    public long startTime = 0;
    public Random random = null;
    /**
     * Holds the id of the current download, which startAudioDownload draws at random and passes to
     * the DownloadTask.
     */
    public int audioDownloadId = 0;
    /**
     * Holds the title of the audio chosen most recently. It is set only on a call with rationale
     * false, so a later call with rationale true keeps it.
     */
    public String audioName = "";

    public WebView webView;
    /**
     * Holds the x of the last touch-down, written by TouchListener kind 4 and reused for the move,
     * up and cancel events that follow.
     */
    public float touchX;
    public StateReceiver receiver = null;
    public ProgressDialog progressDialog = null;
    /**
     * Created in onCreateView. startAudioDownload reads its context and listener, so downloads can
     * only start after the view exists.
     */
    public ApiRequest audioDownloadManager = null;


    /**
     * Runs its gates in order: host activity, permissions (request code 1002), a connectivity
     * service, an active network, a real TCP probe, and no other request in flight. The first gate
     * that fails shows a dialog or asks for permissions and then returns. A DownloadTask is queued
     * only when every gate passes.
     */
    public static void startAudioDownload(WebContentFragment fragment, AudioInfo selectedAudio, boolean rationale) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null)
            return;
        // A call with rationale false stores the title; a call with rationale true leaves the
        // stored name as it was.
        if (!rationale)
            fragment.audioName = selectedAudio.title;

        boolean agree = fragment.checkAndRequestPermissions(
                activity,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                },
                1002,
                rationale
        );

        if (agree) {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            // All three no-internet cases (no service, no active network, failed probe) show the
            // same cancelable dialog and stop.
            if (connectivityManager == null) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(R.string.text_nointernetconnection_message));
                builder.setPositiveButton(fragment.getString(R.string.button_ok), new NoOpClickListener(0));
                builder.setCancelable(true);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }

            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // A null NetworkInfo means there is no active network, so it counts as disconnected.
            boolean isConnected = networkInfo != null && networkInfo.isConnected();

            if (!isConnected) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(R.string.text_nointernetconnection_message));
                builder.setPositiveButton(fragment.getString(R.string.button_ok), new NoOpClickListener(0));
                builder.setCancelable(true);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }

            boolean canConnect = false;

            // Opens a real TCP connection with a 2000 ms timeout, because an active network alone
            // does not prove the internet can be reached. The socket is closed again at once.
            try (Socket socket = new Socket()) {
                SocketAddress socketAddress = new InetSocketAddress(fragment.getString(R.string.probe_host), fragment.getResources().getInteger(R.integer.probe_port));
                socket.connect(socketAddress, 2000);
                canConnect = true;
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (!canConnect) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(R.string.text_nointernetconnection_message));
                builder.setPositiveButton(fragment.getString(R.string.button_ok), new NoOpClickListener(0));
                builder.setCancelable(true);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }

            // ApiRequest.requesting is a static flag shared by all requests. It is set true
            // further down before the task is queued, so a second download started while one is in
            // flight stops here.
            if (ApiRequest.requesting) {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(fragment.getString(R.string.text_app_is_busy));
                builder.setPositiveButton(fragment.getString(R.string.button_ok), new NoOpClickListener(1));
                builder.setCancelable(true);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
                return;
            }

            Logger2.logDebug("here!!!");

            // The message is the progress text, the platform line separator, then the title, so
            // the title shows on its own line.
            String audioInfo = fragment.getString(R.string.progressbar_message) + System.getProperty("line.separator") + selectedAudio.title;


            fragment.progressDialog = new ProgressDialog(activity);
            fragment.progressDialog.setMessage(audioInfo);
            fragment.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // The bar is horizontal and its maximum is selectedAudio.size. It is cancelable, and
            // cancelling runs DownloadCancelListener with this fragment and activity.
            fragment.progressDialog.setMax(selectedAudio.size);
            fragment.progressDialog.setCancelable(true);

            fragment.progressDialog.setOnCancelListener(new DownloadCancelListener(fragment, activity));

            // The Random is created on first use and reused for later downloads.
            if (fragment.random == null)
                fragment.random = new Random();

            fragment.progressDialog.show();

            // nextInt(90000) yields 0 to 89999, so adding 10000 gives an id from 10000 to 99999.
            // For example, a draw of 42 becomes 10042.
            fragment.audioDownloadId = fragment.random.nextInt((99999 - 10000) + 1) + 10000;
            int downloadId = fragment.audioDownloadId;

            ApiRequest manager = fragment.audioDownloadManager;
            Logger2.logDebug("AudioDownloadManager.run()");
            Logger2.logDebug("Requesting to update...");
            // The busy flag is raised before the task is built and submitted, so from this point
            // the check above blocks overlapping downloads.
            ApiRequest.requesting = true;
            // The task's activity comes from the manager's context, which onCreateView set to this
            // fragment's host activity.
            FragmentActivity host = (FragmentActivity) manager.context;
            DownloadTask task = new DownloadTask(host);
            // The task starts with outcome 2, not cancelled, and with a fresh lock object. It is
            // stored in manager.task and receives the manager's DownloadListener before
            // submission.
            task.outcome = 2;
            task.cancelled = false;
            task.lock = new Object();
            task.activity = host;
            task.id = downloadId;
            task.info = selectedAudio;
            manager.task = task;
            task.listener = (DownloadListener) manager.listener;
            // The task name carries the current time in milliseconds, so names from separate calls
            // differ unless two calls fall in the same millisecond.
            TaskQueueManager.submitTask("AudioDownloadTask_" + System.currentTimeMillis(), (DownloadTask) manager.task);

        } else
            Logger2.logDebug("askPermission: false");
    }

    /**
     * Uses the same permission gate with request code 1003 but does no connectivity checks. Once
     * permissions pass, it reads PREF_SILENT (false when unset). It broadcasts
     * signalPlayBackground when that is true, or ACTION_AUDIO_PLAY_FILE when false, with the title
     * under audio_name.
     */
    public static void sendPlayBroadcast(WebContentFragment fragment, AudioInfo selectedAudio, boolean rationale) {
        FragmentActivity activity = fragment.getActivity();
        if (activity == null)
            return;
        if (!rationale)
            fragment.audioName = selectedAudio.title;

        boolean agree = fragment.checkAndRequestPermissions(
                activity,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.INTERNET
                },
                1003,
                rationale
        );

        if (agree) {
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(activity);
            boolean mode = sharedPref.getBoolean(Logger2.PREF_SILENT, false);

            Intent intent = new Intent(mode? DeviceSignals.signalPlayBackground : DeviceSignals.ACTION_AUDIO_PLAY_FILE);
            intent.putExtra("audio_name", selectedAudio.title);
            fragment.getActivity().sendBroadcast(intent);
        }
    }

    @Override
    public final void onPause()
    {
        super.onPause();

        Logger2.logDebug("Deactivate 'Keep Screen On'...");
        // The flag is cleared on every pause, whether or not onResume set it, so the screen can
        // turn off once the fragment leaves the foreground.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public final void onResume()
    {
        super.onResume();

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read on each resume, so a changed setting takes effect the next time the fragment
        // resumes. It defaults to false.
        boolean keepScreenOn = sharedPref.getBoolean(Logger2.keyKeepScreenOn, false);
        if (keepScreenOn) {
            Logger2.logDebug("Activate 'Keep Screen On'...");
            getActivity().getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public final void onStart()
    {
        super.onStart();

        // Registered in onStart and unregistered in onStop; the progress dialog is dismissed in
        // onStop as well so it never outlives the visible fragment.
        receiver = new StateReceiver(this, 13);
        getActivity().registerReceiver(receiver, new IntentFilter(DeviceSignals.ACTION_AUDIO_DOWNLOAD_PROGRESS), Context.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(receiver, new IntentFilter(DeviceSignals.ACTION_AUDIO_DOWNLOAD_RESULT), Context.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(receiver, new IntentFilter(DeviceSignals.ACTION_DOWNLOAD_SELECTED_AUDIO), Context.RECEIVER_NOT_EXPORTED);
        getActivity().registerReceiver(receiver, new IntentFilter(DeviceSignals.ACTION_PLAY_SELECTED_AUDIO), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onStop()
    {
        super.onStop();

        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        if (receiver != null) {
            getActivity().unregisterReceiver(receiver);
        }
    }


    @Override
    public final void setArguments(Bundle args) {
        // args must be non-null because both strings are read from it at once. A missing key
        // leaves the matching static field null.
        super.setArguments(args);


        // title and path are static, so setting arguments on one instance changes them for every
        // instance.
        title = args.getString("title");
        path = args.getString("path");

        Logger2.logDebug("Set arguments 'FragmentViewContent' with parameters, " + title + " : " + path);

    }

    /**
     * Returns true when no permission is missing, and also when at least one missing permission
     * has shouldShowRequestPermissionRationale false; in that case no request is made here.
     * Otherwise every missing permission reported true. With rationale set, it shows an
     * explanation dialog whose positive button gets the full permissions array and code. Without
     * rationale, it asks the platform for only the missing ones. Both of these paths return false.
     */
    public final boolean checkAndRequestPermissions(FragmentActivity activity, String[] permissions, int code, boolean rationale) {
        Logger2.logDebug("askPermission");
        ArrayList<String> seek = new ArrayList<>();

        // With WRITE_EXTERNAL_STORAGE denied and INTERNET granted, for example, seek ends up
        // holding only WRITE_EXTERNAL_STORAGE.
        for (int i = 0; i < permissions.length; i++)
            if (DeviceSignals.checkPermissionOp(activity, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                Logger2.logDebug(">>> Here!!! " + permissions[i]);
                seek.add(permissions[i]);
            }

        Logger2.logDebug("list.size: " + seek.size());

        if (seek.size() > 0) {
            int number_perm = 0;

            for (int j = 0; j < seek.size(); j++) {

                boolean flag_perm;
                flag_perm = activity.shouldShowRequestPermissionRationale(seek.get(j));
                if (!flag_perm) {
                    Logger2.logDebug("shouldShowRequestPermissionRationale == false");
                    number_perm += 1;
                } else {
                    Logger2.logDebug("shouldShowRequestPermissionRationale == true");
                }
            }
            if (number_perm > 0) {
                return true;
            }

            if (rationale) {

                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
                builder.setMessage(getString(R.string.askPermission_rationale));
                builder.setPositiveButton(getString(R.string.button_ask), new ChoiceClickListener3(
                        this,
                        activity,
                        permissions,
                        code
                ));
                builder.setNegativeButton(getString(R.string.button_cancel), new NoOpDialogListener(29));
                builder.setCancelable(true);
                android.app.AlertDialog alertDialog = builder.create();
                alertDialog.show();
            } else {

                // The list is copied into an array because requestPermissions takes String[]. The
                // platform reports the answer against this request code.
                String[] array = new String[seek.size()];
                seek.toArray(array);
                activity.requestPermissions(array, code);
            }
            return false;
        }
        return true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

            rootView = inflater.inflate(R.layout.fragment_webview_content, container, false);

            webView = (WebView) rootView.findViewById(R.id.web_content);

            webView.setBackgroundColor(ThemeConfig.instance.primaryColor);
            webView.setHorizontalScrollBarEnabled(false);
            webView.setWebChromeClient(new WebChromeClient());
            // JavaScript is enabled and JsBridge, built with this fragment, is exposed to page
            // scripts under the name android.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.addJavascriptInterface(new JsBridge(this), "android");
            rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);
            webView.setBackgroundColor(ThemeConfig.instance.primaryColor);
            // Touch kind 4 locks horizontal movement to the touch-down x. Together with the
            // disabled horizontal scrollbar, this keeps the page moving only vertically.
            webView.setOnTouchListener(new TouchListener(this, 4));
            webView.setOnLongClickListener(new ConsumingLongClickListener(1));

            FragmentActivity activity = getActivity();


            // Reads content/ plus the static path, so setArguments must run before the view is
            // created.
            String text_data = TextSizes.readAsset(
                    activity,
                    "content/" + path
            );


            // The base URL points into the assets' content folder, so relative links and the icon
            // URLs in the CSS and in getFolder() resolve under the images folder for
            // ThemeConfig.instance.themeMode. Colors, font sizes and icon names are copied into
            // the style block only here, so a theme or text-size change shows only after the view
            // is rebuilt. The asset text is appended after the style and script blocks.
            webView.loadDataWithBaseURL(
                    "file:///android_asset/content/",
                    "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\"><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><title>Untitled Document</title>\n" +
                            "\n" +
                            "<style>" +
                            "body {" +
                            "    font-size: " + TextSizes.bodySize + "px;" +
                            "    background-color: " + ThemeConfig.instance.altBackgroundColor + ";" +
                            "}" +
                            "body,td,th {" +
                            "    color: " + ThemeConfig.instance.altTextColor + ";" +
                            "}" +
                            ".highlight {" +
                            "    color: " + ThemeConfig.instance.altHighlightColor + ";" +
                            "    font-weight:bold;" +
                            "}" +
                            ".definition {" +
                            "    color: " + ThemeConfig.instance.altHighlightColor + ";" +
                            "    font-weight:bold;" +
                            "    font-style: italic;" +
                            "}" +
                            ".content_hyperlink {" +
                            "    font-size: " + TextSizes.linkSize + "px;" +
                            "    font-weight:bold;" +
                            "}" +
                            "a:link {" +
                            "    color: " + ThemeConfig.instance.altLinkColor + ";" +
                            "    text-decoration: none;" +
                            "}" +
                            "a:visited {" +
                            "    color: " + ThemeConfig.instance.altLinkColor + ";" +
                            "    text-decoration: none;" +
                            "}" +
                            "a:hover {" +
                            "    color: " + ThemeConfig.instance.altLinkColor + ";" +
                            "    text-decoration: underline;" +
                            "}" +
                            "a:active {" +
                            "    color: " + ThemeConfig.instance.altLinkColor + ";" +
                            "    text-decoration: none;" +
                            "}" +
                            "div.translate {" +
                            "    font-size: " + TextSizes.translateSize + "px;" +
                            "    font-style: italic;" +
                            "}" +
                            "span.translate {" +
                            "    font-size: " + TextSizes.translateSize + "px;" +
                            "    font-style: italic;" +
                            "}" +
                            "#ayat{" +
                            "}" +
                            "#ayat img {" +
                            "    max-width:100%;" +
                            "    max-height:100%;" +
                            "    margin:auto;" +
                            "    -webkit-filter: invert(100%);" +
                            "}" +
                            "li {" +
                            "    padding-left: 0px;" +
                            "}" +
                            "#ayat ul {" +
                                "    margin-left: 0;" +
                                "    padding-left: 0;" +
                            "}" +
                            "#ayat font b {" +
                            "    color: #FFF;" +
                            "}" +
                            ".whitefont {" +
                            "    color: #FFF;" +
                            "}" +
                            ".playicon {" +
                            "    content:url(\"..\\\\images\\\\" + ThemeConfig.instance.themeMode + "\\\\" + TextSizes.playIconName + "\");" +
                            "    width: " + TextSizes.iconSize.width + ";" +
                            "    height: " + TextSizes.iconSize.height + ";" +
                            "    align: baseline;" +
                            "}" +
                            ".playicon2 {" +
                            "    content:url(\"..\\\\images\\\\" + ThemeConfig.instance.themeMode + "\\\\play.svg\");" +
                             "    width: 32x;" +
                            "}" +
                            ".playallicon {" +
                            "    content:url(\"..\\\\images\\\\" + ThemeConfig.instance.themeMode + "\\\\play_all.png\");" +
                            "    width: 80;" +
                            "    height: 66;" +
                            "}" +
                            ".texticon {" +
                            "    content:url(\"..\\\\images\\\\" + ThemeConfig.instance.themeMode + "\\\\" + TextSizes.textIconName + "\");" +
                            "    width: " + TextSizes.iconSize.width + ";" +
                            "    height: " + TextSizes.iconSize.height + ";" +
                            "    align: baseline;" +
                            "}" +
                            ".blankicon {" +
                            "    content:url(\"..\\\\images\\\\" + ThemeConfig.instance.themeMode + "\\\\" + TextSizes.blankIconName + "\");" +
                            "    width: " + TextSizes.iconSize.width + ";" +
                            "    height: " + TextSizes.iconSize.height + ";" +
                            "    align: baseline;" +
                    "}" +
                            ".ayat2 {" +
                            "}" +
                            "#ayat2 img {" +
                            "    max-width:100%;" +
                            "    max-height:100%;" +
                            "    margin:auto;" +
                            "    display:block;" +
                            "}" +
                            "</style>" +
                            "<script>" +
                                "function getFolder() {" +
                                    "    return \"..\\\\images\\\\" +   ThemeConfig.instance.themeMode + "\\\\" + "\";" +
                                "}" +
                            "</script>" +
                            text_data,
                    "text/html",
                    "utf-8",
                    null
            );


            // The manager starts with no task, a DownloadListener tied to itself, and the host
            // activity as context. startAudioDownload fills in the task later.
            audioDownloadManager = new ApiRequest(6, false);
            audioDownloadManager.task = null;
            audioDownloadManager.listener = new DownloadListener(audioDownloadManager);
            audioDownloadManager.context = activity;

            AdContext adContext = new AdContext();

            Context context = activity.getApplicationContext();
            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);

            // Interstitials default to on and the last ad time defaults to 0. On a first run, diff
            // therefore equals the current epoch time and an ad is requested.
            boolean showInterstitial = sharedPref.getBoolean(Logger2.keyShowInterstitial, true);
            long lastAdTime = sharedPref.getLong(Logger2.keyLastAdTime, 0);

            long diff = 0;

            if (showInterstitial) {
                diff = System.currentTimeMillis() - lastAdTime;
                // 18000000 ms is five hours. If the last ad was one hour ago, diff is 3600000 and
                // the ad is skipped; six hours ago gives 21600000 and the ad loads. This file only
                // reads the last ad time and never writes it.
                if (diff < 18000000L) {

                    Logger2.logDebug("No need to show interstitial adv, diff: " + diff + ", interval: 18000000");
                } else {

                    ManagerTickerBuilder builder = new ManagerTickerBuilder(0);
                    Ticker request = new ManagerTicker(builder);
                    String adUnitId = context.getString(R.string.INTERSTITIAL_AD_UNIT_ID);
                    InterstitialLoadCallback callback = new InterstitialLoadCallback(adContext, activity);
                    // These checks require a non-null ad unit id and the main thread; onCreateView
                    // is called on the main thread.
                    Checks.ensureNotNull(adUnitId, "AdUnitId cannot be null.");
                    Checks.ensureMainThread("#008 Must be called on the main UI thread.");
                    A7.a(activity);

                    // When both flag values are true, the load runs on AdExecutors.background
                    // through AdLoaderTask. Otherwise it is started directly from this thread
                    // through Y9.
                    if (((Boolean) Z7.i.q()).booleanValue() && (Boolean) FlagRegistry.instance.values.get(A7.ha)) {
                        AdExecutors.background.execute(new AdLoaderTask(activity, adUnitId, request, callback, 8));
                    } else {
                        new Y9(activity, adUnitId).c(request.payload, callback);
                    }

                }
            }

            return rootView;
    }

    @Override
    public final void onDestroy()
    {
        // Only the superclass teardown runs here; the receiver and the progress dialog are already
        // handled in onStop.
        super.onDestroy();
    }

}
