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
                    .a(this.task);
        } catch (RuntimeExecutionException runtimeExecutionException) {
            if (runtimeExecutionException.getCause() instanceof Exception) {
                ContinuationListener.getListener(this.continuation).p((Exception) runtimeExecutionException.getCause());
                return;
            }
            ContinuationListener.getListener(this.continuation).p(runtimeExecutionException);
            return;
        } catch (Exception e) {
            ContinuationListener.getListener(this.continuation).p(e);
            return;
        }

        if (nextTask == null) {
            this.continuation.d(new NullPointerException("Continuation returned null"));
            return;
        }
        final Executor executor = ExecutorHolder.executor;

        // forward the outcome of the returned task to this listener
        nextTask.e(executor, continuation);
        nextTask.d(executor, continuation);
        nextTask.a(executor, continuation);
    }
}
