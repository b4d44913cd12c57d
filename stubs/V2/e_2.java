// Stand-in for the merged runtime's parameter and equality checks (not the real library).
package V2;

public final class e_2 {
    private e_2() {
    }

    public static void e(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " is null");
        }
    }

    public static boolean a(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
