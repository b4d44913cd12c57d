// Stand-in for the media library's browser service (not the real library): callbacks is told
// when an item changes.
package media;

import java.util.ArrayList;
import java.util.List;

public final class MediaHost {
    public final Callbacks callbacks = new Callbacks();

    public static final class Callbacks {
        public final List<String> changedItems = new ArrayList<String>();

        public void e(String itemId) {
            changedItems.add(itemId);
        }
    }
}
