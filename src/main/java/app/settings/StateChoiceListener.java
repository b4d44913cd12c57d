/*
 * Handles a pick from the state or place list that the settings screen opens. Kind 0 passes the
 * picked state to SettingsFragment2.selectCity, which goes on to the next list. Other kinds look
 * up the picked entry by name through TaqwimQuery, save its source and stored name as the city,
 * update the city text and broadcast the location change.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;

import app.singleton.DeviceSignals;
import app.database.TaqwimQuery;
import app.util.Logger2;

import java.util.ArrayList;

public final class StateChoiceListener implements DialogInterface.OnClickListener {
   // 0: go on to the zone list; otherwise store the picked entry as the location
   public final int kind;
   public final ArrayList items;
   public final SettingsFragment2 fragment;
   public final String source;

   public StateChoiceListener(SettingsFragment2 fragment, ArrayList items, String source, int kind) {
      this.kind = kind;
      this.fragment = fragment;
      this.items = items;
      this.source = source;
   }

   public final void onClick(DialogInterface dialog, int which) {
      SettingsFragment2 fragment;
      String source;
      String picked;
      switch(this.kind) {
      case 0:
         picked = (String)this.items.get(which);
         source = this.source;
         fragment = this.fragment;
         SettingsFragment2.selectCity(fragment, source, picked);
         break;
      default:
         picked = (String)this.items.get(which);
         source = this.source;
         fragment = this.fragment;
         // The stored name is the one read back from the Name column, not the tapped label. If the
         // query finds no row, nothing is saved and nothing is broadcast.
         Cursor cursor = TaqwimQuery.queryZoneByName(fragment.openDatabase(source), picked);
         if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
            String name = cursor.getString(cursor.getColumnIndex("Name"));
            cursor.close();
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(fragment.getActivity()).edit();
            editor.putString(Logger2.PREF_CITY_BASE, source);
            editor.putString(Logger2.PREF_CITY_NAME, name);
            editor.putBoolean(Logger2.PREF_CITY_SET, true);
            editor.apply();
            // For the name-only source the label shows the name alone; for other sources it shows
            // "name, source".
            if (source.compareTo(DeviceSignals.nameOnlySource) == 0) {
               fragment.cityText.setText("" + name);
            } else {
               fragment.cityText.setText(name + ", " + source);
            }

            Intent intent = new Intent(DeviceSignals.actionLocationChanged);
            fragment.getActivity().sendBroadcast(intent);
         } else if (cursor != null) {
            cursor.close();
         }
      }

   }
}
