// Stand-in for the services library's wrapped-object handle (not the real library).
package dynamic;

public interface WrappedHandle {
}
