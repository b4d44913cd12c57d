/*
 * Handles clicks for SettingsFragment, and the kind passed to the constructor picks the action.
 * Kind 0 saves the tapped row's label in the fragment's pendingEmail, then builds a contact dialog
 * that cannot be cancelled and stores it in themeDialog. Both of that dialog's buttons are wired
 * to the fragment's clickListener. Kind 1 only logs the row label. Every other kind handles dialog
 * buttons by view id: it dismisses dialogs held on the fragment, checks the contact fields before
 * calling sendContactForm, or sends a JSON request built from pendingName and pendingEmail through
 * ApiClient.
 */
package app.settings;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.FragmentActivity;
import app.task2.ApiClient;
import app.api.ApiRequest;
import app.util.Logger2;

public final class DialogButtonListener implements View.OnClickListener
{
  /**
   * Set once at construction. Values 0 and 1 handle settings rows, and every other value
   * dispatches on the clicked view's id.
   */
  public final int kind;
  /**
   * The fragment whose dialog fields and pending values each branch reads and writes.
   */
  public final SettingsFragment owner;

  public DialogButtonListener(SettingsFragment settingsFragment, int i)
  {
    this.kind = i;
    owner = settingsFragment;
  }

  @Override
  public final void onClick(View view)
  {
    switch(kind)
    {
      case 0:
      {
        // The clicked view must be the row layout itself, because the label is looked up inside
        // it. Any other view type throws ClassCastException.
        LinearLayout settingsButton = (LinearLayout)view;
        TextView settingsText = (TextView)settingsButton.findViewById(2131297226);

        String strPackage = settingsText.getText().toString();
        SettingsFragment settingsFragment = owner;
        settingsFragment.getClass();
        Logger2.logDebug("Once-Off: " + strPackage);
        // Kept on the fragment so the request in the default branch can send it later as packNo.
        settingsFragment.pendingEmail = strPackage;

        FragmentActivity activity = settingsFragment.getActivity();

        // A detached fragment has no activity, so the click only records the value and no dialog
        // appears.
        if(activity != null)
        {
          settingsFragment.themeDialog = new Dialog(activity);
          settingsFragment.themeDialog.setContentView(2131492914);
          settingsFragment.themeDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
          // Because it cannot be cancelled, the dialog closes only through its own buttons, which
          // the default branch handles.
          settingsFragment.themeDialog.setCancelable(false);
          settingsFragment.themeDialog.getWindow().getAttributes().windowAnimations = 2131952751;

          TextView dialogView = (TextView)settingsFragment.themeDialog.findViewById(2131297170);
          dialogView.setJustificationMode(1);

          // Both dialog buttons share the fragment's listener, so that listener has to tell them
          // apart by view id.
          View button = (LinearLayout)settingsFragment.themeDialog.findViewById(2131296672);
          button.setOnClickListener(settingsFragment.clickListener);

          button = (LinearLayout)settingsFragment.themeDialog.findViewById(2131296679);
          button.setOnClickListener(settingsFragment.clickListener);

          // Contact fields start prefilled with sample values
          EditText editNameValue = (EditText)settingsFragment.themeDialog.findViewById(2131296477);
          editNameValue.setText("Sample Person");

          EditText editEmailValue = (EditText)settingsFragment.themeDialog.findViewById(2131296475);
          editEmailValue.setText("sample@mail.example");

          EditText editPhoneValue = (EditText)settingsFragment.themeDialog.findViewById(2131296476);
          editPhoneValue.setText("60100000000");

          settingsFragment.themeDialog.show();
        }

        break;
      }

      case 1:
      {
        LinearLayout settingsButton = (LinearLayout)view;
        TextView settingsText = (TextView)settingsButton.findViewById(2131297226);

        String strPackage = settingsText.getText().toString();
        owner.getClass();
        Logger2.logDebug("Auto Debit: " + strPackage);
        break;
      }

      default:
      {

        SettingsFragment settingsFragment = owner;

        // Without an activity, none of the button handling below runs.
        if(settingsFragment.getActivity() != null)
        {
          if(view.getId() == 2131296672)
          {
            settingsFragment.themeDialog.dismiss();
          }
          else if(view.getId() == 2131296679)
          {
            FragmentActivity host = settingsFragment.getActivity();

            if(host != null)
            {
              EditText editNameValue = (EditText)settingsFragment.themeDialog.findViewById(2131296477);
              String nameValue = editNameValue.getText().toString();

              // The fields are checked in the order name, email, phone. The first empty one shows
              // an alert and returns, so one click shows at most one alert.
              if(nameValue.isEmpty())
              {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                String strMessage = settingsFragment.getString(2131886922);

                dialogBuilder.setMessage(strMessage);
                dialogBuilder.setIcon(2131689472);
                dialogBuilder.setPositiveButton(settingsFragment.getString(2131886605), new NoOpDialogListener(7));
                dialogBuilder.setCancelable(false);
                dialogBuilder.create().show();
                return;
              }

              EditText editEmailValue = (EditText)settingsFragment.themeDialog.findViewById(2131296475);
              String emailValue = editEmailValue.getText().toString();

              if(emailValue.isEmpty())
              {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                String strMessage = settingsFragment.getString(2131886920);

                dialogBuilder.setMessage(strMessage);
                dialogBuilder.setIcon(2131689472);
                dialogBuilder.setPositiveButton(settingsFragment.getString(2131886605), new NoOpDialogListener(8));
                dialogBuilder.setCancelable(false);
                dialogBuilder.create().show();
                return;
              }

              EditText editPhoneValue = (EditText)settingsFragment.themeDialog.findViewById(2131296476);
              String phoneValue = editPhoneValue.getText().toString();

              // An empty phone does not stop the form outright. The alert's positive button passes
              // all three values to ConfirmDetailsListener, and its negative button gets a
              // NoOpDialogListener.
              if(phoneValue.isEmpty())
              {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(host);
                String strMessage = settingsFragment.getString(2131886921);

                dialogBuilder.setMessage(strMessage);
                dialogBuilder.setIcon(2131689472);
                dialogBuilder.setPositiveButton(settingsFragment.getString(2131886609), new ConfirmDetailsListener(settingsFragment,nameValue,emailValue,phoneValue));
                dialogBuilder.setNegativeButton(settingsFragment.getString(2131886604), new NoOpDialogListener(9));
                dialogBuilder.setCancelable(false);
                dialogBuilder.create().show();
                return;
              }

              // Reached only when name, email and phone are all non-empty.
              settingsFragment.sendContactForm(nameValue,emailValue,phoneValue);
            }
          }
          else if(view.getId() == 2131296691)
          {
            settingsFragment.languageDialog.dismiss();
          }
          else if(view.getId() == 2131296646)
          {
            FragmentActivity host = settingsFragment.getActivity();

            if(host != null)
            {
              // Builds a body of the form {"data":{"custNo":pendingName,"packNo":pendingEmail}}.
              // pendingEmail comes from a kind 0 click, and pendingName is filled by
              // SocketResultCallback kind 1.
              JSONObject body = new JSONObject();
              JSONObject data = new JSONObject();

              try
              {
                data.put("custNo",settingsFragment.pendingName);
                data.put("packNo",settingsFragment.pendingEmail);

                body.put("data",data);
              }
              catch(JSONException e)
              {
                // The keys are literals, so a JSONException is wrapped in an unchecked exception
                // rather than handled.
                throw new RuntimeException(e);
              }

              ApiRequest request = new ApiRequest(8,false);
              request.url = com.google.android.gms.internal.play_billing.C_2.d;
              request.payload = body;

              Logger2.logDebug("request: " + body.toString());
              // The reply goes to SocketResultCallback kind 2. Since that is neither 0 nor 1, it
              // reads result.paymentUrl into languageLabel and broadcasts ACTION_SHOW_PAYMENT.
              ApiClient.execute(host,request,new SocketResultCallback(settingsFragment,host,2));
            }
          }
          else if(view.getId() == 2131296673)
          {
            settingsFragment.infoDialog.dismiss();
          }
        }

        break;
      }
    }
  }
}
