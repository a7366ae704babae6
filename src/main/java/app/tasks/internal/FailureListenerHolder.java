/*
 * Holds an optional failure listener. When a task completes, it schedules a FailureNotifier on its
 * executor only for tasks that neither succeeded nor were canceled, and only while the listener is
 * set. The listener field is guarded by the private lock, which FailureNotifier also uses through
 * the static accessors.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class FailureListenerHolder implements TaskListener {
    private final Object lock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnFailureListener failureListener;

    public FailureListenerHolder(Executor executor, OnFailureListener failureListener) {
        this.executor = executor;
        this.failureListener = failureListener;
    }

    static OnFailureListener getFailureListener(FailureListenerHolder failureListenerHolder) {
        return failureListenerHolder.failureListener;
    }

    static Object getLock(FailureListenerHolder failureListenerHolder) {
        return failureListenerHolder.lock;
    }

    @Override
    public final void onTaskComplete(Task task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }
        // The check is made under the lock, but execute runs outside it, so FailureNotifier
        // repeats this check under the same lock when it runs.
        synchronized (lock) {
            if (failureListener == null) {
                return;
            }
        }
        executor.execute(new FailureNotifier(this, task));
    }

}
