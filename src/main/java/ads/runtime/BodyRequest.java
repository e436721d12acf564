/*
 * Request subclass that carries its own headers, body bytes and a zzcbm callback. Each delivered
 * string goes to the callback before the base class receives it.
 */
package ads.runtime;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanf;
import com.google.android.gms.internal.ads.zzaoe;
import com.google.android.gms.internal.ads.zzcbm;

import java.util.Collections;
import java.util.Map;

public final class BodyRequest extends zzaoe {

    public final Map headers;
    public final byte[] body;
    public final zzcbm callback;

    public BodyRequest(int method, String url, zzanf listener, zzane errorListener, byte[] body, Map headers, zzcbm callback) {
        super(method, url, listener, errorListener);
        this.callback = callback;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public final Map zzl() {
        Map map = this.headers;
        // A null header map is reported as an empty map rather than null.
        return map == null ? Collections.emptyMap() : map;
    }

    @Override
    public final void zzo(Object obj) {
        String str = (String) obj;
        // zzo calls super.zzz directly instead of the zzz override, so the callback fires once per
        // delivery, not twice.
        this.callback.zzg(str);
        super.zzz(str);
    }

    @Override
    public final void zzz(String str) {
        this.callback.zzg(str);
        super.zzz(str);
    }

    @Override
    public final byte[] zzx() {
        byte[] bArr = this.body;
        return bArr == null ? null : bArr;
    }
}
