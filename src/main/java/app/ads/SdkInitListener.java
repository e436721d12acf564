package app.ads;

import android.app.Activity;
import android.util.Log;

/**
 * Receives the consent or SDK setup result; an error is only logged and never stops the ads path.
 */
public final class SdkInitListener implements c8.b_2.a_2 {
    public final Activity activity;

    public SdkInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(c8.e_2 error) {
        Activity act = this.activity;
        if (error != null) {
            String message = String.format("%s: %s", error.a, error.b);
            Log.w("MovieQuiz", message);
        }

        // Ads are initialized only when the SDK reports that requests are allowed.
        if (MobileAdsInitializer.sdkInstance.canRequestAds()) {
            MobileAdsInitializer.initialize(act);
        }
    }
}
