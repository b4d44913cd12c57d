// Stand-in for the ads SDK's ad request (not the real SDK): payload is the request data that the
// loaders take.
package adsdk;

import adclient.AdRequestData;

public class Ticker {
    public final AdRequestData payload = new AdRequestData();

    public Ticker(TickerBuilder builder) {
        payload.extras = builder.extras;
    }
}
