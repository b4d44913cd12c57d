// Stand-in for the ads SDK's internal activity launcher (not the real SDK): only the members this project calls.
package services;

import android.content.Context;
import android.content.Intent;

public final class ScreenStateTracker {

    /** Starts the intent from the given context. */
    public static void launch(Context host, Intent intent) {
        host.startActivity(intent);
    }
}
