/*
 * Handles dialog button presses for several screens. The kind given at construction decides both
 * the action and the type the owner is cast to. Kinds 0 and 3 broadcast a request for the update
 * page, and kinds 1 and 4 broadcast a fragment switch. Kind 2 rewrites the stored preferences to
 * fixed defaults and announces the change, kind 5 records the pressed button in an AtomicInteger,
 * and kind 6 runs an AdDialogTask. Any other kind opens a help page from an AdDebugMenu's context.
 * If the owner's type does not match the kind, the click fails with ClassCastException.
 */
package app.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import java.util.concurrent.atomic.AtomicInteger;

import adcore.AdServices;
import admob.AdDebugMenu;
import admob.AdDialogTask;
import admob.AdUtils;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import app.task.DelayedTimeoutTask;
import app.util.Logger2;
import androidx.fragment.app.FragmentActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener
{
  public final int kind;
  /**
   * Typed as Object because each kind casts it to a different class.
   */
  public final Object owner;

  public DialogClickHandler(Object obj, int i)
  {
    this.kind = i;
    this.owner = obj;
  }

  // The kind selects which dialog action runs on the owner
  @Override
  public final void onClick(DialogInterface dialogInterface, int i)
  {
    switch(this.kind)
    {
      case 0:
      {
        // getActivity() returns null once the fragment has detached, and the broadcast is then
        // skipped.
        Context context = ((MainMenuFragment)this.owner).getActivity();

        if(context != null)
        {
          Intent broadcastShow = new Intent(DeviceSignals.ACTION_GO_TO_UPDATE);
          context.sendBroadcast(broadcastShow);
        }

        return;
      }

      case 1:
      {
        // Here the owner is a DelayedTimeoutTask whose callback is a SocketResultCallback. That
        // callback's activity context sends the request for fragment 1.
        Intent fragmentChange = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
        fragmentChange.putExtra("fragment",1);
        ((SocketResultCallback)((DelayedTimeoutTask)owner).callback).context.sendBroadcast(fragmentChange);
        return;
      }

      case 2:
      {
        // Here the owner is a ClickDispatcher whose target is a SettingsFragment2.
        FragmentActivity activity = ((SettingsFragment2)((ClickDispatcher)owner).target).getActivity();

        if(activity != null)
        {
          // Every value below replaces the stored one in a single batch. apply() writes to disk
          // asynchronously, but the in-memory preferences already hold the new values for the
          // refresh steps that follow.
          SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity);
          SharedPreferences.Editor prefsEdit = sharedPrefs.edit();
          prefsEdit.putInt(Logger2.keyAlarmMode, 0);
          prefsEdit.putBoolean(Logger2.keyAlarmEnabled, true);
          prefsEdit.putBoolean(Logger2.PREF_VIBRATE, false);
          prefsEdit.putInt(Logger2.keyToneIndex, 0);
          prefsEdit.putInt(Logger2.PREF_VOLUME, 99);
          prefsEdit.putString(Logger2.KEY_ZONE_CODE, Logger2.DEFAULT_ZONE_CODE);
          prefsEdit.putString(Logger2.KEY_ZONE_NAME, Logger2.DEFAULT_ZONE_NAME);
          prefsEdit.putInt(Logger2.PREF_METHOD, 0);
          prefsEdit.putInt(Logger2.keyAsrMethod, 1);
          prefsEdit.putInt(Logger2.keyFajrOffset, 5);
          prefsEdit.putInt(Logger2.keySunriseOffset, 5);
          prefsEdit.putInt(Logger2.keyDhuhaOffset, 5);
          prefsEdit.putInt(Logger2.keyDhuhrOffset, 5);
          prefsEdit.putInt(Logger2.keyAsrOffset, 5);
          prefsEdit.putInt(Logger2.keyMaghribOffset, 5);
          prefsEdit.putInt(Logger2.keyIshaOffset, 5);
          prefsEdit.putInt(Logger2.keyImsakOffset, 5);
          prefsEdit.putString(Logger2.keyCustomToneUri, "");
          prefsEdit.putInt(Logger2.themePrefKey, 0);
          prefsEdit.putInt(Logger2.keyLanguageIndex, 0);
          prefsEdit.putInt(Logger2.keyMasjidIndex, 99);
          prefsEdit.putBoolean(Logger2.PREF_NOTIFY, true);
          prefsEdit.putBoolean(Logger2.keyShowWidget, true);
          prefsEdit.putBoolean(Logger2.PREF_SOUND, true);
          prefsEdit.putBoolean(Logger2.PREF_ALARM, false);
          prefsEdit.putString(Logger2.keyCountryCode, Logger2.defaultCountryCode);
          prefsEdit.putString(Logger2.keyCityCode, Logger2.defaultCityCode);
          prefsEdit.putInt(Logger2.PREF_ADJUST, 1);
          prefsEdit.putInt(Logger2.PREF_FAJR, 2);
          prefsEdit.putBoolean(Logger2.PREF_ASR, true);
          prefsEdit.putInt(Logger2.PREF_UPDATE_INTERVAL, 10008);
          prefsEdit.putBoolean(Logger2.PREF_FORCE_UPDATE, false);
          prefsEdit.putBoolean(Logger2.PREF_AUTO_UPDATE, true);
          prefsEdit.apply();
          // Runs after apply(), so anything that reads the preferences from here on sees the reset
          // values.
          ThemeConfig.applyTheme(activity);

          SettingsFragment2 fragment = (SettingsFragment2)((ClickDispatcher)owner).target;
          fragment.updateViews();

          // Three broadcasts tell other parts of the app to reload: the reset itself, the main
          // screen, and the theme. MainMenuFragment's receiver is registered for
          // ACTION_THEME_CHANGED.
          Intent broadcastUpd = new Intent(DeviceSignals.signalPrefsReset);
          activity.sendBroadcast(broadcastUpd);

          broadcastUpd = new Intent(DeviceSignals.ACTION_RELOAD_MAIN);
          activity.sendBroadcast(broadcastUpd);

          broadcastUpd = new Intent(DeviceSignals.ACTION_THEME_CHANGED);
          activity.sendBroadcast(broadcastUpd);
        }

        return;
      }

      case 3:
      {
        CalendarFragment fragment = (CalendarFragment)this.owner;
        Context context = fragment.getActivity();

        if(context != null)
        {
          Intent broadcastShow = new Intent(DeviceSignals.ACTION_GO_TO_UPDATE);
          context.sendBroadcast(broadcastShow);
          // The fragment's error dialog reference is cleared only when an activity was present.
          fragment.errorDialog = null;
        }

        return;
      }

      case 4:
      {
        Intent fragmentChange = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
        // Kind 4 expects the owner to be the FragmentActivity itself and asks it to switch to fragment
        // 21.
        fragmentChange.putExtra("fragment",21);
        ((FragmentActivity)this.owner).sendBroadcast(fragmentChange);
        return;
      }

      case 5:
      {
        ((AtomicInteger)this.owner).set(i);
        return;
      }

      case 6:
      {
        ((AdDialogTask)this.owner).run();
        return;
      }
    }

    AdUtils adUtils = AdServices.instance.utils;
    // Every kind outside 0 to 6 ends up here, so the owner must then be an AdDebugMenu whose
    // context opens the parsed URI.
    AdUtils.openUri(((AdDebugMenu)owner).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
  }
}
