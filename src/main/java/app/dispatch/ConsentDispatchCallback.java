package app.dispatch;

import android.app.Activity;
import android.view.Display;

import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.consent_sdk.zzbl;
import com.google.android.gms.internal.consent_sdk.zzbn;
import com.google.android.gms.internal.consent_sdk.zzcr;
import com.yandex.mobile.ads.exo.metadata.Metadata;
import com.yandex.mobile.ads.impl.dr0;
import com.yandex.mobile.ads.impl.r80;
import com.yandex.mobile.ads.impl.rs;
import com.yandex.mobile.ads.impl.wf1;
import com.yandex.mobile.ads.impl.yd1;
import com.yandex.mobile.ads.impl.ye1;
import com.yandex.mobile.ads.impl.yp0;

import app.ads.MobileAdsInitializer;
import app.ads.SdkInitListener;

/**
 * Dispatches listener, display and consent callbacks to the target selected
 * by the constructor used.
 */
public final class ConsentDispatchCallback implements r80.a_2, yp0, ye1.b_2.a_2, c8.c_2.b_2 {
    /**
     * The five constructors set values zero to four. Each interface method then casts target to
     * the type that constructor stored.
     */
    public final int kind;
    public final Object target;

    public ConsentDispatchCallback(Metadata target) { this.kind = 0; this.target = target; }
    public ConsentDispatchCallback(wf1 target) { this.kind = 1; this.target = target; }
    public ConsentDispatchCallback(yd1 target) { this.kind = 2; this.target = target; }
    public ConsentDispatchCallback(ye1 target) { this.kind = 3; this.target = target; }
    public ConsentDispatchCallback(Activity target) { this.kind = 4; this.target = target; }

    @Override
    public void invoke(Object event) {
        // Only kinds zero and one are meaningful here. Every other value falls to the wf1 cast and
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                rs.b_2.i(((Metadata) this.target), (dr0.b_2) event);
                break;
            default:
                rs.b_2.g(((wf1) this.target), (dr0.b_2) event);
                break;
        }
    }

    @Override
    public void a() {
        // Valid only for an instance built with the yd1 constructor, otherwise the cast throws.
        yd1.c(((yd1) this.target));
    }

    @Override
    public void a(Display display) {
        // Valid only for an instance built with the ye1 constructor.
        ye1.a(((ye1) this.target), display);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // Valid only for the Activity constructor, kind four.
        Activity activity = (Activity) this.target;
        c8.c_2 consentInformation = MobileAdsInitializer.sdkInstance;
        SdkInitListener callback = new SdkInitListener(activity);
        c8.b_2.a_2 dismissListener = callback;
        // When ads may already be requested, the listener is completed with null and no form is
        // loaded.
        if (zza.zza(activity).zzb().canRequestAds()) {
            callback.a(null);
        } else {
            // Load the consent form and show it; load failures go straight to the listener.
            zzbn formLoader = zza.zza(activity).zzc();
            // This call runs before the form loader is used. Keep the order.
            zzcr.zza();
            // The zzbl wrapper receives the success path. Failures go to the same SdkInitListener
            // through its a method.
            formLoader.zzb(new zzbl(activity, callback), dismissListener::a);
        }
    }
}
