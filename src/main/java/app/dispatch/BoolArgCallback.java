/*
 * Stores a callback, an int and a boolean. When invoke gets a listener, it casts the listener to
 * x8_2 and passes all four values to one of three kn static methods, chosen by mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying a boolean flag.
 */
public final class BoolArgCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final int index;
    public final boolean flag;

    /**
     * Fixes mode at 0, so invoke routes to kn.x with the index before the flag.
     */
    public BoolArgCallback(x8_2.a_2 callback, int index, boolean flag) {
        this.mode = 0;
        this.callback = callback;
        this.index = index;
        this.flag = flag;
    }

    public BoolArgCallback(x8_2.a_2 callback, boolean flag, int index, int mode) {
        this.mode = mode;
        // Every branch stores the same three fields, so mode changes only which kn method invoke
        // calls.
        switch (mode) {
            case 1:
                this.callback = callback;
                this.flag = flag;
                this.index = index;
                break;
            case 2:
                this.callback = callback;
                this.flag = flag;
                this.index = index;
                break;
            default:
                this.callback = callback;
                this.flag = flag;
                this.index = index;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // A listener that is not an x8_2 makes the cast throw ClassCastException before any kn
        // call.
        switch (mode) {
            case 0:
                kn.x(callback, index, flag, (x8_2) listener);
                break;
            case 1:
                kn.c0(callback, flag, index, (x8_2) listener);
                break;
            default:
                kn.o(callback, flag, index, (x8_2) listener);
                break;
        }
    }
}
