package app.tasks.internal;

/** Told of a task once it completes, however it does. */
public interface OnFailureListener {
    void a(Task task);
}
