package app.tasks.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

/**
 * The outcome of some work: a result, an exception or a cancel. It completes once, through its
 * {@link TaskCompletionSource}, and then tells every listener registered on it, through that
 * listener's executor; a listener registered later is told at once.
 */
public final class Task {
    private final Object lock = new Object();

    @GuardedBy("lock")
    private final List<TaskListener> listeners = new ArrayList<>();

    @GuardedBy("lock")
    private boolean complete;

    @GuardedBy("lock")
    private boolean canceled;

    @GuardedBy("lock")
    private Object result;

    @GuardedBy("lock")
    private Exception exception;

    Task() {
    }

    /** Whether the task was canceled. */
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** Whether the task completed with a result. */
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /** The exception the task failed with, or null. */
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws RuntimeExecutionException wrapping the exception of a failed task. */
    public Object getResult() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /** Tells the listener when the task is canceled. */
    public Task addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        return add(new CancelListenerHolder(executor, listener));
    }

    /** Tells the listener the exception when the task fails. */
    public Task addOnFailureListener(Executor executor, OnFailureListener listener) {
        return add(new FailureListenerHolder(executor, listener));
    }

    /** Tells the listener the result when the task succeeds. */
    public Task addOnResultListener(Executor executor, OnResultListener listener) {
        return add(new SuccessHandler(executor, listener));
    }

    /** Tells the listener when the task completes, however it does. */
    public Task addOnCompleteListener(Executor executor, OnCompleteListener listener) {
        return add(new CompleteListenerHolder(executor, listener));
    }

    /** A new task with the value that the continuation returns once this task completes. */
    public Task continueWith(Executor executor, Continuation continuation) {
        TaskCompletionSource source = new TaskCompletionSource();
        add(new CallDispatcher(executor, continuation, source));
        return source.getTask();
    }

    /** A new task with the outcome of the task that the continuation returns once this one completes. */
    public Task continueWithTask(Executor executor, Continuation continuation) {
        TaskCompletionSource source = new TaskCompletionSource();
        add(new ContinuationListener(executor, continuation, source));
        return source.getTask();
    }

    private Task add(TaskListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.onTaskComplete(this);
        return this;
    }

    void complete(Object result, Exception exception, boolean canceled) {
        synchronized (lock) {
            if (complete) {
                return;
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            this.canceled = canceled;
        }
        for (TaskListener listener : listeners) {
            listener.onTaskComplete(this);
        }
        listeners.clear();
    }
}
