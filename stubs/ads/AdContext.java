// Stand-in for the services library's API options object that RemoteApiCall keeps (not the real
// SDK): it carries nothing the project reads.
package ads;

public final class AdContext {
}
