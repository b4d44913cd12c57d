/*
 * Runs one of four actions when a dialog item is tapped, with kind choosing the action and subject
 * and payload holding what that action needs, cast to the expected types only inside onClick. Kind
 * 0 empties the favourite table and shows a toast. Kind 1 maps the tapped label to a location
 * source and either opens a sorted state dialog handled by SourceSelectListener or updates a
 * CalendarFragment directly. Kind 2 starts an audio download, and any other kind shares the
 * subject text through a chooser.
 */
package app.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import ads.StringTable;
import app.singleton.DeviceSignals;
import core.AppServices;
import app.database.AppDatabaseHelper;
import app.database.PrayerDatabase;
import app.audio2.AudioInfo;
import services.ScreenStateTracker;
import services.ShareTarget;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;

public final class ActionClickListener implements DialogInterface.OnClickListener {
   // 0: clear favourites, 1: pick a source, 2: pick audio, 3: share text
   public final int kind;
   /**
    * Kind 0 expects a ClickDispatcher whose target is a SettingsFragment2, kind 1 a
    * CalendarFragment, kind 2 a JsBridge, and kind 3 the text to share.
    */
   public final Object subject;
   /**
    * Kind 0 expects the FragmentActivity, kind 1 the list of shown labels indexed by which, kind 2
    * the AudioInfo, and kind 3 the ShareTarget.
    */
   public final Object payload;

   /**
    * Always builds kind 3, storing the target as payload and the text as subject to match the
    * default branch's casts.
    */
   public ActionClickListener(ShareTarget target, String text) {
      this.kind = 3;
      this.payload = target;
      this.subject = text;
   }

   public ActionClickListener(Object subject, int kind, Object payload) {
      this.kind = kind;
      this.subject = subject;
      this.payload = payload;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(this.kind) {
      case 0: {
         FragmentActivity activity = (FragmentActivity)this.payload;
         // A helper is built for each click and the database is closed right after the delete; if
         // getWritableDatabase returns null the delete is skipped, but the toast still shows.
         SQLiteDatabase db = new AppDatabaseHelper(activity, "App.db", null, 1).getWritableDatabase();
         if (db != null) {
            db.execSQL("DELETE FROM favourite");
            db.close();
         }

         Toast.makeText(activity, ((SettingsFragment2)((ClickDispatcher)this.subject).target).getString(2131887094), Toast.LENGTH_SHORT).show();
         break;
      }
      case 1: {
         // The tapped label is turned back into its source key, so which must index the same list
         // that filled the dialog.
         String source = StringTable.lookupKey((String)((ArrayList)this.payload).get(which));
         int order = source.compareTo(DeviceSignals.stateSource);
         CalendarFragment fragment = (CalendarFragment)this.subject;
         if (order == 0) {
            String stateSource = DeviceSignals.stateSource;
            FragmentActivity host = fragment.getActivity();
            if (host != null) {
               SQLiteOpenHelper helper = new PrayerDatabase(host, stateSource);
               SQLiteDatabase db = helper.getReadableDatabase();
               Cursor cursor;
               if (db != null) {
                  cursor = db.query("state", null, null, null, null, null, null);
               } else {
                  cursor = null;
               }

               // A missing or empty state table shows the error dialog instead of an empty list.
               if (cursor != null && cursor.getCount() != 0 && cursor.moveToFirst()) {
                  int count = cursor.getCount();
                  ArrayList states = new ArrayList();
                  AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                  builder.setTitle(fragment.getString(2131887113));

                  // Reads one Name per row, from the first row to the count. The list is sorted
                  // afterwards, and that sorted list goes to SourceSelectListener, so its indexes
                  // match the order shown.
                  for(int row = 1; row <= count; ++row) {
                     states.add(cursor.getString(cursor.getColumnIndex("Name")));
                     cursor.moveToNext();
                  }

                  cursor.close();
                  helper.close();
                  Collections.sort(states);
                  builder.setItems((CharSequence[])states.toArray(new CharSequence[states.size()]), new SourceSelectListener(fragment, states, stateSource));
                  builder.create().show();
               } else {
                  fragment.showErrorDialog();
                  if (cursor != null) cursor.close();
                  helper.close();
               }
            }
         } else if (source.compareTo(DeviceSignals.directSource) == 0) {
            // For the direct source the key itself becomes both zone name and zone code, and the
            // refresh timer restarts instead of a zone being loaded.
            fragment.zoneName = fragment.zoneCode = DeviceSignals.directSource;
            fragment.startRefreshTimer();
         } else if (source.compareTo(DeviceSignals.altZoneSource) == 0) {
            CalendarFragment.loadZone(fragment, source, null);
         } else if (source.compareTo(DeviceSignals.zoneSource) == 0) {
            CalendarFragment.loadZone(fragment, source, null);
         } else if (source.compareTo(DeviceSignals.nameOnlySource) == 0) {
            CalendarFragment.loadZone(fragment, source, null);
         }
         break;
      }
      case 2:
         WebContentFragment.startAudioDownload(((JsBridge)this.subject).owner, (AudioInfo)this.payload, false);
         break;
      default: {
         ShareTarget target = (ShareTarget)this.payload;
         ScreenStateTracker tracker = AppServices.instance.screenStateTracker;
         // Wraps a plain-text send intent in a chooser and launches it from the share target's
         // host.
         Intent chooser = Intent.createChooser((new Intent(Intent.ACTION_SEND)).setType("text/plain").putExtra(Intent.EXTRA_TEXT, (String)this.subject), "Share via");
         ScreenStateTracker.launch(target.host, chooser);
      }
      }

   }
}
