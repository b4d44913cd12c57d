// Stand-in for the ads SDK's ad manager request (not the real SDK).
package admanager;

import adsdk.Ticker;

public final class ManagerTicker extends Ticker {
    public ManagerTicker(ManagerTickerBuilder builder) {
        super(builder);
    }
}
