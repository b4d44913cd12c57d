/*
 * Gathers many unrelated static helpers and shared state in one abstract base class, so most
 * callers use it without an instance. The string fields stay null until loadStrings copies them
 * from the app's string resources. The audio catalogue has two parts: a built-in map filled once
 * by loadAudioOptions, and an online map that loadOnlineAudioInfo rebuilds from an info.txt
 * listing; findAudioInfo searches the built-in map first. The parcel readers all decode a field
 * header with readSize, read the payload and then move the read position to the field's end, while
 * readObjectHeader and checkSizeEnd bracket a whole object. Other helpers resolve theme colors and
 * easing curves, classify ad requests, convert integer codes for scheduled work, decode stored URI
 * triggers and wrap continuations with an interceptor; the one concrete instance method, enqueue,
 * only works when the object is also a WorkScheduler.
 */
package app.util;

import viewsupport.ViewCallback;
import androidx.core.view.ViewCompat;
import viewsupport.ViewRegistry;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.StrictMode;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.EditText;

import dispatch.AudioFragment;

import app.audio2.AudioInfo;
import app.coroutine.ContextElementMarker;
import app.coroutine.Continuation;
import app.coroutine.CoroutineContext;
import coroutine.InterceptorKey;
import runtime.coroutine.ContinuationBase;
import intercept.InterceptedContinuation;
import app.result.ParcelableException;
import app.singleton.DeviceSignals;
import storage.StorageUtil;

import com.evterio.solat.MyApplication;
import com.evterio.solat.R;
import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Bl;
import com.google.android.gms.internal.ads.Pd;
import com.google.android.gms.internal.ads.Rq;
import com.google.android.gms.internal.ads.fc;
import com.google.android.gms.internal.ads.nd;
import com.google.android.gms.internal.ads.x7;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.gms.internal.play_billing.u_2;

import text.HtmlEncoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

import adclient.AdConfig;
import adclient.AdRequestData;
import adclient.RequestDetails;

import check.Preconditions;
import androidx.core.content.ContextCompat;
import androidx.core.view.animation.PathInterpolatorCompat;
import graphics.ColorHelper;
import androidx.core.graphics.PathParser;
import listeners.Listener;
import download.ErrorLogger;
import shape.AlternateDeviceSignals;
import shape.DefaultDeviceSignals;
import shape.ShapeDrawable;
import app.util.StringUtil;
import tasks.AdLogTask;
import style.TextSizes;
import work.DayUpdateRunnable;
import work.UriTrigger;
import work.UriTriggerSet;
import work.WorkRequestItem;
import workimpl.WorkChain;
import workimpl.WorkScheduler;
import workutils.EnqueueTask;

public abstract class Logger2 implements ViewCallback, Listener {
    /**
     * Each of the single-letter text fields, with or without a digit suffix, gets one string
     * resource in loadStrings and is null before that call. The resource IDs there are plain
     * numbers, so only that method fixes which string a field receives.
     */
    public static String textA;
    public static String textA0;
    public static String textA1;
    public static String textA2;
    public static String textA3;
    public static String textA4;
    public static String textB;
    public static String textB0;
    public static String textB1;
    public static String textB2;
    public static String textB3;
    public static String textB4;
    public static String textC;
    public static String textC0;
    public static String textC1;
    public static String textC2;
    public static String textC3;
    public static String textC4;
    public static String textD;
    public static String textD0;
    public static String textD1;
    public static String textD2;
    public static String textD3;
    public static String textD4;
    public static String textE;
    public static String textE0;
    public static String textE1;
    public static String textE2;
    public static String textE3;
    public static String textE4;
    public static String textF;
    public static String textF0;
    public static String textF1;
    public static String textF2;
    public static String textF3;
    public static String textF4;
    public static String textG;
    public static String textG0;
    public static String textG1;
    public static String textG2;
    public static String textG3;
    public static String textG4;
    public static String textH;
    public static String textH0;
    public static String textH1;
    public static String textH2;
    public static String textH3;
    public static String textH4;
    public static String textI;
    public static String textI0;
    public static String textI1;
    public static String textI2;
    public static String textI3;
    public static String textI4;
    public static String textJ;
    public static String textJ0;
    public static String textJ1;
    public static String textJ2;
    public static String textJ3;
    public static String textJ4;
    public static String textK;
    public static String textK0;
    public static String textK1;
    public static String textK2;
    public static String textK3;
    public static String textK4;
    public static String textL;
    public static String textL0;
    public static String textL1;
    public static String textL2;
    public static String textL3;
    public static String textL4;
    public static String textM;
    public static String textM0;
    public static String textM1;
    public static String textM2b;
    public static String textM3;
    public static String textM4;
    public static String textN;
    public static String textN0;
    public static String textN1;
    public static String textN2b;
    public static String textN3;
    public static String textN4;
    public static String textO;
    public static String textO0;
    public static String textO1;
    public static String textO2;
    public static String textO3;
    public static String textO4;
    public static String textP;
    public static String textP0;
    public static String textP1;
    public static String textP2;
    public static String textP3;
    public static String textP4;
    public static String textQ;
    public static String textQ0;
    public static String textQ1;
    public static String textQ2;
    public static String textQ3;
    public static String textQ4;
    public static String textR;
    public static String textR0;
    public static String textR1;
    public static String textR2;
    public static String textR3;
    public static String textR4;
    public static String textS;
    public static String textS0;
    public static String textS1;
    public static String textS2;
    public static String textS3;
    public static String textS4;
    public static String textT;
    public static String textT0;
    public static String textT1;
    public static String textT2;
    public static String textT3;
    public static String textT4;
    public static String textU;
    public static String textU0;
    public static String textU1;
    public static String textU2;
    public static String textU3;
    public static String textU4;
    public static String textV;
    public static String textV0;
    public static String textV1;
    public static String textV2;
    public static String textV3;
    public static String textV4;
    public static String textW;
    public static String textW0;
    public static String textW1;
    public static String textW2;
    public static String textW3;
    public static String textW4;
    public static String textX;
    public static String textX0;
    public static String textX1;
    public static String textX2;
    public static String textX3;
    public static String textX4;
    public static String textY;
    public static String textY0;
    public static String textY1;
    public static String textY2;
    public static String textY3;
    public static String textY4;
    public static String textZ;
    public static String textZ0;
    public static String textZ1;
    public static String textZ2;
    public static String textZ3;
    public static String textZ4;
    public static String texta0;
    public static String texta1;
    public static String texta2;
    public static String texta3;
    public static String texta4;
    public static String texta5;
    public static String textb0;
    public static String textb1;
    public static String textb2;
    public static String textb3;
    public static String textb4;
    public static String textb5;
    public static String textc0;
    public static String textc1;
    public static String textc2;
    public static String textc3;
    public static String textc4;
    public static String textc5;
    public static String textd0;
    public static String textd1;
    public static String textd2;
    public static String textd3;
    public static String textd4;
    public static String textd5;
    public static String texte0;
    public static String texte1;
    public static String texte2;
    public static String texte3;
    public static String texte4;
    public static String texte5;
    /**
     * Cache for getDynamiteClassLoader. Only a non-null loader stops later calls from repeating
     * the lookup; while it is null, the next call enters the lookup branch again.
     */
    public static ClassLoader dynamiteClassLoader;
    public static String textf0;
    public static String textf1;
    public static String textf2;
    public static String textf3;
    public static String textf4;
    public static String textf5;
    /**
     * Thread whose context class loader getDynamiteClassLoader reads. Once this is set, later
     * calls skip the thread-group search and only read the loader again.
     */
    public static Thread dynamiteThread;
    public static String textg0;
    public static String textg1;
    public static String textg2;
    public static String textg3;
    public static String textg4;
    public static String textg5;
    public static String texth;
    public static String texth0;
    public static String texth1;
    public static String texth2;
    public static String texth3;
    public static String texth4;
    public static String texth5;
    public static String texti;
    public static String texti0;
    public static String texti1;
    public static String texti2;
    public static String texti3;
    public static String texti4;
    public static String texti5;
    public static String textj;
    public static String textj0;
    public static String textj1;
    public static String textj2;
    public static String textj3;
    public static String textj4;
    public static String textj5;
    public static String textk;
    public static String textk0;
    public static String textk1;
    public static String textk2;
    public static String textk3;
    public static String textk4;
    public static String textk5;
    public static String textl;
    public static String textl0;
    public static String textl1;
    public static String textl2;
    public static String textl3;
    public static String textl4;
    public static String textl5;
    public static String textm;
    public static String textm0;
    public static String textm1;
    public static String textm2;
    public static String textm3;
    public static String textm4;
    public static String textm5;
    public static String textn;
    public static String textn0;
    public static String textn1;
    public static String textn2;
    public static String textn3;
    public static String textn4;
    public static String textn5;
    public static String texto;
    public static String texto0;
    public static String texto1;
    public static String texto2;
    public static String texto3;
    public static String texto4;
    public static String texto5;
    public static String textp;
    public static String textp0;
    public static String textp1;
    public static String textp2;
    public static String textp3;
    public static String textp4;
    public static String textp5;
    public static String textq;
    public static String textq0;
    public static String textq1;
    public static String textq2;
    public static String textq3;
    public static String textq4;
    /**
     * These four fields start as empty strings instead of null, unlike their neighbours, until
     * loadStrings assigns them.
     */
    public static String textq5 = "";
    public static String textr;
    public static String textr0;
    public static String textr1;
    public static String textr2;
    public static String textr3;
    public static String textr4;
    public static String textr5 = "";
    public static String texts;
    public static String texts0;
    public static String texts1;
    public static String texts2;
    public static String texts3;
    public static String texts4;
    public static String texts5 = "";
    public static String textt;
    public static String textt0;
    public static String textt1;
    public static String textt2;
    public static String textt3;
    public static String textt4;
    public static String textt5 = "";
    public static String textu;
    public static String textu0;
    public static String textu1;
    public static String textu2;
    public static String textu3;
    public static String textu4;
    /**
     * Built-in audio catalogue. It is null until the first loadAudioOptions call, and
     * findAudioInfo makes that call on every lookup. Nothing in this class removes entries once
     * they are added.
     */
    public static HashMap azanAudioMap;
    public static String textv;
    public static String textv0;
    public static String textv1;
    public static String textv2;
    public static String textv3;
    public static String textv4;
    /**
     * Catalogue parsed from the downloaded info.txt listing. Every loadOnlineAudioInfo call clears
     * and refills it, so it only ever holds the result of the most recent read, which may be
     * empty.
     */
    public static HashMap onlineAudioMap;
    public static String textw;
    public static String textw0;
    public static String textw1;
    public static String textw2;
    public static String textw3;
    public static String textw4;
    public static String textx;
    public static String textx0;
    public static String textx1;
    public static String textx2;
    public static String textx3;
    public static String textx4;
    public static String texty;
    public static String texty0;
    public static String texty1;
    public static String texty2;
    public static String texty3;
    public static String texty4;
    public static String textz;
    public static String textz0;
    public static String textz1;
    public static String textz2;
    public static String textz3;
    public static String textz4;
    /**
     * keyDeveloperMode through themePrefKey are read from R.string resources whose names mirror
     * the field names. All of them are null until loadStrings runs, so code that builds preference
     * keys from them must run after that call.
     */
    public static String keyDeveloperMode;
    public static String defaultVersion;
    public static String keyPromptVersion;
    public static String keyNotificationVersion;
    public static String keyTaqwimVersion;
    public static String keyMasjidVersion;
    public static String keyOurAppVersion;
    public static String keyVideoVersion;
    public static String keyAudioVersion;
    public static String keyPurchaseVersion;
    public static String keyUiVersion;
    public static String keyAdvLog;
    public static String keyLastUpdateTime;
    public static String keyTaqwimCountries;
    public static String keyVideoInstalled;
    public static String keyAudioInstalled;
    public static String KEY_ZONE_CODE;
    public static String KEY_ZONE_NAME;
    public static String DEFAULT_ZONE_CODE;
    public static String DEFAULT_ZONE_NAME;
    public static String KEY_CALC_OFFSET;
    public static String PREF_ADJUST;
    public static String PREF_ADS_ENABLED;
    public static String PREF_ALARM;
    public static String PREF_ALARM_BASE;
    public static String PREF_ALARM_NAME;
    public static String PREF_ALARM_SET;
    public static String PREF_ASR;
    public static String PREF_AUTO;
    public static String PREF_AUTO_UPDATE;
    public static String PREF_CALENDAR;
    public static String PREF_CITY_BASE;
    public static String PREF_CITY_NAME;
    public static String PREF_CITY_SET;
    public static String PREF_DONATED;
    public static String PREF_DONATE_HTML;
    public static String PREF_DONATE_LABEL;
    public static String PREF_DONATE_MESSAGE;
    public static String PREF_DONATE_PENDING;
    public static String PREF_DONATE_TIMESTAMP;
    public static String PREF_DONATE_TYPE;
    public static String PREF_DONATE_URL;
    public static String PREF_EXIT_PROMPT;
    public static String PREF_FAJR;
    public static String PREF_FORCE_UPDATE;
    public static String PREF_GENERATE_DATABASE;
    public static String PREF_LANGUAGE;
    public static String PREF_METHOD;
    public static String PREF_NOTIFY;
    public static String PREF_REGION;
    public static String PREF_SILENT;
    public static String PREF_SOUND;
    public static String PREF_SPLASH_ENABLED;
    public static String PREF_UPDATE_INTERVAL;
    public static String PREF_VIBRATE;
    public static String PREF_VOLUME;
    public static String KEY_ADDRESS;
    public static String KEY_ADJUST_ASAR;
    public static String KEY_ADJUST_GPA;
    public static String KEY_ADJUST_IMSAK;
    public static String KEY_ADJUST_ISYAK;
    public static String KEY_ADJUST_MAGHRIB;
    public static String KEY_ADJUST_MODE;
    public static String KEY_ADJUST_SUBUH;
    public static String KEY_ADJUST_SYURUK;
    public static String KEY_ADJUST_ZOHOR;
    public static String KEY_ALERTS_ENABLED;
    /**
     * Key fields like these are used as preference names and defaults elsewhere. Their values come
     * only from resources, so two fields share a value only if their resources do.
     */
    public static String KEY_ALTITUDE;
    public static String KEY_ASK_DOWNLOAD;
    public static String KEY_AUTO_UPDATE_WIFI;
    public static String KEY_BLANK_IMAGE;
    public static String KEY_CALC_METHOD;
    public static String KEY_CITY_INDEX;
    public static String KEY_CITY_NAME;
    public static String KEY_CONFIG_CODE;
    public static String KEY_COUNTDOWN_MODE;
    public static String KEY_COUNTRY_NAME;
    public static String KEY_DEFAULT_CHECKED;
    public static String KEY_DEFAULT_PROMPT_TIME;
    public static String KEY_FIRST_RUN_DONE;
    public static String KEY_FOOTER_TEXT;
    public static String KEY_GPS_ENABLED;
    public static String KEY_HEADER_TEXT;
    public static String KEY_HIGH_LATITUDE_MODE;
    public static String KEY_HIJRI_ADJUSTED;
    public static String KEY_IMAGE_SIZE;
    public static String KEY_JURISTIC_METHOD;
    public static String KEY_LABEL_ASAR;
    public static String KEY_LABEL_GPA;
    public static String KEY_LABEL_IMSAK;
    public static String KEY_LABEL_ISYAK;
    public static String KEY_LABEL_MAGHRIB;
    public static String KEY_LABEL_SUBUH;
    public static String KEY_LABEL_SYURUK;
    public static String KEY_LABEL_ZOHOR;
    public static String KEY_LANGUAGE_INDEX;
    public static String KEY_LAST_CHECK_TIME;
    public static String KEY_LAST_NOTIFY_TIME;
    public static String KEY_LAST_SYNC_TIME;
    public static String KEY_LATITUDE;
    public static String KEY_LAUNCH_COUNT;
    /**
     * KEY_LAYOUT_VALUE_1 to KEY_LAYOUT_VALUE_31 each come from the lang_key_layout_value_N
     * resource with the same N.
     */
    public static String KEY_LAYOUT_VALUE_1;
    public static String KEY_LAYOUT_VALUE_2;
    public static String KEY_LAYOUT_VALUE_3;
    public static String KEY_LAYOUT_VALUE_4;
    public static String KEY_LAYOUT_VALUE_5;
    public static String KEY_LAYOUT_VALUE_6;
    public static String KEY_LAYOUT_VALUE_7;
    public static String KEY_LAYOUT_VALUE_8;
    public static String KEY_LAYOUT_VALUE_9;
    public static String KEY_LAYOUT_VALUE_10;
    public static String KEY_LAYOUT_VALUE_11;
    public static String KEY_LAYOUT_VALUE_12;
    public static String KEY_LAYOUT_VALUE_13;
    public static String KEY_LAYOUT_VALUE_14;
    public static String KEY_LAYOUT_VALUE_15;
    public static String KEY_LAYOUT_VALUE_16;
    public static String KEY_LAYOUT_VALUE_17;
    public static String KEY_LAYOUT_VALUE_18;
    public static String KEY_LAYOUT_VALUE_19;
    public static String KEY_LAYOUT_VALUE_20;
    public static String KEY_LAYOUT_VALUE_21;
    public static String KEY_LAYOUT_VALUE_22;
    public static String KEY_LAYOUT_VALUE_23;
    public static String KEY_LAYOUT_VALUE_24;
    public static String KEY_LAYOUT_VALUE_25;
    public static String KEY_LAYOUT_VALUE_26;
    public static String KEY_LAYOUT_VALUE_27;
    public static String KEY_LAYOUT_VALUE_28;
    public static String KEY_LAYOUT_VALUE_29;
    public static String KEY_LAYOUT_VALUE_30;
    public static String KEY_LAYOUT_VALUE_31;
    public static String KEY_LOCATION_FIXED;
    public static String KEY_LOCATION_TEXT;
    public static String KEY_LONGITUDE;
    public static String KEY_MANUAL_LOCATION;
    public static String KEY_NEEDS_REFRESH;
    public static String KEY_NOTIFICATION_ENABLED;
    public static String KEY_PLAY_ICON;
    public static String KEY_PLAY_ICON_SIZE;
    public static String KEY_QIBLA_CALIBRATED;
    public static String KEY_REFRESH_DONE;
    public static String KEY_SERVER_URL_CHECK_TIME;
    public static String KEY_SERVER_URL_TIME;
    public static String KEY_SERVER_URL_UPDATE_TIME;
    public static String KEY_SERVICE_ACTIVE;
    public static String KEY_SETUP_COMPLETE;
    public static String KEY_SHOW_ARABIC;
    public static String KEY_SHOW_COUNTDOWN;
    public static String KEY_SHOW_GREGORIAN;
    public static String KEY_SHOW_HEADER;
    public static String KEY_SHOW_QUOTE;
    public static String KEY_SHOW_SECONDS;
    public static String KEY_SHOW_STATUS_BAR;
    public static String KEY_SHOW_WEATHER;
    /**
     * Eight slot groups follow. Each group has the same nineteen suffixes (alarm, notification,
     * offset, popup, reminder, screen, sound, tone, vibrate and volume keys), and each field is
     * read from its own lang_key_slotN_ resource.
     */
    public static String KEY_SLOT1_ALARM_ENABLED;
    public static String KEY_SLOT1_ALARM_TYPE;
    public static String KEY_SLOT1_NOTIFICATION;
    public static String KEY_SLOT1_OFFSET;
    public static String KEY_SLOT1_POPUP;
    public static String KEY_SLOT1_REMINDER_ENABLED;
    public static String KEY_SLOT1_REMINDER_NOTIFICATION;
    public static String KEY_SLOT1_REMINDER_OFFSET;
    public static String KEY_SLOT1_REMINDER_SOUND;
    public static String KEY_SLOT1_REMINDER_TONE;
    public static String KEY_SLOT1_REMINDER_TONE_INDEX;
    public static String KEY_SLOT1_REMINDER_VIBRATE;
    public static String KEY_SLOT1_REMINDER_VOLUME;
    public static String KEY_SLOT1_SCREEN_ON;
    public static String KEY_SLOT1_SOUND;
    public static String KEY_SLOT1_TONE;
    public static String KEY_SLOT1_TONE_INDEX;
    public static String KEY_SLOT1_VIBRATE;
    public static String KEY_SLOT1_VOLUME;
    public static String KEY_SLOT2_ALARM_ENABLED;
    public static String KEY_SLOT2_ALARM_TYPE;
    public static String KEY_SLOT2_NOTIFICATION;
    public static String KEY_SLOT2_OFFSET;
    public static String KEY_SLOT2_POPUP;
    public static String KEY_SLOT2_REMINDER_ENABLED;
    public static String KEY_SLOT2_REMINDER_NOTIFICATION;
    public static String KEY_SLOT2_REMINDER_OFFSET;
    public static String KEY_SLOT2_REMINDER_SOUND;
    public static String KEY_SLOT2_REMINDER_TONE;
    public static String KEY_SLOT2_REMINDER_TONE_INDEX;
    public static String KEY_SLOT2_REMINDER_VIBRATE;
    public static String KEY_SLOT2_REMINDER_VOLUME;
    public static String KEY_SLOT2_SCREEN_ON;
    public static String KEY_SLOT2_SOUND;
    public static String KEY_SLOT2_TONE;
    public static String KEY_SLOT2_TONE_INDEX;
    public static String KEY_SLOT2_VIBRATE;
    public static String KEY_SLOT2_VOLUME;
    public static String KEY_SLOT3_ALARM_ENABLED;
    public static String KEY_SLOT3_ALARM_TYPE;
    public static String KEY_SLOT3_NOTIFICATION;
    public static String KEY_SLOT3_OFFSET;
    public static String KEY_SLOT3_POPUP;
    public static String KEY_SLOT3_REMINDER_ENABLED;
    public static String KEY_SLOT3_REMINDER_NOTIFICATION;
    public static String KEY_SLOT3_REMINDER_OFFSET;
    public static String KEY_SLOT3_REMINDER_SOUND;
    public static String KEY_SLOT3_REMINDER_TONE;
    public static String KEY_SLOT3_REMINDER_TONE_INDEX;
    public static String KEY_SLOT3_REMINDER_VIBRATE;
    public static String KEY_SLOT3_REMINDER_VOLUME;
    public static String KEY_SLOT3_SCREEN_ON;
    public static String KEY_SLOT3_SOUND;
    public static String KEY_SLOT3_TONE;
    public static String KEY_SLOT3_TONE_INDEX;
    public static String KEY_SLOT3_VIBRATE;
    public static String KEY_SLOT3_VOLUME;
    public static String KEY_SLOT4_ALARM_ENABLED;
    public static String KEY_SLOT4_ALARM_TYPE;
    public static String KEY_SLOT4_NOTIFICATION;
    public static String KEY_SLOT4_OFFSET;
    public static String KEY_SLOT4_POPUP;
    public static String KEY_SLOT4_REMINDER_ENABLED;
    public static String KEY_SLOT4_REMINDER_NOTIFICATION;
    public static String KEY_SLOT4_REMINDER_OFFSET;
    public static String KEY_SLOT4_REMINDER_SOUND;
    public static String KEY_SLOT4_REMINDER_TONE;
    public static String KEY_SLOT4_REMINDER_TONE_INDEX;
    public static String KEY_SLOT4_REMINDER_VIBRATE;
    public static String KEY_SLOT4_REMINDER_VOLUME;
    public static String KEY_SLOT4_SCREEN_ON;
    public static String KEY_SLOT4_SOUND;
    public static String KEY_SLOT4_TONE;
    public static String KEY_SLOT4_TONE_INDEX;
    public static String KEY_SLOT4_VIBRATE;
    public static String KEY_SLOT4_VOLUME;
    public static String KEY_SLOT5_ALARM_ENABLED;
    public static String KEY_SLOT5_ALARM_TYPE;
    public static String KEY_SLOT5_NOTIFICATION;
    public static String KEY_SLOT5_OFFSET;
    public static String KEY_SLOT5_POPUP;
    public static String KEY_SLOT5_REMINDER_ENABLED;
    public static String KEY_SLOT5_REMINDER_NOTIFICATION;
    public static String KEY_SLOT5_REMINDER_OFFSET;
    public static String KEY_SLOT5_REMINDER_SOUND;
    public static String KEY_SLOT5_REMINDER_TONE;
    public static String KEY_SLOT5_REMINDER_TONE_INDEX;
    public static String KEY_SLOT5_REMINDER_VIBRATE;
    public static String KEY_SLOT5_REMINDER_VOLUME;
    public static String KEY_SLOT5_SCREEN_ON;
    public static String KEY_SLOT5_SOUND;
    public static String KEY_SLOT5_TONE;
    public static String KEY_SLOT5_TONE_INDEX;
    public static String KEY_SLOT5_VIBRATE;
    public static String KEY_SLOT5_VOLUME;
    public static String KEY_SLOT6_ALARM_ENABLED;
    public static String KEY_SLOT6_ALARM_TYPE;
    public static String KEY_SLOT6_NOTIFICATION;
    public static String KEY_SLOT6_OFFSET;
    public static String KEY_SLOT6_POPUP;
    public static String KEY_SLOT6_REMINDER_ENABLED;
    public static String KEY_SLOT6_REMINDER_NOTIFICATION;
    public static String KEY_SLOT6_REMINDER_OFFSET;
    public static String KEY_SLOT6_REMINDER_SOUND;
    public static String KEY_SLOT6_REMINDER_TONE;
    public static String KEY_SLOT6_REMINDER_TONE_INDEX;
    public static String KEY_SLOT6_REMINDER_VIBRATE;
    public static String KEY_SLOT6_REMINDER_VOLUME;
    public static String KEY_SLOT6_SCREEN_ON;
    public static String KEY_SLOT6_SOUND;
    public static String KEY_SLOT6_TONE;
    public static String KEY_SLOT6_TONE_INDEX;
    public static String KEY_SLOT6_VIBRATE;
    public static String KEY_SLOT6_VOLUME;
    public static String KEY_SLOT7_ALARM_ENABLED;
    public static String KEY_SLOT7_ALARM_TYPE;
    public static String KEY_SLOT7_NOTIFICATION;
    public static String KEY_SLOT7_OFFSET;
    public static String KEY_SLOT7_POPUP;
    public static String KEY_SLOT7_REMINDER_ENABLED;
    public static String KEY_SLOT7_REMINDER_NOTIFICATION;
    public static String KEY_SLOT7_REMINDER_OFFSET;
    public static String KEY_SLOT7_REMINDER_SOUND;
    public static String KEY_SLOT7_REMINDER_TONE;
    public static String KEY_SLOT7_REMINDER_TONE_INDEX;
    public static String KEY_SLOT7_REMINDER_VIBRATE;
    public static String KEY_SLOT7_REMINDER_VOLUME;
    public static String KEY_SLOT7_SCREEN_ON;
    public static String KEY_SLOT7_SOUND;
    public static String KEY_SLOT7_TONE;
    public static String KEY_SLOT7_TONE_INDEX;
    public static String KEY_SLOT7_VIBRATE;
    public static String KEY_SLOT7_VOLUME;
    public static String KEY_SLOT8_ALARM_ENABLED;
    public static String KEY_SLOT8_ALARM_TYPE;
    public static String KEY_SLOT8_NOTIFICATION;
    public static String KEY_SLOT8_OFFSET;
    public static String KEY_SLOT8_POPUP;
    public static String KEY_SLOT8_REMINDER_ENABLED;
    public static String KEY_SLOT8_REMINDER_NOTIFICATION;
    public static String KEY_SLOT8_REMINDER_OFFSET;
    public static String KEY_SLOT8_REMINDER_SOUND;
    public static String KEY_SLOT8_REMINDER_TONE;
    public static String KEY_SLOT8_REMINDER_TONE_INDEX;
    public static String KEY_SLOT8_REMINDER_VIBRATE;
    public static String KEY_SLOT8_REMINDER_VOLUME;
    public static String KEY_SLOT8_SCREEN_ON;
    public static String KEY_SLOT8_SOUND;
    public static String KEY_SLOT8_TONE;
    public static String KEY_SLOT8_TONE_INDEX;
    public static String KEY_SLOT8_VIBRATE;
    public static String KEY_SLOT8_VOLUME;
    public static String KEY_SOUND_ENABLED;
    public static String KEY_STATE_INDEX;
    public static String KEY_STATE_NAME;
    public static String KEY_SUBTITLE_TEXT;
    public static String KEY_TEXT_IMAGE;
    public static String KEY_TIMEZONE;
    public static String KEY_TIME_FORMAT_24;
    public static String KEY_TITLE_TEXT;
    public static String KEY_VERSION_NAME;
    public static String KEY_WARN_MOBILE_DATA;
    public static String KEY_WIDGET_BACKGROUND_COLOR;
    public static String KEY_WIDGET_SHOW_DATE;
    public static String KEY_WIDGET_SHOW_HIJRI;
    public static String KEY_WIDGET_SHOW_LOCATION;
    public static String KEY_WIDGET_SHOW_NEXT;
    public static String KEY_WIDGET_STYLE;
    public static String KEY_WIDGET_TEXT_COLOR;
    public static String KEY_WIDGET_THEME;
    public static String KEY_ZONE_INDEX;
    public static String keyAlarmEnabled;
    public static String keyAlarmMode;
    public static String keyAsrMethod;
    public static String keyAsrOffset;
    public static String keyCityCode;
    public static String keyContentDays;
    public static String keyContentReset;
    public static String keyCountryCode;
    public static String keyCustomToneUri;
    public static String keyDatabaseReady;
    public static String keyDhuhaOffset;
    public static String keyDhuhrOffset;
    public static String keyFajrOffset;
    public static String keyHistoryEnabled;
    public static String keyImsakOffset;
    public static String keyIshaOffset;
    public static String keyKeepScreenOn;
    public static String keyLanguageIndex;
    public static String keyLastAdTime;
    public static String keyMaghribOffset;
    public static String keyMasjidIndex;
    public static String keyNextUpdateTime;
    public static String keyShowInterstitial;
    public static String keyShowWidget;
    public static String keySunriseOffset;
    public static String keyToneIndex;
    /**
     * Default values, read in loadStrings from lang_default_ resources and from three other named
     * resources for the first-use, MAC-address and theme keys.
     */
    public static String DEFAULT_ALARM_BASE;
    public static String DEFAULT_ALARM_NAME;
    public static String DEFAULT_CALC_METHOD;
    public static String DEFAULT_CITY_BASE;
    public static String DEFAULT_CITY_NAME;
    public static String DEFAULT_JURISTIC_METHOD;
    public static String DEFAULT_VALUE;
    public static String DEFAULT_WIDGET_BACKGROUND_COLOR;
    public static String DEFAULT_WIDGET_TEXT_COLOR;
    public static String defaultCityCode;
    public static String defaultCountryCode;
    public static String firstUseKey;
    public static String macAddressKey;
    public static String themePrefKey;

    /**
     * Schedules a single request. It wraps the request in a one-element list and builds a
     * WorkChain for this object viewed as a WorkScheduler. If the chain is not yet enqueued, an
     * EnqueueTask goes to the scheduler's taskExecutor; if it is already enqueued, the chain's
     * work ids are only logged.
     */
    public void enqueue(WorkRequestItem request) {
        List list = Collections.singletonList(request);
        // The cast means a subclass that is not also a WorkScheduler fails here with
        // ClassCastException before anything is scheduled.
        WorkScheduler scheduler = (WorkScheduler) this;
        if (list.isEmpty()) {
            throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
        }
        // The WorkChain is created fresh on each call; its enqueued flag is read straight away
        // without any change from this method.
        WorkChain chain = new WorkChain(scheduler, list);
        if (!chain.enqueued) {
            EnqueueTask task = new EnqueueTask(chain);
            // The chain is handed over wrapped in an EnqueueTask; this method does not wait for it
            // or check its result.
            scheduler.taskExecutor.execute(task);
        } else {
            // An already enqueued chain is not submitted again. Its ids are joined with ", "
            // between the two message pieces and logged under WorkChain.TAG with an empty
            // throwable array.
            DayUpdateRunnable logger = DayUpdateRunnable.getInstance();
            String message = StringUtil.wrapText("Already enqueued work ids (", TextUtils.join(", ", chain.workIds), ")");
            logger.log(WorkChain.TAG, message, new Throwable[0]);
        }
    }

    /**
     * Empty on purpose, so a subclass gets a no-op start hook. Override it to react to start.
     */
    @Override
    public void onStart() {
    }

    /**
     * Empty stop hook, matching onStart.
     */
    @Override
    public void onStop() {
    }

    /**
     * Finds an audio entry by identifier. It first makes sure the built-in catalogue exists, then
     * checks the built-in map and only then the online map. A built-in entry therefore hides an
     * online entry with the same key. Online entries can be found only after loadOnlineAudioInfo
     * has filled onlineAudioMap. An empty identifier returns null without any lookup.
     */
    public static AudioInfo findAudioInfo(String str)
    {
        // Only the first call does work: once azanAudioMap is set, loadAudioOptions returns at its
        // null check.
        loadAudioOptions();
        // built-in audio first, then the online list
        AudioInfo ai = null;
        if (!str.isEmpty()) {
            // The null guard is kept even though loadAudioOptions just ran, because the public
            // field can be reassigned by other code.
            if (azanAudioMap != null) {
                ai = (AudioInfo) azanAudioMap.get(str);
            }
            // Example: a key present in both maps returns the built-in AudioInfo; a key found in
            // neither map returns null.
            if (ai == null) {
                // onlineAudioMap stays null until loadOnlineAudioInfo first runs, so lookups
                // before that see built-in entries only.
                if (onlineAudioMap != null) {
                    ai = (AudioInfo) onlineAudioMap.get(str);
                }
            }
        }
        return ai;
    }

    /**
     * Fills azanAudioMap on the first call only. The null check makes every later call return at
     * once, so the rows below are registered a single time per process unless the field is set
     * back to null.
     */
    public static void loadAudioOptions()
    {
        if (azanAudioMap == null) {
            // The new map is stored in the static field before any rows are added. Each
            // registerAudio call then receives that same map as its third argument.
            azanAudioMap = new HashMap<>();
            // Each row passes a file name, a display label, the target map and a fourth identifier
            // string, in that order. The file name and the fourth argument often differ, so
            // callers must use whatever identifier registerAudio stores as the key.
            StringUtil.registerAudio("azan.mp3", "Azan - Sheikh Ali", azanAudioMap, "notify_azan");
            StringUtil.registerAudio("azan_subuh.mp3", "Azan Subuh - Sheikh Ali", azanAudioMap, "notify_azan_subuh");
            StringUtil.registerAudio("azan_surayhi.mp3", "Azan - Sheikh Surayhi", azanAudioMap, "notify_azan_surayhi");
            StringUtil.registerAudio("azan_subuh_surayhi.mp3", "Azan Subuh - Sheikh Surayhi", azanAudioMap, "notify_azan_subuh_surayhi");
            StringUtil.registerAudio("azan_mishary.mp3", "Azan - Sheikh Mishary", azanAudioMap, "notify_azan_mishary");
            StringUtil.registerAudio("azan_subuh_mishary.mp3", "Azan Subuh - Sheikh Mishary", azanAudioMap, "notify_azan_subuh_mishary");
            // This row pairs the file a.mp3 with the identifier notify_azan_custom; like every
            // other row, it is registered unconditionally.
            StringUtil.registerAudio("a.mp3", "Muazin Pilihan Sendiri", azanAudioMap, "notify_azan_custom");
            StringUtil.registerAudio("short_azan.mp3", "Azan Pendek - Sheikh Ali", azanAudioMap, "notify_short_azan");
            StringUtil.registerAudio("short_azan_surayhi.mp3", "Azan Pendek - Sheikh Surayhi", azanAudioMap, "notify_short_azan_surayhi");
            StringUtil.registerAudio("short_azan_mishary.mp3", "Azan Pendek - Sheikh Mishary", azanAudioMap, "notify_short_azan_mishary");
            StringUtil.registerAudio("iqamat.mp3", "Iqamat", azanAudioMap, "notify_iqamat");
            StringUtil.registerAudio("notify_dingdong.mp3", "Ding Dong", azanAudioMap, "notify_dingdong");
            StringUtil.registerAudio("notify_ding.mp3", "Ding", azanAudioMap, "notify_ding");
            StringUtil.registerAudio("notify_bird.mp3", "Bird", azanAudioMap, "notify_bird");
            StringUtil.registerAudio("notify_clock.mp3", "Clock", azanAudioMap, "notify_clock");
            StringUtil.registerAudio("notify_drop.mp3", "Drop", azanAudioMap, "notify_drop");
            StringUtil.registerAudio("notify_hon.mp3", "Hon", azanAudioMap, "notify_hon");
            StringUtil.registerAudio("notify_three_beep.ogg", "3 Beep", azanAudioMap, "notify_3beep");
            // azan.mp3 appears again here with a different fourth argument than in the notify_azan
            // row, so one file backs several rows. iqamat.mp3, doa_selepas_azan.mp3,
            // kalimah_jawab_azan1.mp3 and bacaan_sujud_taubat.mp3 are also used by more than one
            // row.
            StringUtil.registerAudio("azan.mp3", "Azan", azanAudioMap, "azan");
            StringUtil.registerAudio("azan_subuh.mp3", "Azan Subuh", azanAudioMap, "azan_subuh");
            StringUtil.registerAudio("doa_selepas_azan.mp3", "Doa Selepas Azan", azanAudioMap, "doa_selepas_azan");
            StringUtil.registerAudio("iqamat.mp3", "Iqamat", azanAudioMap, "iqamat");
            StringUtil.registerAudio("doa_selepas_azan.mp3", "Doa Selepas Iqamat", azanAudioMap, "doa_selepas_iqamat");
            StringUtil.registerAudio("kalimah_jawab_azan1.mp3", "Jawapan Azan", azanAudioMap, "kalimah_jawab_azan1");
            StringUtil.registerAudio("kalimah_jawab_azan2.mp3", "Jawapan Azan", azanAudioMap, "kalimah_jawab_azan2");
            StringUtil.registerAudio("kalimah_jawab_azan3.mp3", "Jawapan Iqamat", azanAudioMap, "kalimah_jawab_azan3");
            StringUtil.registerAudio("kalimah_jawab_azan1.mp3", "Jawapan Iqamat", azanAudioMap, "kalimah_jawab_iqamah1");
            StringUtil.registerAudio("niat_wuduk.mp3", "Niat Wuduk", azanAudioMap, "niat_wuduk");
            StringUtil.registerAudio("doa_wuduk.mp3", "Doa Wuduk", azanAudioMap, "doa_wuduk");
            StringUtil.registerAudio("niat_fardu_zohor.mp3", "Niat Fardu Zohor", azanAudioMap, "niat_fardu_zohor");
            StringUtil.registerAudio("niat_fardu_asar.mp3", "Niat Fardu Asar", azanAudioMap, "niat_fardu_asar");
            StringUtil.registerAudio("niat_fardu_maghrib.mp3", "Niat Fardu Maghrib", azanAudioMap, "niat_fardu_maghrib");
            StringUtil.registerAudio("niat_fardu_isyak.mp3", "Niat Fardu Isyak", azanAudioMap, "niat_fardu_isyak");
            StringUtil.registerAudio("niat_fardu_subuh.mp3", "Niat Fardu Subuh", azanAudioMap, "niat_fardu_subuh");
            StringUtil.registerAudio("doa_iftitah.mp3", "Doa Iftitah", azanAudioMap, "doa_iftitah");
            StringUtil.registerAudio("doa_qunut.mp3", "Doa Qunut", azanAudioMap, "doa_qunut");
            StringUtil.registerAudio("doa_qunut_berjemaah.mp3", "Doa Qunut Berjemaah", azanAudioMap, "doa_qunut_berjemaah");
            StringUtil.registerAudio("takbiratul_ihram.mp3", "Takbiratul Ihram", azanAudioMap, "takbiratul_ihram");
            StringUtil.registerAudio("bacaan_rukuk.mp3", "Bacaan Rukuk", azanAudioMap, "bacaan_rukuk");
            StringUtil.registerAudio("bacaan_iktidal.mp3", "Bacaan Iktidal", azanAudioMap, "bacaan_iktidal");
            StringUtil.registerAudio("bacaan_selepas_iktidal.mp3", "Bacaan Selepas Iktidal", azanAudioMap, "bacaan_selepas_iktidal");
            StringUtil.registerAudio("bacaan_sujud.mp3", "Bacaan Sujud", azanAudioMap, "bacaan_sujud");
            StringUtil.registerAudio("bacaan_antara_sujud.mp3", "Bacaan Antara Sujud", azanAudioMap, "bacaan_antara_sujud");
            StringUtil.registerAudio("bacaan_tahiyat_awal.mp3", "Bacaan Tahiyat Awal", azanAudioMap, "bacaan_tahiyat_awal");
            StringUtil.registerAudio("bacaan_tahiyat_akhir.mp3", "Bacaan Tahiyat Akhir", azanAudioMap, "bacaan_tahiyat_akhir");
            StringUtil.registerAudio("bacaan_doa_tahiyat.mp3", "Bacaan Doa Tahiyat", azanAudioMap, "bacaan_doa_tahiyat");
            StringUtil.registerAudio("bacaan_salam.mp3", "Bacaan Salam", azanAudioMap, "bacaan_salam");
            // Rows can share a display label while naming different files, as with the two Bacaan
            // Salam rows here. Code that shows labels alone cannot tell such rows apart.
            StringUtil.registerAudio("salam_solat_jenazah.mp3", "Bacaan Salam", azanAudioMap, "salam_solat_jenazah");
            StringUtil.registerAudio("surah_fatihah.mp3", "Surah Al-Fatihah", azanAudioMap, "surah_fatihah");
            StringUtil.registerAudio("surah_asy_syams.mp3", "Surah Asy-Syams", azanAudioMap, "surah_asy_syams");
            StringUtil.registerAudio("surah_ad_duha.mp3", "Surah Ad-Duha", azanAudioMap, "surah_ad_duha");
            StringUtil.registerAudio("surah_at_takasur.mp3", "Surah At-Takasur", azanAudioMap, "surah_at_takasur");
            StringUtil.registerAudio("surah_al_kafirun.mp3", "Surah Al-Kafirun", azanAudioMap, "surah_al_kafirun");
            StringUtil.registerAudio("surah_al_ikhlas.mp3", "Surah Al-Ikhlas", azanAudioMap, "surah_al_ikhlas");
            StringUtil.registerAudio("surah_al_falaq.mp3", "Surah Al-Falaq", azanAudioMap, "surah_al_falaq");
            StringUtil.registerAudio("surah_an_nas.mp3", "Surah An-Nas", azanAudioMap, "surah_an_nas");
            StringUtil.registerAudio("surah_al_ala.mp3", "Surah Al-A'la", azanAudioMap, "surah_al_ala");
            StringUtil.registerAudio("takbir_raya_makmum.mp3", "Takbir Raya Makmum", azanAudioMap, "takbir_raya_makmum");
            StringUtil.registerAudio("takbir_raya_imam.mp3", "Takbir Raya Imam", azanAudioMap, "takbir_raya_imam");
            StringUtil.registerAudio("wirid_istighfar.mp3", "Istighfar", azanAudioMap, "wirid_istighfar");
            StringUtil.registerAudio("wirid_antassalam.mp3", "Sambungan Wirid", azanAudioMap, "wirid_antassalam");
            StringUtil.registerAudio("wirid_wailahukum.mp3", "Al-Baqarah, ayat 163", azanAudioMap, "wirid_wailahukum");
            StringUtil.registerAudio("wirid_ayat_kursi.mp3", "Al-Baqarah, ayat 255", azanAudioMap, "wirid_ayat_kursi");
            StringUtil.registerAudio("ayat_al_baqarah_285.mp3", "Al-Baqarah, ayat 285", azanAudioMap, "ayat_al_baqarah_285");
            StringUtil.registerAudio("ayat_al_baqarah_286.mp3", "Al-Baqarah, ayat 286", azanAudioMap, "ayat_al_baqarah_286");
            StringUtil.registerAudio("wirid_syahidallah.mp3", "Ali Imran, ayat 18", azanAudioMap, "wirid_syahidallah");
            StringUtil.registerAudio("wirid_innaddin.mp3", "Ali Imran, ayat 19", azanAudioMap, "wirid_innaddin");
            StringUtil.registerAudio("wirid_qulillah.mp3", "Ali Imran, ayat 26", azanAudioMap, "wirid_qulillah");
            StringUtil.registerAudio("wirid_tulijul.mp3", "Ali Imran, ayat 27", azanAudioMap, "wirid_tulijul");
            StringUtil.registerAudio("wirid_mula_tasbih.mp3", "Mula Tasbih", azanAudioMap, "wirid_mula_tasbih");
            StringUtil.registerAudio("wirid_tasbih.mp3", "Wirid Tasbih", azanAudioMap, "wirid_tasbih");
            StringUtil.registerAudio("wirid_mula_tahmid.mp3", "Mula Tahmid", azanAudioMap, "wirid_mula_tahmid");
            StringUtil.registerAudio("wirid_tahmid.mp3", "Wirid Tahmid", azanAudioMap, "wirid_tahmid");
            StringUtil.registerAudio("wirid_mula_takbir.mp3", "Mula Takbir", azanAudioMap, "wirid_mula_takbir");
            StringUtil.registerAudio("wirid_takbir.mp3", "Wirid Takbir", azanAudioMap, "wirid_takbir");
            StringUtil.registerAudio("wirid_akhir_takbir.mp3", "Wirid Akhir Takbir", azanAudioMap, "wirid_akhir_takbir");
            StringUtil.registerAudio("niat_sunat_wuduk.mp3", "Niat Sunat Wuduk", azanAudioMap, "niat_sunat_wuduk");
            StringUtil.registerAudio("niat_iktikaf.mp3", "Niat Iktikaf", azanAudioMap, "niat_iktikaf");
            StringUtil.registerAudio("niat_sunat_tahiyyatul_masjid.mp3", "Niat Sunat Tahiyyatul Masjid", azanAudioMap, "niat_sunat_tahiyyatul_masjid");
            StringUtil.registerAudio("doa_masuk_masjid.mp3", "Doa Masuk Masjid", azanAudioMap, "doa_masuk_masjid");
            StringUtil.registerAudio("niat_sunat_tahajud.mp3", "Niat Sunat Tahajud", azanAudioMap, "niat_sunat_tahajud");
            StringUtil.registerAudio("niat_sunat_duha.mp3", "Niat Sunat Duha", azanAudioMap, "niat_sunat_duha");
            StringUtil.registerAudio("bacaan_sujud_syukur.mp3", "Bacaan Sujud Syukur", azanAudioMap, "bacaan_sujud_syukur");
            StringUtil.registerAudio("doa_mula_musafir.mp3", "Doa Mula Musafir", azanAudioMap, "doa_mula_musafir");
            StringUtil.registerAudio("niat_sunat_musafir.mp3", "Niat Sunat Musafir", azanAudioMap, "niat_sunat_musafir");
            StringUtil.registerAudio("niat_sunat_perhentian_musafir.mp3", "Niat Sunat Perhentian Musafir", azanAudioMap, "niat_sunat_perhentian_musafir");
            StringUtil.registerAudio("niat_sunat_qudum.mp3", "Niat Sunat Qudum", azanAudioMap, "niat_sunat_qudum");
            StringUtil.registerAudio("niat_sunat_nikah.mp3", "Niat Sunat Nikah", azanAudioMap, "niat_sunat_nikah");
            StringUtil.registerAudio("niat_sunat_ihram.mp3", "Niat Sunat Ihram", azanAudioMap, "niat_sunat_ihram");
            StringUtil.registerAudio("niat_sunat_tawaf.mp3", "Niat Sunat Tawaf", azanAudioMap, "niat_sunat_tawaf");
            StringUtil.registerAudio("tasbih_istikharah.mp3", "Tasbih Istikharah", azanAudioMap, "tasbih_istikharah");
            StringUtil.registerAudio("niat_sunat_istikharah.mp3", "Niat Sunat Istikharah", azanAudioMap, "niat_sunat_istikharah");
            StringUtil.registerAudio("doa_sunat_hadiah.mp3", "Doa Sunat Hadiah", azanAudioMap, "doa_sunat_hadiah");
            StringUtil.registerAudio("niat_sunat_hadiah.mp3", "Niat Sunat Hadiah", azanAudioMap, "niat_sunat_hadiah");
            StringUtil.registerAudio("niat_sunat_aidilfitri_imam.mp3", "Niat Sunat Aidilfitri Imam", azanAudioMap, "niat_sunat_aidilfitri_imam");
            StringUtil.registerAudio("niat_sunat_aidilfitri_makmum.mp3", "Niat Sunat Aidilfitri Makmum", azanAudioMap, "niat_sunat_aidilfitri_makmum");
            StringUtil.registerAudio("niat_mandi_sunat_aidilfitri.mp3", "Niat Mandi Sunat Aidilfitri", azanAudioMap, "niat_mandi_sunat_aidilfitri");
            StringUtil.registerAudio("bacaan_takbir_solat_raya.mp3", "Bacaan Solat Raya", azanAudioMap, "bacaan_takbir_solat_raya");
            StringUtil.registerAudio("niat_mandi_sunat_aidiladha.mp3", "Niat Mandi Sunat Aidiladha", azanAudioMap, "niat_mandi_sunat_aidiladha");
            StringUtil.registerAudio("niat_sunat_aidiladha_imam.mp3", "Niat Sunat Aidiladha Imam", azanAudioMap, "niat_sunat_aidiladha_imam");
            StringUtil.registerAudio("niat_sunat_aidiladha_makmum.mp3", "Niat Sunat Aidiladha Makmum", azanAudioMap, "niat_sunat_aidiladha_makmum");
            StringUtil.registerAudio("ayat_al_araf_206.mp3", "Al-A’raf, ayat 206", azanAudioMap, "ayat_al_araf_206");
            StringUtil.registerAudio("ayat_ar_rad_15.mp3", "Ar-R’ad, ayat 15", azanAudioMap, "ayat_ar_rad_15");
            StringUtil.registerAudio("ayat_an_nahl_50.mp3", "An-Nahl, ayat 50", azanAudioMap, "ayat_an_nahl_50");
            StringUtil.registerAudio("ayat_al_isra_109.mp3", "Al-Isra’, ayat 109", azanAudioMap, "ayat_al_isra_109");
            StringUtil.registerAudio("ayat_maryam_58.mp3", "Maryam, ayat 58", azanAudioMap, "ayat_maryam_58");
            StringUtil.registerAudio("ayat_al_hajj_18.mp3", "Al-Hajj, ayat 18", azanAudioMap, "ayat_al_hajj_18");
            StringUtil.registerAudio("ayat_al_hajj_77.mp3", "Al-Hajj, ayat 77", azanAudioMap, "ayat_al_hajj_77");
            StringUtil.registerAudio("ayat_al_furqan_60.mp3", "Al-Furqan, ayat 60", azanAudioMap, "ayat_al_furqan_60");
            StringUtil.registerAudio("ayat_an_naml_26.mp3", "An-Naml, ayat 26", azanAudioMap, "ayat_an_naml_26");
            StringUtil.registerAudio("ayat_as_sajdah_15.mp3", "As-Sajdah, ayat 15", azanAudioMap, "ayat_as_sajdah_15");
            StringUtil.registerAudio("ayat_saad_24.mp3", "Saad, ayat 24", azanAudioMap, "ayat_saad_24");
            StringUtil.registerAudio("ayat_fussilat_38.mp3", "Fussilat, ayat 38", azanAudioMap, "ayat_fussilat_38");
            StringUtil.registerAudio("ayat_an_najm_62.mp3", "An-Najm, ayat 62", azanAudioMap, "ayat_an_najm_62");
            StringUtil.registerAudio("ayat_al_insyiqaq_21.mp3", "Al-Insyiqaq, ayat 21", azanAudioMap, "ayat_al_insyiqaq_21");
            StringUtil.registerAudio("ayat_al_alaq_19.mp3", "Al-’Alaq, ayat 19", azanAudioMap, "ayat_al_alaq_19");
            StringUtil.registerAudio("niat_fardu_jumaat_imam.mp3", "Niat Fardu Jumaat Imam", azanAudioMap, "niat_fardu_jumaat_imam");
            StringUtil.registerAudio("niat_fardu_jumaat_makmum.mp3", "Niat Fardu Jumaat Makmum", azanAudioMap, "niat_fardu_jumaat_makmum");
            StringUtil.registerAudio("iqamat_jawapan_jemaah.mp3", "Iqamat Jawapan Jemaah", azanAudioMap, "iqamat_jawapan_jemaah");
            StringUtil.registerAudio("niat_solat_jenazah_lelaki.mp3", "Niat Solat Jenazah Lelaki", azanAudioMap, "niat_solat_jenazah_lelaki");
            StringUtil.registerAudio("niat_solat_jenazah_perempuan.mp3", "Niat Solat Jenazah Perempuan", azanAudioMap, "niat_solat_jenazah_perempuan");
            StringUtil.registerAudio("niat_solat_jenazah_lelaki_ghaib.mp3", "Niat Solat Jenazah Lelaki Ghaib", azanAudioMap, "niat_solat_jenazah_lelaki_ghaib");
            StringUtil.registerAudio("niat_solat_jenazah_perempuan_ghaib.mp3", "Niat Solat Jenazah Perempuan Ghaib", azanAudioMap, "niat_solat_jenazah_perempuan_ghaib");
            StringUtil.registerAudio("doa_jenazah_pendek_lelaki.mp3", "Doa Pendek Jenazah Lelaki", azanAudioMap, "doa_jenazah_pendek_lelaki");
            StringUtil.registerAudio("doa_jenazah_pendek_perempuan.mp3", "Doa Pendek Jenazah Perempuan", azanAudioMap, "doa_jenazah_pendek_perempuan");
            StringUtil.registerAudio("selawat_ringkas.mp3", "Selawat Ringkas", azanAudioMap, "selawat_ringkas");
            StringUtil.registerAudio("selawat_panjang.mp3", "Selawat Panjang", azanAudioMap, "selawat_panjang");
            StringUtil.registerAudio("niat_sunat_rawatib_sebelum_zohor.mp3", "Niat Sunat Rawatib Sebelum Zohor", azanAudioMap, "niat_sunat_rawatib_sebelum_zohor");
            StringUtil.registerAudio("niat_sunat_rawatib_selepas_zohor.mp3", "Niat Sunat Rawatib Selepas Zohor", azanAudioMap, "niat_sunat_rawatib_selepas_zohor");
            StringUtil.registerAudio("niat_sunat_rawatib_sebelum_asar.mp3", "Niat Sunat Rawatib Sebelum Asar", azanAudioMap, "niat_sunat_rawatib_sebelum_asar");
            StringUtil.registerAudio("niat_sunat_rawatib_sebelum_maghrib.mp3", "Niat Sunat Rawatib Sebelum Maghrib", azanAudioMap, "niat_sunat_rawatib_sebelum_maghrib");
            StringUtil.registerAudio("niat_sunat_rawatib_selepas_maghrib.mp3", "Niat Sunat Rawatib Selepas Maghrib", azanAudioMap, "niat_sunat_rawatib_selepas_maghrib");
            StringUtil.registerAudio("niat_sunat_rawatib_sebelum_isyak.mp3", "Niat Sunat Rawatib Sebelum Isyak", azanAudioMap, "niat_sunat_rawatib_sebelum_isyak");
            StringUtil.registerAudio("niat_sunat_rawatib_selepas_isyak.mp3", "Niat Sunat Rawatib Selepas Isyak", azanAudioMap, "niat_sunat_rawatib_selepas_isyak");
            StringUtil.registerAudio("niat_sunat_rawatib_sebelum_subuh.mp3", "Niat Sunat Rawatib Sebelum Subuh", azanAudioMap, "niat_sunat_rawatib_sebelum_subuh");
            StringUtil.registerAudio("niat_sunat_tasbih_siang.mp3", "Niat Sunat Tasbih (Siang)", azanAudioMap, "niat_sunat_tasbih_siang");
            StringUtil.registerAudio("niat_sunat_tasbih_malam.mp3", "Niat Sunat Tasbih (Malam)", azanAudioMap, "niat_sunat_tasbih_malam");
            StringUtil.registerAudio("bacaan_sunat_tasbih.mp3", "Bacaan Sunat Tasbih", azanAudioMap, "bacaan_sunat_tasbih");
            StringUtil.registerAudio("niat_sunat_taubat.mp3", "Niat Sunat Taubat", azanAudioMap, "niat_sunat_taubat");
            StringUtil.registerAudio("bacaan_sujud_taubat.mp3", "Bacaan Sujud Taubat", azanAudioMap, "bacaan_sujud_taubat");
            StringUtil.registerAudio("bacaan_istighfar_taubat.mp3", "Istighfar", azanAudioMap, "bacaan_istighfar_taubat");
            StringUtil.registerAudio("niat_sunat_nisfu_syaaban.mp3", "Niat Sunat Nisfu Syaaban", azanAudioMap, "niat_sunat_nisfu_syaaban");
            StringUtil.registerAudio("bacaan_sujud_sahwi.mp3", "Bacaan Sujud Sahwi", azanAudioMap, "bacaan_sujud_sahwi");
            StringUtil.registerAudio("bacaan_sujud_tilawah.mp3", "Bacaan Sujud Tilawah", azanAudioMap, "bacaan_sujud_tilawah");
            StringUtil.registerAudio("niat_sunat_hajat.mp3", "Niat Sunat Hajat", azanAudioMap, "niat_sunat_hajat");
            StringUtil.registerAudio("bacaan_sujud_taubat.mp3", "Bacaan Sujud Hajat", azanAudioMap, "bacaan_sujud_hajat");
            StringUtil.registerAudio("niat_sunat_tarawih_imam.mp3", "Niat Sunat Tarawih Imam", azanAudioMap, "niat_sunat_tarawih_imam");
            StringUtil.registerAudio("niat_sunat_tarawih_makmum.mp3", "Niat Sunat Tarawih Makmum", azanAudioMap, "niat_sunat_tarawih_makmum");
            StringUtil.registerAudio("niat_sunat_tarawih_seorang.mp3", "Niat Sunat Tarawih Seorang", azanAudioMap, "niat_sunat_tarawih_seorang");
            StringUtil.registerAudio("niat_sunat_witir_dua_rakaat.mp3", "Niat Sunat Witir", azanAudioMap, "niat_sunat_witir_dua_rakaat");
            StringUtil.registerAudio("niat_sunat_witir_dua_rakaat_imam.mp3", "Niat Sunat Witir Imam", azanAudioMap, "niat_sunat_witir_dua_rakaat_imam");
            StringUtil.registerAudio("niat_sunat_witir_dua_rakaat_makmum.mp3", "Niat Sunat Witir Makmum", azanAudioMap, "niat_sunat_witir_dua_rakaat_makmum");
            StringUtil.registerAudio("niat_sunat_witir_satu_rakaat.mp3", "Niat Sunat Witir", azanAudioMap, "niat_sunat_witir_satu_rakaat");
            StringUtil.registerAudio("niat_sunat_witir_satu_rakaat_imam.mp3", "Niat Sunat Witir Imam", azanAudioMap, "niat_sunat_witir_satu_rakaat_imam");
            StringUtil.registerAudio("niat_sunat_witir_satu_rakaat_makmum.mp3", "Niat Sunat Witir Makmum", azanAudioMap, "niat_sunat_witir_satu_rakaat_makmum");
            // The fifteen bilal rows and the six jemaah rows below share labels within each group
            // and differ only in the numeric suffix of the file name and of the fourth argument.
            StringUtil.registerAudio("lafaz_tarawih_bilal1.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal1");
            StringUtil.registerAudio("lafaz_tarawih_bilal2.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal2");
            StringUtil.registerAudio("lafaz_tarawih_bilal3.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal3");
            StringUtil.registerAudio("lafaz_tarawih_bilal4.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal4");
            StringUtil.registerAudio("lafaz_tarawih_bilal5.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal5");
            StringUtil.registerAudio("lafaz_tarawih_bilal6.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal6");
            StringUtil.registerAudio("lafaz_tarawih_bilal7.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal7");
            StringUtil.registerAudio("lafaz_tarawih_bilal8.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal8");
            StringUtil.registerAudio("lafaz_tarawih_bilal9.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal9");
            StringUtil.registerAudio("lafaz_tarawih_bilal10.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal10");
            StringUtil.registerAudio("lafaz_tarawih_bilal11.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal11");
            StringUtil.registerAudio("lafaz_tarawih_bilal12.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal12");
            StringUtil.registerAudio("lafaz_tarawih_bilal13.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal13");
            StringUtil.registerAudio("lafaz_tarawih_bilal14.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal14");
            StringUtil.registerAudio("lafaz_tarawih_bilal15.mp3", "Lafaz Tarawih Bilal", azanAudioMap, "lafaz_tarawih_bilal15");
            StringUtil.registerAudio("lafaz_tarawih_jemaah1.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah1");
            StringUtil.registerAudio("lafaz_tarawih_jemaah2.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah2");
            StringUtil.registerAudio("lafaz_tarawih_jemaah3.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah3");
            StringUtil.registerAudio("lafaz_tarawih_jemaah4.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah4");
            StringUtil.registerAudio("lafaz_tarawih_jemaah5.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah5");
            StringUtil.registerAudio("lafaz_tarawih_jemaah6.mp3", "Lafaz Tarawih Jemaah", azanAudioMap, "lafaz_tarawih_jemaah6");
            StringUtil.registerAudio("doa_tarawih_pendek.mp3", "Doa Tarawih Pendek", azanAudioMap, "doa_tarawih_pendek");
            StringUtil.registerAudio("lafaz_tarawih_tahlil1.mp3", "Wirid Tahlil", azanAudioMap, "lafaz_tarawih_tahlil1");
            StringUtil.registerAudio("lafaz_tarawih_tahlil2.mp3", "Wirid Tahlil", azanAudioMap, "lafaz_tarawih_tahlil2");
            StringUtil.registerAudio("lafaz_tarawih_tahlil3.mp3", "Wirid Tahlil", azanAudioMap, "lafaz_tarawih_tahlil3");
            // Last row. Adding an entry means adding another call inside the null check above; a
            // call placed after it would run on every loadAudioOptions call.
            StringUtil.registerAudio("lafaz_tarawih_doa_tahlil_b.mp3", "Doa Penutup", azanAudioMap, "lafaz_tarawih_doa_tahlil_b");
        }
    }

    /**
     * Rebuilds onlineAudioMap from the info.txt listing. The map is cleared before any check, so
     * every early return leaves it empty instead of keeping the previous listing. The listing path
     * is built from C_2.dataDir(context), an audio folder and info.txt. Each entry's file path is
     * rooted in the app's external downloads directory instead.
     */
    public static void loadOnlineAudioInfo(Context context) {
        if (onlineAudioMap == null) {
            onlineAudioMap = new HashMap<>();
        }
        // Clearing comes first on purpose: a failed read afterwards leaves an empty catalogue,
        // never a mix of old and new entries.
        onlineAudioMap.clear();

        // read audio/info.txt
        String infoFile = HtmlEncoder.concat(C_2.dataDir(context) + File.separator + "audio" + File.separator, "info.txt");
        // getExternalFilesDir returns null when shared storage is not available. That case becomes
        // an empty string and ends the method below, with the map empty.
        File downloadsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        String audioDir = downloadsDir == null ? "" : downloadsDir.getPath();
        logDebug("audioDir: " + audioDir);
        // The listing is not read when the directory is unknown, since every stored file path is
        // prefixed with it.
        if (audioDir.isEmpty()) {
            logDebug("External audio directory is empty!");
            return;
        }

        File new_file = new File(infoFile);
        // A missing info.txt is logged and leaves the catalogue empty; this is not treated as an
        // error.
        if (!new_file.exists()) {
            logDebug("File not found: " + infoFile);
            return;
        }

        FileInputStream fis = null;
        try {
            // A FileNotFoundException here, for example when the file disappears after the exists
            // check, prints the trace and returns with the map empty.
            fis = new FileInputStream (infoFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        InputStreamReader in = new InputStreamReader (fis);
        BufferedReader br = new BufferedReader (in);

        // try-with-resources on the reader built above closes it, and with it the wrapped
        // InputStreamReader and FileInputStream, whether parsing ends normally or with an
        // exception.
        try (br) {
            String line_content;
            String name = "";
            int isPro = 1;
            String fileName = "";
            String fileMd5 = "";
            ArrayList<String> urlList = new ArrayList<>();
            int fileSize = 0;
            String webUrl = "";
            int isEncrypted = 0;
            // The outer loop only looks for name= lines that start a block. Any other line outside
            // a block is read and skipped.
            while ((line_content = br.readLine()) != null) {
                logDebug("line: " + line_content);
                // A line must be longer than five characters to hold name= and at least one more
                // character; the length check below skips shorter lines before substring could
                // fail.
                int lineLength = line_content.length();
                //check line length
                if (lineLength <= 5) {
                    continue;
                }
                // count tallies recognised key lines for the current block. url= lines do not add
                // to it because they go into urlList instead.
                int count = 0;
                // The outer line is not trimmed, so a name= line with leading spaces does not
                // start a block. The value after name= is trimmed.
                if (line_content.substring(0, 5).equals("name=")) {
                    name = line_content.substring(5).trim();

                    // A fresh list for each block, so URLs from an earlier entry never reach the
                    // next AudioInfo.
                    urlList = new ArrayList<>();
                    // Consumes one block. It ends at end of file or at the first line that is
                    // empty after trimming, so blocks must be separated by a blank line.
                    while (true) {
                        line_content = br.readLine();
                        if (line_content == null) {
                            break;
                        }
                        line_content = line_content.trim();
                        if (line_content.length() == 0) {
                            break;
                        }
                        // Each prefix check first requires the line to be longer than the prefix.
                        // A key with nothing after = is therefore ignored instead of being stored
                        // as an empty value.
                        if (line_content.length() > 5 && line_content.substring(0, 5).equals("file=")) {
                            fileName = line_content.substring(5).trim();
                            // The stored path is the downloads directory plus the listed name; for
                            // example, file=foo.mp3 becomes audioDir, the platform separator, then
                            // foo.mp3.
                            fileName = audioDir + File.separator + fileName;
                            count++;
                        } else if (line_content.length() > 5 && line_content.substring(0, 5).equals("text=")) {
                            webUrl = line_content.substring(5).trim();
                            count++;
                        } else if (line_content.length() > 4 && line_content.substring(0, 4).equals("md5=")) {
                            fileMd5 = line_content.substring(4).trim();
                            count++;
                        } else if (line_content.length() > 4 && line_content.substring(0, 4).equals("url=")) {
                            // url= may repeat; every occurrence is appended in file order, and at
                            // least one is required for the entry to be kept.
                            String url = line_content.substring(4).trim();
                            urlList.add(url);
                        } else if (line_content.length() > 5 && line_content.substring(0, 5).equals("size=")) {
                            line_content = line_content.substring(5).trim();
                            // Integer.valueOf throws NumberFormatException on text that is not a
                            // number. The outer catch then ends the whole parse, and entries
                            // already stored stay in the map.
                            fileSize = Integer.valueOf(line_content);
                            count++;
                        } else if (line_content.length() > 10 && line_content.substring(0, 10).equals("encrypted=")) {
                            line_content = line_content.substring(10).trim();
                            isEncrypted = Integer.valueOf(line_content);
                            // Any value other than 1 becomes 0; for example, encrypted=2 counts as
                            // not encrypted.
                            isEncrypted = (isEncrypted == 1) ? 1 : 0;
                            count++;
                        } else if (line_content.length() > 4 && line_content.substring(0, 4).equals("pro=")) {
                            line_content = line_content.substring(4).trim();
                            isPro = Integer.valueOf(line_content);
                            // Same normalisation as encrypted: only pro=1 yields 1.
                            isPro = (isPro == 1) ? 1 : 0;
                            count++;
                        }
                    }

                    //check count
                    if (count == 6 && urlList.size() > 0) {
                        // An entry is stored only after six counted key lines and at least one url
                        // line. Example: a block with name=Foo, one url= line, and file=, text=,
                        // md5=, size=, encrypted= and pro= lines, each with a value, reaches count
                        // 6 and is stored. Without the md5= line, count is 5 and the block is
                        // dropped. count adds up matching lines, not distinct keys.
                        AudioInfo dai = new AudioInfo(name, fileName, webUrl, fileMd5, urlList, fileSize, isEncrypted == 1, isPro == 1);
                        // Keyed by the trimmed name= value, so a later block with the same name
                        // replaces the earlier entry.
                        onlineAudioMap.put(name, dai);
                    }

                }
            }
        }
        catch (Exception e) {
            // Any exception from reading or parsing ends the loop here. Entries put before the
            // failure stay in the map.
            Log.e(DeviceSignals.logTag, "Read online audio info error: " + e.toString());
        }
        finally {
            logDebug("Read online audio info success!");
        }
        // The logged number is the count of distinct names stored. A failed read can still report
        // a nonzero size because of the partial results kept above.
        logDebug("Online audio list: " + onlineAudioMap.size());
    }

    /**
     * Copies string resources into the static fields. It must run before any code reads them. Each
     * call reassigns every listed field from the app's current resources, so calling it again
     * re-reads all values.
     */
    public static void loadStrings(MyApplication app) {
        // The literal IDs must match the app's generated resource table. Unlike the R.string
        // references further down, they are not updated when resources are regenerated.
        texth = app.getString(2131886213);
        app.getString(2131886442);
        texti = app.getString(2131886201);
        app.getString(2131886211);
        textj = app.getString(2131886227);
        textk = app.getString(2131886218);
        textl = app.getString(2131886219);
        textm = app.getString(2131886422);
        textn = app.getString(2131886212);
        texto = app.getString(2131886215);
        textp = app.getString(2131886394);
        textq = app.getString(2131886217);
        textr = app.getString(2131886214);
        texts = app.getString(2131886197);
        textt = app.getString(2131886198);
        textu = app.getString(2131886199);
        textv = app.getString(2131886209);
        textw = app.getString(2131886216);
        textx = app.getString(2131886208);
        texty = app.getString(2131886383);
        textz = app.getString(2131886384);
        textA = app.getString(2131886228);
        textB = app.getString(2131886390);
        textC = app.getString(2131886388);
        textE = app.getString(2131886389);
        textF = app.getString(2131886385);
        textG = app.getString(2131886382);
        textD = app.getString(2131886386);
        textH = app.getString(2131886387);
        textI = app.getString(2131886207);
        textJ = app.getString(2131886206);
        textK = app.getString(2131886381);
        textL = app.getString(2131886522);
        textM = app.getString(2131886204);
        textN = app.getString(2131886393);
        textO = app.getString(2131886510);
        textP = app.getString(2131886205);
        textQ = app.getString(2131886202);
        textR = app.getString(2131886203);
        textS = app.getString(2131886396);
        textT = app.getString(2131886397);
        textU = app.getString(2131886421);
        textV = app.getString(2131886407);
        textW = app.getString(2131886401);
        textX = app.getString(2131886402);
        textY = app.getString(2131886416);
        textZ = app.getString(2131886417);
        texta0 = app.getString(2131886399);
        textb0 = app.getString(2131886420);
        textc0 = app.getString(2131886395);
        textd0 = app.getString(2131886406);
        texte0 = app.getString(2131886404);
        textf0 = app.getString(2131886411);
        textg0 = app.getString(2131886408);
        app.getString(2131886409);
        texth0 = app.getString(2131886412);
        texti0 = app.getString(2131886415);
        textj0 = app.getString(2131886403);
        textk0 = app.getString(2131886418);
        textl0 = app.getString(2131886400);
        textm0 = app.getString(2131886413);
        textn0 = app.getString(2131886410);
        texto0 = app.getString(2131886419);
        textp0 = app.getString(2131886414);
        app.getString(2131886405);
        textq0 = app.getString(2131886398);
        textr0 = app.getString(2131886276);
        texts0 = app.getString(2131886267);
        textt0 = app.getString(2131886283);
        textu0 = app.getString(2131886281);
        textv0 = app.getString(2131886278);
        textw0 = app.getString(2131886277);
        textx0 = app.getString(2131886285);
        texty0 = app.getString(2131886279);
        textz0 = app.getString(2131886282);
        textA0 = app.getString(2131886284);
        textB0 = app.getString(2131886280);
        textC0 = app.getString(2131886272);
        textD0 = app.getString(2131886269);
        textE0 = app.getString(2131886268);
        textF0 = app.getString(2131886275);
        textG0 = app.getString(2131886270);
        textH0 = app.getString(2131886273);
        textI0 = app.getString(2131886274);
        textJ0 = app.getString(2131886271);
        textK0 = app.getString(2131886333);
        textL0 = app.getString(2131886324);
        textM0 = app.getString(2131886340);
        textN0 = app.getString(2131886338);
        textO0 = app.getString(2131886335);
        textP0 = app.getString(2131886334);
        textQ0 = app.getString(2131886342);
        textR0 = app.getString(2131886336);
        textS0 = app.getString(2131886339);
        textT0 = app.getString(2131886341);
        textU0 = app.getString(2131886337);
        textV0 = app.getString(2131886329);
        textW0 = app.getString(2131886326);
        textX0 = app.getString(2131886325);
        textY0 = app.getString(2131886332);
        textZ0 = app.getString(2131886327);
        texta1 = app.getString(2131886330);
        textb1 = app.getString(2131886331);
        textc1 = app.getString(2131886328);
        textd1 = app.getString(2131886352);
        texte1 = app.getString(2131886343);
        textf1 = app.getString(2131886359);
        textg1 = app.getString(2131886357);
        texth1 = app.getString(2131886354);
        texti1 = app.getString(2131886353);
        textj1 = app.getString(2131886361);
        textk1 = app.getString(2131886355);
        textl1 = app.getString(2131886358);
        textm1 = app.getString(2131886360);
        textn1 = app.getString(2131886356);
        texto1 = app.getString(2131886348);
        textp1 = app.getString(2131886345);
        textq1 = app.getString(2131886344);
        textr1 = app.getString(2131886351);
        texts1 = app.getString(2131886346);
        textt1 = app.getString(2131886349);
        textu1 = app.getString(2131886350);
        textv1 = app.getString(2131886347);
        textw1 = app.getString(2131886257);
        textx1 = app.getString(2131886248);
        texty1 = app.getString(2131886264);
        textz1 = app.getString(2131886262);
        textA1 = app.getString(2131886259);
        textB1 = app.getString(2131886258);
        textC1 = app.getString(2131886266);
        textD1 = app.getString(2131886260);
        textE1 = app.getString(2131886263);
        textF1 = app.getString(2131886265);
        textG1 = app.getString(2131886261);
        textH1 = app.getString(2131886253);
        textI1 = app.getString(2131886250);
        textJ1 = app.getString(2131886249);
        textK1 = app.getString(2131886256);
        textL1 = app.getString(2131886251);
        textM1 = app.getString(2131886254);
        textN1 = app.getString(2131886255);
        textO1 = app.getString(2131886252);
        textP1 = app.getString(2131886371);
        textQ1 = app.getString(2131886362);
        textR1 = app.getString(2131886378);
        textS1 = app.getString(2131886376);
        textT1 = app.getString(2131886373);
        textU1 = app.getString(2131886372);
        textV1 = app.getString(2131886380);
        textW1 = app.getString(2131886374);
        textX1 = app.getString(2131886377);
        textY1 = app.getString(2131886379);
        textZ1 = app.getString(2131886375);
        texta2 = app.getString(2131886367);
        textb2 = app.getString(2131886364);
        textc2 = app.getString(2131886363);
        textd2 = app.getString(2131886370);
        texte2 = app.getString(2131886365);
        textf2 = app.getString(2131886368);
        textg2 = app.getString(2131886369);
        texth2 = app.getString(2131886366);
        texti2 = app.getString(2131886238);
        textj2 = app.getString(2131886229);
        textk2 = app.getString(2131886245);
        textl2 = app.getString(2131886243);
        textm2 = app.getString(2131886240);
        textn2 = app.getString(2131886239);
        texto2 = app.getString(2131886247);
        textp2 = app.getString(2131886241);
        textq2 = app.getString(2131886244);
        textr2 = app.getString(2131886246);
        texts2 = app.getString(2131886242);
        textt2 = app.getString(2131886234);
        textu2 = app.getString(2131886231);
        textv2 = app.getString(2131886230);
        textw2 = app.getString(2131886237);
        textx2 = app.getString(2131886232);
        texty2 = app.getString(2131886235);
        textz2 = app.getString(2131886236);
        textA2 = app.getString(2131886233);
        textB2 = app.getString(2131886314);
        textC2 = app.getString(2131886305);
        textD2 = app.getString(2131886321);
        textE2 = app.getString(2131886319);
        textF2 = app.getString(2131886316);
        textG2 = app.getString(2131886315);
        textH2 = app.getString(2131886323);
        textI2 = app.getString(2131886317);
        textJ2 = app.getString(2131886320);
        textK2 = app.getString(2131886322);
        textL2 = app.getString(2131886318);
        textM2b = app.getString(2131886310);
        textN2b = app.getString(2131886307);
        textO2 = app.getString(2131886306);
        textP2 = app.getString(2131886313);
        textQ2 = app.getString(2131886308);
        textR2 = app.getString(2131886311);
        textS2 = app.getString(2131886312);
        textT2 = app.getString(2131886309);
        textU2 = app.getString(2131886295);
        textV2 = app.getString(2131886286);
        textW2 = app.getString(2131886302);
        textX2 = app.getString(2131886300);
        textY2 = app.getString(2131886297);
        textZ2 = app.getString(2131886296);
        texta3 = app.getString(2131886304);
        textb3 = app.getString(2131886298);
        textc3 = app.getString(2131886301);
        textd3 = app.getString(2131886303);
        texte3 = app.getString(2131886299);
        textf3 = app.getString(2131886291);
        textg3 = app.getString(2131886288);
        texth3 = app.getString(2131886287);
        app.getString(2131886294);
        texti3 = app.getString(2131886289);
        textj3 = app.getString(2131886292);
        textk3 = app.getString(2131886293);
        textl3 = app.getString(2131886290);
        textm3 = app.getString(2131886200);
        app.getString(2131886533);
        app.getString(2131886529);
        app.getString(2131886525);
        app.getString(2131886526);
        app.getString(2131886530);
        app.getString(2131886531);
        app.getString(2131886524);
        app.getString(2131886532);
        app.getString(2131886523);
        app.getString(2131886528);
        app.getString(2131886527);
        textn3 = app.getString(2131886220);
        texto3 = app.getString(2131886221);
        textp3 = app.getString(2131886226);
        textq3 = app.getString(2131886225);
        textr3 = app.getString(2131886224);
        texts3 = app.getString(2131886223);
        textt3 = app.getString(2131886222);
        textu3 = app.getString(2131886518);
        textv3 = app.getString(2131886519);
        textw3 = app.getString(2131886520);
        textx3 = app.getString(2131886516);
        texty3 = app.getString(2131886521);
        textz3 = app.getString(2131886517);
        textA3 = app.getString(2131886514);
        textB3 = app.getString(2131886512);
        textC3 = app.getString(2131886513);
        textD3 = app.getString(2131886515);
        textE3 = app.getString(2131886511);
        textF3 = app.getString(2131886392);
        textG3 = app.getString(2131886391);
        textH3 = app.getString(2131886454);
        textI3 = app.getString(2131886457);
        textJ3 = app.getString(2131886458);
        textK3 = app.getString(2131886459);
        textL3 = app.getString(2131886453);
        textM3 = app.getString(2131886456);
        textN3 = app.getString(2131886455);
        textO3 = app.getString(2131886465);
        textP3 = app.getString(2131886452);
        textQ3 = app.getString(2131886460);
        textR3 = app.getString(2131886463);
        textS3 = app.getString(2131886464);
        textT3 = app.getString(2131886451);
        textU3 = app.getString(2131886461);
        textV3 = app.getString(2131886462);
        textW3 = app.getString(2131886430);
        textX3 = app.getString(2131886428);
        textY3 = app.getString(2131886466);
        textZ3 = app.getString(2131886429);
        texta4 = app.getString(2131886450);
        textb4 = app.getString(2131886448);
        textc4 = app.getString(2131886449);
        textd4 = app.getString(2131886434);
        texte4 = app.getString(2131886433);
        textf4 = app.getString(2131886425);
        textg4 = app.getString(2131886424);
        texth4 = app.getString(2131886423);
        texti4 = app.getString(2131886427);
        textj4 = app.getString(2131886426);
        textk4 = app.getString(2131886446);
        textl4 = app.getString(2131886447);
        textm4 = app.getString(2131886445);
        textn4 = app.getString(2131886444);
        texto4 = app.getString(2131886443);
        textp4 = app.getString(2131886432);
        textq4 = app.getString(2131886431);
        textr4 = app.getString(2131886435);
        texts4 = app.getString(2131886436);
        textt4 = app.getString(2131886440);
        textu4 = app.getString(2131886441);
        textv4 = app.getString(2131886437);
        textw4 = app.getString(2131886439);
        textx4 = app.getString(2131886438);
        texty4 = app.getString(2131886497);
        textz4 = app.getString(2131886500);
        textA4 = app.getString(2131886501);
        textB4 = app.getString(2131886502);
        textC4 = app.getString(2131886496);
        textD4 = app.getString(2131886499);
        textE4 = app.getString(2131886498);
        textF4 = app.getString(2131886508);
        textG4 = app.getString(2131886495);
        textH4 = app.getString(2131886503);
        textI4 = app.getString(2131886506);
        textJ4 = app.getString(2131886507);
        textK4 = app.getString(2131886494);
        textL4 = app.getString(2131886504);
        textM4 = app.getString(2131886505);
        textN4 = app.getString(2131886474);
        textO4 = app.getString(2131886472);
        textP4 = app.getString(2131886509);
        textQ4 = app.getString(2131886473);
        textR4 = app.getString(2131886493);
        textS4 = app.getString(2131886491);
        textT4 = app.getString(2131886492);
        textU4 = app.getString(2131886478);
        textV4 = app.getString(2131886477);
        textW4 = app.getString(2131886469);
        textX4 = app.getString(2131886468);
        textY4 = app.getString(2131886467);
        textZ4 = app.getString(2131886471);
        texta5 = app.getString(2131886470);
        textb5 = app.getString(2131886489);
        textc5 = app.getString(2131886490);
        textd5 = app.getString(2131886488);
        texte5 = app.getString(2131886487);
        textf5 = app.getString(2131886486);
        textg5 = app.getString(2131886476);
        texth5 = app.getString(2131886475);
        texti5 = app.getString(2131886479);
        textj5 = app.getString(2131886480);
        textk5 = app.getString(2131886484);
        textl5 = app.getString(2131886485);
        textm5 = app.getString(2131886481);
        textn5 = app.getString(2131886483);
        texto5 = app.getString(2131886482);
        textp5 = app.getString(2131886097);
        textq5 = app.getString(2131886100);
        textr5 = app.getString(2131886101);
        texts5 = app.getString(2131886098);
        textt5 = app.getString(2131886099);
        // From here on, resources are referenced by name through R.string. Each key and default
        // field takes the resource whose name matches it.
        keyDeveloperMode = app.getString(R.string.lang_key_developer_mode);
        defaultVersion = app.getString(R.string.lang_default_version);
        keyPromptVersion = app.getString(R.string.lang_key_prompt_version);
        keyNotificationVersion = app.getString(R.string.lang_key_notification_version);
        keyTaqwimVersion = app.getString(R.string.lang_key_taqwim_version);
        keyMasjidVersion = app.getString(R.string.lang_key_masjid_version);
        keyOurAppVersion = app.getString(R.string.lang_key_our_app_version);
        keyVideoVersion = app.getString(R.string.lang_key_video_version);
        keyAudioVersion = app.getString(R.string.lang_key_audio_version);
        keyPurchaseVersion = app.getString(R.string.lang_key_purchase_version);
        keyUiVersion = app.getString(R.string.lang_key_ui_version);
        keyAdvLog = app.getString(R.string.lang_key_adv_log);
        keyLastUpdateTime = app.getString(R.string.lang_key_last_update_time);
        keyTaqwimCountries = app.getString(R.string.lang_key_taqwim_countries);
        keyVideoInstalled = app.getString(R.string.lang_key_video_installed);
        keyAudioInstalled = app.getString(R.string.lang_key_audio_installed);
        KEY_ZONE_CODE = app.getString(R.string.lang_key_zone_code);
        KEY_ZONE_NAME = app.getString(R.string.lang_key_zone_name);
        DEFAULT_ZONE_CODE = app.getString(R.string.lang_default_zone_code);
        DEFAULT_ZONE_NAME = app.getString(R.string.lang_default_zone_name);
        KEY_CALC_OFFSET = app.getString(R.string.lang_key_calc_offset);
        PREF_ADJUST = app.getString(R.string.lang_pref_adjust);
        PREF_ADS_ENABLED = app.getString(R.string.lang_pref_ads_enabled);
        PREF_ALARM = app.getString(R.string.lang_pref_alarm);
        PREF_ALARM_BASE = app.getString(R.string.lang_pref_alarm_base);
        PREF_ALARM_NAME = app.getString(R.string.lang_pref_alarm_name);
        PREF_ALARM_SET = app.getString(R.string.lang_pref_alarm_set);
        PREF_ASR = app.getString(R.string.lang_pref_asr);
        PREF_AUTO = app.getString(R.string.lang_pref_auto);
        PREF_AUTO_UPDATE = app.getString(R.string.lang_pref_auto_update);
        PREF_CALENDAR = app.getString(R.string.lang_pref_calendar);
        PREF_CITY_BASE = app.getString(R.string.lang_pref_city_base);
        PREF_CITY_NAME = app.getString(R.string.lang_pref_city_name);
        PREF_CITY_SET = app.getString(R.string.lang_pref_city_set);
        PREF_DONATED = app.getString(R.string.lang_pref_donated);
        PREF_DONATE_HTML = app.getString(R.string.lang_pref_donate_html);
        PREF_DONATE_LABEL = app.getString(R.string.lang_pref_donate_label);
        PREF_DONATE_MESSAGE = app.getString(R.string.lang_pref_donate_message);
        PREF_DONATE_PENDING = app.getString(R.string.lang_pref_donate_pending);
        PREF_DONATE_TIMESTAMP = app.getString(R.string.lang_pref_donate_timestamp);
        PREF_DONATE_TYPE = app.getString(R.string.lang_pref_donate_type);
        PREF_DONATE_URL = app.getString(R.string.lang_pref_donate_url);
        PREF_EXIT_PROMPT = app.getString(R.string.lang_pref_exit_prompt);
        PREF_FAJR = app.getString(R.string.lang_pref_fajr);
        PREF_FORCE_UPDATE = app.getString(R.string.lang_pref_force_update);
        PREF_GENERATE_DATABASE = app.getString(R.string.lang_pref_generate_database);
        PREF_LANGUAGE = app.getString(R.string.lang_pref_language);
        PREF_METHOD = app.getString(R.string.lang_pref_method);
        PREF_NOTIFY = app.getString(R.string.lang_pref_notify);
        PREF_REGION = app.getString(R.string.lang_pref_region);
        PREF_SILENT = app.getString(R.string.lang_pref_silent);
        PREF_SOUND = app.getString(R.string.lang_pref_sound);
        PREF_SPLASH_ENABLED = app.getString(R.string.lang_pref_splash_enabled);
        PREF_UPDATE_INTERVAL = app.getString(R.string.lang_pref_update_interval);
        PREF_VIBRATE = app.getString(R.string.lang_pref_vibrate);
        PREF_VOLUME = app.getString(R.string.lang_pref_volume);
        KEY_ADDRESS = app.getString(R.string.lang_key_address);
        KEY_ADJUST_ASAR = app.getString(R.string.lang_key_adjust_asar);
        KEY_ADJUST_GPA = app.getString(R.string.lang_key_adjust_gpa);
        KEY_ADJUST_IMSAK = app.getString(R.string.lang_key_adjust_imsak);
        KEY_ADJUST_ISYAK = app.getString(R.string.lang_key_adjust_isyak);
        KEY_ADJUST_MAGHRIB = app.getString(R.string.lang_key_adjust_maghrib);
        KEY_ADJUST_MODE = app.getString(R.string.lang_key_adjust_mode);
        KEY_ADJUST_SUBUH = app.getString(R.string.lang_key_adjust_subuh);
        KEY_ADJUST_SYURUK = app.getString(R.string.lang_key_adjust_syuruk);
        KEY_ADJUST_ZOHOR = app.getString(R.string.lang_key_adjust_zohor);
        KEY_ALERTS_ENABLED = app.getString(R.string.lang_key_alerts_enabled);
        KEY_ALTITUDE = app.getString(R.string.lang_key_altitude);
        KEY_ASK_DOWNLOAD = app.getString(R.string.lang_key_ask_download);
        KEY_AUTO_UPDATE_WIFI = app.getString(R.string.lang_key_auto_update_wifi);
        KEY_BLANK_IMAGE = app.getString(R.string.lang_key_blank_image);
        KEY_CALC_METHOD = app.getString(R.string.lang_key_calc_method);
        KEY_CITY_INDEX = app.getString(R.string.lang_key_city_index);
        KEY_CITY_NAME = app.getString(R.string.lang_key_city_name);
        KEY_CONFIG_CODE = app.getString(R.string.lang_key_config_code);
        KEY_COUNTDOWN_MODE = app.getString(R.string.lang_key_countdown_mode);
        KEY_COUNTRY_NAME = app.getString(R.string.lang_key_country_name);
        KEY_DEFAULT_CHECKED = app.getString(R.string.lang_key_default_checked);
        KEY_DEFAULT_PROMPT_TIME = app.getString(R.string.lang_key_default_prompt_time);
        KEY_FIRST_RUN_DONE = app.getString(R.string.lang_key_first_run_done);
        KEY_FOOTER_TEXT = app.getString(R.string.lang_key_footer_text);
        KEY_GPS_ENABLED = app.getString(R.string.lang_key_gps_enabled);
        KEY_HEADER_TEXT = app.getString(R.string.lang_key_header_text);
        KEY_HIGH_LATITUDE_MODE = app.getString(R.string.lang_key_high_latitude_mode);
        KEY_HIJRI_ADJUSTED = app.getString(R.string.lang_key_hijri_adjusted);
        KEY_IMAGE_SIZE = app.getString(R.string.lang_key_image_size);
        KEY_JURISTIC_METHOD = app.getString(R.string.lang_key_juristic_method);
        KEY_LABEL_ASAR = app.getString(R.string.lang_key_label_asar);
        KEY_LABEL_GPA = app.getString(R.string.lang_key_label_gpa);
        KEY_LABEL_IMSAK = app.getString(R.string.lang_key_label_imsak);
        KEY_LABEL_ISYAK = app.getString(R.string.lang_key_label_isyak);
        KEY_LABEL_MAGHRIB = app.getString(R.string.lang_key_label_maghrib);
        KEY_LABEL_SUBUH = app.getString(R.string.lang_key_label_subuh);
        KEY_LABEL_SYURUK = app.getString(R.string.lang_key_label_syuruk);
        KEY_LABEL_ZOHOR = app.getString(R.string.lang_key_label_zohor);
        KEY_LANGUAGE_INDEX = app.getString(R.string.lang_key_language_index);
        KEY_LAST_CHECK_TIME = app.getString(R.string.lang_key_last_check_time);
        KEY_LAST_NOTIFY_TIME = app.getString(R.string.lang_key_last_notify_time);
        KEY_LAST_SYNC_TIME = app.getString(R.string.lang_key_last_sync_time);
        KEY_LATITUDE = app.getString(R.string.lang_key_latitude);
        KEY_LAUNCH_COUNT = app.getString(R.string.lang_key_launch_count);
        KEY_LAYOUT_VALUE_1 = app.getString(R.string.lang_key_layout_value_1);
        KEY_LAYOUT_VALUE_2 = app.getString(R.string.lang_key_layout_value_2);
        KEY_LAYOUT_VALUE_3 = app.getString(R.string.lang_key_layout_value_3);
        KEY_LAYOUT_VALUE_4 = app.getString(R.string.lang_key_layout_value_4);
        KEY_LAYOUT_VALUE_5 = app.getString(R.string.lang_key_layout_value_5);
        KEY_LAYOUT_VALUE_6 = app.getString(R.string.lang_key_layout_value_6);
        KEY_LAYOUT_VALUE_7 = app.getString(R.string.lang_key_layout_value_7);
        KEY_LAYOUT_VALUE_8 = app.getString(R.string.lang_key_layout_value_8);
        KEY_LAYOUT_VALUE_9 = app.getString(R.string.lang_key_layout_value_9);
        KEY_LAYOUT_VALUE_10 = app.getString(R.string.lang_key_layout_value_10);
        KEY_LAYOUT_VALUE_11 = app.getString(R.string.lang_key_layout_value_11);
        KEY_LAYOUT_VALUE_12 = app.getString(R.string.lang_key_layout_value_12);
        KEY_LAYOUT_VALUE_13 = app.getString(R.string.lang_key_layout_value_13);
        KEY_LAYOUT_VALUE_14 = app.getString(R.string.lang_key_layout_value_14);
        KEY_LAYOUT_VALUE_15 = app.getString(R.string.lang_key_layout_value_15);
        KEY_LAYOUT_VALUE_16 = app.getString(R.string.lang_key_layout_value_16);
        KEY_LAYOUT_VALUE_17 = app.getString(R.string.lang_key_layout_value_17);
        KEY_LAYOUT_VALUE_18 = app.getString(R.string.lang_key_layout_value_18);
        KEY_LAYOUT_VALUE_19 = app.getString(R.string.lang_key_layout_value_19);
        KEY_LAYOUT_VALUE_20 = app.getString(R.string.lang_key_layout_value_20);
        KEY_LAYOUT_VALUE_21 = app.getString(R.string.lang_key_layout_value_21);
        KEY_LAYOUT_VALUE_22 = app.getString(R.string.lang_key_layout_value_22);
        KEY_LAYOUT_VALUE_23 = app.getString(R.string.lang_key_layout_value_23);
        KEY_LAYOUT_VALUE_24 = app.getString(R.string.lang_key_layout_value_24);
        KEY_LAYOUT_VALUE_25 = app.getString(R.string.lang_key_layout_value_25);
        KEY_LAYOUT_VALUE_26 = app.getString(R.string.lang_key_layout_value_26);
        KEY_LAYOUT_VALUE_27 = app.getString(R.string.lang_key_layout_value_27);
        KEY_LAYOUT_VALUE_28 = app.getString(R.string.lang_key_layout_value_28);
        KEY_LAYOUT_VALUE_29 = app.getString(R.string.lang_key_layout_value_29);
        KEY_LAYOUT_VALUE_30 = app.getString(R.string.lang_key_layout_value_30);
        KEY_LAYOUT_VALUE_31 = app.getString(R.string.lang_key_layout_value_31);
        KEY_LOCATION_FIXED = app.getString(R.string.lang_key_location_fixed);
        KEY_LOCATION_TEXT = app.getString(R.string.lang_key_location_text);
        KEY_LONGITUDE = app.getString(R.string.lang_key_longitude);
        KEY_MANUAL_LOCATION = app.getString(R.string.lang_key_manual_location);
        KEY_NEEDS_REFRESH = app.getString(R.string.lang_key_needs_refresh);
        KEY_NOTIFICATION_ENABLED = app.getString(R.string.lang_key_notification_enabled);
        KEY_PLAY_ICON = app.getString(R.string.lang_key_play_icon);
        KEY_PLAY_ICON_SIZE = app.getString(R.string.lang_key_play_icon_size);
        KEY_QIBLA_CALIBRATED = app.getString(R.string.lang_key_qibla_calibrated);
        KEY_REFRESH_DONE = app.getString(R.string.lang_key_refresh_done);
        KEY_SERVER_URL_CHECK_TIME = app.getString(R.string.lang_key_server_url_check_time);
        KEY_SERVER_URL_TIME = app.getString(R.string.lang_key_server_url_time);
        KEY_SERVER_URL_UPDATE_TIME = app.getString(R.string.lang_key_server_url_update_time);
        KEY_SERVICE_ACTIVE = app.getString(R.string.lang_key_service_active);
        KEY_SETUP_COMPLETE = app.getString(R.string.lang_key_setup_complete);
        KEY_SHOW_ARABIC = app.getString(R.string.lang_key_show_arabic);
        KEY_SHOW_COUNTDOWN = app.getString(R.string.lang_key_show_countdown);
        KEY_SHOW_GREGORIAN = app.getString(R.string.lang_key_show_gregorian);
        KEY_SHOW_HEADER = app.getString(R.string.lang_key_show_header);
        KEY_SHOW_QUOTE = app.getString(R.string.lang_key_show_quote);
        KEY_SHOW_SECONDS = app.getString(R.string.lang_key_show_seconds);
        KEY_SHOW_STATUS_BAR = app.getString(R.string.lang_key_show_status_bar);
        KEY_SHOW_WEATHER = app.getString(R.string.lang_key_show_weather);
        KEY_SLOT1_ALARM_ENABLED = app.getString(R.string.lang_key_slot1_alarm_enabled);
        KEY_SLOT1_ALARM_TYPE = app.getString(R.string.lang_key_slot1_alarm_type);
        KEY_SLOT1_NOTIFICATION = app.getString(R.string.lang_key_slot1_notification);
        KEY_SLOT1_OFFSET = app.getString(R.string.lang_key_slot1_offset);
        KEY_SLOT1_POPUP = app.getString(R.string.lang_key_slot1_popup);
        KEY_SLOT1_REMINDER_ENABLED = app.getString(R.string.lang_key_slot1_reminder_enabled);
        KEY_SLOT1_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot1_reminder_notification);
        KEY_SLOT1_REMINDER_OFFSET = app.getString(R.string.lang_key_slot1_reminder_offset);
        KEY_SLOT1_REMINDER_SOUND = app.getString(R.string.lang_key_slot1_reminder_sound);
        KEY_SLOT1_REMINDER_TONE = app.getString(R.string.lang_key_slot1_reminder_tone);
        KEY_SLOT1_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot1_reminder_tone_index);
        KEY_SLOT1_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot1_reminder_vibrate);
        KEY_SLOT1_REMINDER_VOLUME = app.getString(R.string.lang_key_slot1_reminder_volume);
        KEY_SLOT1_SCREEN_ON = app.getString(R.string.lang_key_slot1_screen_on);
        KEY_SLOT1_SOUND = app.getString(R.string.lang_key_slot1_sound);
        KEY_SLOT1_TONE = app.getString(R.string.lang_key_slot1_tone);
        KEY_SLOT1_TONE_INDEX = app.getString(R.string.lang_key_slot1_tone_index);
        KEY_SLOT1_VIBRATE = app.getString(R.string.lang_key_slot1_vibrate);
        KEY_SLOT1_VOLUME = app.getString(R.string.lang_key_slot1_volume);
        KEY_SLOT2_ALARM_ENABLED = app.getString(R.string.lang_key_slot2_alarm_enabled);
        KEY_SLOT2_ALARM_TYPE = app.getString(R.string.lang_key_slot2_alarm_type);
        KEY_SLOT2_NOTIFICATION = app.getString(R.string.lang_key_slot2_notification);
        KEY_SLOT2_OFFSET = app.getString(R.string.lang_key_slot2_offset);
        KEY_SLOT2_POPUP = app.getString(R.string.lang_key_slot2_popup);
        KEY_SLOT2_REMINDER_ENABLED = app.getString(R.string.lang_key_slot2_reminder_enabled);
        KEY_SLOT2_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot2_reminder_notification);
        KEY_SLOT2_REMINDER_OFFSET = app.getString(R.string.lang_key_slot2_reminder_offset);
        KEY_SLOT2_REMINDER_SOUND = app.getString(R.string.lang_key_slot2_reminder_sound);
        KEY_SLOT2_REMINDER_TONE = app.getString(R.string.lang_key_slot2_reminder_tone);
        KEY_SLOT2_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot2_reminder_tone_index);
        KEY_SLOT2_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot2_reminder_vibrate);
        KEY_SLOT2_REMINDER_VOLUME = app.getString(R.string.lang_key_slot2_reminder_volume);
        KEY_SLOT2_SCREEN_ON = app.getString(R.string.lang_key_slot2_screen_on);
        KEY_SLOT2_SOUND = app.getString(R.string.lang_key_slot2_sound);
        KEY_SLOT2_TONE = app.getString(R.string.lang_key_slot2_tone);
        KEY_SLOT2_TONE_INDEX = app.getString(R.string.lang_key_slot2_tone_index);
        KEY_SLOT2_VIBRATE = app.getString(R.string.lang_key_slot2_vibrate);
        KEY_SLOT2_VOLUME = app.getString(R.string.lang_key_slot2_volume);
        KEY_SLOT3_ALARM_ENABLED = app.getString(R.string.lang_key_slot3_alarm_enabled);
        KEY_SLOT3_ALARM_TYPE = app.getString(R.string.lang_key_slot3_alarm_type);
        KEY_SLOT3_NOTIFICATION = app.getString(R.string.lang_key_slot3_notification);
        KEY_SLOT3_OFFSET = app.getString(R.string.lang_key_slot3_offset);
        KEY_SLOT3_POPUP = app.getString(R.string.lang_key_slot3_popup);
        KEY_SLOT3_REMINDER_ENABLED = app.getString(R.string.lang_key_slot3_reminder_enabled);
        KEY_SLOT3_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot3_reminder_notification);
        KEY_SLOT3_REMINDER_OFFSET = app.getString(R.string.lang_key_slot3_reminder_offset);
        KEY_SLOT3_REMINDER_SOUND = app.getString(R.string.lang_key_slot3_reminder_sound);
        KEY_SLOT3_REMINDER_TONE = app.getString(R.string.lang_key_slot3_reminder_tone);
        KEY_SLOT3_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot3_reminder_tone_index);
        KEY_SLOT3_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot3_reminder_vibrate);
        KEY_SLOT3_REMINDER_VOLUME = app.getString(R.string.lang_key_slot3_reminder_volume);
        KEY_SLOT3_SCREEN_ON = app.getString(R.string.lang_key_slot3_screen_on);
        KEY_SLOT3_SOUND = app.getString(R.string.lang_key_slot3_sound);
        KEY_SLOT3_TONE = app.getString(R.string.lang_key_slot3_tone);
        KEY_SLOT3_TONE_INDEX = app.getString(R.string.lang_key_slot3_tone_index);
        KEY_SLOT3_VIBRATE = app.getString(R.string.lang_key_slot3_vibrate);
        KEY_SLOT3_VOLUME = app.getString(R.string.lang_key_slot3_volume);
        KEY_SLOT4_ALARM_ENABLED = app.getString(R.string.lang_key_slot4_alarm_enabled);
        KEY_SLOT4_ALARM_TYPE = app.getString(R.string.lang_key_slot4_alarm_type);
        KEY_SLOT4_NOTIFICATION = app.getString(R.string.lang_key_slot4_notification);
        KEY_SLOT4_OFFSET = app.getString(R.string.lang_key_slot4_offset);
        KEY_SLOT4_POPUP = app.getString(R.string.lang_key_slot4_popup);
        KEY_SLOT4_REMINDER_ENABLED = app.getString(R.string.lang_key_slot4_reminder_enabled);
        KEY_SLOT4_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot4_reminder_notification);
        KEY_SLOT4_REMINDER_OFFSET = app.getString(R.string.lang_key_slot4_reminder_offset);
        KEY_SLOT4_REMINDER_SOUND = app.getString(R.string.lang_key_slot4_reminder_sound);
        KEY_SLOT4_REMINDER_TONE = app.getString(R.string.lang_key_slot4_reminder_tone);
        KEY_SLOT4_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot4_reminder_tone_index);
        KEY_SLOT4_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot4_reminder_vibrate);
        KEY_SLOT4_REMINDER_VOLUME = app.getString(R.string.lang_key_slot4_reminder_volume);
        KEY_SLOT4_SCREEN_ON = app.getString(R.string.lang_key_slot4_screen_on);
        KEY_SLOT4_SOUND = app.getString(R.string.lang_key_slot4_sound);
        KEY_SLOT4_TONE = app.getString(R.string.lang_key_slot4_tone);
        KEY_SLOT4_TONE_INDEX = app.getString(R.string.lang_key_slot4_tone_index);
        KEY_SLOT4_VIBRATE = app.getString(R.string.lang_key_slot4_vibrate);
        KEY_SLOT4_VOLUME = app.getString(R.string.lang_key_slot4_volume);
        KEY_SLOT5_ALARM_ENABLED = app.getString(R.string.lang_key_slot5_alarm_enabled);
        KEY_SLOT5_ALARM_TYPE = app.getString(R.string.lang_key_slot5_alarm_type);
        KEY_SLOT5_NOTIFICATION = app.getString(R.string.lang_key_slot5_notification);
        KEY_SLOT5_OFFSET = app.getString(R.string.lang_key_slot5_offset);
        KEY_SLOT5_POPUP = app.getString(R.string.lang_key_slot5_popup);
        KEY_SLOT5_REMINDER_ENABLED = app.getString(R.string.lang_key_slot5_reminder_enabled);
        KEY_SLOT5_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot5_reminder_notification);
        KEY_SLOT5_REMINDER_OFFSET = app.getString(R.string.lang_key_slot5_reminder_offset);
        KEY_SLOT5_REMINDER_SOUND = app.getString(R.string.lang_key_slot5_reminder_sound);
        KEY_SLOT5_REMINDER_TONE = app.getString(R.string.lang_key_slot5_reminder_tone);
        KEY_SLOT5_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot5_reminder_tone_index);
        KEY_SLOT5_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot5_reminder_vibrate);
        KEY_SLOT5_REMINDER_VOLUME = app.getString(R.string.lang_key_slot5_reminder_volume);
        KEY_SLOT5_SCREEN_ON = app.getString(R.string.lang_key_slot5_screen_on);
        KEY_SLOT5_SOUND = app.getString(R.string.lang_key_slot5_sound);
        KEY_SLOT5_TONE = app.getString(R.string.lang_key_slot5_tone);
        KEY_SLOT5_TONE_INDEX = app.getString(R.string.lang_key_slot5_tone_index);
        KEY_SLOT5_VIBRATE = app.getString(R.string.lang_key_slot5_vibrate);
        KEY_SLOT5_VOLUME = app.getString(R.string.lang_key_slot5_volume);
        KEY_SLOT6_ALARM_ENABLED = app.getString(R.string.lang_key_slot6_alarm_enabled);
        KEY_SLOT6_ALARM_TYPE = app.getString(R.string.lang_key_slot6_alarm_type);
        KEY_SLOT6_NOTIFICATION = app.getString(R.string.lang_key_slot6_notification);
        KEY_SLOT6_OFFSET = app.getString(R.string.lang_key_slot6_offset);
        KEY_SLOT6_POPUP = app.getString(R.string.lang_key_slot6_popup);
        KEY_SLOT6_REMINDER_ENABLED = app.getString(R.string.lang_key_slot6_reminder_enabled);
        KEY_SLOT6_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot6_reminder_notification);
        KEY_SLOT6_REMINDER_OFFSET = app.getString(R.string.lang_key_slot6_reminder_offset);
        KEY_SLOT6_REMINDER_SOUND = app.getString(R.string.lang_key_slot6_reminder_sound);
        KEY_SLOT6_REMINDER_TONE = app.getString(R.string.lang_key_slot6_reminder_tone);
        KEY_SLOT6_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot6_reminder_tone_index);
        KEY_SLOT6_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot6_reminder_vibrate);
        KEY_SLOT6_REMINDER_VOLUME = app.getString(R.string.lang_key_slot6_reminder_volume);
        KEY_SLOT6_SCREEN_ON = app.getString(R.string.lang_key_slot6_screen_on);
        KEY_SLOT6_SOUND = app.getString(R.string.lang_key_slot6_sound);
        KEY_SLOT6_TONE = app.getString(R.string.lang_key_slot6_tone);
        KEY_SLOT6_TONE_INDEX = app.getString(R.string.lang_key_slot6_tone_index);
        KEY_SLOT6_VIBRATE = app.getString(R.string.lang_key_slot6_vibrate);
        KEY_SLOT6_VOLUME = app.getString(R.string.lang_key_slot6_volume);
        KEY_SLOT7_ALARM_ENABLED = app.getString(R.string.lang_key_slot7_alarm_enabled);
        KEY_SLOT7_ALARM_TYPE = app.getString(R.string.lang_key_slot7_alarm_type);
        KEY_SLOT7_NOTIFICATION = app.getString(R.string.lang_key_slot7_notification);
        KEY_SLOT7_OFFSET = app.getString(R.string.lang_key_slot7_offset);
        KEY_SLOT7_POPUP = app.getString(R.string.lang_key_slot7_popup);
        KEY_SLOT7_REMINDER_ENABLED = app.getString(R.string.lang_key_slot7_reminder_enabled);
        KEY_SLOT7_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot7_reminder_notification);
        KEY_SLOT7_REMINDER_OFFSET = app.getString(R.string.lang_key_slot7_reminder_offset);
        KEY_SLOT7_REMINDER_SOUND = app.getString(R.string.lang_key_slot7_reminder_sound);
        KEY_SLOT7_REMINDER_TONE = app.getString(R.string.lang_key_slot7_reminder_tone);
        KEY_SLOT7_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot7_reminder_tone_index);
        KEY_SLOT7_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot7_reminder_vibrate);
        KEY_SLOT7_REMINDER_VOLUME = app.getString(R.string.lang_key_slot7_reminder_volume);
        KEY_SLOT7_SCREEN_ON = app.getString(R.string.lang_key_slot7_screen_on);
        KEY_SLOT7_SOUND = app.getString(R.string.lang_key_slot7_sound);
        KEY_SLOT7_TONE = app.getString(R.string.lang_key_slot7_tone);
        KEY_SLOT7_TONE_INDEX = app.getString(R.string.lang_key_slot7_tone_index);
        KEY_SLOT7_VIBRATE = app.getString(R.string.lang_key_slot7_vibrate);
        KEY_SLOT7_VOLUME = app.getString(R.string.lang_key_slot7_volume);
        KEY_SLOT8_ALARM_ENABLED = app.getString(R.string.lang_key_slot8_alarm_enabled);
        KEY_SLOT8_ALARM_TYPE = app.getString(R.string.lang_key_slot8_alarm_type);
        KEY_SLOT8_NOTIFICATION = app.getString(R.string.lang_key_slot8_notification);
        KEY_SLOT8_OFFSET = app.getString(R.string.lang_key_slot8_offset);
        KEY_SLOT8_POPUP = app.getString(R.string.lang_key_slot8_popup);
        KEY_SLOT8_REMINDER_ENABLED = app.getString(R.string.lang_key_slot8_reminder_enabled);
        KEY_SLOT8_REMINDER_NOTIFICATION = app.getString(R.string.lang_key_slot8_reminder_notification);
        KEY_SLOT8_REMINDER_OFFSET = app.getString(R.string.lang_key_slot8_reminder_offset);
        KEY_SLOT8_REMINDER_SOUND = app.getString(R.string.lang_key_slot8_reminder_sound);
        KEY_SLOT8_REMINDER_TONE = app.getString(R.string.lang_key_slot8_reminder_tone);
        KEY_SLOT8_REMINDER_TONE_INDEX = app.getString(R.string.lang_key_slot8_reminder_tone_index);
        KEY_SLOT8_REMINDER_VIBRATE = app.getString(R.string.lang_key_slot8_reminder_vibrate);
        KEY_SLOT8_REMINDER_VOLUME = app.getString(R.string.lang_key_slot8_reminder_volume);
        KEY_SLOT8_SCREEN_ON = app.getString(R.string.lang_key_slot8_screen_on);
        KEY_SLOT8_SOUND = app.getString(R.string.lang_key_slot8_sound);
        KEY_SLOT8_TONE = app.getString(R.string.lang_key_slot8_tone);
        KEY_SLOT8_TONE_INDEX = app.getString(R.string.lang_key_slot8_tone_index);
        KEY_SLOT8_VIBRATE = app.getString(R.string.lang_key_slot8_vibrate);
        KEY_SLOT8_VOLUME = app.getString(R.string.lang_key_slot8_volume);
        KEY_SOUND_ENABLED = app.getString(R.string.lang_key_sound_enabled);
        KEY_STATE_INDEX = app.getString(R.string.lang_key_state_index);
        KEY_STATE_NAME = app.getString(R.string.lang_key_state_name);
        KEY_SUBTITLE_TEXT = app.getString(R.string.lang_key_subtitle_text);
        KEY_TEXT_IMAGE = app.getString(R.string.lang_key_text_image);
        KEY_TIMEZONE = app.getString(R.string.lang_key_timezone);
        KEY_TIME_FORMAT_24 = app.getString(R.string.lang_key_time_format_24);
        KEY_TITLE_TEXT = app.getString(R.string.lang_key_title_text);
        KEY_VERSION_NAME = app.getString(R.string.lang_key_version_name);
        KEY_WARN_MOBILE_DATA = app.getString(R.string.lang_key_warn_mobile_data);
        KEY_WIDGET_BACKGROUND_COLOR = app.getString(R.string.lang_key_widget_background_color);
        KEY_WIDGET_SHOW_DATE = app.getString(R.string.lang_key_widget_show_date);
        KEY_WIDGET_SHOW_HIJRI = app.getString(R.string.lang_key_widget_show_hijri);
        KEY_WIDGET_SHOW_LOCATION = app.getString(R.string.lang_key_widget_show_location);
        KEY_WIDGET_SHOW_NEXT = app.getString(R.string.lang_key_widget_show_next);
        KEY_WIDGET_STYLE = app.getString(R.string.lang_key_widget_style);
        KEY_WIDGET_TEXT_COLOR = app.getString(R.string.lang_key_widget_text_color);
        KEY_WIDGET_THEME = app.getString(R.string.lang_key_widget_theme);
        KEY_ZONE_INDEX = app.getString(R.string.lang_key_zone_index);
        keyAlarmEnabled = app.getString(R.string.lang_key_alarm_enabled);
        keyAlarmMode = app.getString(R.string.lang_key_alarm_mode);
        keyAsrMethod = app.getString(R.string.lang_key_asr_method);
        keyAsrOffset = app.getString(R.string.lang_key_asr_offset);
        keyCityCode = app.getString(R.string.lang_key_city_code);
        keyContentDays = app.getString(R.string.lang_key_content_days);
        keyContentReset = app.getString(R.string.lang_key_content_reset);
        keyCountryCode = app.getString(R.string.lang_key_country_code);
        keyCustomToneUri = app.getString(R.string.lang_key_custom_tone_uri);
        keyDatabaseReady = app.getString(R.string.lang_key_database_ready);
        keyDhuhaOffset = app.getString(R.string.lang_key_dhuha_offset);
        keyDhuhrOffset = app.getString(R.string.lang_key_dhuhr_offset);
        keyFajrOffset = app.getString(R.string.lang_key_fajr_offset);
        keyHistoryEnabled = app.getString(R.string.lang_key_history_enabled);
        keyImsakOffset = app.getString(R.string.lang_key_imsak_offset);
        keyIshaOffset = app.getString(R.string.lang_key_isha_offset);
        keyKeepScreenOn = app.getString(R.string.lang_key_keep_screen_on);
        keyLanguageIndex = app.getString(R.string.lang_reset_language_index);
        keyLastAdTime = app.getString(R.string.lang_key_last_ad_time);
        keyMaghribOffset = app.getString(R.string.lang_key_maghrib_offset);
        keyMasjidIndex = app.getString(R.string.lang_key_masjid_index);
        keyNextUpdateTime = app.getString(R.string.lang_key_next_update_time);
        keyShowInterstitial = app.getString(R.string.lang_key_show_interstitial);
        keyShowWidget = app.getString(R.string.lang_key_show_widget);
        keySunriseOffset = app.getString(R.string.lang_key_sunrise_offset);
        keyToneIndex = app.getString(R.string.lang_key_tone_index);
        DEFAULT_ALARM_BASE = app.getString(R.string.lang_default_alarm_base);
        DEFAULT_ALARM_NAME = app.getString(R.string.lang_default_alarm_name);
        DEFAULT_CALC_METHOD = app.getString(R.string.lang_default_calc_method);
        DEFAULT_CITY_BASE = app.getString(R.string.lang_default_city_base);
        DEFAULT_CITY_NAME = app.getString(R.string.lang_default_city_name);
        DEFAULT_JURISTIC_METHOD = app.getString(R.string.lang_default_juristic_method);
        DEFAULT_VALUE = app.getString(R.string.lang_default_value);
        DEFAULT_WIDGET_BACKGROUND_COLOR = app.getString(R.string.lang_default_widget_background_color);
        DEFAULT_WIDGET_TEXT_COLOR = app.getString(R.string.lang_default_widget_text_color);
        defaultCityCode = app.getString(R.string.lang_default_city_code);
        defaultCountryCode = app.getString(R.string.lang_default_country_code);
        firstUseKey = app.getString(R.string.lang_first_use_key);
        macAddressKey = app.getString(R.string.lang_mac_address_key);
        themePrefKey = app.getString(R.string.lang_theme_pref_key);
    }

    /**
     * Parses element i of a split control-point list. Float.parseFloat ignores surrounding
     * whitespace, so the piece " 0.2" from "0.4, 0.2" is accepted. Values outside 0 to 1 inclusive
     * throw IllegalArgumentException, and non-numeric text throws NumberFormatException.
     */
    public static float parseControlPoint(int i, String[] strArr) {
        float parseFloat = Float.parseFloat(strArr[i]);
        if (parseFloat < 0.0f || parseFloat > 1.0f) {
            throw new IllegalArgumentException("Motion easing control point value must be between 0 and 1; instead got: " + parseFloat);
        }
        return parseFloat;
    }

    /**
     * True for every input type other than 0, the platform's TYPE_NULL value, so any field that
     * accepts some kind of typed input returns true.
     */
    public static boolean hasInputType(EditText editText) {
        return editText.getInputType() != 0;
    }

    /**
     * Returns the context class loader of a thread named GmsDynamite inside a thread group named
     * dynamiteLoader. If the group or the thread is missing, it creates them. The method is
     * synchronized on the class, so concurrent callers run one at a time. The result is cached
     * only when non-null.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            Thread thread = dynamiteThread;
            ClassLoader classLoader = null;
            if (thread == null) {
                // The search starts from the main looper thread's group, not the caller's, so
                // every caller looks under the same parent group.
                ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
                if (threadGroup != null) {
                    // A second lock on Void.class also excludes other code that synchronizes on
                    // the same class object while groups and threads are enumerated or created.
                    synchronized (Void.class) {
                        try {
                            int activeGroupCount = threadGroup.activeGroupCount();
                            ThreadGroup[] threadGroupArr = new ThreadGroup[activeGroupCount];
                            // ThreadGroup.enumerate on an array recurses into subgroups, so a
                            // dynamiteLoader group at any depth below the main group can be found.
                            threadGroup.enumerate(threadGroupArr);
                            int i = 0;
                            int i2 = 0;
                            while (true) {
                                if (i2 >= activeGroupCount) {
                                    break;
                                } else if ("dynamiteLoader".equals(threadGroupArr[i2].getName())) {
                                    break;
                                } else {
                                    i2++;
                                }
                            }
                            // i2 equals activeGroupCount when no name matched. That selects null,
                            // and the group is then created.
                            ThreadGroup threadGroup2 = i2 < activeGroupCount ? threadGroupArr[i2] : null;
                            if (threadGroup2 == null) {
                                // The new group is a child of the main thread's group, so a later
                                // search from that group finds it.
                                threadGroup2 = new ThreadGroup(threadGroup, "dynamiteLoader");
                            }
                            int activeCount = threadGroup2.activeCount();
                            Thread[] threadArr = new Thread[activeCount];
                            threadGroup2.enumerate(threadArr);
                            while (true) {
                                if (i >= activeCount) {
                                    break;
                                } else if ("GmsDynamite".equals(threadArr[i].getName())) {
                                    thread = threadArr[i];
                                    break;
                                } else {
                                    i++;
                                }
                            }
                            if (thread == null) {
                                // The context loader is cleared before start, so the loader read
                                // below is null unless something sets it on that thread after this
                                // point.
                                thread = new DynamiteLoaderThread(threadGroup2, "GmsDynamite");
                                thread.setContextClassLoader(null);
                                thread.start();
                            }
                        } catch (SecurityException e) {
                            // If the SecurityException happens before a thread is chosen, thread
                            // stays null and the method ends with a null loader.
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                    }
                }
                // Stored even when null; in that case the next call repeats the whole search.
                dynamiteThread = thread;
            }
            if (thread != null) {
                // Reading under the thread's monitor orders this read after any write made by code
                // that holds the same monitor.
                synchronized (thread) {
                    try {
                        // The static field was either the source of thread or was just assigned
                        // from it, so this reads the same thread.
                        classLoader = dynamiteThread.getContextClassLoader();
                    } catch (SecurityException e2) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
                    }
                }
            }
            // A null loader leaves the cache null, so the next call enters this branch again. It
            // skips the search if dynamiteThread is set and only reads the loader once more.
            dynamiteClassLoader = classLoader;
        }
        return dynamiteClassLoader;
    }

    /**
     * Computes relative luminance Y using the sRGB transfer curve and the sRGB-to-XYZ matrix, then
     * returns true when Y/100 is above 0.5, which means the color is light. Alpha is ignored,
     * except that the int 0 returns false at once. Examples: white gives Y = 100, so true; pure
     * red gives Y = 21.26, so false; gray 0x808080 linearises to about 0.216 per channel, giving Y
     * about 21.6, so false.
     */
    public static boolean isColorDark(int i) {
        if (i == 0) {
            return false;
        }
        // Reuses a per-thread array of three doubles from ColorHelper.tempArray and creates it on
        // first use, so a call allocates nothing once the thread has its buffer.
        ThreadLocal<double[]> threadLocal = ColorHelper.tempArray;
        double[] dArr = threadLocal.get();
        if (dArr == null) {
            dArr = new double[3];
            threadLocal.set(dArr);
        }
        int red = Color.red(i);
        int green = Color.green(i);
        int blue = Color.blue(i);
        // The array created above always has length 3, so this check can only fail if other code
        // stored a different-length array in the same ThreadLocal on this thread.
        if (dArr.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        double d = ((double) red) / 255.0d;
        // sRGB linearisation: channel values below 0.04045 are divided by 12.92, and higher values
        // use ((c + 0.055) / 1.055) raised to 2.4. The same rule is repeated for green and blue
        // below.
        if (d < 0.04045d) {
            d /= 12.92d;
        } else {
            d = Math.pow((0.055d + d) / 1.055d, 2.4d);
        }
        double d2 = ((double) green) / 255.0d;
        if (d2 < 0.04045d) {
            d2 /= 12.92d;
        } else {
            d2 = Math.pow((0.055d + d2) / 1.055d, 2.4d);
        }
        double d3 = ((double) blue) / 255.0d;
        if (d3 < 0.04045d) {
            d3 /= 12.92d;
        } else {
            d3 = Math.pow((0.055d + d3) / 1.055d, 2.4d);
        }
        // Rows of the sRGB to XYZ matrix, scaled to 0 to 100. Only the Y row decides the result; X
        // and Z are left in the per-thread buffer.
        dArr[0] = (((d * 0.4124d) + (d2 * 0.3576d)) + (d3 * 0.1805d)) * 100.0d;
        dArr[1] = (((d * 0.2126d) + (d2 * 0.7152d)) + (d3 * 0.0722d)) * 100.0d;
        dArr[2] = (((d * 0.0193d) + (d2 * 0.1192d)) + (d3 * 0.9505d)) * 100.0d;
        // The comparison is strict, so a Y of exactly 50 returns false.
        return dArr[1] / 100.0d > 0.5d;
    }

    /**
     * True when str starts with the name followed by "(" and ends with ")". Example: "path(M 0,0 L
     * 1,1)" with "path" is true, while "paths(x)" is false because the prefix must be exactly the
     * name and the parenthesis.
     */
    public static boolean isFunctionWrapped(String str, String str2) {
        if (str.startsWith(str2.concat("(")) && str.endsWith(")")) {
            return true;
        }
        return false;
    }

    /**
     * Scales the alpha of color by f, rounds it, and sets it on color via ColorHelper.setAlpha.
     * The result and the second argument are then passed to ColorHelper.composite. Example: alpha
     * 255 with f = 0.5 gives 127.5, which Math.round turns into 128. The parameter named alpha is
     * passed as the second argument of composite, not as an alpha value.
     */
    public static int withAlpha(float f, int alpha, int color) {
        int clamp = Math.round(((float) Color.alpha(color)) * f);
        int clamp2 = ColorHelper.setAlpha(color, clamp);
        return ColorHelper.composite(clamp2, alpha);
    }

    /**
     * The field must be exactly 4 bytes, otherwise validateSize throws. Any nonzero int reads as
     * true, not only 1.
     */
    public static boolean readBoolean(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readInt() != 0;
    }

    /**
     * Pattern shared by the object readers below: decode the size, note where the payload starts,
     * return null for a zero-size field without reading, then after reading move to start plus
     * size. The next header is then read from the right place even if the payload used fewer
     * bytes.
     */
    public static IBinder readBinder(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        IBinder readStrongBinder = parcel.readStrongBinder();
        parcel.setDataPosition(dataPosition + readSize);
        return readStrongBinder;
    }

    /**
     * Fixed 4-byte field; a different recorded size throws before anything is read.
     */
    public static int readInt(Parcel parcel, int i) {
        validateSize(parcel, i, 4);
        return parcel.readInt();
    }

    /**
     * Fixed 8-byte field; a different recorded size throws before anything is read.
     */
    public static long readLong(Parcel parcel, int i) {
        validateSize(parcel, i, 8);
        return parcel.readLong();
    }

    // the size sits in the upper 16 bits of the header, or in the next int when those bits are all set
    public static int readSize(Parcel parcel, int i) {
        // Example: header 0x00040002 has upper bits 0x0004, which are not all set, so the size is
        // 4 and nothing more is read. Header 0xFFFF0002 has all upper bits set, so the size comes
        // from the next int, and the read position advances by four bytes.
        return (i & -65536) != -65536 ? (char) (i >> 16) : parcel.readInt();
    }

    /**
     * Lets a reader move past a field it does not decode, using the same size decoding as the
     * typed readers.
     */
    public static void skipField(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        parcel.setDataPosition(parcel.dataPosition() + readSize);
    }

    /**
     * The creator reads the payload, and the position is then forced to the recorded end, so extra
     * bytes in the field are skipped.
     */
    public static Parcelable readParcelable(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + readSize);
        return parcelable;
    }

    /**
     * Used by the fixed-width readers, which give 4 or 8. Example: an int field whose header gives
     * size 8 throws a ParcelableException whose message includes the expected 4, the actual 8 and
     * its hex form.
     */
    public static void validateSize(Parcel parcel, int i, int i2) {
        int readSize = readSize(parcel, i);
        boolean z = false;
        if (readSize == i2) {
            z = true;
        }
        if (!z) {
            String hex = Integer.toHexString(readSize);
            throw new ParcelableException(HtmlEncoder.finish(new StringBuilder("Expected size ").append(i2).append(" got ").append(readSize).append(" (0x"), hex, ")"), parcel);
        }
    }

    /**
     * A zero-size field returns null; otherwise Parcel.readBundle reads the payload and the
     * position moves to the field's recorded end.
     */
    public static Bundle readBundle(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + readSize);
        return bundle;
    }

    /**
     * A zero-size field gives null, not an empty array. A present array, even an empty one, still
     * takes bytes for its length, so its size is nonzero.
     */
    public static byte[] readByteArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        byte[] bytes = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + readSize);
        return bytes;
    }

    /**
     * As with the other readers, a zero size means null. An empty string written normally still
     * records its length, so it arrives as "" rather than null.
     */
    public static String readString(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String readString = parcel.readString();
        parcel.setDataPosition(dataPosition + readSize);
        return readString;
    }

    /**
     * Same size, null and reposition pattern, using createStringArray for the payload.
     */
    public static String[] readStringArray(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        String[] createStringArray = parcel.createStringArray();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArray;
    }

    /**
     * Same pattern, returning the list built by createStringArrayList, or null for a zero-size
     * field.
     */
    public static ArrayList readStringList(Parcel parcel, int i) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        ArrayList createStringArrayList = parcel.createStringArrayList();
        parcel.setDataPosition(dataPosition + readSize);
        return createStringArrayList;
    }

    /**
     * Same pattern; the creator builds each element of the typed array.
     */
    public static Object[] readTypedArray(Parcel parcel, int i, Parcelable.Creator creator) {
        int readSize = readSize(parcel, i);
        int dataPosition = parcel.dataPosition();
        if (readSize == 0) {
            return null;
        }
        Object[] createTypedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + readSize);
        return createTypedArray;
    }

    /**
     * Resolves an attribute through TextSizes.resolveAttribute. It returns the attribute's data
     * only for type 16, the platform's decimal integer type. A missing attribute or any other
     * type, such as hex integer, boolean or reference, returns the fallback i2.
     */
    public static int getThemeInt(Context context, int i, int i2) {
        TypedValue value = TextSizes.resolveAttribute(context, i);
        if (value == null || value.type != 16) {
            return i2;
        }
        return value.data;
    }

    /**
     * Unlike getThemeInt, there is no fallback here: a missing attribute is left to
     * TextSizes.resolveRequiredAttribute. The view's class name is passed along with the attribute
     * and context.
     */
    public static int resolveViewColor(View view, int colorAttr) {
        Context context = view.getContext();
        TypedValue resolveAttribute = TextSizes.resolveRequiredAttribute(colorAttr, view.getContext(), view.getClass().getCanonicalName());
        // A nonzero resourceId means the attribute references a resource, which ContextCompat
        // resolves. Zero means data already holds the color value.
        int i = resolveAttribute.resourceId;
        return i != 0 ? ContextCompat.getColor(context, i) : resolveAttribute.data;
    }

    /**
     * Turns a theme attribute into an interpolator. A string in cubic-bezier(...) form becomes a
     * four-point curve; a string in path(...) form becomes a path curve. Any other string is
     * loaded as an interpolator resource. A missing attribute gives the default, and any
     * non-string type throws.
     */
    public static TimeInterpolator resolveMotionEasing(Context context, int easingAttr, Interpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        // The default is returned only when the theme lacks the attribute. An attribute that is
        // present but has the wrong type throws further down instead.
        if (!context.getTheme().resolveAttribute(easingAttr, typedValue, true)) {
            return defaultInterpolator;
        }
        // 3 is the platform's string type. With references resolved, an interpolator resource
        // reference also arrives as a string (its file path), with resourceId set, which is why
        // the fallback branch can load by resourceId.
        if (typedValue.type == 3) {
            String valueOf = String.valueOf(typedValue.string);
            // Strings that are not function-wrapped are treated as resource paths and loaded
            // through the resourceId that theme resolution recorded.
            if (isFunctionWrapped(valueOf, "cubic-bezier") || isFunctionWrapped(valueOf, "path")) {
                if (isFunctionWrapped(valueOf, "cubic-bezier")) {
                    // 13 is the length of "cubic-bezier(", and the last character is the closing
                    // parenthesis. Example: "cubic-bezier(0.4, 0.0, 0.2, 1)" splits into four
                    // pieces, and parseControlPoint parses and range-checks each one.
                    String[] split = valueOf.substring(13, valueOf.length() - 1).split(",");
                    if (split.length == 4) {
                        return PathInterpolatorCompat.create(parseControlPoint(0, split), parseControlPoint(1, split), parseControlPoint(2, split), parseControlPoint(3, split));
                    }
                    // Three or five pieces, for example, end here. An extra comma also changes the
                    // count, because split keeps interior empty pieces.
                    throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + split.length);
                } else if (isFunctionWrapped(valueOf, "path")) {
                    // 5 is the length of "path("; the rest is path data. Example: "path(M 0,0 L
                    // 1,1)" yields "M 0,0 L 1,1".
                    String substring = valueOf.substring(5, valueOf.length() - 1);
                    Path path = new Path();
                    PathParser.PathDataNode[] nodes = TextSizes.parsePathData(substring);
                    try {
                        PathParser.PathDataNode.nodesToPath(nodes, path);
                    } catch (RuntimeException e) {
                        // Parse errors are rethrown with the path text in the message and the
                        // original exception kept as the cause.
                        throw new RuntimeException("Error in parsing ".concat(substring), e);
                    }
                    return PathInterpolatorCompat.create(path);
                } else {
                    throw new IllegalArgumentException("Invalid motion easing type: ".concat(valueOf));
                }
            } else {
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            }
        }
        // Any non-string type, such as a color or an integer, ends here with
        // IllegalArgumentException.
        throw new IllegalArgumentException("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
    }

    // Murmur3-style mixing of a single int
    public static int hashInt(int i) {
        // Multiplies by the first constant, rotates left by 15 bits, and multiplies by the second,
        // with int overflow wrapping around. No final avalanche step follows. 0 maps to 0, and
        // equal inputs always give equal outputs.
        return Integer.rotateLeft(i * -862048943, 15) * 461845907;
    }

    /**
     * Reduces the query_info_type extra to a numeric requester code. A missing, empty or unknown
     * type gives 2.
     */
    public static int getRequesterType(Bundle bundle) {
        // Extras nested under the AdMobAdapter key take precedence. Without them, query_info_type
        // is read from the top-level bundle.
        Bundle adMobExtras = bundle.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
        if (adMobExtras != null) {
            bundle = adMobExtras;
        }
        String string = bundle.getString("query_info_type");
        // An absent or empty type returns 2, the same code as an unrecognised string, so the
        // result cannot tell these two cases apart.
        if (TextUtils.isEmpty(string)) {
            return 2;
        }
        switch (string) {
            // requester_type_N maps to N + 2 for N from 1 to 8, and requester_type_0 maps to 1; 2
            // is left for the fallback. Example: requester_type_3 returns 5.
            case "requester_type_0":
                return 1;
            case "requester_type_1":
                return 3;
            case "requester_type_2":
                return 4;
            case "requester_type_3":
                return 5;
            case "requester_type_4":
                return 6;
            case "requester_type_5":
                return 7;
            case "requester_type_6":
                return 8;
            case "requester_type_7":
                return 9;
            case "requester_type_8":
                return 10;
            default:
                return 2;
        }
    }

    /**
     * Reads the object's header int and decodes its size. It checks that the low 16 bits mark an
     * object and returns the absolute position where the object ends. Call it before reading
     * fields, then pass its result to checkSizeEnd.
     */
    public static int readObjectHeader(Parcel parcel) {
        int readInt = parcel.readInt();
        int readSize = readSize(parcel, readInt);
        int dataPosition = parcel.dataPosition();
        // The low 16 bits of the header must equal the fixed value 20293. Any other value means
        // the bytes are not an object header, and the method throws with the header in hex.
        if ((char) readInt == 20293) {
            int i = readSize + dataPosition;
            // A negative size, or an int overflow in the addition, puts the end below the start;
            // an end past dataSize would read beyond the parcel. Both cases throw
            // ParcelableException.
            if (i < dataPosition || i > parcel.dataSize()) {
                throw new ParcelableException(StringUtil.formatRange(dataPosition, i, "Size read is invalid start=", " end="), parcel);
            }
            return i;
        }
        throw new ParcelableException("Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(readInt))), parcel);
    }

    /**
     * Confirms the reader stopped exactly at the end returned by readObjectHeader. The test is for
     * inequality, so reading too far and stopping short both throw.
     */
    public static void checkSizeEnd(Parcel parcel, int i) {
        int dataPosition = parcel.dataPosition();
        if (dataPosition != i) {
            throw new ParcelableException(StringUtil.appendNumber("Overread allowed size end=", i), parcel);
        }
    }

    /**
     * Returns "unspecified" for a null request or null extras. If extras exist but lack the key,
     * getString yields null, which mapRequesterType also turns into "unspecified".
     */
    public static String getQueryInfoType(AdRequestData request) {
        if (request != null) {
            BaseBundle extras = request.extras;
            if (extras != null) {
                return extras.getString("query_info_type");
            }
        }
        return "unspecified";
    }

    /**
     * Strips the requester_type_ prefix for the nine known values 0 through 8; for example,
     * requester_type_5 becomes "5". An unknown non-empty string comes back unchanged, and null or
     * empty becomes "unspecified".
     */
    public static String mapRequesterType(String str) {
        if (TextUtils.isEmpty(str)) {
            return "unspecified";
        }
        if ("requester_type_0".equals(str)) {
            return "0";
        }
        if ("requester_type_1".equals(str)) {
            return "1";
        }
        if ("requester_type_2".equals(str)) {
            return "2";
        }
        if ("requester_type_3".equals(str)) {
            return "3";
        }
        if ("requester_type_4".equals(str)) {
            return "4";
        }
        if ("requester_type_5".equals(str)) {
            return "5";
        }
        if ("requester_type_6".equals(str)) {
            return "6";
        }
        if ("requester_type_7".equals(str)) {
            return "7";
        }
        return "requester_type_8".equals(str) ? "8" : str;
    }

    /**
     * Builds a C-style escaped string. The builder is sized and the loop bounded by bytes.j(), and
     * each value comes from bytes.g(i). Example: the values 65, 10 and 34 produce A\n\".
     */
    public static String escapeBytes(u_2 bytes) {
        StringBuilder sb = new StringBuilder(bytes.j());
        for (int i = 0; i < bytes.j(); i++) {
            int value = bytes.g(i);
            // Double quote, apostrophe and backslash (34, 39 and 92) get a leading backslash.
            // Values 7 to 13 use the C letter escapes, and other printable ASCII from 32 to 126
            // passes through.
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                sb.append("\\a");
                                break;
                            case 8:
                                sb.append("\\b");
                                break;
                            case 9:
                                sb.append("\\t");
                                break;
                            case 10:
                                sb.append("\\n");
                                break;
                            case 11:
                                sb.append("\\v");
                                break;
                            case 12:
                                sb.append("\\f");
                                break;
                            case 13:
                                sb.append("\\r");
                                break;
                            default:
                                if (value < 32 || value > 126) {
                                    // octal escape
                                    sb.append('\\');
                                    // Three octal digits, the first limited to two bits. Example:
                                    // 200 gives \310, since 200 = 3·64 + 1·8 + 0. A negative value
                                    // gives the same digits as its low eight bits, so -1 gives
                                    // \377.
                                    sb.append((char) (((value >>> 6) & 3) + 48));
                                    sb.append((char) (((value >>> 3) & 7) + 48));
                                    sb.append((char) ((value & 7) + 48));
                                    break;
                                } else {
                                    sb.append((char) value);
                                    break;
                                }
                        }
                    } else {
                        sb.append("\\\\");
                    }
                } else {
                    sb.append("\\'");
                }
            } else {
                sb.append("\\\"");
            }
        }
        return sb.toString();
    }

    /**
     * Does nothing unless the Boolean flag stored under A7.o6 in AdConfig.instance.flags is true.
     * Otherwise a new AdLogTask is built from the three arguments and the constant 2, and passed
     * to Pd.a.execute. The caller gets no result either way.
     */
    public static void runAsyncLogged(Bl bl, String str, Pair... pairArr) {
        x7 flag = A7.o6;
        if (((Boolean) AdConfig.instance.flags.get(flag)).booleanValue()) {
            Pd.a.execute(new AdLogTask(bl, str, pairArr, 2));
        }
    }

    /**
     * Runs the callable with disk reads and writes allowed by StrictMode on the current thread,
     * then puts the previous policy back. Any throwable is reported and turned into a null return.
     */
    public static Object runWithLaxStrictMode(Context context, Callable callable) {
        try {
            StrictMode.ThreadPolicy threadPolicy = StrictMode.getThreadPolicy();
            try {
                // The new policy copies the current one and only adds disk-read and disk-write
                // permission, so all other StrictMode checks stay as they were.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder(threadPolicy).permitDiskReads().permitDiskWrites().build());
                return callable.call();
            } finally {
                // finally restores the saved policy on both return and throw, so the relaxed
                // policy does not stay in force for later code on this thread.
                StrictMode.setThreadPolicy(threadPolicy);
            }
        } catch (Throwable th) {
            // Failures from changing the policy or from the callable land here. They are reported
            // both to ErrorLogger and through fc.b(context).c with this method's label. Because
            // failure returns null, a null result can mean failure or a callable that itself
            // returned null.
            ErrorLogger.error("Unexpected exception.", th);
            fc.b(context).c("StrictModeUtil.runWithLaxStrictMode", th);
            return null;
        }
    }

    /**
     * Converts with StorageUtil.ordinalOf(i) and then checks the result through nested ifs. For
     * values 0 to 5 the result equals that value; for example, 3 returns 3. Anything else throws
     * IllegalArgumentException with the input described by HtmlEncoder.nameOf.
     */
    public static int convertPolicyType(int i) {
        int b = StorageUtil.ordinalOf(i);
        if (b == 0) {
            return 0;
        }
        int i2 = 1;
        if (b != 1) {
            i2 = 2;
            if (b != 2) {
                i2 = 3;
                if (b != 3) {
                    i2 = 4;
                    if (b != 4) {
                        if (b == 5) {
                            return 5;
                        }
                        throw new IllegalArgumentException("Could not convert " + HtmlEncoder.nameOf(i) + " to int");
                    }
                }
            }
        }
        return i2;
    }

    /**
     * Rebuilds a UriTriggerSet from serialized bytes. A null array gives an empty set. Otherwise
     * the bytes are read as an int count followed by that many pairs of a UTF string (parsed with
     * Uri.parse) and a boolean, each becoming a UriTrigger.
     */
    public static UriTriggerSet deserializeUris(byte[] bArr) {
        ObjectInputStream objectInputStream = null;
        UriTriggerSet triggerSet = new UriTriggerSet();
        if (bArr == null) {
            return triggerSet;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
        try {
            objectInputStream = new ObjectInputStream(byteArrayInputStream);
            // A count of zero or less skips the loop, leaving the set empty.
            int readInt = objectInputStream.readInt();
            while (readInt > 0) {
                Uri parse = Uri.parse(objectInputStream.readUTF());
                boolean readBoolean = objectInputStream.readBoolean();
                UriTrigger trigger = new UriTrigger(parse, readBoolean);
                triggerSet.triggers.add(trigger);
                readInt--;
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // objectInputStream is null when its constructor failed, so only streams that exist
            // are closed; close failures are only printed.
            if (objectInputStream != null) {
                try {
                    objectInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            try {
                byteArrayInputStream.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
        return triggerSet;
    }

    /**
     * Returns the intercepted form of a continuation and caches it. A ContinuationBase whose
     * context holds an element under InterceptorKey.KEY is wrapped in an InterceptedContinuation;
     * otherwise it caches itself. Any other continuation type is returned unchanged.
     */
    public static Continuation wrapContinuation(Continuation continuation) {
        Continuation continuation2;
        Preconditions.checkParameterNotNull(continuation, "<this>");
        // Only ContinuationBase has the intercepted cache and a context, so only it is wrapped.
        ContinuationBase continuationBase = continuation instanceof ContinuationBase ? (ContinuationBase) continuation : null;
        if (continuationBase != null) {
            Continuation continuation3 = continuationBase.intercepted;
            // The first call computes and stores the result. Later calls return the cached value,
            // so each ContinuationBase is wrapped at most once.
            if (continuation3 == null) {
                CoroutineContext context = continuationBase.context;
                Preconditions.checkNotNull(context);
                // The element found under InterceptorKey.KEY must be an AudioFragment; any other
                // type fails the cast with ClassCastException.
                ContextElementMarker contextElementMarker = (ContextElementMarker) context.get(InterceptorKey.KEY);
                if (contextElementMarker != null) {
                    AudioFragment dispatcher = (AudioFragment) contextElementMarker;
                    continuation2 = new InterceptedContinuation(dispatcher, continuationBase);
                } else {
                    // With no interceptor in the context, the continuation is cached as its own
                    // intercepted form.
                    continuation2 = continuationBase;
                }
                continuationBase.intercepted = continuation2;
                return continuation2;
            }
            return continuation3;
        }
        return continuation;
    }

    /**
     * Recomputes the total elevation of all ancestor Views and stores it in the drawable's state.
     * This happens only when the drawable's elevation overlay exists and is enabled. The drawable
     * is refreshed only when the total changes.
     */
    public static void updateScrollOffset(View view, ShapeDrawable drawable) {
        if (drawable.state.elevationOverlay == null || !drawable.state.elevationOverlay.enabled) {
            return;
        }
        ViewParent parent = view.getParent();
        float f = 0.0f;
        // Walks up while the parent is a View and adds ViewCompat.getElevation of each. Example: a
        // parent at 4 and a grandparent at 2 give 6; the view's own elevation is not included.
        while (parent instanceof View) {
            View view2 = (View) parent;
            WeakHashMap viewMap = ViewRegistry.viewMap;
            f += ViewCompat.getElevation(view2);
            parent = parent.getParent();
        }
        // Only a changed total is written and followed by refresh, so repeated calls with the same
        // hierarchy make no refresh call. The comparison is exact float equality.
        if (drawable.state.parentElevation != f) {
            drawable.state.parentElevation = f;
            drawable.refresh();
        }
    }

    /**
     * Maps codes 0 to 5 to 1 to 6, the input plus one; for example, 2 gives 3. Any other code
     * throws IllegalArgumentException with a message built by StringUtil.wrapNumber.
     */
    public static int toWorkState(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                return 6;
                            }
                            throw new IllegalArgumentException(StringUtil.wrapNumber(i, "Could not convert ", " to State"));
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Same mapping as toWorkState: 0 to 5 become 1 to 6, and anything else throws with a
     * NetworkType message.
     */
    public static int toNetworkType(int i) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                return 6;
                            }
                            throw new IllegalArgumentException(StringUtil.wrapNumber(i, "Could not convert ", " to NetworkType"));
                        }
                        return 5;
                    }
                    return 4;
                }
                return 3;
            }
            return 2;
        }
        return 1;
    }

    /**
     * Accepts only 0 and 1, returning 1 and 2. Any other value throws with a BackoffPolicy
     * message.
     */
    public static int toBackoffPolicy(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            throw new IllegalArgumentException(StringUtil.wrapNumber(i, "Could not convert ", " to BackoffPolicy"));
        }
        return 1;
    }

    /**
     * Accepts only 0 and 1, returning 1 and 2. Any other value throws with an OutOfQuotaPolicy
     * message.
     */
    public static int toOutOfQuotaPolicy(int i) {
        if (i != 0) {
            if (i == 1) {
                return 2;
            }
            throw new IllegalArgumentException(StringUtil.wrapNumber(i, "Could not convert ", " to OutOfQuotaPolicy"));
        }
        return 1;
    }

    /**
     * All three log helpers use DeviceSignals.logTag as the tag.
     */
    public static void logDebug(String text) {
        Log.d(DeviceSignals.logTag, text);
    }

    public static void logInfo(String text) {
        Log.i(DeviceSignals.logTag, text);
    }

    public static void logError(String text) {
        Log.e(DeviceSignals.logTag, text);
    }

    /**
     * Only type 1 yields AlternateDeviceSignals. Type 0 and every other value, negatives included,
     * yield a new DefaultDeviceSignals, and each call creates a new object.
     */
    public static DeviceSignals createLogger(int type) {
        if (type != 0) {
            if (type != 1) {
                return new DefaultDeviceSignals();
            }
            return new AlternateDeviceSignals();
        }
        return new DefaultDeviceSignals();
    }

    /**
     * A ColorDrawable gives a single-color list of its color, and a ColorStateListDrawable gives
     * its own list. Any other drawable, including null, gives null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Returns 2 whenever rq.r is true. Otherwise it reads details and source from the
     * AdRequestData in rq.d: neither present gives 1, both give 5, only details gives 3, and only
     * source gives 4.
     */
    public static int getAdTypeCode(Rq rq) {
        if (rq.r) {
            return 2;
        }
        AdRequestData request = rq.d;
        RequestDetails details = request.details;
        String string = request.source;
        if (details == null && string == null) {
            return 1;
        }
        if (details != null && string != null) {
            return 5;
        }
        if (details != null) {
            return 3;
        }
        return 4;
    }

    /**
     * Abstract hooks start here. Nothing in this class calls them, and each concrete subclass must
     * define all nine.
     */
    public abstract View findViewById(int id);

    public abstract void onItemChanged(int pos);

    public abstract void applyTypeface(Typeface typeface, boolean z);

    public abstract boolean isAttached();

    /**
     * Receives an nd value; its use is left entirely to the subclass.
     */
    public abstract void onNativeAd(nd ndVar);

    public abstract void setLoading(boolean z);

    public abstract void setEnabledState(boolean enabled);

    public abstract InputFilter[] applyFilters(InputFilter[] inputFilterArr);

    /**
     * Last abstract hook. It takes the Throwable as given, and nothing in this class calls it.
     */
    public abstract void onError(Throwable th);
}
