/*
 * Accepts a j61 and a list and does nothing with either.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.j61;

import java.util.List;

/** No-op callback. */
public final class StubTrackListeners {
    @Deprecated
    public static void notifyTracks(j61 output, List listeners) {
    }
}
