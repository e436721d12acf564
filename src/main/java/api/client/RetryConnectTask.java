/*
 * State task posted after a DeadObjectException that resets the manager, then reports suspension
 * with cause 1 and the current dispatchPending flag.
 */
package api.client;

public final class RetryConnectTask extends StateTask {
    public final ClientConnectionState state;

    @Override
    public final void execute() {
        state.manager.resetState(null);
        state.manager.callbacks.onConnectionSuspended(1, state.dispatchPending);
    }

    public RetryConnectTask(ClientConnectionState clientConnectionState, ConnectionState owner) {
        super(owner);
        state = clientConnectionState;
    }
}
