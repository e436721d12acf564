/*
 * Supplies ut arrays: both no-argument methods return a new zero-length array, while the
 * three-argument form ignores uri and headers and returns factory.a().
 */
package app.dispatch;

import android.net.Uri;

import com.yandex.mobile.ads.impl.ut;
import com.yandex.mobile.ads.impl.yt;

import java.util.Map;

/**
 * Extractor array helpers.
 */
public final class EmptyExtractors {
    public static ut[] emptyExtractors() {
        return new ut[0];
    }

    public static ut[] createExtractors() {
        return emptyExtractors();
    }

    public static ut[] createExtractors(yt factory, Uri uri, Map responseHeaders) {
        return factory.a();
    }
}
