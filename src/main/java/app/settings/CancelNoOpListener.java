package app.settings;

import android.content.DialogInterface;

/**
 * Dialog cancel listener that does nothing.
 */
public final class CancelNoOpListener implements DialogInterface.OnCancelListener {

    /**
     * Ignores the cancellation.
     *
     * @param dialog the dialog that was canceled.
     */
    @Override
    public final void onCancel(final DialogInterface dialog) {
        // no-op
    }

}
