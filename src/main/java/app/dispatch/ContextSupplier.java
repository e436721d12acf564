/*
 * Computes a value from the stored Context on each get call, choosing among four os.b_2 methods or
 * ts.c by kind.
 */
package app.dispatch;

import android.content.Context;

import com.yandex.mobile.ads.impl.n51;
import com.yandex.mobile.ads.impl.os;
import com.yandex.mobile.ads.impl.ts;

/** Supplier backed by a Context. */
public final class ContextSupplier implements n51 {
    public final int kind;
    public final Object target;

    public ContextSupplier(Context context, int kind) {
        this.kind = kind;
        // All branches store the same context, so kind only affects get.
        switch (kind) {
            case 1: this.target = context; break;
            case 2: this.target = context; break;
            case 3: this.target = context; break;
            default: this.target = context; break;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: return os.b_2.g((Context) this.target);
            case 1: return os.b_2.h((Context) this.target);
            case 2: return os.b_2.e((Context) this.target);
            case 3: return os.b_2.f((Context) this.target);
            // Any kind outside 0 to 3 casts the stored object to ts, so this works only when the
            // Context passed in is also a ts.
            default: return ts.c((ts) this.target);
        }
    }
}
