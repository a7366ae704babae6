package app.tasks.internal;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

final class SuccessListenerHolder implements OnCompleteListener {
    private final Object lock = new Object();

    private final Executor executor;

    @Nullable
    @GuardedBy("mLock")
    private OnSuccessListener successListener;

    public SuccessListenerHolder(Executor executor, OnSuccessListener successListener) {
        this.executor = executor;
        this.successListener = successListener;
    }

    static OnSuccessListener getSuccessListener(SuccessListenerHolder successListenerHolder) {
        return successListenerHolder.successListener;
    }

    static Object getLock(SuccessListenerHolder successListenerHolder) {
        return successListenerHolder.lock;
    }

    @Override
    public final void b(Task task) {
        if (task.n() || task.l()) {
            return;
        }
        synchronized (lock) {
            if (successListener == null) {
                return;
            }
        }
        executor.execute(new SuccessNotifier(this, task));
    }

}
