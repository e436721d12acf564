// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.rewarded.RewardedAd.
// loadAd always succeeds (onAdLoaded on the main looper). show plays nothing: on the main looper
// it reports shown, then the reward, then dismissed, and the ad is no longer loaded.
package com.yandex.mobile.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequest;

public final class RewardedAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RewardedAdEventListener listener;
    private boolean loaded;

    public RewardedAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setRewardedAdEventListener(RewardedAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest adRequest) {
        mainHandler.post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdShown();
                // Always rewards here; the SDK rewards only when the ad was watched through.
                listener.onRewarded(new Reward() {});
                listener.onAdDismissed();
            }
        });
    }
}
