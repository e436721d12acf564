/*
 * Error listener for one URL load: it logs the URL with the error text and completes the future
 * with null, so anyone waiting on it gets null rather than an exception.
 */
package ads.runtime;

import com.google.android.gms.internal.ads.zzane;
import com.google.android.gms.internal.ads.zzanj;
import com.google.android.gms.internal.ads.zzcbn;

public final class UrlLoadErrorListener implements zzane {

    public final String url;
    public final ResponseFuture future;

    public UrlLoadErrorListener(String url, ResponseFuture future) {
        this.url = url;
        this.future = future;
    }

    @Override
    public final void zza(zzanj error) {
        String details = error.toString();
        zzcbn.zzj("Failed to load URL: " + this.url + "\n" + details);
        this.future.complete(null);
    }
}
