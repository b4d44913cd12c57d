// Stand-in for the ads SDK's client configuration (not the real SDK): flags holds the flag values
// that have been set (the shared flag store's, which A7.a(context) fills with the defaults).
package adclient;

import java.util.Map;

import flags.FlagRegistry;

public final class AdConfig {
    public static final AdConfig instance = new AdConfig();

    public final Map flags = FlagRegistry.instance.values;
}
