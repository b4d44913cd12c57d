// Stand-in for the services library's method description (not the real library): the call body
// holder, the features it needs and whether missing features are resolved automatically.
package calls;

public final class MethodCall {
    public Object target;
    public Object features;
    public boolean autoResolve;
}
