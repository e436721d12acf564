/*
 * Runs an a_2 API method against a connection's client and routes failures back into that method
 * as a failed Status. runTask hands the client to the method, and a RuntimeException is turned by
 * failWithException into status code 10 whose message names the exception. registerStatusListener
 * records the method in the tracker's pendingResults map and attaches a PendingResultListener so
 * the tracker can follow its result.
 */
package api.client;

import android.os.DeadObjectException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

import common.Checks;
import core.Api;
import core.Result;

public final class ApiCallTask<A extends com.google.android.gms.common.api.internal.a_2<? extends Result, Api.AnyClient>> extends CallRunner {
    public final A apiMethod;

    @Override
    public final void failWithException(Exception exc) {
        String simpleName = exc.getClass().getSimpleName();
        String localizedMessage = exc.getLocalizedMessage();
        // Capacity is both lengths plus two for the ": " separator; String.valueOf makes a null
        // message count as "null", so an exception named Foo with no message gives "Foo: null".
        StringBuilder builder = new StringBuilder(String.valueOf(localizedMessage).length() + String.valueOf(simpleName).length() + 2);
        builder.append(simpleName);
        builder.append(": ");
        builder.append(localizedMessage);
        Status status = new Status(10, builder.toString());
        // An IllegalStateException from setFailedResult is only logged, so reporting a failure
        // never throws out of this method.
        try {
            apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }

    @Override
    public final void runTask(ClientConnection<?> connection) throws DeadObjectException {
        try {
            apiMethod.run(connection.client);
        } catch (RuntimeException e) {
            failWithException(e);
        }
    }

    @Override
    public final void registerStatusListener(PendingCallTracker tracker, boolean flag) {
        A method = apiMethod;
        // The flag is stored before the listener is attached, so the entry already exists when the
        // listener fires.
        tracker.pendingResults.put(method, Boolean.valueOf(flag));
        method.addStatusListener(new PendingResultListener(tracker, method));
    }

    public ApiCallTask(int i, A method) {
        super(i);
        // Rejects a null method up front so runTask and both failure paths can use apiMethod
        // without checks.
        Checks.checkNotNull(method, "Null methods are not runnable.");
        apiMethod = method;
    }

    @Override
    public final void failWithStatus(Status status) {
        try {
            apiMethod.setFailedResult(status);
        } catch (IllegalStateException e) {
            Log.w("ApiCallRunner", "Exception reporting failure", e);
        }
    }
}
