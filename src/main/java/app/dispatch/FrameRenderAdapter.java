/*
 * Adapts MediaCodec's frame-rendered callback to static methods on ob_2 or p51. The constructor
 * that is used fixes kind. The callback then passes target, listener, codec and both timing values
 * through unchanged.
 */
package app.dispatch;

import android.media.MediaCodec;

import com.yandex.mobile.ads.impl.eb0;
import com.yandex.mobile.ads.impl.ob_2;
import com.yandex.mobile.ads.impl.p51;

/** Forwards frame-rendered callbacks to ob_2 or p51. */
public final class FrameRenderAdapter implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object target;
    public final eb0.c_2 listener;

    public FrameRenderAdapter(ob_2 codecAdapter, eb0.c_2 adapter) {
        // Kind 0 records that target is an ob_2, so onFrameRendered can cast it back.
        this.kind = 0;
        this.target = codecAdapter;
        this.listener = adapter;
    }

    public FrameRenderAdapter(p51 owner, eb0.c_2 adapter) {
        // Kind 1 records that target is a p51.
        this.kind = 1;
        this.target = owner;
        this.listener = adapter;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0:
                ob_2.a((ob_2) this.target, this.listener, mediaCodec, presentationTimeUs, nanoTime);
                break;
            default:
                p51.a((p51) this.target, this.listener, mediaCodec, presentationTimeUs, nanoTime);
                break;
        }
    }
}
