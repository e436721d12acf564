package core.os;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import continuations.ResultCallback;
import results.ErrorsBridge;
import text.TextUtil;

/**
 * The AtomicBoolean records whether an outcome arrived. Only the first of onError or onResult
 * resumes the continuation, and later calls are dropped.
 */
public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {

    public final ResultCallback<R> continuation;

    @Override // android.os.OutcomeReceiver
    public void onError(E error) {
        if (compareAndSet(false, true)) {
            // The error is handed to the continuation wrapped by ErrorsBridge.failure, not thrown.
            this.continuation.resume(ErrorsBridge.failure(error));
        }
    }

    @Override // android.os.OutcomeReceiver
    public void onResult(R result) {
        if (compareAndSet(false, true)) {
            this.continuation.resume(result);
        }
    }

    @Override
    public String toString() {
        return TextUtil.builder("ContinuationOutcomeReceiver(outcomeReceived = ").append(get()).append(')').toString();
    }

    public ContinuationOutcomeReceiver(ResultCallback<? super R> continuation) {
        super(false);
        this.continuation = (ResultCallback<R>) continuation;
    }
}
