/*
 * Captures a listener Set and a VideoAd so that one of five static e40 calls, chosen by mode, can
 * run later as a Runnable.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

/**
 * Runs one of the {@link e40} events for a video ad on a listener set.
 */
public final class VideoAdEventTask implements Runnable {
    public final int mode;
    public final Set listeners;
    public final VideoAd videoAd;

    /**
     * The Set reference is kept as given, so changes made to it before run are visible to the e40
     * call.
     */
    public VideoAdEventTask(Set listeners, VideoAd videoAd, int mode) {
        this.mode = mode;
        this.listeners = listeners;
        this.videoAd = videoAd;
    }

    @Override
    public void run() {
        // Modes 0 to 3 map to e40.p, n, o and j; any other value reaches e40.r.
        switch (mode) {
            case 0:
                e40.p(listeners, videoAd);
                break;
            case 1:
                e40.n(listeners, videoAd);
                break;
            case 2:
                e40.o(listeners, videoAd);
                break;
            case 3:
                e40.j(listeners, videoAd);
                break;
            default:
                e40.r(listeners, videoAd);
                break;
        }
    }
}
