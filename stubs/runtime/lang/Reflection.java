// Stand-in for the merged runtime's reflection entry point (not the real library): only the
// factory field this project reads.
package runtime.lang;

public final class Reflection {
    public static final Object factory = new Object();

    private Reflection() {
    }
}
