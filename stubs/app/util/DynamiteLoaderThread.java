// Stand-in for the services library's module loader thread (not the real library): a plain
// thread in the given group.
package app.util;

public final class DynamiteLoaderThread extends Thread {
    public DynamiteLoaderThread(ThreadGroup group, String name) {
        super(group, name);
    }
}
