// Stand-in for the services library's app set id info (not the real library).
package appsetdata;

public final class AppSetInfo {
    public final String id;
    public final int scope;

    public AppSetInfo(String id, int scope) {
        this.id = id;
        this.scope = scope;
    }
}
