// Stand-in for the ads SDK's ad request builder (not the real SDK): it collects the request extras.
package adsdk;

import android.os.Bundle;

public class TickerBuilder {
    public final int kind;
    public final Bundle extras = new Bundle();

    public TickerBuilder(int kind) {
        this.kind = kind;
    }
}
