package app.tasks.internal;

/** Completes its task: with a result, an exception or a cancel. Only the first of these counts. */
public final class TaskCompletionSource {
    private final Task task = new Task();

    /** The task this source completes. */
    public Task getTask() {
        return this.task;
    }

    /** Completes the task with a result. */
    public void setResult(Object result) {
        this.task.complete(result, null, false);
    }

    /** Completes the task with an exception. */
    public void setException(Exception exception) {
        this.task.complete(null, exception, false);
    }

    /** Cancels the task. */
    public void setCanceled() {
        this.task.complete(null, null, true);
    }
}
