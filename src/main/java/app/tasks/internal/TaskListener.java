package app.tasks.internal;

/** Told when a task completes. */
public interface TaskListener {
    void onTaskComplete(Task task);
}
