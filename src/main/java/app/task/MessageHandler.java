/*
 * Dispatches messages by the type fixed at construction: type 0 carries out TaskQueueManager's
 * commands, type 1 refreshes an AudioPlayerFragment's progress and advances its playlist, type 2
 * forwards data to a UE instance, and any other type handles dialog clicks and dismissals. Type 0
 * reads its command from msg.arg1, while the others read msg.what. The type 0 handler that
 * LooperThread creates runs every command on that one thread, so the manager's task lists and
 * queue table change from that thread for these commands. Constructors without a Looper argument
 * bind to the creating thread's looper.
 */
package app.task;

import app.settings.AudioPlayerFragment;

import app.util.Logger2;

import com.google.android.gms.internal.ads.Kt;
import com.google.android.gms.internal.ads.TE;
import com.google.android.gms.internal.ads.UE;

import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MessageHandler extends Handler {
    /**
     * Fixed per instance and selects the branch of handleMessage; the no-argument constructor
     * gives 3, which falls to the dialog branch.
     */
    public final int type;
    /**
     * Its class depends on type: a LooperThread, an AudioPlayerFragment, a UE, or a WeakReference
     * to a dialog.
     */
    public Object target;

    public MessageHandler() {
        super();
        this.type = 3;
    }

    public MessageHandler(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Binds to the given looper instead of the creating thread's, and fixes the type to 2.
     */
    public MessageHandler(UE ue, Looper looper) {
        super(looper);
        this.type = 2;
        this.target = ue;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.type) {
            case 0:
                Logger2.logDebug("incoming message_id=" + msg.arg1);
                // Commands travel in arg1, not what, matching the M_ codes that TaskQueueManager
                // sets.
                int what = msg.arg1;
                LooperThread looperThread = (LooperThread) this.target;
                switch (what) {
                    case TaskQueueManager.M_SUBMITTASK:
                        TaskQueueManager.addTask(looperThread.manager, msg.obj);
                        break;
                    case TaskQueueManager.M_SUBMITQUEUETASK: {
                        ExecutorService service = null;
                        Hashtable<String, ExecutorService> queueExecutors = null;
                        TaskQueueManager mgr = looperThread.manager;
                        Object queue = msg.obj;
                        String queueName = null;

                        HashMap map = (HashMap) queue;
                        queueName = (String) map.get("queueName");
                        CvcTask cvcTask = (CvcTask) map.get("cvcTask");
                        queueExecutors = mgr.queueExecutors;
                        // One single-thread executor is kept per queue name and created on first
                        // use, so tasks sharing a name run one at a time in submission order while
                        // different names run in parallel. The name must not be null, because
                        // Hashtable rejects null keys.
                        if (queueExecutors.containsKey(queueName)) {
                            service = queueExecutors.get(queueName);
                        } else {
                            service = Executors.newSingleThreadExecutor();
                            queueExecutors.put(queueName, service);
                        }

                        // The name is set before submission so it is in place when the task starts
                        // and when M_STOP or cancelQueueTasks match by it.
                        cvcTask.queueName = queueName;
                        mgr.pendingTasks.add(cvcTask);
                        service.submit(cvcTask.callable);
                        // Unlike addTask, this case and the next do not notify observers.
                        break;
                    }
                    case TaskQueueManager.M_SUBMITQUEUETASKS: {
                        ExecutorService queueExecutor = null;
                        Hashtable<String, ExecutorService> queueExecutors = null;
                        TaskQueueManager mgr = looperThread.manager;
                        Object obj = msg.obj;
                        ArrayList<CvcTask> tasks = null;

                        HashMap map = (HashMap) obj;
                        String queueName = (String) map.get("queueName");
                        tasks = (ArrayList) map.get("cvcTasks");
                        queueExecutors = mgr.queueExecutors;
                        if (queueExecutors.containsKey(queueName)) {
                            queueExecutor = queueExecutors.get(queueName);
                        } else {
                            queueExecutor = Executors.newSingleThreadExecutor();
                            queueExecutors.put(queueName, queueExecutor);
                        }

                        // All tasks enter pendingTasks before any is submitted; naming each just
                        // before its own submit is enough, since M_STOP is handled on this same
                        // thread after this case returns.
                        mgr.pendingTasks.addAll(tasks);
                        for (CvcTask task: tasks) {
                            task.queueName = queueName;
                            queueExecutor.submit(task.callable);
                        }
                        break;
                    }
                    case TaskQueueManager.M_CANCELTASK:
                        TaskQueueManager.cancelTask(looperThread.manager, msg.obj);
                        break;
                    case TaskQueueManager.M_CANCELTASKS:
                        TaskQueueManager.cancelTasks(looperThread.manager, msg.obj);
                        break;
                    case TaskQueueManager.M_CANCELQUEUETASKS:
                        TaskQueueManager.cancelQueueTasks(looperThread.manager, msg.obj);
                        break;
                    case TaskQueueManager.M_CHANGESTATE:
                        TaskQueueManager.changeState(looperThread.manager, msg.obj);
                        break;
                    case TaskQueueManager.M_STOP: {
                        ArrayList allTask = new ArrayList();
                        TaskQueueManager taskQueueManager = looperThread.manager;
                        Object obj1 = msg.obj;
                        String queueName = null;

                        // Tasks are matched below by the name's value, as given at submission.
                        queueName = (String) ((HashMap) obj1).get("queuePoolName");

                        // Matches are copied into allTask first and removed afterwards, because
                        // removing from pendingTasks while iterating it would throw
                        // ConcurrentModificationException.
                        for (Object pendingTask : taskQueueManager.pendingTasks) {
                            CvcTask task = (CvcTask) pendingTask;
                            // Objects.equals lets a null name match tasks that never got one, such
                            // as those added through addTask.
                            if (Objects.equals(task.queueName, queueName)) {
                                allTask.add(task);
                            }
                        }

                        for (Object task : (ArrayList)allTask) {
                            ((CvcTask)task).cancel(true);
                            taskQueueManager.pendingTasks.remove(task);
                        }

                        // The same list is reused for the running pass, so it is cleared first.
                        allTask.clear();
                        for (Object runningTask : taskQueueManager.runningTasks) {
                            CvcTask task = (CvcTask) runningTask;
                            if (Objects.equals(task.queueName, queueName)) {
                                allTask.add(task);
                            }
                        }

                        for (Object runTask : (ArrayList)allTask) {
                            ((CvcTask)runTask).cancel(true);
                            taskQueueManager.runningTasks.remove(runTask);
                        }
                    }
                }

                return;
            case 1:
                AudioPlayerFragment audfragLooper = (AudioPlayerFragment) this.target;
                // Each message re-reads the fragment's state and takes one step: update progress,
                // replay, advance the playlist or reset the panel.
                if (audfragLooper.mediaPlayer != null) {
                    if (audfragLooper.mediaPlayer.isPlaying()) {
                        audfragLooper.rootView.setVisibility(View.VISIBLE);
                        this.updateProgress(false);
                    } else if (audfragLooper.isPrepared) {
                        // A player that is not playing but is prepared is drawn as paused.
                        this.updateProgress(true);
                    } else {
                        if (!audfragLooper.isFinished) {
                            if (audfragLooper.isPaused) {
                                // Not finished but marked paused: the current name and path are
                                // played again from scratch.
                                AudioPlayerFragment.playAudio(audfragLooper, audfragLooper.audioName, audfragLooper.currentPath);
                                return;
                            }

                            // Otherwise the panel is hidden and its state cleared, with the play
                            // button image reset through getIconRes.
                            audfragLooper.rootView.setVisibility(View.GONE);
                            audfragLooper.isPaused = false;
                            int iconRes = audfragLooper.getIconRes(audfragLooper.playButton.getId(), true);
                            audfragLooper.playButton.setImageResource(iconRes);
                            audfragLooper.audioName = "";
                            audfragLooper.currentPath = "";
                        } else if (audfragLooper.playlist != null && (audfragLooper.playPosition < audfragLooper.playlist.length)) {
                            int num = audfragLooper.playPosition;
                            ++audfragLooper.playPosition;
                            AudioPlayerFragment.playAudio(audfragLooper, audfragLooper.playlist[num], "");
                        } else {
                            // At the end of the list a paused panel wraps to entry 0 with
                            // playPosition 1, so the next finish plays entry 1.
                            if (audfragLooper.playlist != null && audfragLooper.isPaused) { // play again
                                audfragLooper.playPosition = 1;
                                AudioPlayerFragment.playAudio(audfragLooper, audfragLooper.playlist[0], "");
                                return;
                            }

                            audfragLooper.rootView.setVisibility(View.GONE);
                            audfragLooper.isPaused = false;
                            int iconRes2 = audfragLooper.getIconRes(audfragLooper.playButton.getId(), true);
                            audfragLooper.playButton.setImageResource(iconRes2);
                            audfragLooper.audioName = "";
                            audfragLooper.currentPath = "";
                        }
                    }
                }

                return;
            case 2: // UE
                UE ueInstance = (UE) this.target;
                TE ed = null;
                // msg.what picks the operation and msg.obj carries its data; the TE fields are
                // unpacked into the arguments of calls on the instance's f field.
                switch (msg.what) {
                    case 0:
                        ed = (TE) msg.obj;
                        int i = ed.a;
                        int j = ed.b;
                        long ts = ed.d;
                        int k = ed.e;
                        try {
                            // A RuntimeException is handed to Kt.p with the instance's i field
                            // instead of escaping handleMessage, here and in cases 1 and 3.
                            ueInstance.f.queueInputBuffer(i, 0, j, ts, k);
                        } catch (RuntimeException runtimeException) {
                            Kt.p(ueInstance.i, runtimeException);
                        }

                        break;
                    case 1:
                        ed = (TE) msg.obj;
                        int bufferIndex = ed.a;
                        MediaCodec.CryptoInfo c = ed.c;
                        long timeUs = ed.d;
                        int bufferFlags = ed.e;
                        try {
                            // This call is made while holding the lock of UE.m.
                            synchronized (UE.m) {
                                ueInstance.f.queueSecureInputBuffer(bufferIndex, 0, c, timeUs, bufferFlags);
                            }
                        } catch (RuntimeException runtimeException) {
                            Kt.p(ueInstance.i, runtimeException);
                        }

                        break;
                    case 2:
                        ueInstance.j.c();
                        break;
                    case 3:
                        Bundle param = (Bundle) msg.obj;
                        try {
                            ueInstance.f.setParameters(param);
                        } catch (RuntimeException runtimeException) {
                            Kt.p(ueInstance.i, runtimeException);
                        }

                        break;
                    default:
                        // An unknown what is reported the same way as a failed call.
                        Kt.p(ueInstance.i, new IllegalStateException(String.valueOf(msg.what)));
                }

                // hand the consumed buffer info back to the shared pool
                if (ed != null) {
                    // Only cases 0 and 1 set ed, so only they return their TE to UE.l; the add
                    // holds that deque's lock.
                    ArrayDeque pool = UE.l;
                    synchronized (pool) {
                        UE.l.add(ed);
                        return;
                    }
                } else {
                    return;
                }
            default:
                switch (msg.what) {
                    // Button codes are the negative DialogInterface constants, so they cannot
                    // collide with the dismiss code 1.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEGATIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                        ((DialogInterface.OnClickListener) (msg.obj)).onClick((DialogInterface) ((WeakReference) this.target).get(), msg.what);
                        break;
                    case 1: // dismiss request
                        ((DialogInterface) msg.obj).dismiss();
                        break;
                }

        }
    }

    /**
     * Sets the seek bar range and progress from the fragment's player and formats both times as
     * minutes and seconds; isPaused adds a bold paused marker to the elapsed time only.
     */
    public void updateProgress(boolean isPaused) {
        AudioPlayerFragment audioPlayer = (AudioPlayerFragment) this.target;
        int position = audioPlayer.mediaPlayer.getCurrentPosition();
        int duration = audioPlayer.mediaPlayer.getDuration();
        audioPlayer.seekBar.setMax(duration);
        audioPlayer.seekBar.setProgress(position);
        // Times are milliseconds: 125000 gives 125000 / 60 / 1000 = 2 minutes and 125000 / 1000 %
        // 60 = 5 seconds, shown as 02:05.
        int elapsedMinutes = (position / 60) / 1000;
        int remainingSeconds = (position / 1000) % 60;

        int durationMinutes;
        int durationSeconds;
        String text;
        if (isPaused) {
            // Html.fromHtml renders the b tags as bold; the plain formats pass through it as text.
            text = String.format(Locale.getDefault(), "%02d:%02d  <b>(paused)</b>", elapsedMinutes, remainingSeconds);
            audioPlayer.elapsedView.setText(Html.fromHtml(text));
        } else {
            text = String.format("%02d:%02d", elapsedMinutes, remainingSeconds);
            audioPlayer.elapsedView.setText(Html.fromHtml(text));
        }

        durationMinutes = (duration / 60) / 1000;
        durationSeconds = (duration / 1000) % 60;
        text = String.format("%02d:%02d", durationMinutes, durationSeconds);
        audioPlayer.durationView.setText(Html.fromHtml(text));
    }
}
