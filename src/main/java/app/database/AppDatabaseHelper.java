/*
 * An SQLite helper whose variant picks the schema. Variant 0 creates a favourite table, variant 1
 * creates locatorzone (filled from a string resource) plus masjid, and any other value creates the
 * offline-signal tables. The four-argument constructor always gives variant 0 with the caller's
 * file name. The (context, flavour) form opens OfflineUpload.db for flavour 2 and Masjid.db
 * otherwise, at version 1. Upgrades drop and recreate tables, so existing rows are lost.
 */
package app.database;

import app.util.Logger2;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.google.android.gms.internal.ads.J_2;
import com.evterio.solat.R;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Switches test only 0 and 1 explicitly, so every other value falls into the offline-signal
     * branch, except in onDowngrade, which tests for 2.
     */
    public final int variant;

    /** Context of the (context, flavour) form, which reads the shipped zones when Masjid.db is created. */
    public Context context;

    public static final int VERSION = 0;

    public AppDatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);

        // The context field stays null here, which variant 0's onCreate does not need.
        variant = 0;
    }

    public AppDatabaseHelper(Context context, int flavour) {
        super(context, flavour == 2 ? "OfflineUpload.db" : "Masjid.db", null, 1);

        variant = flavour;
        this.context = context;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        switch (variant) {
            case 0:
                db.execSQL("CREATE TABLE favourite( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Latitude REAL, Longitude REAL)");
                break;
            case 1:
                // Only variant 1 reads context, so this branch needs the (context, flavour)
                // constructor.
                db.execSQL("CREATE TABLE locatorzone( _id INTEGER PRIMARY KEY AUTOINCREMENT, Zone TEXT, Country TEXT, Latitude REAL, Longitude REAL)");
                // The zones shipped with the app, one "Country|Zone|Latitude|Longitude" row each.
                for (String row : context.getResources().getStringArray(R.array.locator_zones)) {
                    // split takes a regex, so the pipe is escaped. For "X|Y|3.1|101.7", Country is
                    // X, Zone is Y and the coordinates are 3.1 and 101.7. A row with fewer than
                    // four fields throws ArrayIndexOutOfBoundsException, and a non-numeric
                    // coordinate throws NumberFormatException.
                    String[] fields = row.split("\\|");
                    ContentValues zone = new ContentValues();
                    zone.put("Country", fields[0]);
                    zone.put("Zone", fields[1]);
                    zone.put("Latitude", Double.valueOf(fields[2]));
                    zone.put("Longitude", Double.valueOf(fields[3]));
                    db.insert("locatorzone", null, zone);
                }
                db.execSQL("CREATE TABLE masjid( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Latitude REAL, Longitude REAL, Address TEXT, Url TEXT, Photo TEXT, MasjidType INTEGER, Verified INTEGER)");
                break;
            default:
                db.execSQL("CREATE TABLE offline_signal_contents (timestamp INTEGER PRIMARY_KEY, serialized_proto_data BLOB)");
                db.execSQL("CREATE TABLE offline_signal_statistics (statistic_name TEXT PRIMARY_KEY, value INTEGER)");

                J_2.g0(db, "failed_requests");
                J_2.g0(db, "total_requests");
                J_2.g0(db, "completed_requests");
                // The last-success time starts at 0.
                ContentValues contentValues = new ContentValues();
                contentValues.put("statistic_name", "last_successful_request_time");
                contentValues.put("value", Long.valueOf(0L));
                db.insert("offline_signal_statistics", null, contentValues);
                break;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            case 2:
                // Variant 2 treats a downgrade like an upgrade: drop and rebuild. The other
                // variants keep SQLiteOpenHelper's default, which throws on downgrade.
                onUpgrade(db, oldVersion, newVersion);
                return;
            default:
                super.onDowngrade(db, oldVersion, newVersion);
                return;
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        switch (variant) {
            case 0:
                Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "favourite", oldVersion, newVersion));
                db.execSQL("DROP TABLE IF EXISTS favourite");
                db.execSQL("CREATE TABLE favourite( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Latitude REAL, Longitude REAL)");
                break;
            case 1:
                Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "locatorzone", oldVersion, newVersion));
                // locatorzone is recreated empty here, without the resource rows that onCreate
                // inserts.
                db.execSQL("DROP TABLE IF EXISTS locatorzone");
                db.execSQL("CREATE TABLE locatorzone( _id INTEGER PRIMARY KEY AUTOINCREMENT, Zone TEXT, Country TEXT, Latitude REAL, Longitude REAL)");
                Logger2.logDebug(String.format("Upgrading table '%s' from version %d to %d...", "masjid", oldVersion, newVersion));
                db.execSQL("DROP TABLE IF EXISTS masjid");
                db.execSQL("CREATE TABLE masjid( _id INTEGER PRIMARY KEY AUTOINCREMENT, Name TEXT, Latitude REAL, Longitude REAL, Address TEXT, Url TEXT, Photo TEXT, MasjidType INTEGER, Verified INTEGER)");
                break;
            default:
                db.execSQL("DROP TABLE IF EXISTS offline_signal_contents");
                db.execSQL("DROP TABLE IF EXISTS offline_signal_statistics");
                // Rebuilding through onCreate also inserts the initial
                // last_successful_request_time row again.
                onCreate(db);
                break;
        }
    }
}
