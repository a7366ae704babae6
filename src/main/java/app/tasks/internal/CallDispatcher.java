package app.tasks.internal;

import java.util.concurrent.Executor;

final class CallDispatcher implements TaskListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource listener;

    public CallDispatcher(final Executor executor, final Continuation continuation,
                          final TaskCompletionSource listener) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    static Continuation getContinuation(CallDispatcher callDispatcher) {
        return callDispatcher.continuation;
    }

    static TaskCompletionSource getListener(CallDispatcher callDispatcher) {
        return callDispatcher.listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new CallRunnable(this, task));
    }
}
