// Stand-in for the merged library subclass that Logger2.createLogger returns for type 0 (not the
// real library): plain bodies for DeviceSignals' abstract callbacks; the swaps lock the owner.
package shape;

import android.view.View;

import app.singleton.DeviceSignals;

/**
 * Gives empty drag callbacks and fixed answers (no capture, positions unclamped), and each
 * compare-and-set holds the owner's monitor while it checks the field by identity and writes it.
 */
public class DefaultDeviceSignals extends DeviceSignals {
    @Override
    public void onStateChanged(int state) {
    }

    @Override
    public void onViewMoved(View view, int left, int top) {
    }

    @Override
    public void onViewReleased(View view, float xVelocity, float yVelocity) {
    }

    @Override
    public void setNext(p.f node, p.f next) {
        node.next = next;
    }

    @Override
    public void setThread(p.f node, Thread thread) {
        node.thread = thread;
    }

    @Override
    public boolean canCapture(View view, int pointerId) {
        return false;
    }

    @Override
    public boolean compareAndSetListeners(p.g owner, p.c expected, p.c update) {
        synchronized (owner) {
            if (owner.listeners != expected) {
                return false;
            }
            owner.listeners = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetValue(p.g owner, Object expected, Object update) {
        synchronized (owner) {
            if (owner.value != expected) {
                return false;
            }
            owner.value = update;
            return true;
        }
    }

    @Override
    public boolean compareAndSetNodes(p.g owner, p.f expected, p.f update) {
        synchronized (owner) {
            if (owner.waiters != expected) {
                return false;
            }
            owner.waiters = update;
            return true;
        }
    }

    @Override
    public int clampHorizontal(View view, int left) {
        return left;
    }

    @Override
    public int clampVertical(View view, int top) {
        return top;
    }

    @Override
    public void buildPath(z2.s_2 path, float angle, float fraction) {
        path.lineTo(fraction, 0f);
    }
}
