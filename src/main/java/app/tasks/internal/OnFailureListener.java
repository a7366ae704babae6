package app.tasks.internal;

/** Told of the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
