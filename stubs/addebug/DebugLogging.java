// Stand-in for the ads SDK's debug logging switch (not the real SDK): lock guards both flags.
package addebug;

public final class DebugLogging {
    public static final Object lock = new Object();
    public static boolean enabled;
    public static boolean loaded;
}
