/*
 * Defers one of four static tt0 operations on the target. Kind 0 calls e, 1 calls h, and 2 calls
 * f. Kind 3 or any other value calls g.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.tt0;

/**
 * Runs one of four tt0 operations, chosen by kind.
 */
public final class PlaybackRunnable implements Runnable {
    public final int kind;
    public final tt0 target;

    public PlaybackRunnable(tt0 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: tt0.e(this.target); return;
            case 1: tt0.h(this.target); return;
            case 2: tt0.f(this.target); return;
            default: tt0.g(this.target); return;
        }
    }
}
