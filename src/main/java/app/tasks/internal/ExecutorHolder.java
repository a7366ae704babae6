package app.tasks.internal;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    /** Runs each command at once, on the calling thread. */
    public static final Executor executor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };

    private ExecutorHolder() {
    }
}
