/*
 * Turns an Android OutcomeReceiver callback into the resumption of a Kotlin coroutine
 * continuation. Whichever of onResult or onError fires first resumes the continuation, and the
 * inherited AtomicBoolean records that an outcome has arrived.
 */
package core.os;

import android.os.OutcomeReceiver;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class ContinuationOutcomeReceiver<R, E extends Throwable> extends AtomicBoolean implements OutcomeReceiver<R, E> {

    public final Continuation<R> continuation;

    @Override // android.os.OutcomeReceiver
    public void onError(E error) {
        // compareAndSet(false, true) lets only the first callback through, so a later onResult or
        // onError is dropped rather than resuming the continuation twice.
        if (compareAndSet(false, true)) {
            // The error is handed to the continuation wrapped by ResultKt.createFailure, not thrown.
            this.continuation.resumeWith(ResultKt.createFailure(error));
        }
    }

    @Override // android.os.OutcomeReceiver
    public void onResult(R result) {
        if (compareAndSet(false, true)) {
            this.continuation.resumeWith(result);
        }
    }

    @Override
    public String toString() {
        // Shows the atomic flag, so the text reads "outcomeReceived = true" once either callback
        // has run.
        return new StringBuilder("ContinuationOutcomeReceiver(outcomeReceived = ").append(get()).append(')').toString();
    }

    public ContinuationOutcomeReceiver(Continuation<? super R> continuation) {
        // The flag starts false, meaning no outcome has been delivered yet.
        super(false);
        this.continuation = (Continuation<R>) continuation;
    }
}
