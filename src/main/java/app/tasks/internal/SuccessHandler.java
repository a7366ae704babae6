/*
 * Delivers a task's result to one OnResultListener through a given executor, and only for tasks
 * that succeeded. For a failed or canceled task, onTaskComplete returns at once; otherwise it
 * checks under the holder's lock that a listener is set and queues a ResultNotifier for this
 * holder and task on the executor.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessHandler implements TaskListener {
    private final Object lock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnResultListener resultListener;

    public SuccessHandler(Executor executor, OnResultListener resultListener) {
        this.executor = executor;
        this.resultListener = resultListener;
    }

    /**
     * The field is guarded by the lock from getLock, so a caller of this accessor should hold that
     * lock while reading it.
     */
    static OnResultListener getResultListener(SuccessHandler successHandler) {
        return successHandler.resultListener;
    }

    static Object getLock(SuccessHandler successHandler) {
        return successHandler.lock;
    }

    @Override
    public final void onTaskComplete(Task task) {
        // Task.isSuccessful takes the task's own lock, so this check runs before the holder's lock
        // is taken and the two locks are never held together here.
        if (!task.isSuccessful()) {
            return;
        }
        synchronized (lock) {
            if (resultListener == null) {
                return;
            }
        }
        executor.execute(new ResultNotifier(this, task));
    }
}
