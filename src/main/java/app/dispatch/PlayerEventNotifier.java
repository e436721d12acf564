/*
 * Groups static methods whose first parameter is a dr0.b_2 listener and whose other parameters
 * carry values such as ints, booleans, a float, a List or Metadata. Every body is empty, so each
 * call returns at once, reads none of its arguments and changes no state. Null arguments are
 * accepted without error, and the methods can be called in any order.
 */
package app.dispatch;

import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.bc0;
import com.yandex.mobile.ads.impl.cm;
import com.yandex.mobile.ads.impl.dp;
import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.e81;
import com.yandex.mobile.ads.impl.ec0;
import com.yandex.mobile.ads.impl.ns;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.zq0;

import java.util.List;

/**
 * No-op player listener callbacks.
 */
public final class PlayerEventNotifier {
    public static void onSeekStarted(dr0.b_2 listener) {
    }

    public static void onAudioSessionChanged(dr0.b_2 listener, cm data) {
    }

    public static void onPlaybackStateChanged(dr0.b_2 listener, int state) {
    }

    public static void onLoadingChanged(dr0.b_2 listener, boolean isLoading) {
    }

    /**
     * Neither the flag nor the reason int is range-checked; any value, including negatives, is
     * ignored.
     */
    public static void onPlaybackSuppressed(dr0.b_2 listener, boolean isSuppressed, int reason) {
    }

    public static void onIsPlayingChanged(dr0.b_2 listener, boolean isPlaying) {
    }

    /**
     * Width and height are not compared or validated, so zero or negative sizes pass silently.
     */
    public static void onSurfaceSizeChanged(dr0.b_2 listener, int width, int height) {
    }

    @Deprecated
    public static void onLoadStarted(dr0.b_2 listener) {
    }

    public static void onTimelineChanged(dr0.b_2 listener, wf1 timeline) {
    }

    public static void onPlaybackSpeedChanged(dr0.b_2 listener, int speed) {
    }

    @Deprecated
    public static void onPlaybackParamsChanged(dr0.b_2 listener, boolean playWhenReady, int reason) {
    }

    /**
     * Any float, NaN included, is accepted and ignored.
     */
    public static void onVolumeChanged(dr0.b_2 listener, float volume) {
    }

    public static void onPlayerReleased(dr0.b_2 listener) {
    }

    /**
     * Both positions may be null or identical; nothing here inspects them.
     */
    public static void onPositionDiscontinuity(dr0.b_2 listener, dr0.c_2 oldPosition, dr0.c_2 newPosition, int reason) {
    }

    public static void onMediaItemTransition(dr0.b_2 listener, bc0 mediaItem, int reason) {
    }

    public static void onRepeatModeChanged(dr0.b_2 listener, int repeatMode) {
    }

    /**
     * The cues List is never iterated, so a null or empty list behaves the same as a full one.
     */
    @Deprecated
    public static void onCuesReceived(dr0.b_2 listener, List cues) {
    }

    public static void onAudioDecoderReleased(dr0.b_2 listener, dp counters) {
    }

    @Deprecated
    public static void onSeekProcessed(dr0.b_2 listener) {
    }

    public static void onShuffleModeChanged(dr0.b_2 listener, boolean isShuffling) {
    }

    public static void onDrmKeysLoaded(dr0.b_2 listener, ns session) {
    }

    public static void onVideoInputFormatChanged(dr0.b_2 listener, ec0 formats) {
    }

    public static void onMetadataReceived(dr0.b_2 listener, Metadata metadata) {
    }

    public static void onDrmSessionAcquired(dr0.b_2 listener, ns session) {
    }

    public static void onTracksChanged(dr0.b_2 listener, e81 tracks) {
    }

    public static void onStateInfoChanged(dr0.b_2 listener, dr0.a_2 state) {
    }

    public static void onVideoSizeReported(dr0.b_2 listener, zq0 size) {
    }

    public static void onPlayWhenReadyChanged(dr0.b_2 listener, boolean playWhenReady, int reason) {
    }
}
