/*
 * Runnable that passes a stored suspension cause code to its ClientConnection's
 * handleConnectionSuspended when run.
 */
package api.client;

public final class DispatchRunnable implements Runnable {
    public final ClientConnection owner;
    public final int code;

    @Override
    public final void run() {
        owner.handleConnectionSuspended(code);
    }

    public DispatchRunnable(ClientConnection connection, int cause) {
        owner = connection;
        code = cause;
    }
}
