package app.dispatch;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.MobileAdsInitializer;
import app.ads.SdkInitListener;

/**
 * Receives a successful consent update for the activity that asked for it.
 */
public final class ConsentDispatchCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Object target;

    public ConsentDispatchCallback(Activity target) { this.kind = 4; this.target = target; }

    @Override
    public void onConsentInfoUpdateSuccess() {
        Activity activity = (Activity) this.target;
        ConsentInformation consentInformation = MobileAdsInitializer.consentInformation;
        SdkInitListener callback = new SdkInitListener(activity);
        ConsentForm.OnConsentFormDismissedListener dismissListener = callback;
        // When ads may already be requested, the listener is completed with null and no form is
        // loaded.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            callback.onConsentFormDismissed(null);
        } else {
            // Load the consent form and show it if one is required; load failures go straight to
            // the listener.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, dismissListener);
        }
    }
}
