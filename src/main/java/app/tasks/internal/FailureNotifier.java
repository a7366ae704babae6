package app.tasks.internal;

final class FailureNotifier implements Runnable {
    final FailureListenerHolder holder;
    final Task task;

    FailureNotifier(final FailureListenerHolder holder, final Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (FailureListenerHolder.getLock(this.holder)) {
            if (FailureListenerHolder.getFailureListener(this.holder) != null)
                FailureListenerHolder.getFailureListener(this.holder)
                        .a(this.task);
        }
    }
}
