/*
 * Accepts an os.a_2 value and does nothing with it.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.os;

/** No-op callback. */
public final class ConfigHelper {
    public static void apply(os.a_2 config) {
    }
}
