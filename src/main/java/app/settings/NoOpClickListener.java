/*
 * Dialog button listener in which every path does nothing. The type chosen at construction routes
 * types 0 to 5 to six empty private methods, and any other type to an empty default. Because no
 * handler acts, pressing the button only closes the dialog through AlertDialog's standard button
 * behaviour.
 */
package app.settings;

import android.content.DialogInterface;

/**
 * Dialog click listener that does nothing
 */
public final class NoOpClickListener implements DialogInterface.OnClickListener {

    // From parameter type, we know which method to call
    public final int type;

    public NoOpClickListener(int type) {
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 0: {
                noop(dialog, which);
                break;
            }
            case 1: {
                noop2(dialog, which);
                break;
            }
            case 2: {
                noop3(dialog, which);
                break;
            }
            case 3: {
                noop4(dialog, which);
                break;
            }
            case 4: {
                noop5(dialog, which);
                break;
            }

            case 5: {
                noop6(dialog, which);
                break;
            }
            // Types outside 0 to 5 end here, with the same result as the others.
            default: {
                break;
            }
        }
    }


    private void noop(DialogInterface dialog, int which) {
    }

    private void noop2(DialogInterface dialog, int which) {
    }

    private void noop3(DialogInterface dialog, int which) {
    }

    private void noop4(DialogInterface dialog, int which) {
    }

    private void noop5(DialogInterface dialog, int which) {
    }

    private void noop6(DialogInterface dialog, int which) {
    }

}
