/*
 * Supplies objects through n51. Kind 0 returns jo.c() on each get, and any other kind builds a new
 * do_ each time.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.do_;
import com.yandex.mobile.ads.impl.jo;
import com.yandex.mobile.ads.impl.n51;

/** Supplier of new instances, chosen by kind. */
public final class ObjectFactory implements n51 {
    /**
     * Shared instances for the two kinds. Use primaryFactory for kind 0 and secondaryFactory for
     * kind 1.
     */
    public static final ObjectFactory primaryFactory = new ObjectFactory(0);
    public static final ObjectFactory secondaryFactory = new ObjectFactory(1);

    public final int kind;

    public ObjectFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (this.kind != 0) {
            return new do_();
        }
        return jo.c();
    }
}
