// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.common.MobileAds.
// initialize completes at once; the listener hears of it on the main looper.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {

    public static void initialize(Context context, InitializationListener initializationListener) {
        new Handler(Looper.getMainLooper()).post(initializationListener::onInitializationCompleted);
    }
}
