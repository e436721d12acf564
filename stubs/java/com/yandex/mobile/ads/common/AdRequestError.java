// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.common.AdRequestError.
// Loads never fail in this stand-in, so none is made.
package com.yandex.mobile.ads.common;

public abstract class AdRequestError {

    public abstract String getDescription();
}
