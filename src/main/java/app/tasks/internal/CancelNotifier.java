/*
 * Calls the holder's cancel listener on the executor's thread. It re-checks under the holder's
 * lock that the listener is set and invokes it while still holding that lock.
 */
package app.tasks.internal;

final class CancelNotifier implements Runnable {
    final CancelListenerHolder owner;

    CancelNotifier(final CancelListenerHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (CancelListenerHolder.getLock(this.owner)) {
            if (CancelListenerHolder.getCancelListener(this.owner) != null) {
                CancelListenerHolder.getCancelListener(this.owner).onCanceled();
            }
        }
    }
}
