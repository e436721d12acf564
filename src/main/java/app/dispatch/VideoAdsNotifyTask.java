/*
 * Captures a listener Set and a VideoAd so that one of four static e40 calls, chosen by mode, can
 * run later as a Runnable.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.Set;

/**
 * Runs one of the {@link e40} notifications for a video ad on a listener set.
 */
public final class VideoAdsNotifyTask implements Runnable {
    public final int mode;
    public final Set listeners;
    public final VideoAd videoAd;

    public VideoAdsNotifyTask(Set listeners, VideoAd videoAd, int mode) {
        this.mode = mode;
        this.listeners = listeners;
        this.videoAd = videoAd;
    }

    @Override
    public void run() {
        // Modes 0, 1 and 2 call e40.l, q and s; every other value, such as 3 or a negative, calls
        // e40.t.
        switch (mode) {
            case 0:
                e40.l(listeners, videoAd);
                break;
            case 1:
                e40.q(listeners, videoAd);
                break;
            case 2:
                e40.s(listeners, videoAd);
                break;
            default:
                e40.t(listeners, videoAd);
                break;
        }
    }
}
