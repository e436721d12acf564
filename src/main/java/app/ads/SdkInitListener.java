/*
 * Runs when the consent form is dismissed: logs any form error, then starts the ads SDK only if
 * the shared consent information allows ad requests.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SdkInitListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;

    public SdkInitListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        if (error != null) {
            String message = String.format("%s: %s", error.getErrorCode(), error.getMessage());
            Log.w("MovieQuiz", message);
        }

        // Checked even after an error; consentInformation must be set before this runs.
        if (MobileAdsInitializer.consentInformation.canRequestAds()) {
            MobileAdsInitializer.initialize(activity);
        }
    }
}
