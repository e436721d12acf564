/*
 * Carries a callback, an int and two longs. On invoke it forwards them, with the listener cast to
 * x8_2, to kn.z when mode is 0 or to kn.I otherwise.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying two long arguments.
 */
public final class LongArgCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final int index;
    public final long startOffset;
    public final long endOffset;

    public LongArgCallback(x8_2.a_2 callback, int index, long startOffset, long endOffset, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.index = index;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                // Both targets take the arguments in the same order: callback, index, startOffset,
                // endOffset, then the listener.
                kn.z(callback, index, startOffset, endOffset, (x8_2) listener);
                break;
            default:
                kn.I(callback, index, startOffset, endOffset, (x8_2) listener);
                break;
        }
    }
}
