/*
 * Holds a callback and a ym value. invoke casts the listener to x8_2 and forwards all three to
 * kn.g when mode is 0 and to kn.y for every other mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;

/**
 * Bridge that forwards callbacks carrying a {@link ym} value.
 */
public final class HolderCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final ym holder;

    public HolderCallback(x8_2.a_2 callback, ym holder, int mode) {
        this.mode = mode;
        // With only a default branch, the stored fields never depend on mode.
        switch (mode) {
            default:
                this.callback = callback;
                this.holder = holder;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                kn.g(callback, holder, (x8_2) listener);
                break;
            default:
                kn.y(callback, holder, (x8_2) listener);
                break;
        }
    }
}
