package app.dispatch;

import com.yandex.mobile.ads.impl.sp;

import id.y_2;

/** Cancel action routed to one of two sp methods by kind. */
public final class CancelAction implements da.e_2 {
    public final int kind;
    public final y_2 target;

    /**
     * Kind zero cancels through d. Any other value uses c.
     */
    public CancelAction(y_2 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0: sp.d(this.target); return;
            default: sp.c(this.target); return;
        }
    }
}
