// Stand-in for the ads SDK's internal service registry (not the real SDK): only the members this project calls.
package core;

import services.ScreenStateTracker;

public final class AppServices {

    public static final AppServices instance = new AppServices();

    public final ScreenStateTracker screenStateTracker = new ScreenStateTracker();
}
