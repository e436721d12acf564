package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;

import app.tasks.e0_2;
import app.tasks.g0_2;

import java.util.concurrent.atomic.AtomicBoolean;

import m4.s2_2;
import m4.t2_2;
import m4.w_2;

public class MobileAdsInitializer
{
	public static c8.c_2 sdkInstance = null;
	/**
	 * Guards initialize so that the whole sequence runs at most once per process.
	 */
	public static final AtomicBoolean initStarted = new AtomicBoolean(false);

	public static void initialize(Activity activity)
	{
		// getAndSet flips the flag atomically, so a second caller returns here even while the
		// first is still running.
		if (initStarted.getAndSet(true))
			return;

		// Completion status is ignored; the listener exists only because sdk.b queues one.
		k4.c_2 listener = new k4.c_2() {
			@Override
			public void a(k4.b_2 status)
			{
			}
		};

		t2_2 sdk = t2_2.c();

		// Under sdk.a, flag c means initialization is in progress and d means it has finished; c
		// is set before leaving the lock so concurrent callers only enqueue.
		synchronized (sdk.a)
		{
			// Initialization already running: only queue the listener
			if (sdk.c) {
				sdk.b.add(listener);
				return;
			}
			if (!sdk.d) {
				sdk.c = true;
				sdk.b.add(listener);
			} else {
				// Already initialized
				sdk.b();
				return;
			}
		}

		// Checked after the flags are set, so a null activity leaves c true and initStarted set,
		// and later calls will not retry.
		if (activity == null)
			throw new IllegalArgumentException("Context cannot be null.");

		synchronized (sdk.e)
		{
			try
			{
				sdk.a(activity);
				sdk.f.zzs(new s2_2(sdk));
				sdk.f.zzo(new zzbpo());
				sdk.g.getClass();
				sdk.g.getClass();
			}
			catch (RemoteException e) {
				zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
			}

			zzbdc.zza(activity);
			// Both flags must be true to initialize on a background thread; otherwise the work
			// runs synchronously on the caller's thread.
			if (((Boolean) zzbet.zza.zze()).booleanValue() && ((Boolean)w_2.d.c.zza(zzbdc.zzks)).booleanValue())
			{
				zzcbn.zze("Initializing on bg thread");
				zzcbc.zza.execute(new g0_2(sdk, activity));
			}
			else if(((Boolean) zzbet.zzb.zze()).booleanValue() && ((Boolean)w_2.d.c.zza(zzbdc.zzks)).booleanValue()) {
				zzcbc.zzb.execute(new e0_2(sdk, activity));
			}
			else
			{
				zzcbn.zze("Initializing on calling thread");
				sdk.e(activity);
			}
		}
  	}

	public static boolean isRussia(Activity activity)
	{
		// Compares against the upper-case ISO code; a locale with no country gives an empty string
		// and false.
		return activity.getResources().getConfiguration().locale.getCountry().equals("RU");
	}
}
