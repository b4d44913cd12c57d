/*
 * Prepares process-wide state when the app process starts. It first starts the ads setting
 * manager's initialization, unless that is already under way or done, and swaps in a new request
 * configuration holding a list of test device identifiers. Next it copies localized strings into
 * static DeviceSignals fields and writes preference defaults, depending on whether this is a first
 * run, a version change or neither. It then builds storage paths on C_2, loads the index asset
 * into the TypedMap singleton and the paired string arrays into StringTable, and deletes leftover
 * update archives when no update is running. Last, it starts ServiceMain unless the activity
 * manager already lists it as running. Later steps read statics that earlier ones fill, such as
 * DeviceSignals.logTag and signalLe, which are used when starting the service.
 */
package com.evterio.solat;

import app.tasks.UpdateTaskHolder;

import app.singleton.DeviceSignals;
import app.update.ConnectionState;

import ads.StringPair;
import ads.StringTable;
import ads.ThemeConfig;
import ads.TypedMap;

import app.util.Logger2;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;

import com.evterio.solat.service.ServiceMain;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Ja;
import com.google.android.gms.internal.ads.Yl;
import com.google.android.gms.internal.ads.Z7;
import com.google.android.gms.internal.play_billing.C_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import audio.AudioFragment;

import storage.StorageUtil;

import mobileads.AdsClientRegistry;
import mobileads.InitializeRunnable;
import mobileads.MobileAdsSettingManager;
import mobileads.SettingManagerApi;

import download.Downloader;
import download.ErrorLogger;

import style.TextSizes;

/**
 * As an Application subclass, its onCreate runs once per process on the main thread, before any
 * other component of the process is created, so every synchronous step here delays the first
 * screen.
 */
public class MyApplication extends Application {

    /**
     * Runs the whole startup sequence in a fixed order. The strings, preferences and paths set
     * early are read by later steps, so moving the DeviceSignals block after the service start
     * would leave logTag and signalLe null when the service is started.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        // The same singleton is fetched again further down for the request configuration, and both
        // blocks guard it with its own lock objects.
        MobileAdsSettingManager instance = MobileAdsSettingManager.getInstance();
        // only the first caller starts the ads initialization
        boolean startInitialization = false;
        // initLock is held only while both flags are tested and one is set, so the slower setup
        // below runs outside it. A call that finds either flag already set skips the whole block,
        // whether initialization is still in flight or already finished.
        synchronized (instance.initLock) {
            if (!instance.initializing && !instance.initialized) {
                instance.initializing = true;
                startInitialization = true;
            }
        }
        if (startInitialization) {
            // settingManagerLock is held through creation and through either running or queueing
            // initialization. The configuration swap below takes the same lock, so it waits until
            // this block has finished.
            synchronized (instance.settingManagerLock) {
                try {
                    // If createSettingManager or either registration call throws RemoteException,
                    // the remaining calls in this try are skipped and the error is logged. The
                    // flow then still continues to the initialization choice below.
                    instance.createSettingManager(this);
                    ((SettingManagerApi) instance.settingManager).registerObserver(new Yl(instance, 1));
                    ((SettingManagerApi) instance.settingManager).setAdapterCreator(new Ja());
                    ((AudioFragment) instance.requestConfiguration).getClass();
                    ((AudioFragment) instance.requestConfiguration).getClass();
                } catch (RemoteException e) {
                    ErrorLogger.error("MobileAdsSettingManager initialization failed", e);
                }
                // Runs whether or not the try block above succeeded.
                A7.a(this);
                // The outer condition is false only when Z7.a.q() and the registry flag for A7.ga
                // are both true; that case sends initialization to backgroundExecutor with mode 0.
                // Otherwise the inner test repeats the check with Z7.b.q(). Example: a=false,
                // b=true and flag=true picks secondaryExecutor with mode 1, while a=false and
                // b=false picks the calling thread.
                if (!((Boolean) Z7.a.q()).booleanValue() || !((Boolean) AdsClientRegistry.instance.flags.a(A7.ga)).booleanValue()) {
                    if (!((Boolean) Z7.b.q()).booleanValue() || !((Boolean) AdsClientRegistry.instance.flags.a(A7.ga)).booleanValue()) {
                        ErrorLogger.debug("Initializing on calling thread");
                        // Initialization finishes before onCreate continues, on the main thread
                        // and still inside settingManagerLock.
                        instance.initialize(this);
                    } else {
                        // The queued work may still be running while the later steps of onCreate
                        // execute.
                        Downloader.secondaryExecutor.execute(new InitializeRunnable(instance, this, 1));
                    }
                } else {
                    ErrorLogger.debug("Initializing on bg thread");
                    Downloader.backgroundExecutor.execute(new InitializeRunnable(instance, this, 0));
                }
            }
        }
        // The list holds one fixed identifier string followed by every entry of
        // ADMOB_KEYWORD_arrays, in array order. Nothing here filters duplicates, so a repeated
        // entry appears twice.
        ArrayList<String> deviceIds = new ArrayList<String>();
        deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        String[] keywords = getResources().getStringArray(R.array.ADMOB_KEYWORD_arrays);
        for (String keyword : keywords) {
            deviceIds.add(keyword);
        }
        // A separate list receives a copy of those entries before it is wrapped, so the
        // configuration doesn't share the list built above.
        ArrayList<String> mTestDeviceIds = new ArrayList<String>();
        mTestDeviceIds.clear();
        mTestDeviceIds.addAll(deviceIds);
        // The copied list goes to the AudioFragment constructor, and that object becomes the new
        // requestConfiguration inside the lock below.
        AudioFragment configuration = new AudioFragment(mTestDeviceIds);
        MobileAdsSettingManager instance2 = MobileAdsSettingManager.getInstance();
        instance2.getClass();
        // The previous configuration is replaced under settingManagerLock, the lock the
        // initialization block holds, so the swap can't interleave with setting manager creation.
        synchronized (instance2.settingManagerLock) {
            AudioFragment audioFragment = (AudioFragment) instance2.requestConfiguration;
            instance2.requestConfiguration = configuration;
            if (instance2.settingManager != null) {
                audioFragment.getClass();
            }
        }
        getString(R.string.lang_error_title_key);
        getString(R.string.lang_prompt);
        // From here to the lock-orientation strings, localized text is read once into static
        // DeviceSignals fields, in the resources' locale at process start. logTag has to be set
        // before the Log.e calls at the end of onCreate, and signalLe before the service intent is
        // built.
        DeviceSignals.logTag = getString(R.string.lang_ok);
        DeviceSignals.signalLd = getString(R.string.lang_action_add);
        DeviceSignals.signalLe = getString(R.string.lang_toast_added);
        DeviceSignals.signalLf = getString(R.string.lang_toast_added1);
        DeviceSignals.signalLg = getString(R.string.lang_selection);
        DeviceSignals.signalLh = getString(R.string.lang_cancel);
        DeviceSignals.signalLi = getString(R.string.lang_title_download_managers);
        DeviceSignals.signalLj = getString(R.string.lang_status_finishing);
        DeviceSignals.signalLk = getString(R.string.lang_string18);
        DeviceSignals.signalLl = getString(R.string.lang_prompt_remove_item_content);
        DeviceSignals.signalLm = getString(R.string.lang_action_download);
        DeviceSignals.signalLn = getString(R.string.lang_download_condition);
        DeviceSignals.signalLo = getString(R.string.lang_download_condition1);
        DeviceSignals.signalLp = getString(R.string.lang_download_condition2);
        DeviceSignals.signalLq = getString(R.string.lang_status_fetch_up_to_date);
        DeviceSignals.signalLr = getString(R.string.lang_item_note);
        DeviceSignals.signalLs = getString(R.string.lang_item_course);
        DeviceSignals.signalLt = getString(R.string.lang_item_lesson);
        DeviceSignals.signalLu = getString(R.string.lang_item_session);
        DeviceSignals.signalLv = getString(R.string.lang_item_podcast);
        DeviceSignals.signalLw = getString(R.string.lang_item_video);
        DeviceSignals.signalLx = getString(R.string.lang_item_pdf);
        DeviceSignals.signalLy = getString(R.string.lang_item_link);
        DeviceSignals.signalLz = getString(R.string.lang_item_other);
        DeviceSignals.signalA = getString(R.string.lang_item_playlist);
        DeviceSignals.signalB = getString(R.string.lang_item_news);
        DeviceSignals.signalC = getString(R.string.lang_item_article);
        DeviceSignals.signalD = getString(R.string.lang_item_ebook);
        getString(R.string.lang_item_set);
        DeviceSignals.signalE = getString(R.string.lang_item_audio);
        DeviceSignals.signalF = getString(2131886168);
        DeviceSignals.signalG = getString(R.string.lang_status_downloading);
        DeviceSignals.signalH = getString(R.string.lang_status_parsing_time_error);
        getString(R.string.lang_status_parsing_metadata);
        DeviceSignals.signalI = getString(R.string.lang_status_parsing_dash);
        DeviceSignals.signalJ = getString(R.string.lang_status_error);
        DeviceSignals.signalKa = getString(R.string.lang_status_empty);
        DeviceSignals.signalL = getString(R.string.lang_status_error_no_network);
        DeviceSignals.signalM = getString(R.string.lang_status_error_no_stream);
        getString(R.string.lang_status_stopped);
        getString(R.string.lang_status_parsing_playlist);
        DeviceSignals.signalN = getString(2131886188);
        DeviceSignals.signalO = getString(R.string.lang_status_waiting);
        DeviceSignals.signalP = getString(R.string.lang_status_retrying);
        DeviceSignals.signalQ = getString(2131886187);
        getString(R.string.lang_str_menu_zoom);
        DeviceSignals.signalR = getString(2131886186);
        DeviceSignals.signalS = getString(R.string.lang_str_resume);
        DeviceSignals.signalT = getString(R.string.lang_title_loading_items);
        DeviceSignals.signalU = getString(R.string.lang_item_loaded);
        getString(R.string.lang_download_conditional_entries);
        getString(R.string.lang_str_auth_probe_subject);
        getString(R.string.lang_str_message_error_server);
        DeviceSignals.signalV = getString(R.string.lang_str_message_success_server);
        getString(R.string.lang_notify_notification_toast_downloaded);
        DeviceSignals.signalW = getString(R.string.lang_item_file);
        DeviceSignals.signalX = getString(R.string.lang_string19);
        DeviceSignals.signalY = getString(R.string.lang_string20);
        DeviceSignals.signalZ = getString(R.string.lang_string21);
        DeviceSignals.signalLa = getString(R.string.lang_string22);
        DeviceSignals.signalLb = getString(R.string.lang_put_this_url);
        DeviceSignals.signalLc = getString(R.string.lang_string23);
        DeviceSignals.signalLd0 = getString(R.string.lang_string24);
        DeviceSignals.signalLe0 = getString(R.string.lang_string25);
        DeviceSignals.signalLf0 = getString(R.string.lang_string26);
        DeviceSignals.signalLg0 = getString(R.string.lang_string27);
        DeviceSignals.signalLh0 = getString(R.string.lang_string28);
        DeviceSignals.signalLi0 = getString(R.string.lang_string29);
        DeviceSignals.signalLj0 = getString(R.string.lang_string30);
        DeviceSignals.signalLk0 = getString(R.string.lang_string31);
        getString(2131886137);
        getString(2131886149);
        getString(2131886150);
        getString(2131886151);
        getString(2131886152);
        getString(2131886153);
        getString(2131886154);
        getString(2131886155);
        getString(2131886144);
        DeviceSignals.signalLl0 = getString(R.string.lang_string3);
        DeviceSignals.signalLm0 = getString(R.string.lang_string4);
        getString(R.string.lang_string16);
        DeviceSignals.signalLn0 = getString(R.string.lang_string7);
        DeviceSignals.signalLo0 = getString(R.string.lang_string17);
        getString(2131886141);
        getString(2131886146);
        getString(2131886147);
        getString(2131886140);
        getString(2131886158);
        getString(2131886138);
        getString(2131886143);
        getString(2131886142);
        DeviceSignals.signalLp0 = getString(R.string.lang_wifi_off);
        DeviceSignals.signalLq0 = getString(R.string.lang_wifi);
        DeviceSignals.signalLr0 = getString(R.string.lang_string34);
        DeviceSignals.signalLs0 = getString(R.string.lang_power_saver);
        DeviceSignals.signalLt0 = getString(R.string.lang_lock_screen);
        DeviceSignals.signalLu0 = getString(R.string.lang_lock_hybrid);
        DeviceSignals.signalLv0 = getString(R.string.lang_lock_portrait);
        DeviceSignals.signalLw0 = getString(R.string.lang_lock_landscape);
        DeviceSignals.signalLx0 = getString(R.string.lang_lock_landscape_reverse);
        // Logger2 is initialized before the first Logger2.logDebug call below.
        Logger2.loadStrings(this);
        // defaultPref is read here and again at the first-run check, and the blocks below write
        // through fresh editors on the same default preferences file.
        SharedPreferences defaultPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The empty default means a fresh install compares unequal to any non-empty current
        // version name.
        String prefVersionName = defaultPref.getString(Logger2.KEY_VERSION_NAME, "");
        String versionName = "";
        // If the package lookup fails, versionName stays empty, and it is compared, and possibly
        // stored, as an empty string.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            // the process id is cached on first use
            if (C_2.processId < 0) {
                C_2.processId = android.os.Process.myPid();
            }
            Logger2.logDebug("Current application (" + C_2.processId + ") version is " + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // compareTo is used only as an equality test: any non-zero result counts as a version
        // change, whether the stored name sorts before or after the current one. Example: stored
        // "1.4" and current "1.5" give a negative value and trigger the reset, while equal names
        // give 0 and skip it.
        int before = versionName.compareTo(prefVersionName);

        if (before != 0) {
            Logger2.logDebug("Current and prefs version are different, update prefs... (" + versionName + "/" + prefVersionName + ")");

            // Storing the current name means the next launch with the same version compares equal
            // and skips this block. The two timestamps are reset to 0 and the refresh flags set in
            // the same commit.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putString(Logger2.KEY_VERSION_NAME, versionName);
            editor.putLong(Logger2.KEY_LAST_CHECK_TIME, 0);
            editor.putLong(Logger2.KEY_LAST_SYNC_TIME, 0);
            editor.putBoolean(Logger2.KEY_NEEDS_REFRESH, true);
            editor.putBoolean(Logger2.KEY_REFRESH_DONE, false);
            // commit writes synchronously, so these values are on disk before the next block
            // writes to the same file.
            editor.commit();
        }

        boolean prefFirstRunFlag = defaultPref.getBoolean(Logger2.KEY_FIRST_RUN_DONE, false);
        // Runs on a first run or on any version change. Trace: a fresh install with version "2.0"
        // gives before != 0 and no first-run flag, so all three blocks run; an upgrade runs the
        // first two; a relaunch of the same version runs none.
        if (prefFirstRunFlag == false || before != 0) {
            Logger2.logDebug("Current and prefs version are different, update server url... (" + versionName + "/" + prefVersionName + ")");

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            // These three timestamps are reset on first runs as well as upgrades, whereas the
            // block above resets its two only on a version change.
            editor.putLong(Logger2.KEY_SERVER_URL_TIME, 0);
            editor.putLong(Logger2.KEY_SERVER_URL_CHECK_TIME, 0);
            editor.putLong(Logger2.KEY_SERVER_URL_UPDATE_TIME, 0);
            editor.commit();
        }
        // Runs only until the first-run flag is stored. The flag goes into this same editor and is
        // committed together with all the defaults, so a process killed before that commit writes
        // every default again on the next start.
        if (prefFirstRunFlag == false) {
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putInt(Logger2.KEY_LAUNCH_COUNT, 0);
            editor.putBoolean(Logger2.KEY_SETUP_COMPLETE, false);
            editor.putInt(Logger2.KEY_ZONE_INDEX, 0);
            editor.putInt(Logger2.KEY_STATE_INDEX, 0);
            editor.putInt(Logger2.KEY_CITY_INDEX, 0);
            editor.putBoolean(Logger2.KEY_NEEDS_REFRESH, true);
            editor.putBoolean(Logger2.KEY_MANUAL_LOCATION, false);
            editor.putBoolean(Logger2.PREF_AUTO_UPDATE, true);
            editor.putBoolean(Logger2.PREF_SILENT, false);
            editor.putBoolean(Logger2.KEY_SOUND_ENABLED, true);
            editor.putInt(Logger2.PREF_VOLUME, 99);
            editor.putBoolean(Logger2.KEY_NOTIFICATION_ENABLED, true);
            editor.putLong(Logger2.KEY_LAST_NOTIFY_TIME, 0);
            editor.putBoolean(Logger2.KEY_HIJRI_ADJUSTED, false);
            editor.putBoolean(Logger2.KEY_TIME_FORMAT_24, false);
            editor.putString(Logger2.KEY_ZONE_CODE, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_ZONE_NAME, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_STATE_NAME, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_CITY_NAME, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_COUNTRY_NAME, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_LATITUDE, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_LONGITUDE, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_TIMEZONE, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_ALTITUDE, Logger2.DEFAULT_VALUE);
            editor.putString(Logger2.KEY_LOCATION_TEXT, "");
            editor.putBoolean(Logger2.KEY_LOCATION_FIXED, false);
            editor.putBoolean(Logger2.KEY_GPS_ENABLED, false);
            editor.putString(Logger2.KEY_ADDRESS, "");
            editor.putString(Logger2.KEY_CALC_METHOD, Logger2.DEFAULT_CALC_METHOD);
            editor.putString(Logger2.KEY_JURISTIC_METHOD, Logger2.DEFAULT_JURISTIC_METHOD);
            editor.putInt(Logger2.KEY_ADJUST_MODE, 0);
            editor.putInt(Logger2.KEY_HIGH_LATITUDE_MODE, 1);
            editor.putInt(Logger2.KEY_ADJUST_GPA, 5);
            editor.putInt(Logger2.KEY_ADJUST_IMSAK, 5);
            editor.putInt(Logger2.KEY_ADJUST_SUBUH, 5);
            editor.putInt(Logger2.KEY_ADJUST_SYURUK, 5);
            editor.putInt(Logger2.KEY_ADJUST_ZOHOR, 5);
            editor.putInt(Logger2.KEY_ADJUST_ASAR, 5);
            editor.putInt(Logger2.KEY_ADJUST_MAGHRIB, 5);
            editor.putInt(Logger2.KEY_ADJUST_ISYAK, 5);
            editor.putInt(Logger2.KEY_CALC_OFFSET, 0);
            editor.putInt(Logger2.themePrefKey, 0);
            editor.putInt(Logger2.KEY_LANGUAGE_INDEX, 99);
            editor.putString(Logger2.KEY_HEADER_TEXT, "");
            editor.putString(Logger2.KEY_FOOTER_TEXT, "");
            editor.putString(Logger2.KEY_TITLE_TEXT, "");
            editor.putString(Logger2.KEY_SUBTITLE_TEXT, "");
            editor.putBoolean(Logger2.KEY_ALERTS_ENABLED, true);
            // Slots 1 to 8 repeat the same alarm and reminder keys with the same values, except
            // one: slot 1 starts with vibration off, while slots 2 to 8 start with it on.
            editor.putBoolean(Logger2.KEY_SLOT1_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT1_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT1_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT1_VIBRATE, false);
            editor.putBoolean(Logger2.KEY_SLOT1_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT1_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT1_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT1_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT1_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT1_TONE, "");
            editor.putInt(Logger2.KEY_SLOT1_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT1_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT1_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT1_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT1_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT1_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT1_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT1_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT1_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT2_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT2_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT2_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT2_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT2_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT2_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT2_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT2_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT2_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT2_TONE, "");
            editor.putInt(Logger2.KEY_SLOT2_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT2_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT2_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT2_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT2_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT2_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT2_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT2_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT2_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT3_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT3_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT3_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT3_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT3_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT3_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT3_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT3_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT3_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT3_TONE, "");
            editor.putInt(Logger2.KEY_SLOT3_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT3_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT3_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT3_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT3_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT3_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT3_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT3_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT3_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT4_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT4_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT4_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT4_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT4_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT4_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT4_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT4_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT4_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT4_TONE, "");
            editor.putInt(Logger2.KEY_SLOT4_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT4_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT4_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT4_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT4_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT4_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT4_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT4_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT4_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT5_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT5_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT5_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT5_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT5_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT5_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT5_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT5_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT5_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT5_TONE, "");
            editor.putInt(Logger2.KEY_SLOT5_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT5_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT5_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT5_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT5_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT5_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT5_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT5_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT5_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT6_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT6_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT6_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT6_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT6_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT6_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT6_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT6_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT6_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT6_TONE, "");
            editor.putInt(Logger2.KEY_SLOT6_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT6_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT6_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT6_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT6_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT6_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT6_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT6_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT6_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT7_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT7_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT7_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT7_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT7_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT7_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT7_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT7_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT7_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT7_TONE, "");
            editor.putInt(Logger2.KEY_SLOT7_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT7_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT7_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT7_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT7_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT7_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT7_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT7_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT7_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT8_ALARM_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT8_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT8_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT8_VIBRATE, true);
            editor.putBoolean(Logger2.KEY_SLOT8_POPUP, true);
            editor.putBoolean(Logger2.KEY_SLOT8_SCREEN_ON, true);
            editor.putInt(Logger2.KEY_SLOT8_ALARM_TYPE, 1);
            editor.putInt(Logger2.KEY_SLOT8_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT8_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT8_TONE, "");
            editor.putInt(Logger2.KEY_SLOT8_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_SLOT8_REMINDER_ENABLED, true);
            editor.putBoolean(Logger2.KEY_SLOT8_REMINDER_NOTIFICATION, true);
            editor.putBoolean(Logger2.KEY_SLOT8_REMINDER_SOUND, true);
            editor.putBoolean(Logger2.KEY_SLOT8_REMINDER_VIBRATE, true);
            editor.putInt(Logger2.KEY_SLOT8_REMINDER_VOLUME, 5);
            editor.putInt(Logger2.KEY_SLOT8_REMINDER_OFFSET, 0);
            editor.putString(Logger2.KEY_SLOT8_REMINDER_TONE, "");
            editor.putInt(Logger2.KEY_SLOT8_REMINDER_TONE_INDEX, 99);
            editor.putBoolean(Logger2.KEY_WIDGET_SHOW_DATE, true);
            editor.putBoolean(Logger2.KEY_WIDGET_SHOW_HIJRI, true);
            editor.putBoolean(Logger2.KEY_WIDGET_SHOW_LOCATION, true);
            editor.putBoolean(Logger2.KEY_WIDGET_SHOW_NEXT, true);
            editor.putInt(Logger2.KEY_WIDGET_THEME, 0);
            editor.putString(Logger2.KEY_WIDGET_TEXT_COLOR, Logger2.DEFAULT_WIDGET_TEXT_COLOR);
            editor.putString(Logger2.KEY_WIDGET_BACKGROUND_COLOR, Logger2.DEFAULT_WIDGET_BACKGROUND_COLOR);
            editor.putInt(Logger2.KEY_WIDGET_STYLE, 2);
            editor.putBoolean(Logger2.KEY_SHOW_COUNTDOWN, true);
            editor.putInt(Logger2.KEY_COUNTDOWN_MODE, 1);
            editor.putBoolean(Logger2.KEY_SHOW_STATUS_BAR, true);
            editor.putInt(Logger2.KEY_CONFIG_CODE, 10008);
            editor.putBoolean(Logger2.KEY_QIBLA_CALIBRATED, false);
            editor.putBoolean(Logger2.keyKeepScreenOn, true);
            // The countries of the zones shipped in Masjid.db (array locator_zones).
            editor.putString(Logger2.keyContentDays, "Brunei|Malaysia|Singapura");
            editor.putBoolean(Logger2.KEY_SHOW_SECONDS, false);
            editor.putBoolean(Logger2.KEY_SHOW_ARABIC, false);
            editor.putBoolean(Logger2.KEY_SHOW_GREGORIAN, false);
            editor.putBoolean(Logger2.KEY_SHOW_WEATHER, false);
            editor.putBoolean(Logger2.KEY_SHOW_QUOTE, false);
            editor.putBoolean(Logger2.KEY_SHOW_HEADER, true);
            // These labels are literal strings rather than resources, so they don't follow the
            // device locale.
            editor.putString(Logger2.KEY_LABEL_GPA, "GPA");
            editor.putString(Logger2.KEY_LABEL_IMSAK, "Imsak");
            editor.putString(Logger2.KEY_LABEL_SUBUH, "Subuh");
            editor.putString(Logger2.KEY_LABEL_SYURUK, "Syuruk");
            editor.putString(Logger2.KEY_LABEL_ZOHOR, "Zohor");
            editor.putString(Logger2.KEY_LABEL_ASAR, "Asar");
            editor.putString(Logger2.KEY_LABEL_MAGHRIB, "Maghrib");
            editor.putString(Logger2.KEY_LABEL_ISYAK, "Isyak");
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_1, 18);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_2, 15);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_3, 15);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_4, 15);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_5, 335);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_6, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_7, 14);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_8, 335);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_9, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_10, 18);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_11, 14);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_12, 19);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_13, 19);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_14, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_15, 19);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_16, 17);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_17, 14);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_18, 20);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_19, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_20, 14);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_21, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_22, 14);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_23, 20);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_24, 18);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_25, 15);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_26, 20);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_27, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_28, 18);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_29, 16);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_30, 18);
            editor.putInt(Logger2.KEY_LAYOUT_VALUE_31, 18);
            editor.putString(Logger2.KEY_PLAY_ICON, "play.svg");
            editor.putString(Logger2.KEY_TEXT_IMAGE, "text26.png");
            editor.putString(Logger2.KEY_BLANK_IMAGE, "blank26.png");
            editor.putInt(Logger2.KEY_PLAY_ICON_SIZE, 32);
            editor.putInt(Logger2.KEY_IMAGE_SIZE, 26);
            editor.putBoolean(Logger2.KEY_FIRST_RUN_DONE, true);
            editor.commit();
        }
        // Each of the five paths is built from the same lang_path prefix followed by one directory
        // string resource, so changing lang_path moves all of them.
        String path = getString(R.string.lang_path);
        C_2.updatePath = StorageUtil.builderOf(path).append(getString(R.string.lang_dir_main)).toString();
        C_2.b = StorageUtil.builderOf(path).append(getString(R.string.lang_dir_audio_podcast)).toString();
        C_2.c_2 = StorageUtil.builderOf(path).append(getString(R.string.lang_dir_prayer)).toString();
        C_2.d = StorageUtil.builderOf(path).append(getString(R.string.lang_dir_quran_audio)).toString();
        C_2.e = StorageUtil.builderOf(path).append(getString(R.string.lang_dir_quran_text)).toString();
        getString(R.string.lang_url_prayer_quran_radio);

        DeviceSignals.initDeviceInfo(this, false);
        UpdateTaskHolder.initialize(this);

        // The singleton is created lazily with its values nulled. Its map is then replaced by a
        // new empty HashMap on every call, so its entries come only from the asset read below.
        if (TypedMap.instance == null) {
            TypedMap typedMap = new TypedMap(0);
            typedMap.values = null;
            TypedMap.instance = typedMap;
        }
        TypedMap.instance.values = new HashMap();
        // each line of the index asset is a key=value pair
        String st = TextSizes.readAsset(this, "res/index.dat");
        // Lines are split on "\n" only, so a file with "\r\n" endings leaves a trailing carriage
        // return on each value.
        String[] array = st.split("\n");
        for (int count = 0; count < array.length; count++) {
            String[] split = array[count].split("=");
            // Only lines that split into exactly two parts are kept. "a=b" stores a→b; "a=b=c"
            // splits into three parts and is skipped; "a=" loses its trailing empty part and is
            // skipped; "=b" is kept with an empty key. When a key repeats, the value from its last
            // line wins.
            if (split.length == 2) {
                TypedMap.instance.values.put(split[0], split[1]);
            }
        }

        // Pairs are appended to the shared static list, entry j of ch_arrays paired with entry j
        // of en_arrays. If the two arrays differ in length, no pair is added at all, rather than
        // pairs being shifted out of line.
        ArrayList<StringPair> stringTable = StringTable.pairs;
        String[] values = getResources().getStringArray(R.array.ch_arrays);
        String[] valuez = getResources().getStringArray(R.array.en_arrays);
        if (values.length == valuez.length) {
            for (int j = 0; j < values.length; j++) {
                StringPair pr = new StringPair();
                pr.key = "";
                pr.value = "";
                pr.key = values[j];
                pr.value = valuez[j];
                stringTable.add(pr);
            }
        }

        TextSizes.initialize(this);

        ThemeConfig.applyTheme(this);

        // The leftover update archive is deleted only while no update is running, so an update in
        // progress never loses its download. The log records whether the delete succeeded.
        // The archives are tmp1/4/5.zip, one per UpdateFile type.
        if (ConnectionState.busy == false) {
            // Example: for type 4 the checked path is dataDir, a separator, update, another
            // separator, then tmp4.zip. A missing file is skipped without a log line.
            for (int type : new int[] {1, 4, 5}) {
                File file = new File(StorageUtil.builderOf(C_2.dataDir(this)).append(File.separator).append("update").append(File.separator).append("tmp" + type + ".zip").toString());
                if (file.exists()) {
                    Logger2.logDebug("Remove temporary update file! -> " + file.delete());
                }
            }
        }

        Logger2.loadOnlineAudioInfo(this);
        Logger2.logDebug("Application is created!");
        // getExternalFilesDir returns null when shared storage is unavailable, and the log line
        // then shows null.
        Logger2.logDebug("externalFilesDir: " + getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS));
        // exist stays false when the activity manager is unavailable or reports no services, and
        // either case leads to a start attempt below.
        Context context = getApplicationContext();
        boolean exist = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE puts no cap on how many entries are returned. On recent Android
            // releases this call returns only the caller's own services, which still covers
            // ServiceMain.
            List<ActivityManager.RunningServiceInfo> serviceInfos = manager.getRunningServices(Integer.MAX_VALUE);
            if (serviceInfos != null && serviceInfos.size() > 0) {
                for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
                    // Each running service's component class name is compared with ServiceMain's
                    // fully qualified class name, and the loop stops at the first match.
                    if (ServiceMain.class.getName().equals(serviceInfo.service.getClassName())) {
                        exist = true;
                        break;
                    }
                }
            }
        }

        // A running ServiceMain is left alone. Both outcomes are logged at error level under
        // DeviceSignals.logTag.
        if (exist) {
            Log.e(DeviceSignals.logTag, "ServiceMain is already running...");
        } else {
            Log.e(DeviceSignals.logTag, "ServiceMain is stopped, start the service...");

            Intent startServiceIntent = new Intent(context, ServiceMain.class);
            // The action is the text read earlier from lang_toast_added into signalLe, so the
            // intent carries that resource's value in the current locale.
            startServiceIntent.setAction(DeviceSignals.signalLe);
            // A process started in the background (at boot, say) may not start a service yet.
            try {
                // Only IllegalStateException is caught; it is logged and the start is not retried
                // here, and onCreate then returns normally.
                context.startService(startServiceIntent);
            } catch (IllegalStateException e) {
                Log.e(DeviceSignals.logTag, "ServiceMain could not be started: " + e);
            }

        }
    }
}
