/*
 * Holds hooks shaped like upstream-discarded, load-error, completed, started and canceled
 * callbacks. Each body is empty, so every argument is ignored, including null ones, and a call has
 * no effect.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.dc0;
import com.yandex.mobile.ads.impl.nc0;
import com.yandex.mobile.ads.impl.oc0;
import com.yandex.mobile.ads.impl.v80;

import java.io.IOException;

/** No-op load event callbacks. */
public final class LoadEventReporter {
    public static void onUpstreamDiscarded(oc0 listener, int index, nc0.b_2 periodId, v80 loadInfo, dc0 loadData){}
    public static void onLoadError(oc0 listener, int index, nc0.b_2 periodId, v80 loadInfo, dc0 loadData, IOException error, boolean canceled){}
    public static void onLoadCompleted(oc0 listener, int index, nc0.b_2 periodId, v80 loadInfo, dc0 loadData){}
    public static void onLoadStarted(oc0 listener, int index, nc0.b_2 periodId, dc0 loadData){}
    public static void onLoadCanceled(oc0 listener, int index, nc0.b_2 periodId, v80 loadInfo, dc0 loadData){}
}
