/*
 * Defers one of two static ac_2.a_2 calls until run, handing each the stored listener and ym. The
 * kind value picks the call.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.ym;

/**
 * Runs one of two ac_2.a_2 callbacks with the given ym, chosen by kind.
 */
public final class AcquireRunnable implements Runnable {
    public final int kind;
    public final ac_2.a_2 listener;
    public final ym decision;

    public AcquireRunnable(ac_2.a_2 listener, ym decision, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.decision = decision;
    }

    @Override
    public final void run() {
        // Kind is only compared with 0, so 0 reaches b and any other value, such as 1 or -3,
        // reaches g.
        switch (this.kind) {
            case 0:
                ac_2.a_2.b(this.listener, this.decision);
                return;
            default:
                ac_2.a_2.g(this.listener, this.decision);
                return;
        }
    }
}
