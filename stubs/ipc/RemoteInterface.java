// Stand-in for the merged library's binder interface marker (not the real library).
package ipc;

public interface RemoteInterface {
}
