package app.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import host.HostActivity;
import util.Logger2;
import network.ApiClient;
import api.ApiRequest;

/**
 * Settings screen: registers one receiver for registration, status, purchase and data broadcasts
 * while started, and posts a contact form through ApiClient.
 */
public class SettingsFragment extends Fragment
{
    public Dialog languageDialog, themeDialog, infoDialog;
    public final DialogButtonListener clickListener = new DialogButtonListener(this, 2);
    public StateReceiver receiver = null;
    public JSONArray items = null;
    public String pendingName = "";
    public String pendingEmail = "";
    public WebView webView;

    @Override
    public final void E()
    {
        H = true;
        Context context = g();
        if (context == null) { return; }
        IntentFilter filterRegisterSuccess = new IntentFilter(DeviceSignals.ACTION_REGISTER_SUCCESS);
        // One StateReceiver instance serves all seven filters, so the single unregisterReceiver
        // call in F() removes every registration at once.
        receiver = new StateReceiver(this, 9);
        context.registerReceiver(receiver, filterRegisterSuccess, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterRegisterFailed = new IntentFilter(DeviceSignals.ACTION_REGISTER_FAILED);
        context.registerReceiver(receiver, filterRegisterFailed, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterStatusRequest = new IntentFilter(DeviceSignals.ACTION_STATUS_REQUEST);
        context.registerReceiver(receiver, filterStatusRequest, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterStatusResponse = new IntentFilter(DeviceSignals.ACTION_STATUS_RESPONSE);
        context.registerReceiver(receiver, filterStatusResponse, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterPurchaseSuccess = new IntentFilter(DeviceSignals.ACTION_PURCHASE_SUCCESS);
        context.registerReceiver(receiver, filterPurchaseSuccess, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterPurchaseFailed = new IntentFilter(DeviceSignals.ACTION_PURCHASE_FAILED);
        context.registerReceiver(receiver, filterPurchaseFailed, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterDataReceived = new IntentFilter(DeviceSignals.ACTION_DATA_RECEIVED);
        context.registerReceiver(receiver, filterDataReceived, Context.RECEIVER_NOT_EXPORTED);

        // The status request and the 500 ms delayed action run only once per fragment instance;
        // scheduled stays true across later stop/start cycles.
        if (scheduled == false)
        {
            Context host = g();
            if (host != null)
            {
                host.sendBroadcast(new Intent(DeviceSignals.ACTION_STATUS_REQUEST));
                timer = new Timer();
                timer.schedule(new DelayedAction(this, 2), 500L);
            }
            // Set even when no context is available, so a missing host on the first start means
            // the status request is never sent by this method.
            scheduled = true;
        }
    }

    @Override
    public final void F()
    {
        // receiver is not cleared after unregistering, and E() replaces it with a new instance on
        // the next start.
        H = true;
        Context context = g();
        if (context != null) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        }
    }

    public String languageLabel = "";
    public ProgressDialog progressDialog = null;
    public boolean scheduled = false;
    public Timer timer = null;
    public View rootView = null;
    public LinearLayout panel = null;

    /**
     * The message argument is stored under the "mobile" key, not under a message key; the JSON
     * field names are fixed here and must match what the receiving side reads.
     */
    public final void sendContactForm(String name, String email, String message)
    {
        HostActivity activity = g();
        if (activity == null) { return; }

        JSONObject request = new JSONObject();
        JSONObject contact = new JSONObject();
        try {
            request.put("name", name);
            request.put("email", email);
            request.put("mobile", message);
            // The fields are nested under "data", giving
            // {"data":{"name":..,"email":..,"mobile":..}}.
            contact.put("data", request);
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so a failure here aborts the send instead of
            // being reported to the callback.
            throw new RuntimeException(e);
        }

        ApiRequest payload = new ApiRequest(8, false);
        payload.type = C_2.c_2;
        payload.body = contact;

        // The full request, including name and email, is written to the security log before
        // sending.
        String security_log = "request: " + contact.toString();
        Logger2.securityLog(security_log);

        ApiClient.send(activity, payload, new SocketResultCallback(this, activity, 1));
    }

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container)
    {
        rootView = inflater.inflate(R.layout.fragment_frag__settings, container, false);
        panel = rootView.findViewById(R.id.panel);
        // The panel starts hidden; other code has to make it visible.
        panel.setVisibility(View.GONE);
        TextView intro = rootView.findViewById(R.id.text_todo1);
        intro.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);

        rootView.setBackgroundColor(ThemeConfig.instance.primaryColor);

        return rootView;
    }
}
