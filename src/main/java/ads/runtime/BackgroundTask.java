/*
 * Runs one of five background jobs through a single Callable. The taskType set by each constructor
 * picks the job, and the untyped slots first and second hold its inputs. Type 0 resolves a
 * user-agent string from shared preferences, falling back to WebSettings. Type 1 fetches click
 * signals for a query, type 2 generates signals from a zzcai bundle, type 3 builds an app-info map
 * for a package, and type 4 loads a stored value by key. call() casts the slots back to the types
 * the matching constructor stored.
 */
package ads.runtime;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.webkit.WebSettings;

import com.google.android.gms.internal.ads.zzcai;

import java.util.HashMap;
import java.util.concurrent.Callable;

import measurement.AppInfo;
import measurement.MeasurementHost;
import measurement.StoreProvider;
import signals.ClickSignalsBridge;
import signals.SignalGenerator;

public final class BackgroundTask implements Callable {

    /**
     * Fixed by the constructor and switched on in call(); any value outside 0 to 3 falls into the
     * type 4 branch.
     */
    public final int taskType;
    public Object first;
    public Object second;

    public BackgroundTask(Context gmsContext, Context localContext) {
        this.taskType = 0;
        this.first = gmsContext;
        this.second = localContext;
    }

    public BackgroundTask(com.google.android.gms.measurement.internal.e_2 storeProvider, String packageName) {
        this.taskType = 3;
        this.first = storeProvider;
        this.second = packageName;
    }

    public BackgroundTask(ClickSignalsBridge bridge, String query) {
        this.taskType = 1;
        this.first = bridge;
        this.second = query;
    }

    public BackgroundTask(SignalGenerator generator, zzcai params) {
        this.taskType = 2;
        this.first = generator;
        this.second = params;
    }

    /**
     * The slots are swapped compared with the other constructors: the key goes into first and the
     * host into second, and the default branch of call() reads them that way.
     */
    public BackgroundTask(MeasurementHost host, String key) {
        this.taskType = 4;
        this.second = host;
        this.first = key;
    }

    @Override
    public final Object call() {
        String str = "";
        switch (this.taskType) {
            case 0:
                Context context = (Context) this.first;
                Context localContext = (Context) this.second;
                boolean persist = false;
                android.content.SharedPreferences sharedPreferences = null;
                // A non-null Play Services context takes precedence for the preferences.
                // localContext is read only when that context is null, but the WebSettings
                // fallback needs it in both cases.
                if (context != null) {
                    AdLogger.log("Attempting to read user agent from Google Play Services.");
                    sharedPreferences = context.getSharedPreferences("admob_user_agent", 0);
                } else {
                    AdLogger.log("Attempting to read user agent from local cache.");
                    sharedPreferences = localContext.getSharedPreferences("admob_user_agent", 0);
                }
                String string = sharedPreferences.getString("user_agent", str);
                // A missing entry returns the default, which TextUtils.isEmpty treats like a
                // stored empty value, so both cases fall back to WebSettings.
                if (TextUtils.isEmpty(string)) {
                    AdLogger.log("Reading user agent from WebSettings");
                    string = WebSettings.getDefaultUserAgent(localContext);
                    // Only the local cache is written back; the Play Services copy is read-only.
                    if (context == null) {
                        persist = true;
                    }
                    if (persist) {
                        sharedPreferences.edit().putString("user_agent", string).apply();
                        AdLogger.log("Persisting user agent.");
                    }
                }
                return string;
            case 1:
                return ((ClickSignalsBridge) this.first).getClickSignals((String) this.second);
            case 2:
                SignalGenerator signalGenerator = (SignalGenerator) this.first;
                zzcai params = (zzcai) this.second;
                Context generatorContext = signalGenerator.context;
                return signalGenerator.generateSignals(generatorContext, params.zza, params.zzb, params.zzc, params.zzd);
            case 3:
                StoreProvider storeProvider = (com.google.android.gms.measurement.internal.e_2) this.first;
                String packageName = (String) this.second;
                AppInfo appInfo = storeProvider.getStore().getAppInfo(packageName);
                HashMap map = new HashMap();
                map.put("platform", "android");
                map.put("package_name", packageName);
                // A fixed constant, added whether or not the store has app info.
                map.put("gmp_version", 82001L);
                // When the store has no record for the package, the map still holds platform,
                // package_name and gmp_version but no version fields.
                if (appInfo != null) {
                    String appVersion = appInfo.getAppVersion();
                    // app_version is added only when non-null, while both integer versions are
                    // added whenever appInfo exists.
                    if (appVersion != null) {
                        map.put("app_version", appVersion);
                    }
                    map.put("app_version_int", appInfo.getAppVersionInt());
                    map.put("dynamite_version", appInfo.getDynamiteVersion());
                }
                return map;
            default:
                MeasurementHost host = (MeasurementHost) this.second;
                host.service.ensureReady();
                return host.service.getStorage().load((String) this.first);
        }
    }
}
