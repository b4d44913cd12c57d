package app.settings;

import android.content.DialogInterface;

/**
 * Confirm button of the empty-phone message in the contact dialog: sends the contact form with
 * the three values as they were entered.
 */
public final class ConfirmDetailsListener implements DialogInterface.OnClickListener {
    public final SettingsFragment fragment;
    public final String name;
    public final String email;
    public final String mobile;

    public ConfirmDetailsListener(SettingsFragment fragment, String name, String email, String mobile) {
        this.fragment = fragment;
        this.name = name;
        this.email = email;
        this.mobile = mobile;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is ignored; the strings captured when the dialog was built are sent, whatever the
        // fields hold now.
        fragment.sendContactForm(name, email, mobile);
    }
}
