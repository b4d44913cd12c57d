/*
 * Runs a Looper on its own thread and creates the manager's MessageHandler there, signalling
 * waiters once it exists.
 */
package app.task;

import android.os.Looper;

public final class LooperThread extends Thread {
    public final TaskQueueManager manager;
    public MessageHandler handler;

    public LooperThread(TaskQueueManager taskQueueManager) {
        super();
        this.manager = taskQueueManager;
    }

    @Override
    public final void run() {
        Looper.prepare();
        synchronized (this) {
            // Created after Looper.prepare so the handler binds to this thread's looper.
            this.handler = new MessageHandler(this, 0);
            // wake up the thread waiting for the handler
            this.notifyAll();
        }

        Looper.loop();
    }
}
