/*
 * Provides listener hooks shaped like first-frame, load, DRM, decoder, playing-state and
 * buffer-size callbacks. Each body is empty, so calling any of them ignores every argument, null
 * included, and changes no state.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.yv;

/** No-op listener callbacks. */
public final class PlayerEventReporter {
    public static void onFirstFrame(ac_2 listener, long timeUs){}
    public static void onLoadError(ac_2 listener, Exception exception){}
    public static void onLoadCompleted(ac_2 listener, yv mediaLoadData, cn loadEventInfo){}
    public static void onDrmError(ac_2 listener, Exception exception){}
    public static void onDecoderInitializing(ac_2 listener, ym renderer){}
    public static void onPlayingChanged(ac_2 listener, boolean playing){}
    /**
     * This does nothing with the int and two longs, so their units never matter here.
     */
    public static void onBufferSizeChanged(ac_2 listener, int bufferSize, long bufferSizeMs, long elapsedMs){}
    public static void onDecoderReleased(ac_2 listener, ym renderer){}
    public static void onDecoderInitialized(ac_2 listener, String decoderName, long initializedTimestampMs, long initializationDurationMs){}
    public static void onDecoderNameResolved(ac_2 listener, String decoderName){}
}
