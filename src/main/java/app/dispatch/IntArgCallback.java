/*
 * Holds a callback and one int. invoke casts its listener to x8_2 and passes the callback, the int
 * and the listener to a kn method picked by mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying a single integer argument.
 */
public final class IntArgCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final int index;

    public IntArgCallback(x8_2.a_2 callback, int index, int mode) {
        this.mode = mode;
        // All three branches store the same two fields, so mode matters only in invoke.
        switch (mode) {
            case 1:
                this.callback = callback;
                this.index = index;
                break;
            case 2:
                this.callback = callback;
                this.index = index;
                break;
            default:
                this.callback = callback;
                this.index = index;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Mode 0 goes to kn.p, 1 to kn.h and 2 to kn.M; any other value, such as 3 or -1, goes to
        // kn.B.
        switch (mode) {
            case 0:
                kn.p(callback, index, (x8_2) listener);
                break;
            case 1:
                kn.h(callback, index, (x8_2) listener);
                break;
            case 2:
                kn.M(callback, index, (x8_2) listener);
                break;
            default:
                kn.B(callback, index, (x8_2) listener);
                break;
        }
    }
}
