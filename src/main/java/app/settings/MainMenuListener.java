package app.settings;

import android.content.DialogInterface;
import android.content.Intent;

import app.singleton.DeviceSignals;
import com.evterio.solat.ui.ActivityMain;

/**
 * Dialog click listener that runs an action on the main activity.
 */
public final class MainMenuListener implements DialogInterface.OnClickListener {

    /** The activity the action runs on. */
    public final ActivityMain main;

    /** Identifies the code path to execute. */
    public final int action;

    /**
     * Constructs an instance configured for the provided code path.
     *
     * @param main   the activity the action runs on.
     * @param action identifies the code path to execute.
     */
    public MainMenuListener(final ActivityMain main, final int action) {
        // Actions 0 and 3 both send feedback email; any value outside 0 to 4 shares the app.
        this.action = action;
        this.main = main;
    }

    /**
     * Runs the configured action.
     *
     * @param dialog the dialog that the click is from.
     * @param index  the button or item that was clicked; not used.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int index) {
        switch (action) {
            case 0 -> main.sendFeedbackEmail();
            case 1 -> {
                final Intent intent = new Intent(DeviceSignals.ACTION_SHOW_FRAGMENT);
                // Extra 21 names the fragment that the receiver of ACTION_SHOW_FRAGMENT should show.
                intent.putExtra("fragment", 21);
                main.sendBroadcast(intent);
            }
            case 2 -> main.finish();
            case 3 -> main.sendFeedbackEmail();
            case 4 -> main.sendBroadcast(new Intent(DeviceSignals.ACTION_DONATION_DONE));
            default -> main.shareApp();
        }
    }

}
