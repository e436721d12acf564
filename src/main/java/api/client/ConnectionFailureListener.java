/*
 * Reports a client's connection failure to a ConnectingState held only through a weak reference,
 * so this listener does not keep that state alive. onConnectionFailed must run on the thread of
 * the API client's looper and holds the state's lock while it acts. It acts only while the state
 * is in step 0: results whose x2 is false go to handleFailure with this listener's API and
 * auto-resolve flag, and the state finishes connecting once it reports that connecting is
 * complete.
 */
package api.client;

import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import common.BaseClient;
import common.Checks;
import core.Api;

import java.lang.ref.WeakReference;

public final class ConnectionFailureListener implements BaseClient.ConnectionReportCallback {
    public final WeakReference<ConnectingState> managerRef;
    public final boolean autoResolve;
    public final Api<?> api;

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        boolean onHandlerThread;
        ConnectingState state = this.managerRef.get();
        // The state may already be collected, in which case the failure is dropped.
        if (state == null) {
            return;
        }
        if (Looper.myLooper() == state.manager.apiClient.looper) {
            onHandlerThread = true;
        } else {
            onHandlerThread = false;
        }
        Checks.checkState(onHandlerThread, "onReportServiceBinding must be called on the GoogleApiClient handler thread");
        state.lock.lock();
        try {
            boolean inStep = state.isInStep(0);
            if (inStep) {
                if (!result.x2()) {
                    state.handleFailure(result, this.api, this.autoResolve);
                }
                if (state.isConnectComplete()) {
                    state.finishConnecting();
                }
            }
            return;
        } finally {
            state.lock.unlock();
        }
    }

    public ConnectionFailureListener(ConnectingState state, Api<?> api, boolean autoResolve) {
        this.managerRef = new WeakReference<>(state);
        this.api = api;
        this.autoResolve = autoResolve;
    }
}
