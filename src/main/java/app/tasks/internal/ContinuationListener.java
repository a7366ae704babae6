package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinuationListener<TResult, TContinuationResult> implements OnResultListener<TContinuationResult>, OnSuccessListener, OnCanceledListener, OnCompleteListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource listener;

    public ContinuationListener(final Executor executor, final Continuation continuation,
                                final TaskCompletionSource listener) {
        this.executor = executor;
        this.continuation = continuation;
        this.listener = listener;
    }

    static Continuation getContinuation(ContinuationListener continuationListener) {
        return continuationListener.continuation;
    }

    static TaskCompletionSource getListener(ContinuationListener continuationListener) {
        return continuationListener.listener;
    }

    @Override
    public final void a() {
        this.listener.r();
    }

    @Override
    public final void b(Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void c(TContinuationResult tContinuationResult) {
        this.listener.q(tContinuationResult);
    }

    @Override
    public final void d(Exception exception) {
        this.listener.p(exception);
    }
}
