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
    private final Executor now = ExecutorHolder.executor;
    private final List<String> heard = new ArrayList<>();

    /** Registers one listener of each kind, each writing what it hears into {@link #heard}. */
    private Task listen(Task task) {
        return task
                .e(now, new OnResultListener<Object>() {
                    @Override
                    public void c(Object result) {
                        heard.add("result " + result);
                    }
                })
                .d(now, new OnSuccessListener() {
                    @Override
                    public void d(Exception exception) {
                        heard.add("exception " + exception.getMessage());
                    }
                })
                .a(now, new OnCanceledListener() {
                    @Override
                    public void a() {
                        heard.add("canceled");
                    }
                })
                .b(now, new OnFailureListener() {
                    @Override
                    public void a(Task task) {
                        heard.add("complete");
                    }
                });
    }

    private static Continuation value(final Object value) {
        return new Continuation() {
            @Override
            public Object a(Task task) {
                return value;
            }
        };
    }

    @Test
    public void resultIsHeardBySuccessAndCompleteListenersOnlyOnce() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.a());

        source.q("milk");
        source.p(new Exception("late"));

        assertEquals(List.of("result milk", "complete"), heard);
        assertTrue(source.a().n());
    }

    @Test
    public void exceptionIsHeardByFailureAndCompleteListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.a());

        source.p(new IllegalStateException("broken"));

        assertEquals(List.of("exception broken", "complete"), heard);
        assertFalse(source.a().n());
    }

    @Test
    public void cancelIsHeardByCancelAndCompleteListeners() {
        TaskCompletionSource source = new TaskCompletionSource();
        listen(source.a());

        source.r();

        assertEquals(List.of("canceled", "complete"), heard);
        assertTrue(source.a().l());
    }

    @Test
    public void listenerRegisteredAfterCompletionIsToldAtOnceThroughItsExecutor() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.q(7);
        final List<Runnable> queued = new ArrayList<>();

        source.a().e(new Executor() {
            @Override
            public void execute(Runnable command) {
                queued.add(command);
            }
        }, new OnResultListener<Integer>() {
            @Override
            public void c(Integer result) {
                heard.add("result " + result);
            }
        });

        assertEquals(1, queued.size());
        assertTrue(heard.isEmpty());
        queued.get(0).run();
        assertEquals(List.of("result 7"), heard);
    }

    @Test
    public void continuationWithAValueCompletesTheNewTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        Task next = source.a().f(now, new Continuation() {
            @Override
            public Object a(Task task) {
                return task.j() + " and cookies";
            }
        });
        listen(next);

        source.q("milk");

        assertEquals(List.of("result milk and cookies", "complete"), heard);
    }

    @Test
    public void continuationWithATaskCompletesTheNewTaskWithThatTasksOutcome() {
        TaskCompletionSource source = new TaskCompletionSource();
        final TaskCompletionSource inner = new TaskCompletionSource();
        Task next = source.a().g(now, new Continuation() {
            @Override
            public Object a(Task task) {
                return inner.a();
            }
        });
        listen(next);

        source.q("first");
        assertTrue(heard.isEmpty());
        inner.q("second");

        assertEquals(List.of("result second", "complete"), heard);
    }

    @Test
    public void continuationWithATaskHandsOnTheReturnedTasksFailureAndCancel() {
        TaskCompletionSource failing = new TaskCompletionSource();
        failing.p(new Exception("inner failed"));
        TaskCompletionSource canceled = new TaskCompletionSource();
        canceled.r();
        TaskCompletionSource source = new TaskCompletionSource();
        source.q(1);

        listen(source.a().g(now, value(failing.a())));
        listen(source.a().g(now, value(canceled.a())));

        assertEquals(List.of("exception inner failed", "complete", "canceled", "complete"), heard);
    }

    @Test
    public void continuationThatThrowsFailsTheNewTask() {
        final Exception thrown = new Exception("thrown");
        TaskCompletionSource source = new TaskCompletionSource();
        source.q(1);
        Continuation throwing = new Continuation() {
            @Override
            public Object a(Task task) throws Exception {
                throw thrown;
            }
        };

        assertSame(thrown, source.a().f(now, throwing).i());
        assertSame(thrown, source.a().g(now, throwing).i());
    }

    @Test
    public void readingTheResultOfAFailedTaskHandsOnTheCauseNotTheWrapper() {
        Exception cause = new Exception("cause");
        TaskCompletionSource source = new TaskCompletionSource();
        source.p(cause);
        Continuation reading = new Continuation() {
            @Override
            public Object a(Task task) {
                return task.j();
            }
        };

        assertSame(cause, source.a().f(now, reading).i());
        assertSame(cause, source.a().g(now, reading).i());
    }

    @Test
    public void continuationReturningNoTaskFailsTheNewTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.q(1);

        Exception exception = source.a().g(now, value(null)).i();

        assertTrue(exception instanceof NullPointerException);
        assertEquals("Continuation returned null", exception.getMessage());
    }

    @Test
    public void continuingFromACanceledTask() {
        TaskCompletionSource source = new TaskCompletionSource();
        source.r();

        assertTrue("a value continuation is not run", source.a().f(now, value("unused")).l());

        TaskCompletionSource inner = new TaskCompletionSource();
        inner.q("ran");
        Task next = source.a().g(now, value(inner.a()));
        assertTrue("a task continuation runs and gives its task's outcome", next.n());
        assertEquals("ran", next.j());
    }
}
