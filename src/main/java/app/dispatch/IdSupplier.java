package app.dispatch;

import com.yandex.mobile.ads.impl.n51;
import com.yandex.mobile.ads.impl.ob_2;

/** Supplier that builds an ob_2.a_2 value from a fixed int key. */
public final class IdSupplier implements n51 {
    public final int kind;
    public final int key;

    /**
     * Argument order is key first, then kind. Swapping them silently selects the other method.
     */
    public IdSupplier(int key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object get() {
        // Nonzero kind calls c with the key. Zero calls d.
        if (this.kind != 0) {
            return ob_2.a_2.c(this.key);
        }
        return ob_2.a_2.d(this.key);
    }
}
