/*
 * Delivers an event with no payload. The invoke method casts the event to x8_2 and passes it, with
 * the stored target, to one of five kn methods picked by kind.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kn;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.x8_2;

/**
 * Listener callback without payload, routed to one of several kn methods by kind.
 */
public final class ListenerInvoker implements r80.a_2 {
    public final int kind;
    public final x8_2.a_2 target;

    public ListenerInvoker(x8_2.a_2 target, int kind) {
        this.kind = kind;
        // Every branch stores the same target, so kind has no effect here.
        switch (kind) {
            case 1: this.target = target; break;
            case 2: this.target = target; break;
            case 3: this.target = target; break;
            default: this.target = target; break;
        }
    }

    @Override
    public final void invoke(Object event) {
        switch (this.kind) {
            case 0: kn.f(this.target, (x8_2) event); return;
            case 1: kn.Q(this.target, (x8_2) event); return;
            case 2: kn.b0(this.target, (x8_2) event); return;
            case 3: kn.s(this.target, (x8_2) event); return;
            // Kind 4 and any value outside 0 to 3 reach kn.S.
            default: kn.S(this.target, (x8_2) event); return;
        }
    }
}
