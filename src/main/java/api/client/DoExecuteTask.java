/*
 * Runs a TaskCall against a connection's client and completes a CompletionSource with the outcome.
 * runTask lets DeadObjectException escape to the caller, turns any other RemoteException into a
 * Status and then into an exception on the source, and puts a RuntimeException on the source
 * unchanged. Required features and auto-resolution come straight from the TaskCall, and
 * registerStatusListener tracks the source in the tracker's pendingTasks with a
 * PendingTaskListener.
 */
package api.client;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import app.util.ViewHelper;
import core.Api;
import mapping.DefaultExceptionMapper;
import tasks.CompletionSource;
import tracking.PendingTaskListener;

import java.util.Objects;

public final class DoExecuteTask<ResultT> extends FeatureCallRunner {
    public final TaskCall<Api.AnyClient, ResultT> executor;
    public final CompletionSource<ResultT> completionSource;
    public final ExceptionMapper exceptionMapper;

    @Override
    public final void failWithStatus(Status status) {
        CompletionSource<ResultT> source = completionSource;
        // The mapper must be a DefaultExceptionMapper: any other type fails this cast, and null
        // fails requireNonNull before the exception is set.
        Objects.requireNonNull((DefaultExceptionMapper) exceptionMapper);
        source.setException(ViewHelper.createResult(status));
    }

    @Override
    public final void runTask(ClientConnection<?> connection) throws DeadObjectException {
        try {
            executor.doExecute(connection.client, completionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            // Other remote failures go through failWithStatus, so they reach the source as the
            // exception built from their status.
            failWithStatus(CallRunner.statusFromException(e));
        } catch (RuntimeException e) {
            completionSource.setException(e);
        }
    }

    @Override
    public final void registerStatusListener(PendingCallTracker tracker, boolean flag) {
        CompletionSource<ResultT> source = completionSource;
        tracker.pendingTasks.put(source, Boolean.valueOf(flag));
        source.task.addListener(new PendingTaskListener(tracker, source));
    }

    public DoExecuteTask(int callType, TaskCall<Api.AnyClient, ResultT> call, CompletionSource<ResultT> source, ExceptionMapper mapper) {
        super(callType);
        completionSource = source;
        executor = call;
        exceptionMapper = mapper;
        // Fields are assigned first, then call type 2 combined with a call that auto-resolves
        // missing features is rejected at construction.
        if (callType == 2 && call.shouldAutoResolveMissingFeatures()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void failWithException(Exception exc) {
        completionSource.setException(exc);
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection<?> connection) {
        return executor.shouldAutoResolveMissingFeatures();
    }

    @Override
    public final Feature[] getFeatures(ClientConnection<?> connection) {
        return executor.requiredFeatures();
    }
}
