/*
 * Holds a callback, a v80 and a dc0. invoke casts the listener to x8_2 and passes all four, in
 * that order, to kn.r, kn.G or kn.U according to mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.v80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying a {@link v80} and a {@link dc0} instance.
 */
public final class SinkCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final v80 renderer;
    public final dc0 sink;

    public SinkCallback(x8_2.a_2 callback, v80 renderer, dc0 sink, int mode) {
        this.mode = mode;
        // Case 1 and default store the same three fields, so mode changes only the target in
        // invoke.
        switch (mode) {
            case 1:
                this.callback = callback;
                this.renderer = renderer;
                this.sink = sink;
                break;
            default:
                this.callback = callback;
                this.renderer = renderer;
                this.sink = sink;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Mode 0 uses kn.r and mode 1 uses kn.G; every other value, such as 2 or -5, uses kn.U.
        switch (mode) {
            case 0:
                kn.r(callback, renderer, sink, (x8_2) listener);
                break;
            case 1:
                kn.G(callback, renderer, sink, (x8_2) listener);
                break;
            default:
                kn.U(callback, renderer, sink, (x8_2) listener);
                break;
        }
    }
}
