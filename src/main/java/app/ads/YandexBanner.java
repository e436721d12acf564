/*
 * Builds a Yandex banner view with a sticky size computed from the given width, adds it to a
 * LinearLayout and starts loading an ad; destroy hides, detaches and destroys the view and clears
 * the field so hasAd becomes false.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;

public class YandexBanner extends BaseBannerAd
{
	public BannerAdView bannerView = null;

	public YandexBanner(Activity activity, String adUnitId)
	{
		super(activity, adUnitId);
	}

	@Override
	public boolean hasAd()
	{
		return this.bannerView != null;
	}

	@Override
	public void addToLayout(float width, LinearLayout layout)
	{
		bannerView = new BannerAdView(activity);
		bannerView.setAdUnitId(adUnitId);
		// The width is truncated to int before the SDK derives the sticky banner size for the
		// activity.
		bannerView.setAdSize(AdSize.stickySize(activity, (int)width));
		layout.addView(bannerView);

		AdRequest adRequest = new AdRequest.Builder().build();
		bannerView.loadAd(adRequest);
	}

	@Override
	public void destroy()
	{
		// The view is hidden, removed from its layout, destroyed and dereferenced.
		if(bannerView != null)
		{
			bannerView.setVisibility(View.GONE);
			((ViewGroup) bannerView.getParent()).removeView(bannerView);
			bannerView.destroy();
			bannerView = null;
		}
	}
}
