package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinuationListener<TResult, TContinuationResult> implements OnResultListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {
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
    public final void onCanceled() {
        this.listener.setCanceled();
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onResult(TContinuationResult tContinuationResult) {
        this.listener.setResult(tContinuationResult);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.listener.setException(exception);
    }
}
