/*
 * Binder interface for pushing zzs ad settings to the other side and asking it whether ads are
 * enabled.
 */
package ads.service;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzs;

public interface AdSettingsCallback extends IInterface {

    void setAdSettings(zzs settings);

    boolean isAdEnabled();
}
