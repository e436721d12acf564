/*
 * Carries an int and two longs to one of two static methods. The constructor that is used records
 * the target's type in kind, so run can cast the Object field back before the call.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.ad_2;

/**
 * Posts an (int, long, long) callback to either an ac_2.a_2 listener or an
 * ad_2.a_2.a_3.a_4 owner.
 */
public final class LongRangeRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int index;
    public final long startUs;
    public final long endUs;

    public LongRangeRunnable(ac_2.a_2 listener, int index, long startUs, long endUs) {
        // Kind 0 marks target as an ac_2.a_2, which run passes to ac_2.a_2.d.
        this.kind = 0;
        this.target = listener;
        this.index = index;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    public LongRangeRunnable(ad_2.a_2.a_3.a_4 owner, int index, long startUs, long endUs) {
        // Kind 1 marks target as an ad_2.a_2.a_3.a_4. Its static method b lives on the enclosing
        // a_3.
        this.kind = 1;
        this.target = owner;
        this.index = index;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void run() {
        // Both paths pass index, startUs and endUs unchanged and in that order.
        switch (this.kind) {
            case 0:
                ac_2.a_2.d((ac_2.a_2) this.target, this.index, this.startUs, this.endUs);
                return;
            default:
                ad_2.a_2.a_3.b((ad_2.a_2.a_3.a_4) this.target, this.index, this.startUs, this.endUs);
                return;
        }
    }
}
