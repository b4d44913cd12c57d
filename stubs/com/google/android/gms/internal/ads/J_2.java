// Stand-in for the ads SDK's internal class (not the real SDK): only the members this project calls.
package com.google.android.gms.internal.ads;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class J_2 {

    /** Adds a statistics row with the given name and the value 0. */
    public static void g0(SQLiteDatabase db, String name) {
        ContentValues values = new ContentValues();
        values.put("statistic_name", name);
        values.put("value", Long.valueOf(0L));
        db.insert("offline_signal_statistics", null, values);
    }
}
