// Stand-in for the Google Mobile Ads (AdMob) SDK: com.google.android.gms.ads.rewarded.RewardItem.
package com.google.android.gms.ads.rewarded;

/**
 * The SDK's RewardItem has getAmount and getType; this one has none.
 */
public interface RewardItem {
}
