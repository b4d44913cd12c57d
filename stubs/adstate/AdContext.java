// Stand-in for the ads SDK's load context object (not the real SDK): the interstitial callback does
// not keep it, so it carries nothing.
package adstate;

public final class AdContext {
}
