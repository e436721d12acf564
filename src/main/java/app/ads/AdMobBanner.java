/*
 * Builds an AdMob banner view sized to a given width and a height taken from an integer resource,
 * adds it to a LinearLayout and starts loading an ad; hasAd reports whether a view exists and
 * destroy tears it down.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import net.prirenia.moviequiz.R;

public class AdMobBanner extends BaseBannerAd
{
	public AdView bannerView = null;

	public AdMobBanner(Activity activity, String adUnitId)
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
		bannerView = new AdView(this.activity);
		// The height comes from an app resource while the width is the caller's float truncated to
		// int, e.g. 320.9 becomes 320.
		int bannerHeight = this.activity.getResources().getInteger(R.integer.banner_bottom_ads_height);
		bannerView.setAdSize(new AdSize((int)width, bannerHeight));
		bannerView.setAdUnitId(adUnitId);
		layout.addView(bannerView);

		AdRequest request = new AdRequest.Builder().build();
		bannerView.loadAd(request);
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
