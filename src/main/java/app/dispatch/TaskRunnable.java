/*
 * Defers one of three static oi0 operations on the target. Kind 0 calls a and kind 1 calls d. Kind
 * 2 or any other value calls b.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.oi0;

/**
 * Runs one of three oi0 operations, chosen by kind.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final oi0 target;

    public TaskRunnable(oi0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: oi0.a(this.target); return;
            case 1: oi0.d(this.target); return;
            default: oi0.b(this.target); return;
        }
    }
}
