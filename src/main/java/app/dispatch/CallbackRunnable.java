/*
 * Wraps a bx0.c_2 so it can be run later: kind 0 calls bx0.c_2.b on it, and any other kind calls
 * bx0.c_2.a.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.bx0;

/**
 * Runs one of two bx0.c_2 callbacks, chosen by kind.
 */
public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final bx0.c_2 target;

    public CallbackRunnable(bx0.c_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: bx0.c_2.b(this.target); return;
            default: bx0.c_2.a(this.target); return;
        }
    }
}
