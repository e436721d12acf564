/*
 * Packs an oc0.a_2 listener, an oc0, a v80 and a dc0 so that one of three static oc0.a_2 methods
 * can run later on whatever thread executes this runnable.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.oc0;
import com.yandex.mobile.ads.impl.v80;

/**
 * Posts one of three oc0.a_2 load callbacks, chosen by kind.
 */
public final class LoadTaskRunnable implements Runnable {
    public final int kind;
    public final oc0.a_2 listener;
    public final oc0 source;
    public final v80 request;
    public final dc0 meta;

    public LoadTaskRunnable(oc0.a_2 listener, oc0 source, v80 request, dc0 meta, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.source = source;
        this.request = request;
        this.meta = meta;
    }

    @Override
    public final void run() {
        // Kind 0 calls c and kind 1 calls e. Kind 2 or any other value calls a. Each gets the same
        // four values in constructor order.
        switch (this.kind) {
            case 0:
                oc0.a_2.c(this.listener, this.source, this.request, this.meta);
                return;
            case 1:
                oc0.a_2.e(this.listener, this.source, this.request, this.meta);
                return;
            default:
                oc0.a_2.a(this.listener, this.source, this.request, this.meta);
                return;
        }
    }
}
