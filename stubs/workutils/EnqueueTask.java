// Stand-in for the work library's enqueue runnable (not the real library): it marks the chain
// enqueued.
package workutils;

import workimpl.WorkChain;

public final class EnqueueTask implements Runnable {
    public final WorkChain chain;

    public EnqueueTask(WorkChain chain) {
        this.chain = chain;
    }

    @Override
    public void run() {
        // Only sets the flag; the work library's enqueue runnable also stores and schedules the
        // chain's work.
        chain.enqueued = true;
    }
}
