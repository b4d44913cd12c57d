// Stand-in for the ads SDK's ad overlay (not the real SDK): the touch tracker events go to.
package adview;

import com.google.android.gms.internal.ads.P4;

public class AdOverlay {
    public P4 tracker;
}
