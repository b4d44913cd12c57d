/*
 * Dialog button handler that acts through the activity owned by a StateReceiver. Type 0 opens the
 * donate prompt, and any other type broadcasts the request to open the Facebook page. Both paths
 * cast the receiver's owner to ActivityMain, so that owner must be an ActivityMain.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.receiver.StateReceiver;
import app.singleton.DeviceSignals;
import com.evterio.solat.ui.ActivityMain;

/**
 * Click listeners for dialog buttons
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int type;
    public final StateReceiver owner;

    public DialogActionListener(StateReceiver owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                // Show dialog
                ActivityMain.showDonatePrompt((ActivityMain) this.owner.owner);
                break;
            }
            default: {
                // Ask the main screen to open the Facebook page
                Intent intent = new Intent(DeviceSignals.signalLaunchFacebook);
                ((ActivityMain) this.owner.owner).sendBroadcast(intent);
                break;
            }
        }
    }

}
