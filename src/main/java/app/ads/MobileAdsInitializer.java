/*
 * Starts the Google Mobile Ads SDK at most once per process and offers a locale check for Russia;
 * consentInformation is a shared static that other classes read.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.ump.ConsentInformation;

import java.util.concurrent.atomic.AtomicBoolean;

public class MobileAdsInitializer
{
	public static ConsentInformation consentInformation = null;
	public static final AtomicBoolean initStarted = new AtomicBoolean(false);

	public static void initialize(Activity activity)
	{
		// getAndSet marks the start atomically, so a second or concurrent call returns here
		// without initializing again.
		if (initStarted.getAndSet(true))
			return;

		// Completion status is ignored; the listener exists only because the SDK asks for one.
		OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
			@Override
			public void onInitializationComplete(InitializationStatus status)
			{
			}
		};

		MobileAds.initialize(activity, listener);
  	}

	public static boolean isRussia(Activity activity)
	{
		return activity.getResources().getConfiguration().locale.getCountry().equals("RU");
	}
}
