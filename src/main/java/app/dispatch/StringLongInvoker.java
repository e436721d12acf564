/*
 * Carries a String and two longs to a target. The invoke method casts the event to x8_2 and passes
 * target, name, both longs and the event to kn.j for kind 0.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/** (String, long, long) trampoline. */
public final class StringLongInvoker implements r80.a_2 {
    public final int kind;
    public final x8_2.a_2 target;
    public final String name;
    public final long startUs;
    public final long endUs;

    public StringLongInvoker(x8_2.a_2 target, String name, long startUs, long endUs, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
        this.startUs = startUs;
        this.endUs = endUs;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0: kn.j(this.target, this.name, this.startUs, this.endUs, (x8_2) event); return;
            // Any kind other than 0 goes to kn.f0 with the same arguments in the same order.
            default: kn.f0(this.target, this.name, this.startUs, this.endUs, (x8_2) event); return;
        }
    }
}
