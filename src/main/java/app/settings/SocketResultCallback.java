package app.settings;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.task.DelayedTimeoutTask;
import app.network.ApiCallback;
import app.request.ApiRequest;
import app.singleton.DeviceSignals;
import app.ui.HostActivity;
import app.util.Logger2;

/**
 * Handles replies from the payment API. Kind 0 loads the package list, kind 1 loads the customer
 * number, and any other kind loads the payment URL. Each result is stored on the fragment and then
 * announced by broadcast.
 */
public final class SocketResultCallback implements ApiCallback
{
  public final int kind;
  public final SettingsFragment activity;
  public final HostActivity context;

  public SocketResultCallback(SettingsFragment activity, HostActivity context, int i)
  {
    this.kind = i;
    this.activity = activity;
    this.context = context;
  }

  private final void reset()
  {
  }

  @Override
  public final void onComplete(ApiRequest request)
  {
    switch(kind)
    {
      case 0:
      {
        SettingsFragment settingsFragment = activity;
        Logger2.log("SocketListener onComplete...");

        try
        {
          // A reply without a "result" array throws as a RuntimeException rather than broadcasting
          // an empty list.
          settingsFragment.items = ((JSONObject)request.response).getJSONArray("result");

          Logger2.log("packageList: " + String.valueOf(settingsFragment.items.length()));
        }
        catch(JSONException e)
        {
          throw new RuntimeException(e);
        }

        Intent packageChange = new Intent(DeviceSignals.signalPackagesLoaded);
        context.sendBroadcast(packageChange);
        return;
      }

      case 1:
      {
        Logger2.log("SocketListener onComplete...");

        try
        {
          // The customer number is stored in pendingName; DialogButtonListener later sends it as
          // "custNo".
          activity.pendingName = ((JSONObject)request.response).getString("result");
        }
        catch(JSONException e)
        {
          throw new RuntimeException(e);
        }

        Intent packageChange = new Intent(DeviceSignals.signalCustomerLoaded);
        context.sendBroadcast(packageChange);
        return;
      }
    }

    SettingsFragment settingsFragment = activity;
    Logger2.log("SocketListener onComplete...");

    try
    {
      JSONObject result = ((JSONObject)request.response).getJSONObject("result");
      settingsFragment.languageLabel = result.getString("paymentUrl");

      // Reading frontendUrl only checks that it is present: without it the whole reply is
      // rejected.
      result.getString("frontendUrl");

      Logger2.log("paymentUrl: " + settingsFragment.languageLabel);
    }
    catch(JSONException e)
    {
      throw new RuntimeException(e);
    }

    Intent languageChange = new Intent(DeviceSignals.signalPaymentUrlLoaded);
    context.sendBroadcast(languageChange);
  }

  @Override
  public final void onFinished()
  {
    // Kinds 0 and 1 schedule a timeout task on the UI thread; any other kind ignores the finish.
    switch(kind)
    {
      case 0:
      {
        Intent packageFailure = new Intent(DeviceSignals.signalRequestFailed);
        context.sendBroadcast(packageFailure);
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
