/*
 * Stores a callback, an int and a long. The constructor used decides mode, and invoke sends the
 * values, with the listener cast to x8_2, to kn.n or kn.R.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying a long and an int.
 */
public final class LongIntArgCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final int index;
    public final long position;

    /**
     * The (int, long) parameter order sets mode 1, which invoke routes to kn.R with the index
     * first.
     */
    public LongIntArgCallback(x8_2.a_2 callback, int index, long position) {
        this.mode = 1;
        this.callback = callback;
        this.index = index;
        this.position = position;
    }

    /**
     * The (long, int) parameter order sets mode 0, which invoke routes to kn.n with the position
     * first.
     */
    public LongIntArgCallback(x8_2.a_2 callback, long position, int index) {
        this.mode = 0;
        this.callback = callback;
        this.position = position;
        this.index = index;
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                kn.n(callback, position, index, (x8_2) listener);
                break;
            default:
                kn.R(callback, index, position, (x8_2) listener);
                break;
        }
    }
}
