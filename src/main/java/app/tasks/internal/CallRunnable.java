/*
 * Runs one continuation against a completed task on the dispatcher's executor and records the
 * outcome in the dispatcher's TaskCompletionSource. The source is marked canceled if the task was
 * canceled, gets an exception if the continuation threw, and otherwise gets the returned value.
 */
package app.tasks.internal;

final class CallRunnable implements Runnable {
    final CallDispatcher dispatcher;
    final Task task;

    CallRunnable(final CallDispatcher dispatcher, final Task task) {
        this.dispatcher = dispatcher;
        this.task = task;
    }

    @Override
    public final void run() {
        // A canceled task is passed on as cancellation without calling the continuation at all.
        if (this.task.isCanceled()) {
            CallDispatcher.getSource(this.dispatcher).setCanceled();
            return;
        }
        Object result;
        try {
            result = CallDispatcher.getContinuation(this.dispatcher)
                    .then(this.task);
        } catch (RuntimeExecutionException executionException) {
            // The wrapper is unwrapped so the source gets the underlying exception. If the cause
            // is not an Exception, such as an Error or null, the wrapper itself is stored instead.
            if (executionException.getCause() instanceof Exception) {
                CallDispatcher.getSource(this.dispatcher).setException((Exception) executionException.getCause());
                return;
            }
            CallDispatcher.getSource(this.dispatcher).setException(executionException);
            return;
        } catch (Exception e) {
            CallDispatcher.getSource(this.dispatcher).setException(e);
            return;
        }

        CallDispatcher.getSource(this.dispatcher).setResult(result);
    }
}
