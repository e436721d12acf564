/*
 * Connection state that runs API calls directly on their clients and hands follow-up work to the
 * manager's handler. enqueue adds each call to the call registry, then fails it with status 17 if
 * its client is disconnected and recorded in failedConnections, or else runs it; a
 * DeadObjectException instead posts a RetryConnectTask. connect resets the manager when no
 * transforms are pending, otherwise sets dispatchPending; retry clears that flag and posts a
 * ReleaseTask, and onSuspended resets the manager and passes the flag to the callbacks.
 */
package api.client;

import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Message;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;

import common.Checks;
import core.Api;
import core.Result;

import java.util.Objects;
import java.util.Set;

public final class ClientConnectionState implements ConnectionState {
    public final ClientStateManager manager;
    /**
     * Set by connect when pending transforms exist, cleared by retry, and reported with every
     * suspension.
     */
    public boolean dispatchPending = false;

    @Override
    public final <A extends Api.AnyClient, T extends com.google.android.gms.common.api.internal.a_2<? extends Result, A>> T
    enqueue(T t) {
        try {
            CallRegistry registry = manager.apiClient.callRegistry;
            registry.calls.add(t);
            // The registry's release listener is attached before the call runs or fails, so every
            // enqueued call is in the registry either way.
            t.zan(registry.releaseListener);
            ClientImpl apiClient = manager.apiClient;
            Api.ClientKey clientKey = t.getClientKey();
            Api.Client client = apiClient.clients.get(clientKey);
            // Throws when no client was registered for the call's key.
            Checks.checkNotNull(client, "Appropriate Api was not requested.");
            boolean connected = client.isConnected();
            if (!connected && manager.failedConnections.containsKey(t.getClientKey())) {
                t.setFailedResult(new Status(17, null));
            } else {
                t.run(client);
            }
        } catch (DeadObjectException e) {
            ClientStateManager stateManager = manager;
            RetryConnectTask retryTask = new RetryConnectTask(this, this);
            Handler handler = stateManager.handler;
            // Message code 1 carries the retry task, so the reset runs later on the handler rather
            // than on this call stack; the call is still returned below.
            Message message = handler.obtainMessage(1, retryTask);
            stateManager.handler.sendMessage(message);
        }
        return t;
    }

    @Override
    public final void onSuspended(int reason) {
        manager.resetState(null);
        manager.callbacks.onConnectionSuspended(reason, dispatchPending);
    }

    @Override
    public final void onDisconnected() {
    }

    public ClientConnectionState(ClientStateManager manager) {
        this.manager = manager;
    }

    @Override
    public final <A extends Api.AnyClient, R extends Result, T extends com.google.android.gms.common.api.internal.a_2<R,
            A>> T submit(T t) {
        // submit and enqueue take the same path here.
        return enqueue(t);
    }

    @Override
    public final void onConnected(Bundle bundle) {
    }

    @Override
    public final boolean connect() {
        // A repeated connect while dispatch is pending returns false without rescanning the set.
        if (dispatchPending) {
            return false;
        }
        Set<PendingTransform> set = manager.apiClient.pendingTransforms;
        // Both a null set and an empty set count as nothing pending, and connect succeeds at once.
        if (set == null || set.isEmpty()) {
            manager.resetState(null);
            return true;
        }
        dispatchPending = true;
        for (PendingTransform transform : set) {
            Objects.requireNonNull(transform);
        }
        return false;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult, Api<?> api, boolean flag) {
    }

    @Override
    public final void retry() {
        if (dispatchPending) {
            dispatchPending = false;
            ClientStateManager stateManager = manager;
            ReleaseTask releaseTasks = new ReleaseTask(this, this);
            Handler handler = stateManager.handler;
            Message obtainMessage = handler.obtainMessage(1, releaseTasks);
            stateManager.handler.sendMessage(obtainMessage);
        }
    }
}
