/*
 * Runs CvcTasks through a fixed pool of ten threads or through named single-thread queues,
 * tracking them in pendingTasks and runningTasks. Callers only post messages to the LooperThread's
 * handler, and MessageHandler then calls the static helpers here on that thread, so list changes
 * happen after the post returns. Tasks move between the lists through changeState, and each
 * command helper here notifies Observable observers on the looper thread.
 */
package app.task;

import app.util.Logger2;

import app.singleton.DeviceSignals;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Observable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class TaskQueueManager extends Observable {
    public static TaskQueueManager instance = null;
    /**
     * Command codes go in Message.arg1 and are matched in MessageHandler's type 0 branch.
     */
    public static final int M_CANCELQUEUETASKS = 1006;
    static final int M_CANCELTASK = 1004;
    static final int M_CANCELTASKS = 1005;
    static final int M_CHANGESTATE = 1007;
    static final int M_STOP = 1008;
    static final int M_SUBMITQUEUETASK = 1002;
    static final int M_SUBMITQUEUETASKS = 1003;
    static final int M_SUBMITTASK = 1001;
    /**
     * Raw lists of CvcTask: pendingTasks holds submitted tasks not yet reported running, and
     * runningTasks those reported running and not yet completed or cancelled.
     */
    public ArrayList pendingTasks;
    public ArrayList runningTasks;

    public ExecutorService executor;
    /**
     * Maps each queue name to its single-thread executor, filled lazily by the queue submission
     * commands.
     */
    public Hashtable queueExecutors;

    public LooperThread handlerThread;

    public static void addTask(TaskQueueManager manager, Object mq) {
        CvcTask cvcTask = (CvcTask) ((HashMap) mq).get("cvcTask");
        manager.pendingTasks.add(cvcTask);
        // Tasks submitted here keep a null queueName, so M_STOP matches them only when given a
        // null name.
        FutureTask future = (FutureTask) manager.executor.submit(cvcTask.callable);
        manager.setChanged();
        manager.notifyObservers();
    }

    public static void cancelQueueTasks(TaskQueueManager manager, Object mq) {
        Object owner = ((HashMap) mq).get("owner");

        ArrayList prepareCancel = new ArrayList();

        ArrayList pendingTasks = manager.pendingTasks;
        for (CvcTask t : (ArrayList<CvcTask>) pendingTasks) {
            // Pending tasks match only by the identical owner context, and only if they were
            // submitted without a queue name.
            if (t.context == owner && t.queueName == null) {
                prepareCancel.add(t);
            }
        }

        Logger2.logDebug("prepareCancel queue task count : " + prepareCancel.size());
        for (CvcTask t : (ArrayList<CvcTask>) prepareCancel) {
            // Pending tasks are cancelled without interrupting their future, running ones with it;
            // CvcTask.cancel interrupts a set thread either way.
            t.cancel(false);
            pendingTasks.remove(t);
        }

        prepareCancel.clear();
        ArrayList<CvcTask> runningTasks = manager.runningTasks;

        for (CvcTask t : runningTasks) {
            // Running tasks match by owner alone, whatever queue they are in.
            if (t.context == owner) {
                prepareCancel.add(t);
            }
        }

        Logger2.logDebug("prepareCancel running task count : " + prepareCancel.size());
        for (CvcTask t : (ArrayList<CvcTask>) prepareCancel) {
            t.cancel(true);
            runningTasks.remove(t);
        }

        manager.setChanged();
        manager.notifyObservers();
    }

    public static void cancelTask(TaskQueueManager manager, Object mq) {
        CvcTask cvcTask = (CvcTask) ((HashMap) mq).get("cvcTask");
        // cancelTask and cancelTasks leave both lists unchanged.
        cvcTask.cancel(true);
        manager.setChanged();
        manager.notifyObservers();
    }

    public static void cancelTasks(TaskQueueManager manager, Object mq) {
        ArrayList<CvcTask> cvcTasks = (ArrayList<CvcTask>) ((HashMap) mq).get("cvcTasks");
        for (CvcTask task : cvcTasks) {
            task.cancel(true);
        }

        manager.setChanged();
        manager.notifyObservers();
    }

    public static void changeState(TaskQueueManager manager, Object mq) {
        HashMap map = (HashMap) mq;
        CvcTaskState pOldState = (CvcTaskState) map.get("oldState");
        CvcTaskState pNewState = (CvcTaskState) map.get("newState");
        CvcTask pTask = (CvcTask) map.get("task");
        Logger2.logDebug("p_changeState from " + pOldState + " to " + pNewState);
        ArrayList runningCvcTasks = manager.runningTasks;
        // Switches on ordinal, so these case numbers depend on the declaration order of
        // CvcTaskState. Example: QUEUED to RUNNING moves the task from pending to running; RUNNING
        // to CANCELLED drops it from running; an old state of COMPLETED or CANCELLED changes
        // nothing, but observers are still notified.
        switch (pOldState.ordinal()) {
            case 0: // FALL THROUGH, CVCTASK_UNKNOWN
            case 1: // CVCTASK_QUEUED
                if (pNewState == CvcTaskState.CVCTASK_RUNNING) {
                    runningCvcTasks.add(pTask);
                    manager.pendingTasks.remove(pTask);
                } else if (pNewState == CvcTaskState.CVCTASK_COMPLETED || pNewState == CvcTaskState.CVCTASK_CANCELLED) {
                    manager.pendingTasks.remove(pTask);
                }
                break;
            case 2: // CVCTASK_RUNNING
                if (pNewState == CvcTaskState.CVCTASK_COMPLETED || pNewState == CvcTaskState.CVCTASK_CANCELLED) {
                    runningCvcTasks.remove(pTask);
                }
                break;
        }

        manager.setChanged();
        manager.notifyObservers();
    }

    public static TaskQueueManager getInstance() {
        if (instance == null) {
            TaskQueueManager manager = new TaskQueueManager();
            manager.pendingTasks = new ArrayList();
            manager.runningTasks = new ArrayList();
            manager.executor = Executors.newFixedThreadPool(10);
            manager.queueExecutors = new Hashtable();
            manager.handlerThread = new LooperThread(manager);
            // The thread is started while this thread holds its monitor, so its run blocks at
            // synchronized(this) until wait releases it; notifyAll therefore cannot come before
            // wait, and handler is set once wait returns normally.
            synchronized (manager.handlerThread) {
                manager.handlerThread.start();
                try {
                    // block until the looper thread has created its handler
                    manager.handlerThread.wait();
                } catch (InterruptedException exception) {
                    // If interrupted, the manager is still stored and returned.
                    Log.w(DeviceSignals.logTag, "mMessageQueue.mHandler may NULL");
                    exception.printStackTrace();
                }
            }
            instance = manager;
        }

        return instance;
    }

    public static void notifyStateChanged(CvcTaskState oldState, CvcTaskState newState, CvcTask task) {
        TaskQueueManager manager = getInstance();
        Message message = new Message();
        HashMap map = new HashMap();
        map.put("oldState", oldState);
        map.put("newState", newState);
        map.put("task", task);
        message.arg1 = M_CHANGESTATE;
        message.obj = map;
        // Posted, not run: the lists change later on the looper thread.
        manager.handlerThread.handler.sendMessage(message);
    }

    /**
     * queueName must not be null, since MessageHandler uses it as a Hashtable key.
     */
    public static void submitTask(String queueName, CvcTask task) {
        TaskQueueManager manager = getInstance();
        Message message = new Message();
        HashMap map = new HashMap();
        map.put("queueName", queueName);
        map.put("cvcTask", task);
        message.arg1 = TaskQueueManager.M_SUBMITQUEUETASK;
        message.obj = map;
        manager.handlerThread.handler.sendMessage(message);
    }
}
