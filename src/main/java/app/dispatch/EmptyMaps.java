package app.dispatch;

import com.yandex.mobile.ads.impl.lm;

import java.util.Collections;
import java.util.Map;

/**
 * Helper that returns an empty map for any {@link lm}.
 */
public final class EmptyMaps {
    /**
     * The handler is never read; an empty map comes back for any input, including null.
     */
    public static Map emptyMap(lm unusedHandler) {
        return Collections.emptyMap();
    }
}
