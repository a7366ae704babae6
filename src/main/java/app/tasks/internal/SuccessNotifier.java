package app.tasks.internal;

import com.google.android.gms.common.internal.Preconditions;

final class SuccessNotifier implements Runnable {
    final SuccessListenerHolder holder;
    final Task task;

    SuccessNotifier(final SuccessListenerHolder holder, final Task task) {
        this.holder = holder;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessListenerHolder.getLock(this.holder)) {
            if (SuccessListenerHolder.getSuccessListener(this.holder) != null)
                SuccessListenerHolder.getSuccessListener(this.holder)
                        .d(Preconditions.checkNotNull(this.task.i()));
        }
    }

}
