/*
 * Dialog button handler built with an activity, a string and a type. Type 0 opens the store
 * listing in the market app. Any other type broadcasts the string for the app to open as a link.
 */
package app.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.singleton.DeviceSignals;
import com.evterio.solat.ui.ActivityMain;

/**
 * Click listeners for dialog buttons
 */
public final class StoreLinkListener implements DialogInterface.OnClickListener {

    public final int type;
    public final ActivityMain activity;
    public final String url;

    public StoreLinkListener(ActivityMain activity, String url, int type) {
        this.type = type;
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        switch (type) {
            case 0: {
                // Open Google Play store app
                String toOpen = "market://details?id=" + url;
                intent = new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(toOpen));
                activity.startActivity(intent);
                break;
            }
            default: {
                // Ask the app to open the link
                intent = new Intent(DeviceSignals.ACTION_OPEN_URL);
                intent.putExtra("url", url);
                activity.sendBroadcast(intent);
                break;
            }
        }
    }

}
