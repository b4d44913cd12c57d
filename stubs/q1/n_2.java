// Stand-in for the support library's font request (not the real library).
package q1;

import java.util.List;

public final class n_2 {
    public final String authority;
    public final String packageName;
    public final String query;
    public final List certificates;

    public n_2(String authority, String packageName, String query, List certificates) {
        this.authority = authority;
        this.packageName = packageName;
        this.query = query;
        this.certificates = certificates;
    }
}
