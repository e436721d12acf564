/*
 * Carries a String and two longs to a static method on ac_2.a_2 or sf1.a_2. The constructor that
 * is used fixes kind and the target type, and run casts the Object field back to that type.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.sf1;

/**
 * Posts a (String, long, long) callback to an ac_2.a_2 or sf1.a_2 listener.
 */
public final class NamedEventRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final String name;
    public final long startUs;
    public final long endUs;

    public NamedEventRunnable(ac_2.a_2 listener, String name, long startUs, long endUs) {
        // Kind 0 later calls ac_2.a_2.c with name, startUs and endUs.
        this.kind = 0;
        this.target = listener;
        this.name = name;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public NamedEventRunnable(sf1.a_2 listener, String name, long startUs, long endUs) {
        // Kind 1 later calls sf1.a_2.i with the same three values in the same order.
        this.kind = 1;
        this.target = listener;
        this.name = name;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ac_2.a_2.c((ac_2.a_2) this.target, this.name, this.startUs, this.endUs);
                return;
            default:
                sf1.a_2.i((sf1.a_2) this.target, this.name, this.startUs, this.endUs);
                return;
        }
    }
}
