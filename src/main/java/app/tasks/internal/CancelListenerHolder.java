/*
 * Holds an optional cancel listener. When told a task has completed, it schedules a CancelNotifier
 * on its executor, but only if the task was canceled and the listener is set. The listener field
 * is read under the private lock both here and in CancelNotifier, which reaches it through the
 * static accessors.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class CancelListenerHolder implements TaskListener {
    private final Object lock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("lock")
    private OnCanceledListener cancelListener;

    public CancelListenerHolder(Executor executor, OnCanceledListener cancelListener) {
        this.executor = executor;
        this.cancelListener = cancelListener;
    }

    static OnCanceledListener getCancelListener(CancelListenerHolder cancelListenerHolder) {
        return cancelListenerHolder.cancelListener;
    }

    static Object getLock(CancelListenerHolder cancelListenerHolder) {
        return cancelListenerHolder.lock;
    }

    @Override
    public final void onTaskComplete(Task task) {
        if (task.isCanceled()) {
            synchronized (lock) {
                // The null check happens under the lock, but execute is called outside it, so
                // CancelNotifier repeats the check before calling the listener.
                if (cancelListener == null) {
                    return;
                }
            }
            executor.execute(new CancelNotifier(this));
        }
    }
}
