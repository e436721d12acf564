/*
 * Holds an xq0 target. When invoke is called with a listener, it casts the listener to dr0.b_2 and
 * calls one of nine static rs methods, chosen by mode.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.rs;
import com.yandex.mobile.ads.impl.xq0;

/**
 * Forwards one of the {@link rs} notifications to a player listener.
 */
public final class RsEventRouter implements r80.a_2 {
    public final int mode;
    public final xq0 target;

    public RsEventRouter(xq0 target, int mode) {
        this.mode = mode;
        // The switch has only a default branch, so every mode stores the target the same way.
        switch (mode) {
            default:
                this.target = target;
                break;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Modes 0 to 7 each name one rs method, in order B, D, m, n, l, A, v and r; mode 8,
        // negative values and any larger value reach rs.j.
        switch (mode) {
            case 0:
                rs.B(target, (dr0.b_2) listener);
                break;
            case 1:
                rs.D(target, (dr0.b_2) listener);
                break;
            case 2:
                rs.m(target, (dr0.b_2) listener);
                break;
            case 3:
                rs.n(target, (dr0.b_2) listener);
                break;
            case 4:
                rs.l(target, (dr0.b_2) listener);
                break;
            case 5:
                rs.A(target, (dr0.b_2) listener);
                break;
            case 6:
                rs.v(target, (dr0.b_2) listener);
                break;
            case 7:
                rs.r(target, (dr0.b_2) listener);
                break;
            default:
                rs.j(target, (dr0.b_2) listener);
                break;
        }
    }
}
