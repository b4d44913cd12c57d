package display;

/**
 * Width and height of the activity's display in pixels, as DeviceSignals.measureActivityScreenSize
 * measures them.
 */
public final class ScreenSize {
    /**
     * Both final, so a changed display needs a new ScreenSize.
     */
    public final int width;
    public final int height;

    public ScreenSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
