// Stand-in for the Google Mobile Ads (AdMob) SDK: com.google.android.gms.ads.initialization.InitializationStatus.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
