/*
 * Defers one of two static vk1 calls on a BidderTokenLoadListener. Kind 0 calls vk1.e, and any
 * other kind calls vk1.c, each with the stored listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.common.BidderTokenLoadListener;
import com.yandex.mobile.ads.impl.vk1;

/**
 * Posts one of two vk1 callbacks to a BidderTokenLoadListener.
 */
public final class TokenLoadRunnable implements Runnable {
    public final int kind;
    public final BidderTokenLoadListener listener;

    public TokenLoadRunnable(BidderTokenLoadListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                vk1.e(this.listener);
                return;
            default:
                vk1.c(this.listener);
                return;
        }
    }
}
