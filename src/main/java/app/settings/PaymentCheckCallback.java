package app.settings;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;

import app.api.ApiRequest;
import app.task2.TaskCallback;
import app.util.Logger2;

/**
 * Reply of the payment check that StateReceiver kind 9 sends for one payment number
 * (CHECK_PAYMENT): the server's answer under "result" is shown to the user.
 */
public final class PaymentCheckCallback implements TaskCallback {
    public final SettingsFragment fragment;
    public final FragmentActivity context;
    public final String paymentNo;

    public PaymentCheckCallback(SettingsFragment fragment, FragmentActivity context, String paymentNo) {
        this.fragment = fragment;
        this.context = context;
        this.paymentNo = paymentNo;
    }

    @Override
    public final void onSuccess(ApiRequest request) {
        // opt gives null for a missing key, and String.valueOf turns that into the text "null",
        // which is then shown.
        final String answer = String.valueOf(((JSONObject) request.response).opt("result"));
        Logger2.logDebug("payment " + paymentNo + ": " + answer);
        // onSuccess need not run on the UI thread, so the toast is posted to it.
        context.runOnUiThread(() -> Toast.makeText(context, answer, Toast.LENGTH_LONG).show());
    }

    @Override
    public final void onFailure() {
        // A failed check is only logged; the user sees nothing.
        Logger2.logDebug("payment check failed: " + paymentNo);
    }
}
