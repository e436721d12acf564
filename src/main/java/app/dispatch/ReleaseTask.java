/*
 * Wraps a qt0 instance so that one of three static qt0 calls can run later as a Runnable.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.qt0;

/**
 * Runs one of the {@link qt0} actions as a Runnable.
 */
public final class ReleaseTask implements Runnable {
    public final int mode;
    public final qt0 target;

    public ReleaseTask(qt0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Mode 0 calls qt0.d and 1 calls qt0.e; every other value, such as 2 or 7, calls qt0.f.
        switch (mode) {
            case 0:
                qt0.d(target);
                break;
            case 1:
                qt0.e(target);
                break;
            default:
                qt0.f(target);
                break;
        }
    }
}
