/*
 * Defers one of three static da0 operations on the target. Kind 0 calls b and kind 1 calls c. Kind
 * 2 or any other value calls d.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.da0;

/**
 * Runs one of three da0 operations, chosen by kind.
 */
public final class ResourceRunnable implements Runnable {
    public final int kind;
    public final da0 target;

    public ResourceRunnable(da0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: da0.b(this.target); return;
            case 1: da0.c(this.target); return;
            default: da0.d(this.target); return;
        }
    }
}
