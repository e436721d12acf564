/*
 * Has the same shape as HolderCallback but routes mode 0 to kn.e0 and every other mode to kn.A,
 * passing the callback, the ym value and the listener cast to x8_2.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;
import com.yandex.mobile.ads.impl.ym;

/**
 * Bridge that forwards further callbacks carrying a {@link ym} value.
 */
public final class HolderCallbackAlt implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final ym holder;

    public HolderCallbackAlt(x8_2.a_2 callback, ym holder, int mode) {
        this.mode = mode;
        // Only a default branch exists, so mode affects invoke alone and not which fields get set.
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
                kn.e0(callback, holder, (x8_2) listener);
                break;
            default:
                kn.A(callback, holder, (x8_2) listener);
                break;
        }
    }
}
