/*
 * State task posted by retry that reports the connection to the manager's callbacks with a null
 * Bundle.
 */
package api.client;

public final class ReleaseTask extends StateTask {
    public final ClientConnectionState state;

    @Override
    public final void execute() {
        state.manager.callbacks.onConnected(null);
    }

    public ReleaseTask(ClientConnectionState clientConnectionState, ConnectionState owner) {
        super(owner);
        state = clientConnectionState;
    }
}
