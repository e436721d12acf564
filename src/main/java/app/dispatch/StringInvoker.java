/*
 * Carries a String to a target. The invoke method casts the event to x8_2 and calls kn.h0 for kind
 * 0, or kn.g0 for any other kind, with target, name and event.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/** (String) trampoline. */
public final class StringInvoker implements r80.a_2 {
    public final int kind;
    public final x8_2.a_2 target;
    public final String name;

    public StringInvoker(x8_2.a_2 target, String name, int kind) {
        this.kind = kind;
        this.target = target;
        this.name = name;
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0: kn.h0(this.target, this.name, (x8_2) event); return;
            default: kn.g0(this.target, this.name, (x8_2) event); return;
        }
    }
}
