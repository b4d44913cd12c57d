/*
 * An SQLite helper with one database file per state name, holding states, taqwim entries, per-date
 * taqwimdata times, zones and two Islamic date tables. onCreate builds all six tables. onUpgrade
 * drops and recreates only state, taqwim, taqwimdata and zone, leaving islamic_date and
 * islamic_month and their rows in place. deleteDatabase removes a state's file straight from disk
 * rather than through SQLiteOpenHelper, and logs the outcome. TaqwimQuery reads zones and states
 * through this helper.
 */
package app.database;

import app.util.Logger2;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.play_billing.C_2;

import androidx.fragment.app.FragmentActivity;

import text.HtmlEncoder;

import java.io.File;

public final class PrayerDatabase extends SQLiteOpenHelper {

    public static final int VERSION = 0;

    public final String name;

    public PrayerDatabase(FragmentActivity hostActivity, String state) {
        // The file name comes from HtmlEncoder.concat(state, ".db"), the same call deleteDatabase
        // uses, so both address the same file. The version is fixed at 1.
        super(hostActivity, HtmlEncoder.concat(state, ".db"), null, 1);

        // The state string is kept without the ".db" suffix.
        this.name = state;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE state( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OneZone INTEGER)");

        db.execSQL("CREATE TABLE taqwim( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OriginalName TEXT, State TEXT, Country TEXT, Source TEXT, Url TEXT)");

        // Each row holds one date's prayer times as TEXT, keyed by DateDay, DateMonth and DateYear
        // and tagged with TaqwimID.
        db.execSQL("CREATE TABLE taqwimdata( _id INTEGER PRIMARY KEY AUTOINCREMENT, TaqwimID INTEGER, DateDay INTEGER, DateMonth INTEGER, DateYear INTEGER, Imsak TEXT, Subuh TEXT, Syuruk TEXT, Duha TEXT, Zohor TEXT, Asar TEXT, Maghrib TEXT, Isyak TEXT)");

        // TaqwimQuery.queryZonesByState filters on StateID.
        db.execSQL("CREATE TABLE zone( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, StateID INTEGER, TaqwimID INTEGER, Latitude REAL, Longitude REAL)");

        db.execSQL("CREATE TABLE islamic_date( _id INTEGER PRIMARY KEY AUTOINCREMENT, DateDay INTEGER, DateMonth INTEGER, DateYear INTEGER, IslamicDay INTEGER, IslamicMonth TEXT, IslamicYear INTEGER)");

        db.execSQL("CREATE TABLE islamic_month( _id INTEGER PRIMARY KEY AUTOINCREMENT, DateMonth INTEGER, DateYear INTEGER, IslamicMonth TEXT, IslamicYear INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each table is dropped before being recreated, so all its rows are discarded; only these
        // four tables are rebuilt.
        Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "state", oldVersion, newVersion));
        db.execSQL("DROP TABLE IF EXISTS state");
        db.execSQL("CREATE TABLE state( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OneZone INTEGER)");
        Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "taqwim", oldVersion, newVersion));
        db.execSQL("DROP TABLE IF EXISTS taqwim");
        db.execSQL("CREATE TABLE taqwim( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, OriginalName TEXT, State TEXT, Country TEXT, Source TEXT, Url TEXT)");
        Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "taqwimdata", oldVersion, newVersion));
        db.execSQL("DROP TABLE IF EXISTS taqwimdata");
        db.execSQL("CREATE TABLE taqwimdata( _id INTEGER PRIMARY KEY AUTOINCREMENT, TaqwimID INTEGER, DateDay INTEGER, DateMonth INTEGER, DateYear INTEGER, Imsak TEXT, Subuh TEXT, Syuruk TEXT, Duha TEXT, Zohor TEXT, Asar TEXT, Maghrib TEXT, Isyak TEXT)");
        Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "zone", oldVersion, newVersion));
        db.execSQL("DROP TABLE IF EXISTS zone");
        db.execSQL("CREATE TABLE zone( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, StateID INTEGER, TaqwimID INTEGER, Latitude REAL, Longitude REAL)");
    }

    /**
     * str must be the same state string given to the constructor for the name to match the file it
     * created.
     */
    public static void deleteDatabase(FragmentActivity hostActivity, String str) {
        String fileName = HtmlEncoder.concat(str, ".db");
        // The path is the databases folder under the directory that C_2.dataDir returns for the
        // activity.
        File file = new File(C_2.dataDir(hostActivity) + File.separator + "databases" + File.separator + fileName);
        // When the file is missing, nothing is deleted and nothing is logged.
        if (file.exists()) {
            boolean deleted = file.delete();
            // File.delete returns false rather than throwing on failure, so the log shows "failed"
            // in that case.
            Logger2.logDebug(String.format(HtmlEncoder.buildFormat("Delete database %s: ", fileName), deleted ? "success" : "failed"));
        }
    }
}
