/*
 * Wraps a Yandex rewarded ad that each load call creates anew and hooks to a
 * YandexRewardedListener; show runs only once the ad exists and reports loaded.
 */
package app.ads;

import android.app.Activity;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.rewarded.RewardedAd;

import adbase.FullScreenAd;

public class YandexRewarded extends FullScreenAd
{
	public RewardedAd rewardedAd;

    public YandexRewarded(Activity activity, String adUnitId)
    {
        super(activity, adUnitId, 2);
    }

	@Override
	public void show()
	{
        if(this.isReady())
	    	this.rewardedAd.show();
	}

    @Override
    public boolean isReady()
    {
        // isLoaded is checked too because the object exists from the start of load, before the
        // request completes.
        return this.rewardedAd != null && rewardedAd.isLoaded();
    }

    @Override
    public void load()
    {
        this.rewardedAd = null;
        this.rewardedAd = new RewardedAd(this.activity);
        this.rewardedAd.setAdUnitId(this.adUnitId);
        AdRequest adRequest = new AdRequest.Builder().build();
        rewardedAd.setRewardedAdEventListener(new YandexRewardedListener(this));
        rewardedAd.loadAd(adRequest);
    }

}
