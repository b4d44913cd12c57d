// Stand-in for a listener node of the support library's future (not the real library).
package p;

public final class c {
    public c next;
}
