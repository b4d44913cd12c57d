package app.settings;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evterio.solat.R;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.play_billing.C_2;

import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import ads.ThemeConfig;
import androidx.fragment.app.FragmentActivity;
import app.util.Logger2;
import app.task2.ApiClient;
import app.api.ApiRequest;

/**
 * Backer packages screen: registers one receiver for the package list, loading, terms, payment
 * and payment-check broadcasts while started, and posts a contact form through ApiClient.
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
    public final void onStart()
    {
        super.onStart();
        Context context = getActivity();
        if (context == null) { return; }
        IntentFilter filterRegisterSuccess = new IntentFilter(DeviceSignals.ACTION_LOAD_PACKAGES);
        // One StateReceiver instance serves all seven filters, so the single unregisterReceiver
        // call in onStop() removes every registration at once.
        receiver = new StateReceiver(this, 9);
        context.registerReceiver(receiver, filterRegisterSuccess, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterRegisterFailed = new IntentFilter(DeviceSignals.ACTION_SHOW_PACKAGES);
        context.registerReceiver(receiver, filterRegisterFailed, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterStatusRequest = new IntentFilter(DeviceSignals.ACTION_SHOW_LOADING);
        context.registerReceiver(receiver, filterStatusRequest, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterStatusResponse = new IntentFilter(DeviceSignals.ACTION_HIDE_LOADING);
        context.registerReceiver(receiver, filterStatusResponse, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterPurchaseSuccess = new IntentFilter(DeviceSignals.ACTION_SHOW_TERMS);
        context.registerReceiver(receiver, filterPurchaseSuccess, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterPurchaseFailed = new IntentFilter(DeviceSignals.ACTION_SHOW_PAYMENT);
        context.registerReceiver(receiver, filterPurchaseFailed, Context.RECEIVER_NOT_EXPORTED);

        IntentFilter filterDataReceived = new IntentFilter(DeviceSignals.ACTION_CHECK_PAYMENT);
        context.registerReceiver(receiver, filterDataReceived, Context.RECEIVER_NOT_EXPORTED);

        // The loading broadcast and the 500 ms delayed action run only once per fragment instance;
        // scheduled stays true across later stop/start cycles.
        if (scheduled == false)
        {
            Context host = getActivity();
            if (host != null)
            {
                host.sendBroadcast(new Intent(DeviceSignals.ACTION_SHOW_LOADING));
                timer = new Timer();
                timer.schedule(new DelayedAction(this, 2), 500L);
            }
            // Set even when no context is available, so a missing host on the first start means
            // the loading broadcast is never sent by this method.
            scheduled = true;
        }
    }

    @Override
    public final void onStop()
    {
        // receiver is not cleared after unregistering, and onStart() replaces it with a new instance on
        // the next start.
        super.onStop();
        Context context = getActivity();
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
        FragmentActivity activity = getActivity();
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
        payload.url = C_2.c_2;
        payload.payload = contact;

        // The full request, including name and email, is written to the debug log before
        // sending.
        String security_log = "request: " + contact.toString();
        Logger2.logDebug(security_log);

        ApiClient.execute(activity, payload, new SocketResultCallback(this, activity, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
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
