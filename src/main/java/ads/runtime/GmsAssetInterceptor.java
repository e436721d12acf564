/*
 * Network stack wrapper that tries to serve some requests from Google Play services assets before
 * falling back to the wrapped zzano stack. A request is a candidate only if its zza() returns 0
 * and its URL fully matches the regex held by the zzep flag. zzcbg.zzs must also accept the
 * context with the fixed constant passed to it.
 */
package ads.runtime;

import android.content.Context;

import client.ClientEnvironment;
import client.ClientFlags;

import com.google.android.gms.internal.ads.zzamw;
import com.google.android.gms.internal.ads.zzana;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzano;
import com.google.android.gms.internal.ads.zzanp;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzblz;
import com.google.android.gms.internal.ads.zzcbg;

import java.util.regex.Pattern;

public final class GmsAssetInterceptor extends zzanp {
    public final Context context;

    public GmsAssetInterceptor(Context context, zzano stack) {
        super(stack);
        this.context = context;
    }

    @Override
    public final zzamw zza(zzana request) throws zzanj {
        if (request.zza() == 0) {
            String url = request.zzk();
            zzbcu flag = zzbdc.zzep;
            ClientFlags clientFlags = ClientFlags.instance;
            // Pattern.matches requires the whole URL to match, not just a substring of it.
            if (Pattern.matches((String) clientFlags.registry.zza(flag), url)) {
                Context appContext = this.context;
                zzcbg clientUtil = ClientEnvironment.instance.util;
                if (zzcbg.zzs(appContext, 13400000)) {
                    zzamw response = new zzblz(this.context).zza(request);
                    // A null asset response is logged and the request falls through to the normal
                    // stack instead of failing.
                    if (response != null) {
                        AdLogger.log("Got gmscore asset response: ".concat(String.valueOf(request.zzk())));
                        return response;
                    }
                    AdLogger.log("Failed to get gmscore asset response: ".concat(String.valueOf(request.zzk())));
                }
            }
        }
        return super.zza(request);
    }
}
