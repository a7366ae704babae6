/*
 * Delivers a task's completion to one OnCompleteListener through a given executor. On completion,
 * onTaskComplete checks under the holder's lock that a listener is set, then hands a
 * CompleteNotifier to the executor. When that notifier runs, it repeats the check under the same
 * lock before calling the listener.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CompleteListenerHolder implements TaskListener {
    private final Object lock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnCompleteListener completeListener;

    public CompleteListenerHolder(Executor executor, OnCompleteListener completeListener) {
        this.executor = executor;
        this.completeListener = completeListener;
    }

    /**
     * Reads the guarded field without locking, so the caller must hold the object from getLock, as
     * CompleteNotifier does.
     */
    static OnCompleteListener getCompleteListener(CompleteListenerHolder completeListenerHolder) {
        return completeListenerHolder.completeListener;
    }

    static Object getLock(CompleteListenerHolder completeListenerHolder) {
        return completeListenerHolder.lock;
    }

    @Override
    public final void onTaskComplete(Task task) {
        synchronized (lock) {
            if (completeListener == null) {
                return;
            }
        }
        // The executor is called after the lock is released, so an executor that runs the command
        // at once takes the lock afresh inside CompleteNotifier.
        executor.execute(new CompleteNotifier(this, task));
    }
}
