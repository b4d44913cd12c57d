// Stand-in for the merged runtime's "not yet computed" marker (not the real library).
package app.result;

public final class UninitializedValue {
    public static final UninitializedValue INSTANCE = new UninitializedValue();

    private UninitializedValue() {
    }
}
