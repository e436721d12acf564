package app.dispatch;

import com.yandex.mobile.ads.impl.pg;
import com.yandex.mobile.ads.impl.pm;

/**
 * String form of a pm value.
 */
public final class DisplayNameHelper {
    // Reads pg.a so that pg is initialized together with this class.
    static {
        // Reading pg.a forces pg's static initialization when this class loads.
        pg initial = pg.a;
    }

    public static String toDisplayString(pm pattern) {
        return buildDisplayString(pattern);
    }

    /** Returns h, falling back to a.toString() when h is null. */
    public static String buildDisplayString(pm pattern) {
        // h is returned when set. Otherwise a.toString() is used, which throws if a is also null.
        String localName = pattern.h;
        if (localName == null) {
            localName = pattern.a.toString();
        }
        return localName;
    }
}
