// Stand-in for the Google User Messaging Platform (consent) SDK: com.google.android.ump.UserMessagingPlatform.
// The consent status is kept in the app's SharedPreferences, as the real SDK keeps it across runs.
// An update reports that no consent form is required, so ads may be requested afterwards.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {

    private static final String PREFS = "ump_consent_stand_in";
    private static final String KEY_STATUS = "consent_status";

    public static ConsentInformation getConsentInformation(Context context) {
        return new StoredConsentInformation(context.getApplicationContext());
    }

    /**
     * Calls the listener with null when ads may already be requested; there is never a form to
     * show otherwise, so the listener gets an error then.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity,
            ConsentForm.OnConsentFormDismissedListener listener) {
        if (getConsentInformation(activity).canRequestAds()) {
            listener.onConsentFormDismissed(null);
        } else {
            listener.onConsentFormDismissed(new FormError(FormError.ErrorCode.INVALID_OPERATION,
                    "Consent information has not been updated, no consent form is available."));
        }
    }

    static final class StoredConsentInformation implements ConsentInformation {
        private final SharedPreferences prefs;

        StoredConsentInformation(Context context) {
            prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
            prefs.edit().putInt(KEY_STATUS, ConsentStatus.NOT_REQUIRED).apply();
            // onFailure is never called here; the SDK calls it when the update fails.
            new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdateSuccess);
        }

        @Override
        public boolean canRequestAds() {
            return prefs.getInt(KEY_STATUS, ConsentStatus.UNKNOWN) == ConsentStatus.NOT_REQUIRED;
        }
    }
}
