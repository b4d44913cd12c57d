// Stand-in for the billing library's purchases listener (not the real library): no purchase is
// ever reported here.
package callback;

public final class AppCallback {
    public final Object owner;
    public final int kind;

    public AppCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
