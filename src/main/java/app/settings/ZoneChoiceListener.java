/*
 * Handles picks from two settings dialogs on a SettingsFragment2 reached through a
 * ClickDispatcher. Kind 0 takes a country, reads its zones from the locatorzone table, sorts them
 * and opens a zone dialog handled by ChoiceClickListener2 kind 0, leaving the country in
 * pendingCountry for that listener. Other kinds take an update-interval label and map it to an
 * interval code, which is then saved. The next update time is worked out from the code read back
 * through C_2.updateIntervalCode, then saved, and the schedule action is broadcast and the time
 * logged.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import app.singleton.DeviceSignals;
import app.update.UpdateInfo;
import com.google.android.gms.internal.play_billing.C_2;
import app.database.AppDatabaseHelper;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public final class ZoneChoiceListener implements DialogInterface.OnClickListener {
   // 0: a country was picked; otherwise an update interval was picked
   public final int kind;
   /**
    * These are the labels shown in the dialog, so which indexes straight into this list.
    */
   public final ArrayList items;
   public final ClickDispatcher listener;

   public ZoneChoiceListener(ClickDispatcher listener, ArrayList items, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.items = items;
   }

   public final void onClick(DialogInterface dialog, int which) {
      ClickDispatcher listener = this.listener;
      ArrayList items = this.items;
      String picked;
      FragmentActivity host;
      switch(this.kind) {
      case 0:
         picked = (String)items.get(which);
         SettingsFragment2 fragment = (SettingsFragment2)listener.target;
         host = fragment.getActivity();
         if (host != null) {
            // The helper is closed on both the success path and the empty path.
            SQLiteOpenHelper helper = new AppDatabaseHelper(host.getApplicationContext(), 1);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;
            if (db != null) {
               // Rows are filtered by an exact Country match, with the picked label passed as a
               // bound argument.
               cursor = db.query("locatorzone", new String[]{"_id", "Zone", "Country", "Latitude", "Longitude"}, "Country=?", new String[]{picked}, null, null, null, null);
            } else {
               cursor = null;
            }

            // If a country has no zones, no dialog opens and pendingCountry keeps its earlier
            // value.
            if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
               int count = cursor.getCount();
               ArrayList zones = new ArrayList();
               AlertDialog.Builder builder = new AlertDialog.Builder(host);
               builder.setTitle(fragment.getString(2131887117));

               // Collects the Zone of each row, keeping duplicates. The sort that follows puts the
               // dialog in alphabetical order rather than table order.
               for(int row = 1; row <= count; ++row) {
                  zones.add(cursor.getString(cursor.getColumnIndex("Zone")));
                  cursor.moveToNext();
               }

               cursor.close();
               helper.close();
               Collections.sort(zones);
               builder.setItems((CharSequence[])zones.toArray(new CharSequence[zones.size()]), new ChoiceClickListener2(fragment, zones, host, 0));
               Dialog zoneDialog = builder.create();
               // Must be set before the zone dialog can be answered, because ChoiceClickListener2
               // reads pendingCountry as the country.
               fragment.pendingCountry = picked;
               zoneDialog.show();
            } else {
               if (cursor != null) cursor.close();
               helper.close();
            }
         }
         break;
      default:
         picked = (String)items.get(which);
         host = ((SettingsFragment2)listener.target).getActivity();
         if (host != null) {
            // Interval codes run from 10001 (default) to 10012
            int interval;
            // Each label is matched against the host's string resources; a label that matches none
            // of them falls back to 10001.
            if (picked.compareTo(host.getString(2131887424)) == 0) {
               interval = 10002;
            } else if (picked.compareTo(host.getString(2131887427)) == 0) {
               interval = 10003;
            } else if (picked.compareTo(host.getString(2131887421)) == 0) {
               interval = 10004;
            } else if (picked.compareTo(host.getString(2131887425)) == 0) {
               interval = 10005;
            } else if (picked.compareTo(host.getString(2131887423)) == 0) {
               interval = 10006;
            } else if (picked.compareTo(host.getString(2131887420)) == 0) {
               interval = 10007;
            } else if (picked.compareTo(host.getString(2131887422)) == 0) {
               interval = 10008;
            } else if (picked.compareTo(host.getString(2131887426)) == 0) {
               interval = 10009;
            } else if (picked.compareTo(host.getString(2131887431)) == 0) {
               interval = 10010;
            } else if (picked.compareTo(host.getString(2131887428)) == 0) {
               interval = 10011;
            } else if (picked.compareTo(host.getString(2131887429)) == 0) {
               interval = 10012;
            } else {
               interval = 10001;
            }

            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
            editor.putInt(Logger2.PREF_UPDATE_INTERVAL, interval);
            editor.apply();
            ((SettingsFragment2)listener.target).updateIntervalText.setText(picked);
            int updateValue = UpdateInfo.value;
            Calendar next = Calendar.getInstance();
            // The code is read back through C_2.updateIntervalCode instead of using interval, so the next
            // time follows whatever that call returns.
            int code = C_2.updateIntervalCode(host);
            // Calendar field 12 is MINUTE, 11 HOUR_OF_DAY, 5 DAY_OF_MONTH, 2 MONTH and 1 YEAR. So
            // code 10004 adds 15 minutes, 10009 adds three days and 10001 adds one year. A code
            // outside 10001 to 10012 leaves next at the current time.
            if (code == 10002) {
               next.add(12, 1);
            } else if (code == 10003) {
               next.add(12, 5);
            } else if (code == 10004) {
               next.add(12, 15);
            } else if (code == 10005) {
               next.add(12, 30);
            } else if (code == 10006) {
               next.add(11, 1);
            } else if (code == 10007) {
               next.add(11, 12);
            } else if (code == 10008) {
               next.add(5, 1);
            } else if (code == 10009) {
               next.add(5, 3);
            } else if (code == 10010) {
               next.add(5, 7);
            } else if (code == 10011) {
               next.add(5, 14);
            } else if (code == 10012) {
               next.add(2, 1);
            } else if (code == 10001) {
               next.add(1, 1);
            }

            Object[] args = new Object[7];
            int day = next.get(5);
            // Calendar months start at zero, so one is added for the log.
            int month = next.get(2) + 1;
            int year = next.get(1);
            // Field 11 is the hour of the day, 0 to 23.
            int hour = next.get(11);
            int minute = next.get(12);
            int second = next.get(13);
            SharedPreferences.Editor timeEditor = PreferenceManager.getDefaultSharedPreferences(host).edit();
            timeEditor.putLong(Logger2.keyNextUpdateTime, next.getTimeInMillis());
            // commit writes synchronously, so the new time is already stored when the broadcast
            // below is sent.
            timeEditor.commit();
            host.sendBroadcast(new Intent(DeviceSignals.actionScheduleUpdate));
            // The %s placeholder always receives the string false. The %02d fields pad with zeros,
            // so a minute of 7 prints as 07.
            args[0] = String.valueOf(false);
            args[1] = year;
            args[2] = month;
            args[3] = day;
            args[4] = hour;
            args[5] = minute;
            args[6] = second;
            Logger2.logDebug(String.format("Next update (%s) is %d-%02d-%02d %02d:%02d:%02d", args));
         }
      }

   }
}
