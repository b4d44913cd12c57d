// Stand-in for the ads SDK's client singleton (not the real SDK): only the members this project uses.
package mobileads;

import flags.FlagRegistry;

public final class AdsClientRegistry {
    public static final AdsClientRegistry instance = new AdsClientRegistry();

    public final FlagRegistry flags = FlagRegistry.instance;
}
