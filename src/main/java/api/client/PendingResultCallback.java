/*
 * Receiver for an operation's outcome, either a result value or a failure Status.
 */
package api.client;

import com.google.android.gms.common.api.Status;

public interface PendingResultCallback<R> {
    void setFailedResult(Status status);
    void setResult(R result);
}
