package app.tasks.internal;

/** Told of the result of a task that succeeded. */
public interface OnResultListener<T> {
    void onResult(T result);
}
