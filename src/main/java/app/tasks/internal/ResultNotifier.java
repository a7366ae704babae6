/*
 * Passes a task's result to the SuccessHandler's result listener, only if that listener is
 * non-null. Both the check and the call happen while holding the handler's lock.
 */
package app.tasks.internal;

final class ResultNotifier implements Runnable {
    final SuccessHandler handler;
    final Task task;

    ResultNotifier(final SuccessHandler handler, final Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (SuccessHandler.getLock(this.handler)) {
            if (SuccessHandler.getResultListener(this.handler) != null)
                SuccessHandler.getResultListener(this.handler).onResult(this.task.getResult());
        }
    }
}
