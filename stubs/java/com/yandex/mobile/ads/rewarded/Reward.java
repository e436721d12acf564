// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.rewarded.Reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
}
