/*
 * Static, read-only queries over a PrayerDatabase's zone and state tables. Each one opens the
 * readable database and returns a Cursor, or null when no database is obtained. Filter values are
 * passed as bound selection arguments. The caller receives the open cursor and is responsible for
 * closing it.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.BaseColumns;

public abstract class TaqwimQuery implements BaseColumns {
    public static Cursor queryAllZones(PrayerDatabase prayerDatabase) {
        SQLiteDatabase readableDatabase = prayerDatabase.getReadableDatabase();
        if (readableDatabase != null) {
            // No selection or ordering is given, so every zone row is returned in whatever order
            // SQLite yields.
            return readableDatabase.query("zone", new String[]{"_id", "Name", "StateID", "TaqwimID"}, null, null, null, null, null, null);
        }
        return null;
    }

    public static Cursor queryZoneByName(PrayerDatabase prayerDatabase, String name) {
        SQLiteDatabase readableDatabase = prayerDatabase.getReadableDatabase();
        if (readableDatabase != null) {
            // The name must match exactly, because the = comparison does no pattern matching.
            return readableDatabase.query("zone", new String[]{"_id", "Name", "StateID", "TaqwimID"}, "Name=?", new String[]{name}, null, null, null, null);
        }
        return null;
    }

    public static Cursor queryZonesByState(PrayerDatabase prayerDatabase, long stateId) {
        SQLiteDatabase readableDatabase = prayerDatabase.getReadableDatabase();
        if (readableDatabase != null) {
            // The id is bound as text, so 3 becomes "3". A state with no zones gives an empty
            // cursor, not null.
            return readableDatabase.query("zone", new String[]{"_id", "Name", "StateID", "TaqwimID"}, "StateID=?", new String[]{String.valueOf(stateId)}, null, null, null, null);
        }
        return null;
    }

    public static Cursor queryStateByName(PrayerDatabase prayerDatabase, String name) {
        SQLiteDatabase readableDatabase = prayerDatabase.getReadableDatabase();
        if (readableDatabase != null) {
            // Only _id and OneZone are returned, not the name itself.
            return readableDatabase.query("state", new String[]{"_id", "OneZone"}, "Name=?", new String[]{name}, null, null, null, null);
        }
        return null;
    }
}
