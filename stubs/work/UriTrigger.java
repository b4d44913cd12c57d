// Stand-in for the work library's content URI trigger (not the real library).
package work;

import android.net.Uri;

public final class UriTrigger {
    public final Uri uri;
    public final boolean triggerForDescendants;

    public UriTrigger(Uri uri, boolean triggerForDescendants) {
        this.uri = uri;
        this.triggerForDescendants = triggerForDescendants;
    }
}
