/*
 * Holds a target and a boolean, and when invoke receives an event it passes all three to kn.L,
 * kn.P or kn.k according to kind.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Listener callback carrying a boolean, routed to one of several kn methods by kind.
 */
public final class BooleanInvoker implements r80.a_2 {
    public final int kind;
    public final x8_2.a_2 target;
    public final boolean flag;

    public BooleanInvoker(x8_2.a_2 target, boolean flag, int kind) {
        this.kind = kind;
        // Every branch stores the same two values, so kind only matters later in invoke.
        switch (kind) {
            case 1: this.target = target; this.flag = flag; break;
            default: this.target = target; this.flag = flag; break;
        }
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0: kn.L(this.target, this.flag, (x8_2) event); return;
            case 1: kn.P(this.target, this.flag, (x8_2) event); return;
            // Kind 2 and any value other than 0 or 1 reach kn.k.
            default: kn.k(this.target, this.flag, (x8_2) event); return;
        }
    }
}
