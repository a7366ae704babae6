package app.tasks.internal;

/** Work that runs once a task completes, given that task; what it returns completes a new task. */
public interface Continuation {
    Object then(Task task) throws Exception;
}
