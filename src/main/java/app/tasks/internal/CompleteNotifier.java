/*
 * Runnable that CompleteListenerHolder queues on its executor. Because it may run later or on
 * another thread, it takes the holder's lock, checks again that a listener is set and only then
 * calls it with the task.
 */
package app.tasks.internal;

final class CompleteNotifier implements Runnable {
    final CompleteListenerHolder holder;
    final Task task;

    CompleteNotifier(final CompleteListenerHolder holder, final Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (CompleteListenerHolder.getLock(this.holder)) {
            if (CompleteListenerHolder.getCompleteListener(this.holder) != null)
                CompleteListenerHolder.getCompleteListener(this.holder)
                        .onComplete(this.task);
        }
    }
}
