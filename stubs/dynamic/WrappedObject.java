// Stand-in for the services library's object wrapper (not the real library): wraps one object in
// a handle and unwraps it again.
package dynamic;

public final class WrappedObject implements WrappedHandle {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    /**
     * Any handle not made by this class throws ClassCastException here, unlike ObjectWrapper.
     */
    public static Object unwrap(WrappedHandle handle) {
        return ((WrappedObject) handle).value;
    }
}
