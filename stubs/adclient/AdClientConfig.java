// Stand-in for the ads SDK's client singleton (not the real SDK): only the members this project uses.
package adclient;

import flags.FlagRegistry;

public final class AdClientConfig {
    public static final AdClientConfig instance = new AdClientConfig();

    public final FlagRegistry flags = FlagRegistry.instance;
}
