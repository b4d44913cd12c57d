// Stand-in for the support library's future (not the real library): the three fields its atomic
// helpers swap.
package p;

public class g {
    public volatile Object value;
    public volatile c listeners;
    public volatile f waiters;
}
