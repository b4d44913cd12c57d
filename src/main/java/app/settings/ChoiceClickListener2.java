/*
 * Stores the result of a pick from a settings list dialog in the default shared preferences and
 * shows it on a SettingsFragment2. Kind 0 saves a zone together with the country that
 * ZoneChoiceListener left in pendingCountry. Other kinds treat the item as a location source. The
 * direct source is saved at once. The state source opens a sorted state dialog handled by
 * StateChoiceListener. The zone sources go to SettingsFragment2.selectCity.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.preference.PreferenceManager;

import ads.StringTable;
import app.singleton.DeviceSignals;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Handles a pick from a list dialog; kind chooses whether owner is a SettingsFragment2 (kind 0) or
 * a ClickDispatcher whose target is one.
 */
public final class ChoiceClickListener2 implements DialogInterface.OnClickListener {
   // 0: a zone was picked; otherwise a location source was picked
   public final int kind;
   /**
    * These are the labels shown in the dialog, in the same order, so which indexes straight into
    * this list.
    */
   public final ArrayList items;
   public final Object owner;
   public final FragmentActivity activity;

   public ChoiceClickListener2(Object owner, ArrayList items, FragmentActivity activity, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.items = items;
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0: {
         String zone = (String)this.items.get(which);
         SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         SettingsFragment2 fragment = (SettingsFragment2)this.owner;
         // The country was parked in pendingCountry when the zone dialog opened, so it must be read
         // here, before anything else changes it.
         editor.putString(Logger2.PREF_ALARM_BASE, fragment.pendingCountry);
         editor.putString(Logger2.PREF_ALARM_NAME, zone);
         // The flag marks the alarm location as chosen. Because apply writes in the background,
         // the text view is updated without waiting for the write.
         editor.putBoolean(Logger2.PREF_ALARM_SET, true);
         editor.apply();
         fragment.alarmText.setText(zone + ", " + fragment.pendingCountry);
         break;
      }
      default: {
         // The displayed label is turned back into its source key before it is compared with the
         // DeviceSignals keys.
         String source = StringTable.lookupKey((String)this.items.get(which));
         boolean direct = source.equals(DeviceSignals.directSource);
         ClickDispatcher listener = (ClickDispatcher)this.owner;
         // The direct source needs no database: its key is stored as both base and name, and the
         // location-changed broadcast tells receivers that the city changed.
         if (direct) {
            FragmentActivity host = this.activity;
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
            editor.putString(Logger2.PREF_CITY_BASE, source);
            editor.putString(Logger2.PREF_CITY_NAME, source);
            editor.putBoolean(Logger2.PREF_CITY_SET, true);
            editor.apply();
            ((SettingsFragment2)listener.target).cityText.setText(source);
            host.sendBroadcast(new Intent(DeviceSignals.actionLocationChanged));
         } else {
            SQLiteOpenHelper helper;
            if (source.equals(DeviceSignals.stateSource)) {
               SettingsFragment2 fragment = (SettingsFragment2)listener.target;
               FragmentActivity host = fragment.getActivity();
               // If the fragment has no activity or openDatabase returns null, the click does
               // nothing.
               if (host != null && (helper = fragment.openDatabase(source)) != null) {
                  SQLiteDatabase db = helper.getReadableDatabase();
                  Cursor cursor;
                  if (db != null) {
                     cursor = db.query("state", null, null, null, null, null, null);
                  } else {
                     cursor = null;
                  }

                  // If the state table is missing or empty, the cursor is closed and no dialog
                  // appears.
                  if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                     int count = cursor.getCount();
                     ArrayList states = new ArrayList();
                     AlertDialog.Builder builder = new AlertDialog.Builder(host);
                     builder.setTitle(fragment.getString(2131887113));

                     for(int row = 1; row <= count; ++row) {
                        states.add(cursor.getString(cursor.getColumnIndex("Name")));
                        cursor.moveToNext();
                     }

                     cursor.close();
                     Collections.sort(states);
                     // Kind 0 makes StateChoiceListener pass the picked state on to selectCity
                     // instead of storing it.
                     builder.setItems((CharSequence[])states.toArray(new CharSequence[states.size()]), new StateChoiceListener(fragment, states, source, 0));
                     builder.create().show();
                  } else if (cursor != null) {
                     cursor.close();
                  }
               }
            } else if (source.equals(DeviceSignals.zoneSource)) {
               // The zone sources pass null as the third argument, whereas StateChoiceListener
               // passes the picked state there.
               SettingsFragment2.selectCity((SettingsFragment2)listener.target, source, null);
            } else if (source.equals(DeviceSignals.altZoneSource)) {
               SettingsFragment2.selectCity((SettingsFragment2)listener.target, source, null);
            } else if (source.equals(DeviceSignals.nameOnlySource)) {
               SettingsFragment2.selectCity((SettingsFragment2)listener.target, source, null);
            }
         }
      }
      }
   }
}
