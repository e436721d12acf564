/*
 * Provides player hooks shaped like seek, error, discontinuity, format, decoder, load and output
 * callbacks. Every body is empty, so each call ignores its arguments, null included, and has no
 * effect.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.cn;
import com.yandex.mobile.ads.impl.sf1;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.impl.yv;

/** No-op listener callbacks. */
public final class PlayerEventLogger {
    public static void onSeekStarted(sf1 player, int windowIndex, long positionMs){}
    public static void onPlayerError(sf1 player, Exception error){}
    public static void onPositionDiscontinuity(sf1 player, int windowIndex, long positionMs){}
    public static void onFormatChanged(sf1 player, wf1 format){}
    public static void onDecoderEnabled(sf1 player, ym renderer){}
    public static void onDecoderDisabled(sf1 player, ym renderer){}
    public static void onLoadStarted(sf1 player, yv info, cn loadEvent){}
    /**
     * Like the other hooks, this one does nothing with the decoder name or the two long values.
     */
    public static void onDecoderReady(sf1 player, String decoderName, long timestampMs, long positionMs){}
    public static void onDecoderCreated(sf1 player, String decoderName){}
    public static void onOutputStarted(sf1 player, Object output, long timestampMs){}
}
