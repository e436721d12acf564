/*
 * Offers one static size hook whose empty body ignores every argument.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.pv0;

/**
 * No-op size callback.
 */
public final class VideoSizeNotifier {
    public static void onVideoSizeChanged(pv0 target, float width, float height) {
    }
}
