/*
 * Accepts a bc_2 and a gr0 and does nothing with either.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.bc_2;
import com.yandex.mobile.ads.impl.gr0;

/** No-op callback. */
public final class SourceHelper {
    public static void attach(bc_2 source, gr0 sink) {
    }
}
