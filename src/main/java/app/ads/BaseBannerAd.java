/*
 * Holds the activity and ad unit id shared by banner subclasses, which implement adding a banner
 * to a layout, checking for it and destroying it.
 */
package app.ads;

import android.app.Activity;
import android.widget.LinearLayout;

public abstract class BaseBannerAd
{
	public Activity activity;
	public String adUnitId;

	public BaseBannerAd(Activity activity, String adUnitId)
	{
		this.activity = activity;
		this.adUnitId = adUnitId;
	}

	public abstract boolean hasAd();
	public abstract void addToLayout(float width, LinearLayout layout);
	public abstract void destroy();
}
