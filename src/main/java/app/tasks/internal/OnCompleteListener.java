package app.tasks.internal;

/** Told of a task once it completes, however it does. */
public interface OnCompleteListener {
    void onComplete(Task task);
}
