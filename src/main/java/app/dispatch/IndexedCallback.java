/*
 * Pairs an xq0 target with an int. When invoke is called with a listener, it casts that listener
 * to dr0.b_2 and calls rs.y for mode 0 or rs.w for any other mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.rs;
import com.yandex.mobile.ads.impl.xq0;

/**
 * Bridge that forwards callbacks carrying a player-listener invocation.
 */
public final class IndexedCallback implements r80.a_2 {
    public final int mode;
    public final xq0 target;
    public final int index;

    public IndexedCallback(xq0 target, int index, int mode) {
        this.mode = mode;
        // Case 1 and default assign the same fields, so mode 1 behaves like any other nonzero mode
        // and reaches rs.w.
        switch (mode) {
            case 1:
                this.target = target;
                this.index = index;
                break;
            default:
                this.target = target;
                this.index = index;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        switch (mode) {
            case 0:
                rs.y(target, index, (dr0.b_2) listener);
                break;
            default:
                rs.w(target, index, (dr0.b_2) listener);
                break;
        }
    }
}
