// Stand-in for the ads SDK's service registry (not the real SDK): only the utilities.
package adcore;

import admob.AdUtils;

public final class AdServices {
    public static final AdServices instance = new AdServices();

    public final AdUtils utils = new AdUtils();
}
