/*
 * Defers one of four static vt0 operations on the target. Kind 0 calls g, 1 calls e, and 2 calls
 * i. Kind 3 or any other value calls f.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.vt0;

/**
 * Runs one of four vt0 operations, chosen by kind.
 */
public final class SessionRunnable implements Runnable {
    public final int kind;
    public final vt0 target;

    public SessionRunnable(vt0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: vt0.g(this.target); return;
            case 1: vt0.e(this.target); return;
            case 2: vt0.i(this.target); return;
            default: vt0.f(this.target); return;
        }
    }
}
