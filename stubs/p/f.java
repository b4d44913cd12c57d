// Stand-in for a waiter node of the support library's future (not the real library).
package p;

public final class f {
    public volatile Thread thread;
    public volatile f next;
}
