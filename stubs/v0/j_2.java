// Stand-in for the web library's feature registry holder (not the real library): reading a
// registers the features.
package v0;

public final class j_2 {
    public static final b_2 a = new b_2("VISUAL_STATE_CALLBACK", 2);

    private j_2() {
    }
}
