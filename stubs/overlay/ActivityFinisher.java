// Stand-in for the ads SDK's full-screen overlay (not the real SDK): the activity it draws in.
package overlay;

import android.app.Activity;

public final class ActivityFinisher {
    public final Activity activity;

    public ActivityFinisher(Activity activity) {
        this.activity = activity;
    }
}
