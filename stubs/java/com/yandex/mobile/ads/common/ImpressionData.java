// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.common.ImpressionData.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
