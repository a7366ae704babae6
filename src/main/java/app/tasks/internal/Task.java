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
    private final List<OnCompleteListener> listeners = new ArrayList<>();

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
    public boolean l() {
        synchronized (lock) {
            return canceled;
        }
    }

    /** Whether the task completed with a result. */
    public boolean n() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    /** The exception the task failed with, or null. */
    public Exception i() {
        synchronized (lock) {
            return exception;
        }
    }

    /** The result; throws RuntimeExecutionException wrapping the exception of a failed task. */
    public Object j() {
        synchronized (lock) {
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    /** Tells the listener when the task is canceled. */
    public Task a(Executor executor, OnCanceledListener listener) {
        return add(new CancelListenerHolder(executor, listener));
    }

    /** Tells the listener the exception when the task fails. */
    public Task d(Executor executor, OnSuccessListener listener) {
        return add(new SuccessListenerHolder(executor, listener));
    }

    /** Tells the listener the result when the task succeeds. */
    public Task e(Executor executor, OnResultListener listener) {
        return add(new SuccessHandler(executor, listener));
    }

    /** Tells the listener when the task completes, however it does. */
    public Task b(Executor executor, OnFailureListener listener) {
        return add(new FailureListenerHolder(executor, listener));
    }

    /** A new task with the value that the continuation returns once this task completes. */
    public Task f(Executor executor, Continuation continuation) {
        TaskCompletionSource source = new TaskCompletionSource();
        add(new CallDispatcher(executor, continuation, source));
        return source.a();
    }

    /** A new task with the outcome of the task that the continuation returns once this one completes. */
    public Task g(Executor executor, Continuation continuation) {
        TaskCompletionSource source = new TaskCompletionSource();
        add(new ContinuationListener(executor, continuation, source));
        return source.a();
    }

    private Task add(OnCompleteListener listener) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.b(this);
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
        for (OnCompleteListener listener : listeners) {
            listener.b(this);
        }
        listeners.clear();
    }
}
