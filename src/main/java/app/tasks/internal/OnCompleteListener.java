package app.tasks.internal;

/** Told when a task completes. */
public interface OnCompleteListener {
    void b(Task task);
}
