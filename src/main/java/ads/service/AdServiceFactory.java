/*
 * Binder interface declaring factory methods that each build an ad-related object from an
 * ObjectWrapper plus call-specific settings. Eleven of the thirteen methods take an int version,
 * and nine also take a zzbpr adapter factory. The banner, interstitial, search and app-open
 * methods take a zzq config and an ad unit id and return an AdManager, so one implementation type
 * serves all four formats.
 */
package ads.service;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzq;
import com.google.android.gms.internal.ads.zzbgm;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzble;
import com.google.android.gms.internal.ads.zzbpr;
import com.google.android.gms.internal.ads.zzbti;
import com.google.android.gms.internal.ads.zzbtp;
import com.google.android.gms.internal.ads.zzbxj;
import com.google.android.gms.internal.ads.zzcae;

import wrapper.ObjectWrapper;

public interface AdServiceFactory extends IInterface {

    AdManager createBannerAdManager(ObjectWrapper wrapper, zzq adConfig, String adUnitId, zzbpr adapterFactory, int version);

    zzcae createNativeAdBuilder(ObjectWrapper wrapper, zzbpr adapterFactory, int version);

    /**
     * The options argument comes after the version number, unlike every other builder here.
     */
    zzble createRewardedAdManager(ObjectWrapper wrapper, zzbpr adapterFactory, int version, zzblb options);

    AdLoaderBuilder createAdLoaderBuilder(ObjectWrapper wrapper, String adUnitId, zzbpr adapterFactory, int version);

    /**
     * Among the AdManager factories, this is the only one without an adapter factory.
     */
    AdManager createInterstitialAdManager(ObjectWrapper wrapper, zzq adConfig, String adUnitId, int version);

    zzbti createVideoAdBuilder(ObjectWrapper wrapper, zzbpr adapterFactory, int version);

    zzbxj createAdSlot(ObjectWrapper wrapper, String adUnitId, zzbpr adapterFactory, int version);

    AdManager createSearchAdManager(ObjectWrapper wrapper, zzq adConfig, String adUnitId, zzbpr adapterFactory, int version);

    /**
     * The only method that takes two wrappers, and one of two that take no version.
     */
    zzbgm createAdInfo(ObjectWrapper wrapper, ObjectWrapper secondWrapper);

    AdManager createAppOpenAdManager(ObjectWrapper wrapper, zzq adConfig, String adUnitId, zzbpr adapterFactory, int version);

    NativeAdDelegate createNativeAdDelegate(ObjectWrapper wrapper, zzbpr adapterFactory, int version);

    AdTracker createAdTracker(ObjectWrapper wrapper, int version);

    /**
     * Takes only the wrapper, with no adapter factory or version.
     */
    zzbtp createAdUnitInfo(ObjectWrapper wrapper);
}
