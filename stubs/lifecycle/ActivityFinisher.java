// Stand-in for a library helper that finishes an activity (not the real library): state records
// why.
package lifecycle;

import android.app.Activity;

public class ActivityFinisher {
    public int state;
    public Activity activity;
}
