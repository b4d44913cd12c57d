/*
 * Receives ApiClient results for requests made by SettingsFragment, and the kind chosen at
 * construction decides how the JSON response is read. On success, kind 0 stores the result array
 * in items, kind 1 stores the result string in pendingName, and every other kind stores
 * result.paymentUrl in languageLabel. Each of them then broadcasts a signal through the host
 * activity. On failure, kinds 0 and 1 post a DelayedTimeoutTask to the UI thread, with kind 0
 * first hiding the loading indicator. A response missing an expected key throws an unchecked
 * exception from onSuccess.
 */
package app.settings;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.DelayedTimeoutTask;
import app.task2.TaskCallback;
import app.api.ApiRequest;
import app.singleton.DeviceSignals;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;

public final class SocketResultCallback implements TaskCallback
{
  public final int kind;
  /**
   * Despite the name, this holds the fragment whose fields receive the parsed values.
   */
  public final SettingsFragment activity;
  /**
   * The host activity, used to send broadcasts and to reach the UI thread. DialogClickHandler kind
   * 1 also reads it to broadcast.
   */
  public final FragmentActivity context;

  public SocketResultCallback(SettingsFragment activity, FragmentActivity context, int i)
  {
    this.kind = i;
    this.activity = activity;
    this.context = context;
  }

  private final void reset()
  {
  }

  @Override
  public final void onSuccess(ApiRequest request)
  {
    switch(kind)
    {
      case 0:
      {
        SettingsFragment settingsFragment = activity;
        Logger2.logDebug("SocketListener onComplete...");

        try
        {
          // request.response must be a JSONObject holding a result array. If that key is missing
          // or is not an array, the JSONException is rethrown unchecked.
          settingsFragment.items = ((JSONObject)request.response).getJSONArray("result");

          Logger2.logDebug("packageList: " + String.valueOf(settingsFragment.items.length()));
        }
        catch(JSONException e)
        {
          throw new RuntimeException(e);
        }

        Intent packageChange = new Intent(DeviceSignals.ACTION_SHOW_PACKAGES);
        context.sendBroadcast(packageChange);
        return;
      }

      case 1:
      {
        Logger2.logDebug("SocketListener onComplete...");

        try
        {
          // This value is later sent as custNo in DialogButtonListener's request.
          activity.pendingName = ((JSONObject)request.response).getString("result");
        }
        catch(JSONException e)
        {
          throw new RuntimeException(e);
        }

        Intent packageChange = new Intent(DeviceSignals.ACTION_SHOW_TERMS);
        context.sendBroadcast(packageChange);
        return;
      }
    }

    // Reached by kind 2, which DialogButtonListener uses, and by any other kind except 0 and 1.
    SettingsFragment settingsFragment = activity;
    Logger2.logDebug("SocketListener onComplete...");

    try
    {
      JSONObject result = ((JSONObject)request.response).getJSONObject("result");
      settingsFragment.languageLabel = result.getString("paymentUrl");

      // A response without frontendUrl throws here, before the log and the broadcast, even though
      // only paymentUrl is stored.
      result.getString("frontendUrl");

      Logger2.logDebug("paymentUrl: " + settingsFragment.languageLabel);
    }
    catch(JSONException e)
    {
      throw new RuntimeException(e);
    }

    Intent languageChange = new Intent(DeviceSignals.ACTION_SHOW_PAYMENT);
    context.sendBroadcast(languageChange);
  }

  @Override
  public final void onFailure()
  {
    // Kinds other than 0 and 1 do nothing on failure.
    switch(kind)
    {
      case 0:
      {
        Intent packageFailure = new Intent(DeviceSignals.ACTION_HIDE_LOADING);
        context.sendBroadcast(packageFailure);
        // The task receives this callback. DialogClickHandler kind 1 reaches back through it to
        // this object's context.
        context.runOnUiThread(new DelayedTimeoutTask(this,13));
        return;
      }

      case 1:
      {
        context.runOnUiThread(new DelayedTimeoutTask(this,15));
        return;
      }
    }
  }
}
