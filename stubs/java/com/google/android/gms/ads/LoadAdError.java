// Stand-in for the Google Mobile Ads (AdMob) SDK: com.google.android.gms.ads.LoadAdError.
// Loads never fail in this stand-in, so none is made.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {

    private LoadAdError(String message) {
        super(message);
    }
}
