/*
 * Saves the option picked in a settings list dialog as an int preference and shows its label on
 * the SettingsFragment2 behind the ClickDispatcher. Kind chooses the preference key, the TextView
 * to update and the value table. The method choice (kind 2) and the default branch (language) also
 * broadcast the location-changed action so its receivers see the change.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.singleton.DeviceSignals;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;

public final class OptionChoiceListener implements DialogInterface.OnClickListener {
   // Selects which setting the picked option is stored under
   public final int kind;
   /**
    * This must be the same array that the dialog shows. which indexes both this array and the
    * value table, so the dialog may offer at most 4, 5, 5, 2 and 2 labels for kinds 0 to 4.
    */
   public final CharSequence[] labels;
   public final ClickDispatcher listener;
   public final FragmentActivity activity;

   public OptionChoiceListener(ClickDispatcher listener, CharSequence[] labels, FragmentActivity activity, int kind) {
      this.kind = kind;
      this.listener = listener;
      this.labels = labels;
      this.activity = activity;
   }

   public final void onClick(DialogInterface dialog, int which) {
      String label;
      SharedPreferences.Editor editor;
      int[] values;
      FragmentActivity host;
      switch(this.kind) {
      case 0:
         label = this.labels[which].toString();
         // Each table maps a position to itself; for example, picking the third label stores 2.
         values = new int[]{0, 1, 2, 3};
         editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         editor.putInt(Logger2.PREF_ADJUST, values[which]);
         editor.apply();
         ((SettingsFragment2)this.listener.target).adjustText.setText(label);
         break;
      case 1:
         label = this.labels[which].toString();
         values = new int[]{0, 1, 2, 3, 4};
         editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         editor.putInt(Logger2.PREF_FAJR, values[which]);
         editor.apply();
         ((SettingsFragment2)this.listener.target).fajrText.setText(label);
         break;
      case 2:
         label = this.labels[which].toString();
         values = new int[]{0, 1, 2, 3, 4};
         host = this.activity;
         editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
         editor.putInt(Logger2.PREF_METHOD, values[which]);
         editor.apply();
         ((SettingsFragment2)this.listener.target).methodText.setText(label);
         // Only the method choice and the default branch notify other components with the
         // location-changed broadcast.
         host.sendBroadcast(new Intent(DeviceSignals.actionLocationChanged));
         break;
      case 3:
         label = this.labels[which].toString();
         values = new int[]{0, 1};
         editor = PreferenceManager.getDefaultSharedPreferences(this.activity).edit();
         editor.putInt(Logger2.PREF_REGION, values[which]);
         editor.apply();
         ((SettingsFragment2)this.listener.target).regionText.setText(label);
         break;
      default:
         label = this.labels[which].toString();
         values = new int[]{0, 1};
         host = this.activity;
         editor = PreferenceManager.getDefaultSharedPreferences(host).edit();
         editor.putInt(Logger2.PREF_LANGUAGE, values[which]);
         editor.apply();
         ((SettingsFragment2)this.listener.target).languageText.setText(label);
         host.sendBroadcast(new Intent(DeviceSignals.actionLocationChanged));
      }

   }
}
