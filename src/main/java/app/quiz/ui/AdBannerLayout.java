package app.quiz.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import app.ads.BaseBannerAd;

/**
 * The class for a banner ad and two layout heights: with and without an ad.
 */
public class AdBannerLayout {

    public LicenseChecker purchases;
    public LinearLayout adContainer;
    public BaseBannerAd adLoader;

    /**
     * The constructor.
     * @param activity Game activity
     * @param purchases Instance of a class to check access permissions.
     * @param adContainer Layout
     * @param adLoader Banner ad loader.
     */
    public AdBannerLayout(Activity activity, LicenseChecker purchases, LinearLayout adContainer, BaseBannerAd adLoader) {
        this.purchases = purchases;
        this.adContainer = adContainer;
        this.adLoader = adLoader;
        if (!purchases.isAdsOff()) {
            DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
            float widthPixels = displayMetrics.widthPixels;
            float density = displayMetrics.density;
            // The banner width is passed in density-independent pixels: a 1080 px wide screen at
            // density 3.0 gives 1080 / 3.0 = 360.
            float adWidth = widthPixels / density;

            adLoader.addToLayout(adWidth, adContainer);

        } else {
            // With ads off, no banner is added and the container shrinks to 70% of its height,
            // e.g. 100 px becomes 70 px. The int cast truncates.
            adContainer.getLayoutParams().height = (int) (adContainer.getLayoutParams().height * 0.7);
        }
    }

    /**
     * The method must be used after purchases. Refresh layout, remove the ad if necessary.
     */
    public void refreshAdLayout() {
        // The banner is destroyed and the height cut only when a banner is present and ads are now
        // off. Both conditions must hold.
        if (adLoader.hasAd() && purchases.isAdsOff()) {
            adLoader.destroy();
            adContainer.getLayoutParams().height = (int) (adContainer.getLayoutParams().height * 0.7);
        }
    }
}
