/*
 * Calls the continuation with the completed task, expects another Task back, and chains the outer
 * TaskCompletionSource to it. Exceptions thrown by the continuation settle the source directly.
 * Otherwise the returned task's outcome reaches the source later through the ContinuationListener
 * callbacks. Unlike CallRunnable, a canceled input task is not short-circuited; the continuation
 * is called with it.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class ContinuationRunnable implements Runnable {
    final ContinuationListener continuation;
    final Task task;

    ContinuationRunnable(final ContinuationListener continuation, final Task task) {
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void run() {
        final Task nextTask;
        try {
            nextTask = (Task) ContinuationListener.getContinuation(this.continuation)
                    .then(this.task);
        } catch (RuntimeExecutionException runtimeExecutionException) {
            // Same unwrapping as in CallRunnable: an Exception cause is stored, and any other
            // cause, including null, leaves the wrapper itself as the stored exception.
            if (runtimeExecutionException.getCause() instanceof Exception) {
                ContinuationListener.getSource(this.continuation).setException((Exception) runtimeExecutionException.getCause());
                return;
            }
            ContinuationListener.getSource(this.continuation).setException(runtimeExecutionException);
            return;
        } catch (Exception e) {
            ContinuationListener.getSource(this.continuation).setException(e);
            return;
        }

        // A null task cannot be chained, so it is reported through the listener's onFailure, which
        // sets a NullPointerException on the source.
        if (nextTask == null) {
            this.continuation.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        // All three forwarding listeners run on ExecutorHolder.executor, not on the executor the
        // ContinuationListener was built with.
        final Executor executor = ExecutorHolder.executor;

        // forward the outcome of the returned task to this listener
        nextTask.addOnResultListener(executor, continuation);
        nextTask.addOnFailureListener(executor, continuation);
        nextTask.addOnCanceledListener(executor, continuation);
    }
}
