package app.settings;

import android.content.DialogInterface;

/**
 * Dialog click listener; code path 6 dismisses the dialog, the others do nothing.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    /** Identifies the code path to execute. */
    public final int action;

    /**
     * Constructs an instance configured for the provided code path.
     *
     * @param action identifies the code path to execute.
     */
    public NoOpDialogListener(final int action) {
        this.action = action;
    }

    /**
     * Handles a dialog button click.
     *
     * @param dialog the dialog that the button click is from.
     * @param which  identifies the button that was clicked.
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Only action 6 dismisses the dialog. Every other value leaves it to the dialog's own
        // default handling.
        switch (action) {
            case 0, 1, 2, 3, 4, 5 -> {
                // no-op
            }
            case 6 -> dialog.dismiss();
            default -> {
                // no-op
            }
        }
    }

}
