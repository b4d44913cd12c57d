// Stand-in for the ads SDK's ad manager request builder (not the real SDK).
package admanager;

import adsdk.TickerBuilder;

public final class ManagerTickerBuilder extends TickerBuilder {
    public ManagerTickerBuilder(int kind) {
        super(kind);
    }
}
