/*
 * Keeps a callback, a yv and a cn. On invoke it hands them, with the listener cast to x8_2, to
 * kn.v for mode 0 or to kn.w for any other mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.yv;

/**
 * Bridge that forwards callbacks carrying media-source configuration references.
 */
public final class SourceConfigCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final yv source;
    public final cn config;

    public SourceConfigCallback(x8_2.a_2 callback, yv source, cn config, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.source = source;
        this.config = config;
    }

    @Override
    public void invoke(Object listener) {
        // A listener of another type fails the cast with ClassCastException before either kn call
        // is made.
        switch (mode) {
            case 0:
                kn.v(callback, source, config, (x8_2) listener);
                break;
            default:
                kn.w(callback, source, config, (x8_2) listener);
                break;
        }
    }
}
