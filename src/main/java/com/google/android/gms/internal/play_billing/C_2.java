package com.google.android.gms.internal.play_billing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.evterio.solat.R;

import app.util.Logger2;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Locale;

/**
 * The app's own helper (it only lives in this package name): server paths, the app's data
 * directory, date names and file checksums.
 */
public final class C_2 {
    /** Update API path on the app's server; set at start from the string resources. */
    public static String updatePath;

    /** Package list API path of the backer packages; set at start from the string resources. */
    public static String b;

    /** Contact (customer number) API path of the backer packages; set at start from the string resources. */
    public static String c_2;

    /** Payment request API path of the backer packages; set at start from the string resources. */
    public static String d;

    /** Payment check API path of the backer packages; set at start from the string resources. */
    public static String e;

    /** This process's id, cached on first use; below 0 until then. */
    public static int processId = -1;

    private C_2() {
    }

    /** The app's data directory; the zone databases live in its "databases" folder. */
    public static String dataDir(Context context) {
        return context.getApplicationInfo().dataDir;
    }

    /** The stored update interval code (10001 to 12), 10008 (24 hours) when none is stored. */
    public static int updateIntervalCode(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(Logger2.PREF_UPDATE_INTERVAL, 10008);
    }

    /** Date and time text of the calendar: weekday, day, month name, year and hh:mm:ss. */
    public static String dateTimeText(Context context, Calendar calendar) {
        // Calendar.MONTH counts from 0, so 1 is added for monthName: MONTH 0 becomes monthName(1),
        // entry 0.
        return String.format(Locale.getDefault(), "%s, %d %s %d %02d:%02d:%02d",
                dayName(context, calendar.get(Calendar.DAY_OF_WEEK)), calendar.get(Calendar.DAY_OF_MONTH),
                monthName(context, calendar.get(Calendar.MONTH) + 1), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    /** Name of month 1 to 12. */
    public static String monthName(Context context, int month) {
        // The array must hold 12 names; a month outside 1 to 12 throws
        // ArrayIndexOutOfBoundsException.
        return context.getResources().getStringArray(R.array.month_names)[month - 1];
    }

    /** The drawable with that resource id (DeviceSignals.getDrawableFromArray). */
    public static Drawable drawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Name of a Calendar.DAY_OF_WEEK, 1 (Sunday) to 7. */
    public static String dayName(Context context, int dayOfWeek) {
        // Sunday (1) is entry 0, so the array must start with Sunday; values outside 1 to 7 throw.
        return context.getResources().getStringArray(R.array.day_names)[dayOfWeek - 1];
    }

    /**
     * The feedback mailto address with its subject as query, so callers may append more
     * parameters (as "&body=...").
     */
    public static String feedbackMailto(Context context) {
        // Uri.encode keeps the subject inside the query: a space becomes %20 and & becomes %26.
        return "mailto:" + context.getString(R.string.feedback_email) + "?subject=" + Uri.encode(context.getString(R.string.feedback_subject));
    }

    /** Size text of a byte count: B, KB, MB or GB with one decimal. */
    public static String sizeText(long bytes) {
        // 1536 gives "1.5 KB" and 1048576 gives "1.0 MB"; the decimal separator follows the
        // default locale.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024L * 1024) {
            return String.format(Locale.getDefault(), "%.1f KB", bytes / 1024.0);
        }
        if (bytes < 1024L * 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1f MB", bytes / (1024.0 * 1024));
        }
        return String.format(Locale.getDefault(), "%.1f GB", bytes / (1024.0 * 1024 * 1024));
    }

    /**
     * Called by EventReceiver after the ads SDK's debug-logging flags were reset; the ads SDK here
     * is a stand-in with no debug-logging setting to read again, so nothing is reloaded.
     */
    public static void reloadAdDebugLogging(Context context) {
    }

    /** Lowercase hex MD5 of the file at path, or "" when it cannot be read. */
    public static String fileMd5(String path) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                digest.update(buffer, 0, count);
            }
            in.close();
            StringBuilder hex = new StringBuilder();
            // & 0xff stops negative bytes from sign-extending and %02x pads, so -1 gives "ff", 10
            // gives "0a", and the 16 digest bytes always make 32 characters.
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
