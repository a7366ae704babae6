package app.tasks.internal;

/** Thrown when the result of a failed task is read; its cause is the task's exception. */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
