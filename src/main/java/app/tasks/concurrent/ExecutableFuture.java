/*
 * A Future that also accepts a listener Runnable together with the Executor to run it on.
 */
package app.tasks.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public abstract interface ExecutableFuture<V>
        extends Future<V> {
    public abstract void addListener(Runnable listener, Executor executor);
}
