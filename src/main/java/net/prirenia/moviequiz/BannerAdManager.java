package net.prirenia.moviequiz;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

public class BannerAdManager {

    private CoinsAndPaymentsManager coinsAndPaymentsManager;
    private LinearLayout containerView;

    private AdView adView = null;

    private final double multiplierOfHeightContainerViewWhenAdsIsOff = 0.7;


    public BannerAdManager(final Activity activity, CoinsAndPaymentsManager coinsAndPaymentsManager, final LinearLayout containerView, final String adUnitId) {
        this.coinsAndPaymentsManager = coinsAndPaymentsManager;
        this.containerView = containerView;

        // With ads off, the stored layout height is scaled down by 0.7 at construction, so a 200px
        // container becomes 140px; this only has an effect when the layout params hold a fixed
        // pixel height.
        if (coinsAndPaymentsManager.isAdsOff())
            containerView.getLayoutParams().height = (int) (containerView.getLayoutParams().height * multiplierOfHeightContainerViewWhenAdsIsOff);
    }

    public void setBannerAdVisibility() {
        if (adView != null) {
            if (coinsAndPaymentsManager.isAdsOff()) {
                adView.setVisibility(View.GONE);
                // The container shrinks by 0.7 once ads are turned off, e.g. 200px becomes 140px;
                // clearing adView makes this run at most once per banner.
                containerView.getLayoutParams().height = (int) (containerView.getLayoutParams().height * multiplierOfHeightContainerViewWhenAdsIsOff);
                adView = null;
            }
        }
    }
}
