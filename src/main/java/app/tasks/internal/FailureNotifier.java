/*
 * Delivers a failed task's exception to the holder's failure listener. It checks under the
 * holder's lock that the listener is set and calls it while holding that lock.
 */
package app.tasks.internal;

import com.google.android.gms.common.internal.Preconditions;

final class FailureNotifier implements Runnable {
    final FailureListenerHolder holder;
    final Task task;

    FailureNotifier(final FailureListenerHolder holder, final Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        // Preconditions.checkNotNull throws NullPointerException if the task reports no exception,
        // so the listener never receives null.
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getFailureListener(this.holder) != null)
                FailureListenerHolder.getFailureListener(this.holder)
                        .onFailure(Preconditions.checkNotNull(this.task.getException()));
        }
    }

}
