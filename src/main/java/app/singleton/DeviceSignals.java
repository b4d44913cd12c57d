/*
 * Gathers device and app details into shared static fields, builds JSON signal objects that
 * describe ad views, clicks, lock screen and scroll state, and offers small helpers for coroutine
 * contexts, failure results, theme attributes, formatting and integer decoding. initDeviceInfo
 * fills the package, version, OS and device fields, calls initAndroidId and then initMacAddress,
 * and computes screenSize in dp once; measureActivityScreenSize can later replace screenSize. The
 * collect methods build fresh JSONObjects, read optional parts behind flags from r_2.d.c, and pass
 * each position and size through p_2.f.a.e before storing it, with rectToJson and
 * layoutParamToType as shared helpers. The class is abstract: subclasses implement the view,
 * state, path and compare-and-set hooks, while every static member is used without an instance.
 */
package app.singleton;

import display.ScreenSize;

import app.util.Logger2;

import app.coroutine.ContextElement;
import app.coroutine.CoroutineContext;
import app.coroutine.EmptyCoroutineContext;
import app.coroutine.Key;

import V2.e_2;

import android.app.AppOpsManager;
import android.app.KeyguardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Binder;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.emoji2.text.q_2;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.internal.ads.A7;
import com.google.android.gms.internal.ads.Ht;
import com.google.android.gms.internal.ads.Iq;
import com.google.android.gms.internal.ads.St;
import com.google.android.gms.internal.ads.Tt;
import com.google.android.gms.internal.ads.jj;
import com.google.android.gms.internal.ads.x7;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.net.NetworkInterface;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.provider.FontRequest;
import q1.p_2;
import q1.r_2;

import t1.C_2;
import t1.y_2;

import v0.j_2;

import z.f;

import z2.s_2;

/**
 * Every field is static, so a value written by one caller is seen by all others.
 */
public abstract class DeviceSignals {

    /**
     * Application context whose instant-app answer sits in instantAppCache; isInstantApp2 reuses
     * that answer only while both are non-null and the same application context comes in again.
     */
    public static Context appContext;
    /**
     * Set once in dp by initDeviceInfo while still null, and overwritten with Display.getSize
     * values by each measureActivityScreenSize call.
     */
    public static ScreenSize screenSize;
    /**
     * Boxed so that null can mean not yet computed.
     */
    public static Boolean instantAppCache;

    /**
     * Filled by initDeviceInfo; they start empty, so readers see an empty string rather than null
     * before that call.
     */
    public static String appPackageName = "";
    public static String appVersion = "";
    public static String osVersion = "";
    public static String deviceManufacturer = "";
    public static String deviceModel = "";

    /**
     * Stays empty when ANDROID_ID is empty or SHA-512 is unavailable; otherwise holds "ai="
     * followed by 128 lowercase hex digits.
     */
    public static String androidIdHash = "";

    /**
     * Upper-case colon form once initMacAddress finds a value; the same value is also kept in
     * default SharedPreferences under Logger2.macAddressKey.
     */
    public static String macAddress = "";

    public static String logTag = "";
    /**
     * Declared without an initializer, so each of these stays null until a caller assigns it.
     */
    public static String signalA;
    public static String signalB;
    public static String signalC;

    public static String signalD;
    public static String signalE;
    public static String signalF;
    public static String signalG;
    public static String signalH;
    public static String signalI;

    public static String signalJ;
    public static String signalKa;
    public static String signalL;
    public static String signalM;
    public static String signalN;
    public static String signalO;

    public static String signalP;
    public static String signalQ;
    public static String signalR;
    public static String signalS;
    public static String signalT;
    public static String signalU;

    public static String signalV;
    public static String signalW;
    public static String signalX;
    public static String signalY;
    public static String signalZ;
    public static String signalLa;

    public static String signalLb;
    public static String signalLc;
    public static String signalLd;
    public static String signalLe;
    public static String signalLf;
    public static String signalLg;

    public static String signalLh;
    public static String signalLi;
    public static String signalLj;
    public static String signalLk;
    public static String signalLl;
    public static String signalLm;

    public static String signalLn;
    public static String signalLo;
    public static String signalLp;
    public static String signalLq;
    public static String signalLr;
    public static String signalLs;

    public static String signalLt;
    public static String signalLu;
    public static String signalLv;
    public static String signalLw;
    public static String signalLx;
    public static String signalLy;

    public static String signalLz;

    public static String signalLd0;
    public static String signalLe0;
    public static String signalLf0;
    public static String signalLg0;
    public static String signalLh0;
    public static String signalLi0;

    public static String signalLj0;
    public static String signalLk0;
    public static String signalLl0;
    public static String signalLm0;
    public static String signalLn0;
    public static String signalLo0;

    public static String signalLp0;
    public static String signalLq0;
    public static String signalLr0;
    public static String signalLs0;
    public static String signalLt0;
    public static String signalLu0;

    public static String signalLv0;
    public static String signalLw0;
    public static String signalLx0;
    // Action names that are set nowhere else carry a value of their own here.
    public static String ACTION_ALARM_RESCHEDULE = "signal.ACTION_ALARM_RESCHEDULE";
    public static String ACTION_AUDIO_BAR_VISIBILITY = "signal.ACTION_AUDIO_BAR_VISIBILITY";
    public static String ACTION_AUDIO_DOWNLOAD_PROGRESS = "signal.ACTION_AUDIO_DOWNLOAD_PROGRESS";
    public static String ACTION_AUDIO_DOWNLOAD_RESULT = "signal.ACTION_AUDIO_DOWNLOAD_RESULT";
    public static String ACTION_AUDIO_NEXT = "signal.ACTION_AUDIO_NEXT";
    public static String ACTION_AUDIO_PAUSE = "signal.ACTION_AUDIO_PAUSE";
    public static String ACTION_AUDIO_PLAY_FILE = "signal.ACTION_AUDIO_PLAY_FILE";
    public static String ACTION_AUDIO_PLAY_LIST = "signal.ACTION_AUDIO_PLAY_LIST";
    public static String ACTION_AUDIO_POSITION = "signal.ACTION_AUDIO_POSITION";
    public static String ACTION_AUDIO_RESUMED = "signal.ACTION_AUDIO_RESUMED";
    public static String ACTION_AUDIO_START = "signal.ACTION_AUDIO_START";
    public static String ACTION_AUDIO_STARTED = "signal.ACTION_AUDIO_STARTED";
    public static String ACTION_AUDIO_STOP = "signal.ACTION_AUDIO_STOP";
    public static String ACTION_BANNER_VISIBILITY = "signal.ACTION_BANNER_VISIBILITY";
    public static String ACTION_CHECK_DEFAULT_PROMPT = "signal.ACTION_CHECK_DEFAULT_PROMPT";
    public static String ACTION_CHECK_PAYMENT = "signal.ACTION_CHECK_PAYMENT";
    public static String ACTION_CITY_CHANGED = "signal.ACTION_CITY_CHANGED";
    public static String ACTION_DEFAULT_PROMPT = "signal.ACTION_DEFAULT_PROMPT";
    public static String ACTION_DISABLE_PREV_SCROLL = "signal.ACTION_DISABLE_PREV_SCROLL";
    public static String ACTION_DONATE_STATE = "signal.ACTION_DONATE_STATE";
    public static String ACTION_DONATION_AMOUNT = "signal.ACTION_DONATION_AMOUNT";
    public static String ACTION_DONATION_CANCELLED = "signal.ACTION_DONATION_CANCELLED";
    public static String ACTION_DONATION_DONE = "signal.ACTION_DONATION_DONE";
    public static String ACTION_DOWNLOAD_DONE = "signal.ACTION_DOWNLOAD_DONE";
    public static String ACTION_DOWNLOAD_FAILED = "signal.ACTION_DOWNLOAD_FAILED";
    public static String ACTION_DOWNLOAD_PROGRESS = "signal.ACTION_DOWNLOAD_PROGRESS";
    public static String ACTION_DOWNLOAD_SELECTED_AUDIO = "signal.ACTION_DOWNLOAD_SELECTED_AUDIO";
    public static String ACTION_DOWNLOAD_START = "signal.ACTION_DOWNLOAD_START";
    public static String ACTION_EXIT = "signal.ACTION_EXIT";
    public static String ACTION_GO_TO_UPDATE = "signal.ACTION_GO_TO_UPDATE";
    public static String ACTION_GO_TO_UPDATE_AND_RUN = "signal.ACTION_GO_TO_UPDATE_AND_RUN";
    public static String ACTION_HIDE_ADS = "signal.ACTION_HIDE_ADS";
    public static String ACTION_HIDE_LOADING = "signal.ACTION_HIDE_LOADING";
    public static String ACTION_LOAD_PACKAGES = "signal.ACTION_LOAD_PACKAGES";
    public static String ACTION_LOAD_TAQWIM = "signal.ACTION_LOAD_TAQWIM";
    public static String ACTION_LOAD_TAQWIM_DAYS = "signal.ACTION_LOAD_TAQWIM_DAYS";
    public static String ACTION_NEW_NOTIFICATION = "signal.ACTION_NEW_NOTIFICATION";
    public static String ACTION_OPEN_URL = "signal.ACTION_OPEN_URL";
    public static String ACTION_PLAY_SELECTED_AUDIO = "signal.ACTION_PLAY_SELECTED_AUDIO";
    public static String ACTION_PURCHASE_BACKER = "signal.ACTION_PURCHASE_BACKER";
    public static String ACTION_PURCHASE_DONATION = "signal.ACTION_PURCHASE_DONATION";
    public static String ACTION_RATE_APP = "signal.ACTION_RATE_APP";
    public static String ACTION_REFRESH_INFO = "signal.ACTION_REFRESH_INFO";
    public static String ACTION_RELOAD_MAIN = "signal.ACTION_RELOAD_MAIN";
    public static String ACTION_REQUEST_LOCATION = "signal.ACTION_REQUEST_LOCATION";
    public static String ACTION_REQUEST_LOCATION_UPDATE = "signal.ACTION_REQUEST_LOCATION_UPDATE";
    public static String ACTION_REQUEST_PERMISSIONS = "signal.ACTION_REQUEST_PERMISSIONS";
    public static String ACTION_RESTART = "signal.ACTION_RESTART";
    public static String ACTION_SCROLL_TO_UPDATE = "signal.ACTION_SCROLL_TO_UPDATE";
    public static String ACTION_SEND_FEEDBACK = "signal.ACTION_SEND_FEEDBACK";
    public static String ACTION_SERVICE_REFRESH = "signal.ACTION_SERVICE_REFRESH";
    public static String ACTION_SERVICE_SETTINGS = "signal.ACTION_SERVICE_SETTINGS";
    public static String ACTION_SHARE_APP = "signal.ACTION_SHARE_APP";
    public static String ACTION_SHARE_TEXT = "signal.ACTION_SHARE_TEXT";
    public static String ACTION_SHOW_ADS = "signal.ACTION_SHOW_ADS";
    public static String ACTION_SHOW_DONATE_PROMPT = "signal.ACTION_SHOW_DONATE_PROMPT";
    public static String ACTION_SHOW_FRAGMENT = "signal.ACTION_SHOW_FRAGMENT";
    public static String ACTION_SHOW_INTERSTITIAL = "signal.ACTION_SHOW_INTERSTITIAL";
    public static String ACTION_SHOW_LOADING = "signal.ACTION_SHOW_LOADING";
    public static String ACTION_SHOW_MESSAGE = "signal.ACTION_SHOW_MESSAGE";
    public static String ACTION_SHOW_PACKAGES = "signal.ACTION_SHOW_PACKAGES";
    public static String ACTION_SHOW_PAYMENT = "signal.ACTION_SHOW_PAYMENT";
    public static String ACTION_SHOW_PRIVACY = "signal.ACTION_SHOW_PRIVACY";
    public static String ACTION_SHOW_TERMS = "signal.ACTION_SHOW_TERMS";
    public static String ACTION_SHOW_TOAST = "signal.ACTION_SHOW_TOAST";
    public static String ACTION_START_TAQWIM_NOTIFIER = "signal.ACTION_START_TAQWIM_NOTIFIER";
    public static String ACTION_THEME_CHANGED = "signal.ACTION_THEME_CHANGED";
    public static String ACTION_UPDATE_AUDIO_MAP = "signal.ACTION_UPDATE_AUDIO_MAP";
    public static String ACTION_UPDATE_RESULT = "signal.ACTION_UPDATE_RESULT";
    public static String ACTION_UPDATE_STOPPED = "signal.ACTION_UPDATE_STOPPED";
    public static String ACTION_UPDATE_VIDEO_LIST = "signal.ACTION_UPDATE_VIDEO_LIST";
    public static String ACTION_UPDATE_VIEW = "signal.ACTION_UPDATE_VIEW";
    public static String actionAudioServiceChanged = "signal.actionAudioServiceChanged";
    public static String actionLocationChanged = "signal.actionLocationChanged";
    public static String actionPause = "signal.actionPause";
    public static String actionPrimary = "signal.actionPrimary";
    public static String actionResume = "signal.actionResume";
    public static String actionScheduleUpdate = "signal.actionScheduleUpdate";
    public static String actionSecondary = "signal.actionSecondary";
    public static String actionServerResponse = "signal.actionServerResponse";
    public static String actionSettingsCommand = "signal.actionSettingsCommand";
    public static String actionStop = "signal.actionStop";
    public static String actionTaqwimUpdated = "signal.actionTaqwimUpdated";
    public static String actionToggle = "signal.actionToggle";
    public static String signalAdVisibility = "signal.signalAdVisibility";
    public static String signalLaunchFacebook = "signal.signalLaunchFacebook";
    public static String signalPageChange = "signal.signalPageChange";
    public static String signalPlayBackground = "signal.signalPlayBackground";
    public static String signalPrefsReset = "signal.signalPrefsReset";
    public static String signalSeek = "signal.signalSeek";
    public static String signalTextPercent = "signal.signalTextPercent";
    public static String signalThemeEvent = "signal.signalThemeEvent";

    // Zone sources; each is also the base name of its zone database file.
    public static String stateSource = "zones_state";
    public static String directSource = "zones_direct";
    public static String zoneSource = "zones_list";
    public static String altZoneSource = "zones_list2";
    public static String nameOnlySource = "zones_name";
    /**
     * Base names for the other databases, kept next to the zone source names.
     */
    public static String DB_BASE_MAIN = "base_main";
    public static String DB_BASE_SECOND = "base_second";
    public static String DB_BASE_THIRD = "base_third";
    public static String DB_BASE_FOURTH = "base_fourth";
    public static String DB_BASE_HOME = "base_home";

    /**
     * Wraps the throwable in a FailureResult so it can travel as an ordinary value;
     * getThrowableFailureValue turns it back into a throw.
     */
    public static final app.result.FailureResult getThrowableFailure(Throwable throwable) {
        e_2.e(throwable, "exception");
        return new app.result.FailureResult(throwable);
    }

    /**
     * Returns normally for any value that is not a FailureResult; for a FailureResult it throws
     * the stored exception as is, whether checked or not.
     */
    public static final void getThrowableFailureValue(Object obj) {
        try {
            if (obj instanceof app.result.FailureResult)
                throw ((app.result.FailureResult) obj).exception;
        } catch (Throwable throwable) {
            // The catch receives the exception just thrown and hands it to sneakyThrow, which
            // throws it again, so the throw keyword here only satisfies the compiler.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Delegates the combination of the element and the context to g3.b_2.u; only the context
     * argument is passed to e_2.e first.
     */
    public static CoroutineContext plusContext(ContextElement element, CoroutineContext context) {
        e_2.e(context, "context");
        return g3.b_2.u(element, context);
    }

    /**
     * Looks the name up in the registered set v0.b_2.d, matching on field a, and throws
     * RuntimeException when nothing matches, so a misspelt name fails loudly instead of reading as
     * disabled. A match counts as enabled when its c is anything but 2, or when c is 2 and its a()
     * returns true; one enabled match is enough, e.g. two matches with c of 2 whose a() give false
     * then true yield true.
     */
    public static boolean isFeatureEnabled(String feature) {
        boolean isEnabled = false;
        // Reading the registry holder makes sure all features are registered.
        v0.b_2 registeredFeature = j_2.a;
        // Wrapped read-only, so the loop below cannot change the registry.
        Collection timerList = Collections.unmodifiableSet(v0.b_2.d);
        Set<v0.d_2> set = new HashSet<>();
        for (v0.d_2 candidate : (Collection<v0.d_2>) timerList) {
            if (((v0.b_2) candidate).a.equals(feature)) {
                set.add(candidate);
            }
        }
        if (set.isEmpty()) {
            throw new RuntimeException("Unknown feature " + feature);
        }
        for (v0.d_2 entry : set) {
            v0.b_2 keyValue = (v0.b_2) entry;
            if (keyValue.c != 2 || keyValue.a()) {
                isEnabled = true;
                break;
            }
        }
        return isEnabled;
    }

    /**
     * A font scale of 1.3 or above counts as large; the default of 1.0 does not.
     */
    public static boolean hasLargeFontScale(Context context) {
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * Asks which package owns a fixed resource id; if that id is not in the resources, the
     * context's own package name is returned instead.
     */
    public static String getResourcePackageName(Context context) {
        try {
            return context.getResources().getResourcePackageName(2131886629);
        } catch (Resources.NotFoundException unused) {
            return context.getPackageName();
        }
    }

    /**
     * Caches per application context: a first call or a different application context re-queries
     * PackageManager.isInstantApp and replaces both cached fields.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        synchronized (DeviceSignals.class) {
            Context context2 = context.getApplicationContext();
            if (DeviceSignals.appContext != null && instantAppCache != null && DeviceSignals.appContext == context2) {
                return instantAppCache;
            }
            // Cleared first so that, if the query throws, the cache reads as empty and the next
            // call queries again.
            instantAppCache = null;
            instantAppCache = context2.getPackageManager().isInstantApp();
            DeviceSignals.appContext = context2;
            return instantAppCache.booleanValue();
        }
    }

    /**
     * Replaces each %s in turn with the next argument; arguments left over once placeholders run
     * out are appended in square brackets, and unused placeholders stay literal. For example ("a
     * %s b", 1, 2) gives "a 1 b [2]" and ("%s %s", 1) gives "1 %s". The argument array is
     * overwritten with the string forms.
     */
    public static String lenientFormat(String str, Object... objArr) {
        for (int i3 = 0; i3 < objArr.length; i3++) {
            Object obj = objArr[i3];
            // A null argument becomes the text null instead of failing.
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    // A toString that throws does not stop formatting; a warning is logged and the
                    // argument is shown as class name and identity hash together with the
                    // exception class.
                    obj = obj.toString();
                } catch (Exception e) {
                    String str2 = obj.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(str2), e);
                    obj = "<" + str2 + " threw " + e.getClass().getName() + ">";
                }
            }
            objArr[i3] = obj;
        }
        // Presizes for about 16 characters per argument; the builder still grows if that is too
        // small.
        StringBuilder sb = new StringBuilder(str.length() + (objArr.length * 16));
        int length = objArr.length;
        int i = 0;
        int i4 = 0;
        while (true) {
            if (i4 >= length) {
                break;
            }
            // Searching from i, just past the last placeholder used, means text inserted from
            // arguments is never scanned for %s.
            int indexOf = str.indexOf("%s", i);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i, indexOf);
            sb.append(objArr[i4]);
            i = indexOf + 2;
            i4++;
        }
        // Copies whatever follows the last placeholder used, which is the whole pattern when no %s
        // was found.
        sb.append((CharSequence) str, i, str.length());
        if (i4 < objArr.length) {
            sb.append(" [");
            sb.append(objArr[i4]);
            for (int i5 = i4 + 1; i5 < objArr.length; i5++) {
                sb.append(", ");
                sb.append(objArr[i5]);
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Prefers loading the drawable by resource id through play_billing.C_2.drawable; when the
     * attribute has no resource id, has no value, or that lookup gives null, falls back to
     * TypedArray.getDrawable.
     */
    public static Drawable getDrawableFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                Drawable drawable = com.google.android.gms.internal.play_billing.C_2.drawable(context, resourceId);
                if (drawable != null)
                    return drawable;
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Treats the single element as a whole context: removing its own key leaves
     * EmptyCoroutineContext, and any other key leaves the element unchanged.
     */
    public static CoroutineContext minusElementByKey(ContextElement element, Key key) {
        e_2.e(key, "key");
        return e_2.a(element.getKey(), key) ? EmptyCoroutineContext.INSTANCE : element;
    }

    /**
     * Same order as getDrawableFromArray: the resource id through z.d_2.a first, then
     * TypedArray.getColorStateList, which also handles inline color values that carry no resource
     * id.
     */
    public static ColorStateList getColorStateFromArray(Context context, TypedArray typedArray, int i) {
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList a = z.d_2.a(context, resourceId);
                if (a != null)
                    return a;
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Reads one attribute from the style android.R.style.Animation_Activity and returns its
     * resource id, or -1 when the style does not set it.
     */
    public static int getThemeResourceId(Context context, int i) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{i});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        // A TypedArray must be recycled after use, so the id is copied out before this call.
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    /**
     * Takes the TypedArray from request.h and tries its resource id through z.d_2.a; if there is
     * no id or no result, defers to request.n for the same index.
     */
    public static ColorStateList resolveColorStateListFromAttrs(Context context, V1.e_2 request, int i) {
        TypedArray typedArray = (TypedArray) request.h;
        int resourceId;
        if (typedArray.hasValue(i) && (resourceId = typedArray.getResourceId(i, 0)) != 0) {
            ColorStateList a = z.d_2.a(context, resourceId);
            if (a != null) {
                return a;
            }
        }
        return request.n(i);
    }

    /**
     * Bounds value to the range min to max, e.g. 5 with 0 and 3 gives 3, and -2 gives 0. The min
     * test runs first, so when min exceeds max a value below min returns min.
     */
    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Must run before the device fields are read, which stay empty until then; force only reaches
     * initMacAddress. A failed package lookup is printed and leaves the package and version fields
     * as they were, while the remaining steps still run.
     */
    public  static void initDeviceInfo(ContextWrapper context, boolean force) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appPackageName = packageInfo.packageName;
            appVersion = packageInfo.versionName;
            Logger2.logDebug("appVersion: "+appVersion);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        osVersion = Build.VERSION.RELEASE;
        deviceManufacturer = Build.MANUFACTURER;
        deviceModel = Build.MODEL;
        initAndroidId(context);
        initMacAddress(context, force);
        // Computed only once; later calls keep the first result even when force is set. Pixels are
        // divided by density and rounded, so 1080 by 2340 pixels at density 2.75 gives 393 by 851
        // dp.
        if (screenSize == null) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            float width = displayMetrics.widthPixels;
            float safeHeight = displayMetrics.heightPixels;
            float density = displayMetrics.density;
            float deviceWidthDp = width / density;
            float deviceHeightDp = safeHeight / density;

            int round = Math.round(deviceWidthDp);
            int round2 = Math.round(deviceHeightDp);

            screenSize = new ScreenSize(round, round2);
            Logger2.logDebug("Screen size: " + screenSize.width + " / " + screenSize.height);
        }
    }

    /**
     * Collects the click point, its start point and the asset id as click
     * signals.
     */
    public static JSONObject collectClickSignals(
            String assetId, Context context, Point startPoint, Point clickPoint) {
        // Created first inside the try, so a later failure still returns whatever was added before
        // it.
        JSONObject returningClickSignals = null;
        try {
            returningClickSignals = new JSONObject();
            JSONObject pointJson = new JSONObject();
            JSONObject clickPointJson = null;
            // If any put here fails, clickPointJson stays null, and org.json's put with a null
            // value removes the key, so click_point is left out instead of being stored half
            // filled.
            try {
                pointJson.put(
                        "x", p_2.f.a.e(context, clickPoint.x));
                pointJson.put(
                        "y", p_2.f.a.e(context, clickPoint.y));
                pointJson.put(
                        "start_x", p_2.f.a.e(context, startPoint.x));
                pointJson.put(
                        "start_y", p_2.f.a.e(context, startPoint.y));
                clickPointJson = pointJson;
            } catch (JSONException e) {
                u1.g.g("Error occurred while putting signals into JSON object.", e);
            }
            returningClickSignals.put("click_point", clickPointJson);
            returningClickSignals.put("asset_id", assetId);
        } catch (Exception e) {
            u1.g.g("Error occurred while grabbing click signals.", e);
        }
        return returningClickSignals;
    }

    /**
     * Maps a LayoutParams dimension to a code: WRAP_CONTENT (-2) gives 4, MATCH_PARENT (-1) gives
     * 3 and any explicit size gives 2. Callers subtract 1 before storing, so the JSON holds 3, 2
     * or 1.
     */
    public static int layoutParamToType(int i) {
        if (i != -2) {
            if (i != -1) {
                return 2;
            }
            return 3;
        }
        return 4;
    }

    /**
     * Returns 0 when allowed, -1 when the permission itself is denied or no package is found for
     * this uid, and -2 when the permission is granted but its app op is not allowed. A permission
     * for which z.e_2.d gives no op name is decided by the permission check alone.
     */
    public static int checkPermissionOp(Context context, String str) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        if (context.checkPermission(str, myPid, myUid) != PackageManager.PERMISSION_DENIED) {
            String opName = z.e_2.d(str);
            if (opName == null) {
                return 0;
            }

            // Without a package name from the context, the first package listed for this uid is
            // used.
            if (packageName == null) {
                String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                if (packagesForUid == null || packagesForUid.length <= 0) {
                    return -1;
                }
                packageName = packagesForUid[0];
            }

            int myUid2 = android.os.Process.myUid();
            String callerPackageName = context.getPackageName();
            int allowed;
            // When the package checked is not the context's own, the op is checked through z.e_2.c
            // alone; otherwise f.a is asked with the calling uid and, only if that gives 0, again
            // with this process's uid and the package from f.b.
            if (myUid2 != myUid || !Objects.equals(callerPackageName, packageName)) {
                allowed = z.e_2.c(z.e_2.a(context, AppOpsManager.class), opName, packageName);
            } else {
                AppOpsManager appOpsManager = f.c(context);
                allowed = f.a(appOpsManager, opName, Binder.getCallingUid(), packageName);
                if (allowed == 0)
                    allowed = f.a(appOpsManager, opName, myUid, f.b(context));
            }
            // Any non-zero op result maps to -2.
            if (allowed != 0) {
                return -2;
            }
        } else {
            return -1;
        }
        return 0;
    }

    /**
     * Builds one JSON entry per asset key whose view is still reachable, with frame and visible
     * bounds measured relative to child, labelled ad_view. Returns an empty object when assets or
     * child is null; cleared weak references are skipped with no entry.
     */
    public static JSONObject collectAssetViewSignals(Context context, Map<String, WeakReference<View>> assets, Map<String, WeakReference<View>> clickables, View child, ImageView.ScaleType scaleType) {
        View view;
        boolean containsKey;
        JSONObject json = new JSONObject();
        if (assets != null && child != null) {
            int[] iArr = new int[2];
            child.getLocationOnScreen(iArr);
            for (Map.Entry<String, WeakReference<View>> entry : assets.entrySet()) {
                view = entry.getValue().get();
                if (view != null) {
                    int[] iArr2 = new int[2];
                    view.getLocationOnScreen(iArr2);
                    JSONObject jSONObject = new JSONObject();
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put("width", p_2.f.a.e(context, view.getMeasuredWidth()));
                        jSONObject2.put("height", p_2.f.a.e(context, view.getMeasuredHeight()));
                        // Offsets are screen positions minus child's, e.g. an asset at 120, 500
                        // with child at 100, 400 gives x 20 and y 100 before conversion.
                        jSONObject2.put("x", p_2.f.a.e(context, iArr2[0] - iArr[0]));
                        jSONObject2.put("y", p_2.f.a.e(context, iArr2[1] - iArr[1]));
                        jSONObject2.put("relative_to", "ad_view");
                        jSONObject.put("frame", jSONObject2);
                        Rect rect = new Rect();
                        JSONObject jSONObject3;
                        // A view with no visible part gets zero width and height at its frame
                        // position, so visible_bounds is always present.
                        if (view.getLocalVisibleRect(rect)) {
                            jSONObject3 = rectToJson(context, rect);
                        } else {
                            jSONObject3 = new JSONObject();
                            jSONObject3.put("width", 0);
                            jSONObject3.put("height", 0);
                            p_2 f = p_2.f;
                            jSONObject3.put("x", f.a.e(context, iArr2[0] - iArr[0]));
                            jSONObject3.put("y", f.a.e(context, iArr2[1] - iArr[1]));
                            jSONObject3.put("relative_to", "ad_view");
                        }
                        jSONObject.put("visible_bounds", jSONObject3);
                        String str = entry.getKey();
                        // Only the asset keyed "3010" gets the extra matrix, layout type, view
                        // path and scale type fields; the first three each sit behind their own
                        // flag, and scale type only needs a non-null scaleType.
                        if (str.equals("3010")) {
                            x7 c7 = A7.c7;
                            r_2 r = r_2.d;
                            // Flag values from r_2.d.c are cast to Boolean, so each flag read here
                            // must hold a boolean.
                            if (((Boolean) r.c.a(c7))) {
                                jSONObject.put("mediaview_graphics_matrix", view.getMatrix().toShortString());
                            }
                            if (((Boolean) r.c.a(A7.d7))) {
                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                jSONObject.put("view_width_layout_type", layoutParamToType(layoutParams.width) - 1);
                                jSONObject.put("view_height_layout_type", layoutParamToType(layoutParams.height) - 1);
                            }
                            if (((Boolean) r.c.a(A7.e7))) {
                                // Collects ids from the view upward through every View parent, so
                                // view 12 inside 7 inside 3 gives "12/7/3"; a view without an id
                                // adds View.NO_ID, which is -1.
                                ArrayList arrayList = new ArrayList();
                                arrayList.add(Integer.valueOf(view.getId()));
                                ViewParent parent = view.getParent();
                                while (parent instanceof View) {
                                    arrayList.add(Integer.valueOf(((View) parent).getId()));
                                    parent = parent.getParent();
                                }
                                jSONObject.put("view_path", TextUtils.join("/", arrayList));
                            }
                            if (scaleType != null) {
                                jSONObject.put("mediaview_scale_type", scaleType.ordinal());
                            }
                        }
                        // Text views also report their color, their text size in pixels and their
                        // text.
                        if (view instanceof TextView) {
                            TextView textView = (TextView) view;
                            jSONObject.put("text_color", textView.getCurrentTextColor());
                            jSONObject.put("font_size", (double) textView.getTextSize());
                            jSONObject.put("text", textView.getText());
                        }
                        // Clickable only when the key is in clickables and the view itself is
                        // clickable; a null clickables map gives false for every asset.
                        if (clickables != null) {
                            containsKey = clickables.containsKey(entry.getKey()) && view.isClickable();
                        } else {
                            containsKey = false;
                        }
                        jSONObject.put("is_clickable", containsKey);
                        // Put last, so an asset whose fields fail with JSONException is dropped
                        // whole instead of being stored half built.
                        json.put(str, jSONObject);
                    } catch (JSONException unused) {
                        u1.g.i("Unable to get asset views information");
                    }
                }
            }
        }
        return json;
    }

    /**
     * Returns an empty object for a null view. can_show_on_lock_screen comes from C_2.C, and
     * is_keyguard_locked is false when context is null, the service is not a KeyguardManager, or
     * the keyguard is unlocked.
     */
    public static JSONObject collectLockScreenSignals(Context context, View view) {
        JSONObject jSONObject = new JSONObject();
        if (view != null) {
            try {
                jSONObject.put("can_show_on_lock_screen", C_2.C(view));
                boolean keyguardLocked = false;
                if (context != null) {
                    Object systemService = context.getSystemService(Context.KEYGUARD_SERVICE);
                    KeyguardManager keyguardManager;
                    if (systemService instanceof KeyguardManager) {
                        keyguardManager = (KeyguardManager) systemService;
                    } else {
                        keyguardManager = null;
                    }
                    if (keyguardManager != null && keyguardManager.isKeyguardLocked()) {
                        keyguardLocked = true;
                    }
                }
                jSONObject.put("is_keyguard_locked", keyguardLocked);
            } catch (JSONException unused) {
                u1.g.i("Unable to get lock screen information");
            }
        }
        return jSONObject;
    }

    /**
     * Flag A7.b7 picks the test: when on, the view counts as in a scroll view if any ancestor is a
     * ScrollView; when off, only if an AdapterView ancestor reports a position for it other than
     * -1. A null view or any exception yields an empty or partial object, never a throw.
     */
    public static JSONObject collectScrollViewSignals(View view) {
        JSONObject json = new JSONObject();
        if (view != null) {
            try {
                x7 b7 = A7.b7;
                r_2 r = r_2.d;
                boolean z = true;
                if (((Boolean) r.c.a(b7))) {
                    ViewParent parent = view.getParent();
                    while (parent != null && !(parent instanceof ScrollView)) {
                        parent = parent.getParent();
                    }
                    if (parent == null) {
                        z = false;
                    }
                    json.put("contained_in_scroll_view", z);
                } else {
                    ViewParent parent2 = view.getParent();
                    while (parent2 != null && !(parent2 instanceof AdapterView)) {
                        parent2 = parent2.getParent();
                    }
                    int i = -1;
                    if (parent2 != null) {
                        i = ((AdapterView<?>) parent2).getPositionForView(view);
                    }
                    // -1 also covers the case of no AdapterView ancestor, since i starts at -1
                    // before the lookup.
                    if (i == -1) {
                        z = false;
                    }
                    json.put("contained_in_scroll_view", z);
                }
            } catch (Exception unused) {
                return json;
            }
        }
        return json;
    }

    /**
     * Reports the view's frame, the largest size its ViewGroup ancestors leave visible, its global
     * visible bounds, a template type read from the parent and, behind a flag, its layout types.
     * Each of these groups has its own try, so a failure in one still lets the later ones run.
     */
    public static JSONObject collectNativeAdViewSignals(Context context, View view) {
        JSONObject json = new JSONObject();
        View view2 = view;
        if (view2 != null) {
            try {
                int[] iArr = new int[2];
                view2.getLocationOnScreen(iArr);
                int[] iArr2 = {view2.getMeasuredWidth(), view2.getMeasuredHeight()};
                // Shrinks to the smallest measured width and height along the ancestor chain, e.g.
                // a 400 by 300 view inside a 360 by 640 parent gives 360 by 300.
                for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    View view3 = (View) ((ViewGroup) parent);
                    iArr2[0] = Math.min(view3.getMeasuredWidth(), iArr2[0]);
                    iArr2[1] = Math.min(view3.getMeasuredHeight(), iArr2[1]);
                }
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("width", p_2.f.a.e(context, view.getMeasuredWidth()));
                jSONObject.put("height", p_2.f.a.e(context, view.getMeasuredHeight()));
                jSONObject.put("x", p_2.f.a.e(context, iArr[0]));
                jSONObject.put("y", p_2.f.a.e(context, iArr[1]));
                jSONObject.put("maximum_visible_width", p_2.f.a.e(context, iArr2[0]));
                jSONObject.put("maximum_visible_height", p_2.f.a.e(context, iArr2[1]));
                jSONObject.put("relative_to", "window");
                json.put("frame", jSONObject);
                Rect rect = new Rect();
                JSONObject jSONObject2;
                // Same zero-size fallback as in collectAssetViewSignals, but positions here come
                // from getLocationOnScreen and are labelled window.
                if (view2.getGlobalVisibleRect(rect)) {
                    jSONObject2 = rectToJson(context, rect);
                } else {
                    jSONObject2 = new JSONObject();
                    jSONObject2.put("width", 0);
                    jSONObject2.put("height", 0);
                    p_2 f = p_2.f;
                    jSONObject2.put("x", f.a.e(context, iArr[0]));
                    jSONObject2.put("y", f.a.e(context, iArr[1]));
                    jSONObject2.put("relative_to", "window");
                }
                json.put("visible_bounds", jSONObject2);
            } catch (Exception unused) {
                u1.g.i("Unable to get native ad view bounding box");
            }
            String str = "";
            ViewParent parent2 = view.getParent();
            if (parent2 != null) {
                try {
                    // Calls getTemplateTypeName on the parent by reflection; a parent without that
                    // method leaves the name empty without logging, while the other listed
                    // reflection errors are logged and also leave it empty.
                    str = (String) parent2.getClass().getMethod("getTemplateTypeName", new Class[0]).invoke(parent2, new Object[0]);
                } catch (NoSuchMethodException unused2) {
                } catch (SecurityException | IllegalAccessException | InvocationTargetException e) {
                    u1.g.g("Cannot access method getTemplateTypeName: ", e);
                }
            }
            String str2 = str;
            try {
                // Switches on the hash first and confirms with equals: "small_template" stores 1,
                // "medium_template" stores 2, and anything else, including the empty name, stores
                // 0.
                int hashCode = str2.hashCode();
                int i = -1;
                if (hashCode != -2066603854) {
                    if (hashCode == 2019754500 && str2.equals("medium_template")) {
                        i = 1;
                    }
                } else {
                    if (str2.equals("small_template")) {
                        i = 0;
                    }
                }
                if (i != 0) {
                    if (i != 1) {
                        json.put("native_template_type", 0);
                    } else {
                        json.put("native_template_type", 2);
                    }
                } else {
                    json.put("native_template_type", 1);
                }
            } catch (JSONException e2) {
                u1.g.g("Could not log native template signal to JSON", e2);
            }
            // Reuses layoutParamToType, so the stored values are 3 for wrap content, 2 for match
            // parent and 1 for a fixed size.
            if (((Boolean) r_2.d.c.a(A7.d7))) {
                try {
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    json.put("view_width_layout_type", layoutParamToType(layoutParams.width) - 1);
                    json.put("view_height_layout_type", layoutParamToType(layoutParams.height) - 1);
                } catch (Exception unused3) {
                    y_2.m("Unable to get native ad view layout types");
                }
            }
        }
        return json;
    }

    /**
     * Converts a rectangle into width, height and top-left corner, each passed through p_2.f.a.e
     * and labelled relative to self. JSONException goes to the caller, whose own handler decides
     * what is dropped.
     */
    public static JSONObject rectToJson(Context context, Rect rect) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        p_2 f = p_2.f;
        jSONObject.put("width", f.a.e(context, rect.right - rect.left));
        jSONObject.put("height", f.a.e(context, rect.bottom - rect.top));
        jSONObject.put("x", f.a.e(context, rect.left));
        jSONObject.put("y", f.a.e(context, rect.top));
        jSONObject.put("relative_to", "self");
        return jSONObject;
    }

    /**
     * False whenever iq.N is false. Otherwise flag A7.f7 makes the answer simply the value of
     * A7.i7; without it, the app's package must equal one entry of the semicolon-separated list in
     * A7.g7, e.g. "a.b;c.d" matches package "c.d" but not "c". An empty list or a null context
     * gives false.
     */
    public static boolean isPackageInAllowList(Context context, Iq iq) {
        if (!iq.N) {
            return false;
        }
        r_2 r = r_2.d;
        if (((Boolean) r.c.a(A7.f7))) {
            return (Boolean) r.c.a(A7.i7);
        }
        String str = (String) r.c.a(A7.g7);
        if (!str.isEmpty() && context != null) {
            String packageName = context.getPackageName();
            jj splitter = jj.s(new Ht(';'));
            St parts = (St) ((Tt) splitter.g_2).j(splitter, str);
            while (parts.hasNext()) {
                if (((String) parts.next()).equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts every version while A7.d3 is off or A7.e3 is on; only with d3 on and e3 off does the
     * bound apply, and i must then be at most the fixed limit.
     */
    public static boolean isSupportedVersion(int i) {
        r_2 r = r_2.d;
        return !((Boolean) r.c.a(A7.d3)).booleanValue() || ((Boolean) r.c.a(A7.e3)).booleanValue() || i <= 15299999;
    }

    /**
     * Hashes ANDROID_ID with SHA-512 so only the digest is kept in androidIdHash; an empty id
     * leaves the field untouched.
     */
    public static void initAndroidId(ContextWrapper context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        Logger2.logDebug("androidId: "+androidId);
        if (!TextUtils.isEmpty(androidId)) {
            try {
                MessageDigest instance = MessageDigest.getInstance("SHA-512");
                byte[] digest = instance.digest(androidId.getBytes(StandardCharsets.UTF_8));
                String str = "";
                for (byte b : digest) {
                    // Adding 256 forces three hex digits and substring drops the leading 1, giving
                    // two zero-padded digits per byte: byte 0x0A becomes 266, then "10a", then
                    // "0a".
                    str = str.concat(Integer.toString((b & 0xFF) + 256, 16).substring(1));
                }
                // The hex digits contain no % sign, so format with no arguments returns the text
                // unchanged.
                androidIdHash = String.format("ai="+str.toLowerCase(), new Object[0]);
            } catch (NoSuchAlgorithmException e) {
                Logger2.logDebug("error here!");
                e.printStackTrace();
            }
        }
    }

    /**
     * Without force, a non-empty value already in memory wins, then the SharedPreferences copy;
     * force skips both. A refresh then tries WifiInfo.getMacAddress, the wlan0 network interface,
     * and the address files under /sys/class/net for wlan0 and eth1, in that order, moving on
     * while the value is still empty or equals 02:00:00:00:00:00. A value found by the refresh is
     * saved back to preferences.
     */
    public static void initMacAddress(Context context, boolean force) {
        String macString = "";

        if (!force) {
            if (!TextUtils.isEmpty(macAddress)) {
                Logger2.logDebug("MAC address already initialized = " + macAddress);
                return;
            }

            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
            if (preferences == null) {
                Logger2.logDebug("SharedPreferences is null!");
                return;
            }
            // The stored preference value alone decides below whether a refresh happens.
            macAddress = preferences.getString(Logger2.macAddressKey, "");
            if (!TextUtils.isEmpty(macAddress)) {
                Logger2.logDebug("MAC address from SharedPref = " + macAddress);
            }
        }

        // refresh MacAddress if necessary
        if (force || TextUtils.isEmpty(macAddress)
                || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
            // A null WifiManager skips straight to the next source, leaving macAddress as it was.
            WifiManager wifiManager2 = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifiManager2 != null) {
                WifiInfo connectionInfo = wifiManager2.getConnectionInfo();
                if (connectionInfo != null) {
                    connectionInfo.getIpAddress();
                    macAddress = connectionInfo.getMacAddress();
                    Logger2.logDebug("MAC address from WIFI_SERVICE = "+macAddress);
                }
            }

            if (TextUtils.isEmpty(macAddress)
                    || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
                String interfaceMac = "";
                try {
                    // The last interface named wlan0 that reports a hardware address wins; if none
                    // does, interfaceMac stays empty and still replaces macAddress.
                    for(NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces()))
                    {
                        if(intf.getName().equalsIgnoreCase("wlan0"))
                        {
                            byte[] bArray = intf.getHardwareAddress();
                            if(bArray != null)
                            {
                                StringBuilder sBuilder = new StringBuilder();
                                for (byte aBArray : bArray) {
                                    // %02X on a byte prints its unsigned value, so -1 gives FF;
                                    // bytes 0x1A and 0x2B end as 1A:2B once the trailing colon is
                                    // removed.
                                    sBuilder.append(String.format("%02X:", aBArray));
                                }
                                if (sBuilder.length() > 0) {
                                    sBuilder.deleteCharAt(sBuilder.length() - 1);
                                }
                                interfaceMac = sBuilder.toString();
                                Logger2.logDebug("Mac address from 'wlan0' interface = " + interfaceMac);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                macAddress = interfaceMac;
            }

            if (TextUtils.isEmpty(macAddress)
                    || macAddress.equalsIgnoreCase("02:00:00:00:00:00")) {
                // Files are tried in this order, and the loop stops at the first file whose first
                // non-blank line gives a value.
                String[] strArr = {"wlan0", "eth1"};

                for (int i = 0; i < 2; i++) {
                    String name = strArr[i];
                    String filename = "/sys/class/net/" + name + "/address";
                    File f = new File(filename);

                    if(f.exists() && !f.isDirectory()) {
                        BufferedReader bufferedReader;
                        try {
                            // A file that cannot be opened after the existence check is logged and
                            // skipped.
                            bufferedReader = new BufferedReader(new FileReader(filename));
                        } catch (FileNotFoundException ex) {
                            Logger2.logError(ex.getMessage());
                            continue;
                        }

                        // Using the existing reader in try-with-resources closes it whether
                        // reading succeeds or fails.
                        try (bufferedReader) {
                            while (true) {
                                String line = bufferedReader.readLine();
                                if (line == null) {
                                    break;
                                }
                                String trim = line.trim();
                                if (trim.length() > 0) {
                                    macString = trim.toUpperCase();
                                    break;
                                }
                            }
                        } catch (IOException ex) {
                            Logger2.logError(ex.getMessage());
                            continue;
                        }

                        if (!TextUtils.isEmpty(macString)) {
                            break;
                        }
                    }
                }

                // Assigned even when both files fail, which leaves an empty string.
                macAddress = macString;
            }

            // write MacAddress into SharedPreferences
            if (!TextUtils.isEmpty(macAddress)) {
                // Stored upper-cased; an empty result is not written, so an earlier saved value
                // stays in preferences.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                if (editor != null) {
                    editor.putString(Logger2.macAddressKey, macAddress.toUpperCase(Locale.US));
                    editor.apply();
                }
            }
        }

        // Upper-cases the in-memory value on every path that gets here, including a value read
        // from preferences.
        if (macAddress != null) {
            macAddress = macAddress.toUpperCase(Locale.US);
        }
    }

    /**
     * Undoes zigzag encoding, where even inputs map to non-negative and odd inputs to negative
     * numbers: 4 gives 2, 1 gives -1, 3 gives -2. The unsigned shift keeps the top bit from
     * spreading.
     */
    public static int decodeZigZagInt(int value) {
        return value >>> 1 ^ -(value & 1);
    }

    /**
     * Starts from wrap-content width and height, then sets flags from flag A7.h7 and sets type and
     * gravity directly, so the type and flags given to the constructor do not carry through.
     */
    public static WindowManager.LayoutParams createOverlayLayoutParams() {
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-2, -2, 0, 0, -2);
        params.flags = (Integer) r_2.d.c.a(A7.h7);
        params.type = 2;
        params.gravity = 8388659;
        return params;
    }

    /**
     * Long form of decodeZigZagInt: 6 gives 3 and 5 gives -3.
     */
    public static long decodeZigZagLong(long value) {
        return value >>> 1 ^ -(1L & value);
    }

    /**
     * Looks for a content provider answering the load-emoji-font intent, takes the first one from
     * a system app, and builds a FontRequest from its authority, package and signing certificates.
     * Returns null when no such provider exists or its package cannot be found, so callers must
     * handle a missing config.
     */
    public static q_2 createEmojiConfig(Context context) {
        PackageManager packageManager = context.getPackageManager();
        g3.b_2.h(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo providerInfo = null;
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo info = resolveInfo.providerInfo;
            // Resolve results without providerInfo are skipped.
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // Only a provider from a system app is accepted.
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                providerInfo = info;
                break;
            }
        }
        FontRequest fontRequest = null;
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                // Every signature goes into one list, and that list becomes the single certificate
                // set of the FontRequest.
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                List<byte[]> signatureBytes = new ArrayList<>();
                for (Signature signature : signatures) {
                    signatureBytes.add(signature.toByteArray());
                }
                List certificates = Collections.singletonList(signatureBytes);
                fontRequest = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificates);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        // The request is wrapped in androidx.emoji2.text.p_2 and then q_2 only when one was built.
        return fontRequest != null ? new q_2(new androidx.emoji2.text.p_2(context, fontRequest)) : null;
    }

    /**
     * Single-element lookup: returns the element when its key equals key, and null otherwise.
     */
    public static ContextElement getElementByKey(ContextElement element, Key key) {
        e_2.e(key, "key");
        return !e_2.a(element.getKey(), key) ? null : element;
    }

    /**
     * Replaces the shared screenSize with the default display size reported by Display.getSize and
     * returns that same object.
     */
    public static ScreenSize measureActivityScreenSize(FragmentActivity activity) {
        Display defaultDisplay = activity.getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        screenSize = new ScreenSize(point.x, point.y);
        Logger2.logDebug("Activity screen size: " + screenSize.width + " / " + screenSize.height);
        return screenSize;
    }

    /**
     * Alternates characters starting with first; first must be as long as second or exactly one
     * longer, otherwise IllegalArgumentException is thrown. For example "abc" and "de" give
     * "adbec".
     */
    public static String interleave(String first, String second) {
        int difference = first.length() - second.length();
        if (difference < 0 || difference > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder builder = new StringBuilder(first.length() + second.length());
        for (int i = 0; i < first.length(); i++) {
            builder.append(first.charAt(i));
            // Skips second once it runs out, which happens only on the last step when first is one
            // longer.
            if (second.length() > i) {
                builder.append(second.charAt(i));
            }
        }
        return builder.toString();
    }

    /**
     * Maps the whole content of the uri read-only into memory. Returns null when the resolver
     * gives no descriptor or any IOException occurs, including a missing file.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        try {
            ContentResolver contentResolver = context.getContentResolver();
            try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
                if (descriptor == null) {
                    return null;
                }
                try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                    FileChannel channel = stream.getChannel();
                    long size = channel.size();
                    // The mapping stays valid after the try blocks close the stream and
                    // descriptor, since a mapped buffer does not depend on its channel.
                    return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                }
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void applyParentHint(InputConnection connection, EditorInfo info, TextView view) {
        if (connection != null && info.hintText == null) {
            // Walks up the parents; none of them supplies a hint here.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            }
        }
    }

    /**
     * Hooks for subclasses; nothing in DeviceSignals calls them.
     */
    public abstract void onStateChanged(int state);

    public abstract void onViewMoved(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract void setNext(p.f node, p.f next);

    public abstract void setThread(p.f node, Thread thread);

    public abstract boolean canCapture(View view, int pointerId);

    /**
     * Three compare-and-set hooks over a p.g owner, one each for its listeners, value and nodes;
     * each subclass decides how the swap is carried out.
     */
    public abstract boolean compareAndSetListeners(p.g owner, p.c expected, p.c update);

    public abstract boolean compareAndSetValue(p.g owner, Object expected, Object update);

    public abstract boolean compareAndSetNodes(p.g owner, p.f expected, p.f update);

    public abstract int clampHorizontal(View view, int left);

    public abstract int clampVertical(View view, int top);

    public abstract void buildPath(s_2 path, float angle, float fraction);

    /**
     * Both ranges default to 0; subclasses override when they need another value.
     */
    public int getHorizontalRange(View view) {
        return 0;
    }

    public int getVerticalRange() {
        return 0;
    }

    /**
     * No-op by default, so subclasses override it only if they react to a capture.
     */
    public void onViewCaptured(View view, int pointerId) {}

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable propagates unchanged and
        // unwrapped; the declared RuntimeException return type only lets callers write throw
        // sneakyThrow(...), and nothing is ever returned.
        throw (T) thrown;
    }
}
