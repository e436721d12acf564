/*
 * Carries one long value to a static method on ac_2.a_2 or fu. The constructor's argument order
 * picks the kind.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.fu;

/**
 * Posts a callback carrying a long value to its target.
 */
public final class TimedRunnable implements Runnable {
    public final int kind;
    public final long timestamp;
    public final Object target;

    /**
     * Listener-first order gives kind 0, which later calls ac_2.a_2.j with the listener and then
     * the long.
     */
    public TimedRunnable(ac_2.a_2 listener, long timestamp) {
        this.kind = 0;
        this.target = listener;
        this.timestamp = timestamp;
    }

    /**
     * Long-first order gives kind 1, which later calls fu.b with the long first and hd.a_2 second.
     * This matches the argument order here.
     */
    public TimedRunnable(long timestamp, hd.a_2 listener) {
        this.kind = 1;
        this.timestamp = timestamp;
        this.target = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ac_2.a_2.j((ac_2.a_2) this.target, this.timestamp);
                return;
            default:
                fu.b(this.timestamp, (hd.a_2) this.target);
                return;
        }
    }
}
