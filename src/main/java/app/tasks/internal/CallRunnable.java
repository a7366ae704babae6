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
        if (this.task.l()) {
            CallDispatcher.getListener(this.dispatcher).r();
            return;
        }
        Object result;
        try {
            result = CallDispatcher.getContinuation(this.dispatcher)
                    .a(this.task);
        } catch (RuntimeExecutionException executionException) {
            if (executionException.getCause() instanceof Exception) {
                CallDispatcher.getListener(this.dispatcher).p((Exception) executionException.getCause());
                return;
            }
            CallDispatcher.getListener(this.dispatcher).p(executionException);
            return;
        } catch (Exception e) {
            CallDispatcher.getListener(this.dispatcher).p(e);
            return;
        }

        CallDispatcher.getListener(this.dispatcher).q(result);
    }
}
