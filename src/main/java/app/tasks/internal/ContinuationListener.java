/*
 * Chains a task-returning continuation so that the task it returns settles a TaskCompletionSource.
 * When the first task completes, this listener schedules a ContinuationRunnable. That runnable
 * registers this same object as result, failure and cancel listener on the returned task. The
 * callbacks below then copy that second task's result, exception or cancellation into the source.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinuationListener<TResult, TContinuationResult> implements OnResultListener<TContinuationResult>, OnFailureListener, OnCanceledListener, TaskListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource source;

    public ContinuationListener(final Executor executor, final Continuation continuation,
                                final TaskCompletionSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    /**
     * These package-level accessors let ContinuationRunnable reach the private continuation and
     * source.
     */
    static Continuation getContinuation(ContinuationListener continuationListener) {
        return continuationListener.continuation;
    }

    static TaskCompletionSource getSource(ContinuationListener continuationListener) {
        return continuationListener.source;
    }

    @Override
    public final void onCanceled() {
        this.source.setCanceled();
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new ContinuationRunnable(this, task));
    }

    @Override
    public final void onResult(TContinuationResult tContinuationResult) {
        this.source.setResult(tContinuationResult);
    }

    @Override
    public final void onFailure(Exception exception) {
        this.source.setException(exception);
    }
}
