/*
 * Wraps a gt0 instance so that one of three static gt0 calls can run later as a Runnable.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.gt0;

/**
 * Runs one of the {@link gt0} actions as a Runnable.
 */
public final class ActionTask implements Runnable {
    public final int mode;
    public final gt0 target;

    public ActionTask(gt0 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        // Mode 0 calls gt0.i and 1 calls gt0.h; every other value, such as 2 or -1, calls gt0.j.
        switch (mode) {
            case 0:
                gt0.i(target);
                break;
            case 1:
                gt0.h(target);
                break;
            default:
                gt0.j(target);
                break;
        }
    }
}
