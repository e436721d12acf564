// Stand-in for the Yandex Mobile Ads SDK (public API): com.yandex.mobile.ads.banner.AdSize.
// Sizes are in dp. A sticky size keeps the given width and takes the smallest banner height, 50 dp.
package com.yandex.mobile.ads.banner;

import android.content.Context;

public final class AdSize {

    private final int width;
    private final int height;

    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize stickySize(Context context, int width) {
        return new AdSize(width, 50);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
