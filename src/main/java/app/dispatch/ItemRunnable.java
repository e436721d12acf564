/*
 * Defers an operation on a pl1: kind 0 calls pl1.i on the target, and any other kind calls
 * pl1.b_2.b on it.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.pl1;

/**
 * Runs one of two pl1 operations, chosen by kind.
 */
public final class ItemRunnable implements Runnable {
    public final int kind;
    public final pl1 target;

    public ItemRunnable(pl1 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: pl1.i(target); return;
            default: pl1.b_2.b(target); return;
        }
    }
}
