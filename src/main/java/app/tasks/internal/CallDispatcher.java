/*
 * Bridges task completion to a value-returning continuation. When told a task completed, it hands
 * a CallRunnable to the stored executor, which runs the continuation and settles the stored
 * TaskCompletionSource with the outcome.
 */
package app.tasks.internal;

import java.util.concurrent.Executor;

final class CallDispatcher implements TaskListener {
    private final Executor executor;
    private final Continuation continuation;
    private final TaskCompletionSource source;

    public CallDispatcher(final Executor executor, final Continuation continuation,
                          final TaskCompletionSource source) {
        this.executor = executor;
        this.continuation = continuation;
        this.source = source;
    }

    /**
     * These static accessors let CallRunnable, in the same package, read the private continuation
     * and source.
     */
    static Continuation getContinuation(CallDispatcher callDispatcher) {
        return callDispatcher.continuation;
    }

    static TaskCompletionSource getSource(CallDispatcher callDispatcher) {
        return callDispatcher.source;
    }

    @Override
    public final void onTaskComplete(Task task) {
        this.executor.execute(new CallRunnable(this, task));
    }
}
