// Stand-in for the ads SDK's screen state tracker that StateReceiver's default kind updates (not
// the real SDK).
package screen;

public final class ScreenStateTracker {
    public volatile boolean screenOn;
}
