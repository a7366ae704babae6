/*
 * Checks Task and its continuations by completing them through TaskCompletionSource. Most tests
 * register listeners on the calling-thread executor, so completing a source runs every listener
 * before the setter returns, and the order of entries in heard is the order in which they fired.
 * One test uses an executor that only queues commands, to show when delivery happens. The
 * continuation tests check how a new task takes its result, its exception or its cancel from the
 * continuation.
 */
package app.tasks.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Test;

public class TaskTest {
    /**
     * Runs each command on the calling thread, so the assertions can follow a setter directly,
     * with no waiting.
     */
    private final Executor now = ExecutorHolder.executor;
    private final List<String> heard = new ArrayList<>();

    /** Registers one listener of each kind, each writing what it hears into {@link #heard}. */
    private Task listen(Task task) {
        // The four listeners are registered in the order result, failure, cancel, complete, and
        // Task fires them in registration order, so a success gives "result …" before "complete".
        return task
                .addOnResultListener(now, new OnResultListener<Object>() {
                    @Override
                    public void onResult(Object result) {
                        heard.add("result " + result);
                    }
                })
                .addOnFailureListener(now, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        heard.add("exception " + exception.getMessage());
                    }
                })
                .addOnCanceledListener(now, new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        heard.add("canceled");
                    }
                })
                .addOnCompleteListener(now, new OnCompleteListener() {
                    @Override
                    public void onComplete(Task task) {
                        heard.add("complete");
                    }
                });
    }

    /**
     * A continuation that ignores the task it is given and always returns the fixed value.
     */
    private static Continuation value(final Object value) {
        return new Continuation() {
            @Override
            public Object then(Task task) {
                return value;
            }
        };
    }

    @Test
    public void resultIsHeardBySuccessAndCompleteListenersOnlyOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.getTask());

        source.setResult("milk");
        // The task is already complete, so Task.complete returns early and nothing more is heard.
        // Its listener list was also emptied after the first completion.
        source.setException(new Exception("late"));

        assertEquals(List.of("result milk", "complete"), heard);
        assertTrue(source.getTask().isSuccessful());
    }

    @Test
    public void exceptionIsHeardByFailureAndCompleteListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.getTask());

        source.setException(new IllegalStateException("broken"));

        assertEquals(List.of("exception broken", "complete"), heard);
        assertFalse(source.getTask().isSuccessful());
    }

    @Test
    public void cancelIsHeardByCancelAndCompleteListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.getTask());

        source.setCanceled();

        assertEquals(List.of("canceled", "complete"), heard);
        assertTrue(source.getTask().isCanceled());
    }

    @Test
    public void listenerRegisteredAfterCompletionIsToldAtOnceThroughItsExecutor() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(7);
        final List<Runnable> queued = new ArrayList<>();

        // The task is already complete, so add hands the listener straight to SuccessHandler,
        // which passes the work to this executor instead of running it.
        source.getTask().addOnResultListener(new Executor() {
            @Override
            public void execute(Runnable command) {
                queued.add(command);
            }
        }, new OnResultListener<Integer>() {
            @Override
            public void onResult(Integer result) {
                heard.add("result " + result);
            }
        });

        // One queued command and nothing heard yet show that the listener is reached only through
        // its executor; running the command then delivers 7.
        assertEquals(1, queued.size());
        assertTrue(heard.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("result 7"), heard);
    }

    @Test
    public void continuationWithAValueCompletesTheNewTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task next = source.getTask().continueWith(now, new Continuation() {
            @Override
            public Object then(Task task) {
                // getResult returns "milk" here, so the new task gets "milk and cookies".
                return task.getResult() + " and cookies";
            }
        });
        listen(next);

        source.setResult("milk");

        assertEquals(List.of("result milk and cookies", "complete"), heard);
    }

    @Test
    public void continuationWithATaskCompletesTheNewTaskWithThatTasksOutcome() {
        TaskCompletionSource source = new TaskCompletionSource();
        final TaskCompletionSource inner = new TaskCompletionSource();
        Task next = source.getTask().continueWithTask(now, new Continuation() {
            @Override
            public Object then(Task task) {
                return inner.getTask();
            }
        });
        listen(next);

        source.setResult("first");
        // The continuation has run, but the new task waits for the inner task it returned, so its
        // listeners have heard nothing yet.
        assertTrue(heard.isEmpty());
        inner.setResult("second");

        assertEquals(List.of("result second", "complete"), heard);
    }

    @Test
    public void continuationWithATaskHandsOnTheReturnedTasksFailureAndCancel() {
        TaskCompletionSource failing = new TaskCompletionSource();
        failing.setException(new Exception("inner failed"));
        TaskCompletionSource canceled = new TaskCompletionSource();
        canceled.setCanceled();
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(1);

        // The source and both inner tasks are already complete, so each line runs its whole chain
        // during registration. The first chain's entries therefore come before the second's:
        // failure, complete, cancel, complete.
        listen(source.getTask().continueWithTask(now, value(failing.getTask())));
        listen(source.getTask().continueWithTask(now, value(canceled.getTask())));

        assertEquals(List.of("exception inner failed", "complete", "canceled", "complete"), heard);
    }

    @Test
    public void continuationThatThrowsFailsTheNewTask() {
        final Exception thrown = new Exception("thrown");
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(1);
        Continuation throwing = new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                throw thrown;
            }
        };

        // assertSame checks that the very exception object thrown is kept, not a copy or a
        // wrapper, for both kinds of continuation.
        assertSame(thrown, source.getTask().continueWith(now, throwing).getException());
        assertSame(thrown, source.getTask().continueWithTask(now, throwing).getException());
    }

    @Test
    public void readingTheResultOfAFailedTaskHandsOnTheCauseNotTheWrapper() {
        Exception cause = new Exception("cause");
        TaskCompletionSource source = new TaskCompletionSource();
        source.setException(cause);
        Continuation reading = new Continuation() {
            @Override
            public Object then(Task task) {
                // On a failed task, getResult throws RuntimeExecutionException wrapping the cause.
                // The assertions below show that the new task keeps the cause itself.
                return task.getResult();
            }
        };

        assertSame(cause, source.getTask().continueWith(now, reading).getException());
        assertSame(cause, source.getTask().continueWithTask(now, reading).getException());
    }

    @Test
    public void continuationReturningNoTaskFailsTheNewTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(1);

        Exception exception = source.getTask().continueWithTask(now, value(null)).getException();

        // A null in place of a task fails the new task with a NullPointerException that carries
        // this message; the new task is not left pending forever.
        assertTrue(exception instanceof NullPointerException);
        assertEquals("Continuation returned null", exception.getMessage());
    }

    @Test
    public void continuingFromACanceledTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.setCanceled();

        // For a canceled source, continueWith does not run the continuation and cancels the new
        // task.
        assertTrue("a value continuation is not run", source.getTask().continueWith(now, value("unused")).isCanceled());

        TaskCompletionSource inner = new TaskCompletionSource();
        inner.setResult("ran");
        // continueWithTask still runs the continuation on a canceled source, and the new task
        // takes the returned task's outcome: here the result "ran".
        Task next = source.getTask().continueWithTask(now, value(inner.getTask()));
        assertTrue("a task continuation runs and gives its task's outcome", next.isSuccessful());
        assertEquals("ran", next.getResult());
    }
}
