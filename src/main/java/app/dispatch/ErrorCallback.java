/*
 * Holds a callback and an Exception. When invoked with a listener, it casts the listener to x8_2
 * and hands all three to kn.C for mode 0 or to kn.Y for any other mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Bridge that forwards callbacks carrying a failure object.
 */
public final class ErrorCallback implements r80.a_2 {
    public final int mode;
    public final x8_2.a_2 callback;
    public final Exception error;

    public ErrorCallback(x8_2.a_2 callback, Exception error, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so every mode stores the same two fields.
        switch (mode) {
            default:
                this.callback = callback;
                this.error = error;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                kn.C(callback, error, (x8_2) listener);
                break;
            default:
                kn.Y(callback, error, (x8_2) listener);
                break;
        }
    }
}
