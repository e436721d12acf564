/*
 * Message handler that wraps both dispatch entry points of its zzfqv base in crash reporting.
 */
package ads.runtime;

import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.zzfqv;

import core.AdServices;

public final class AdHandler extends zzfqv {

    public AdHandler(Looper looper) {
        super(looper);
    }

    @Override
    public final void handleMessage(Message message) {
        // Any Exception is reported under the tag AdMobHandler.handleMessage and then swallowed;
        // Errors are not caught here.
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdServices.instance.crashReporter.zzw(e, "AdMobHandler.handleMessage");
        }
    }

    @Override
    public final void zza(Message message) {
        // Unlike handleMessage, this path logs every Throwable and then rethrows it, so the
        // failure still reaches the caller.
        try {
            super.zza(message);
        } catch (Throwable th) {
            AdUtil adUtil = AdServices.instance.adUtil;
            AdUtil.logCrash(AdServices.instance.crashReporter.zzd(), th);
            throw th;
        }
    }
}
