package app.games.client;

import com.google.android.gms.common.api.Status;

import common.BaseClient;
import results.CompletingCallback;
import results.ResultHolder;

/**
 * Adapts a {@link BaseClient.CompletionCallback} to a {@link ResultHolder};
 * both a success and a failure complete the callback.
 */
public final class ResultCallbackAdapter implements ResultHolder {
    public final BaseClient.CompletionCallback callback;

    public ResultCallbackAdapter(BaseClient.CompletionCallback callback) {
        this.callback = callback;
    }

    /**
     * A failure ends up in the same complete() call as a success, so the status is dropped.
     */
    @Override
    public final void setFailedResult(Status status) {
        ((CompletingCallback) this.callback).complete();
    }

    /**
     * The result object is not passed on; only completion is signalled.
     */
    @Override
    public final void setResult(Object result) {
        ((CompletingCallback) this.callback).complete();
    }
}
