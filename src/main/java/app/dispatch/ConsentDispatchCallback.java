package app.dispatch;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.ads.SdkInitListener;

/**
 * Receives a successful consent update for the activity that asked for it.
 */
public final class ConsentDispatchCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final int kind;
    public final Activity activity;

    public ConsentDispatchCallback(Activity activity) { this.kind = 4; this.activity = activity; }

    @Override
    public void onConsentInfoUpdateSuccess() {
        SdkInitListener callback = new SdkInitListener(activity);
        // When ads may already be requested, the listener is completed with null and no form is
        // loaded.
        if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
            callback.onConsentFormDismissed(null);
        } else {
            // Load the consent form and show it if one is required; load failures go straight to
            // the listener.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, callback);
        }
    }
}
