/*
 * Accepts a ze.f_2 value and does nothing with it.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ze;

/** No-op callback. */
public final class ReleaseHelper {
    public static void release(ze.f_2 owner) {
    }
}
