// Stand-in for a lifecycle listener interface that Logger2 implements (not the real library).
package listeners;

public interface Listener {
    void onStart();

    void onStop();
}
