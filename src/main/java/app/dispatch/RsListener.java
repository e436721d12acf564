/*
 * Implements three callback interfaces and forwards each one to a static rs method along with the
 * stored owner. Events go to rs.s, a listener with a qv goes to rs.k, and single-listener calls go
 * to rs.p.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.qv;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.rs;
import com.yandex.mobile.ads.impl.ts;

/**
 * Forwards listener and event callbacks to {@link rs}.
 */
public final class RsListener implements r80.a_2, r80.b_2, ts.e_2 {
    public final rs owner;

    public RsListener(rs owner, int mode) {
        this.owner = owner;
    }

    @Override
    public void a(ts.d_2 eventTime) {
        rs.s(owner, eventTime);
    }

    @Override
    public void a(Object listener, qv flags) {
        rs.k(owner, (dr0.b_2) listener, flags);
    }

    @Override
    public void invoke(Object listener) {
        rs.p(owner, (dr0.b_2) listener);
    }
}
