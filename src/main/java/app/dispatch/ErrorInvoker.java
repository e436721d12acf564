/*
 * Carries an exception to a target. When invoke gets an event it casts it to x8_2 and calls kn.N
 * for kind 0, or kn.q for any other kind, passing target, error and event.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/** Listener callback carrying an exception. */
public final class ErrorInvoker implements r80.a_2 {
    public final int kind;
    public final x8_2.a_2 target;
    public final Exception error;

    public ErrorInvoker(x8_2.a_2 target, Exception error, int kind) {
        this.kind = kind;
        this.target = target;
        this.error = error;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0: kn.N(this.target, this.error, (x8_2) event); return;
            default: kn.q(this.target, this.error, (x8_2) event); return;
        }
    }
}
