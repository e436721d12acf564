/*
 * Wraps an n50 instance as a Runnable that, when run, calls n50.a for mode 0 and n50.b for every
 * other mode, passing the stored target.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.n50;

/**
 * Runs one of the {@link n50} actions as a Runnable.
 */
public final class NetworkTask implements Runnable {
    public final int mode;
    public final n50 target;

    public NetworkTask(n50 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                n50.a(target);
                break;
            default:
                n50.b(target);
                break;
        }
    }
}
