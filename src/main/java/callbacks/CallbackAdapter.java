/*
 * Adapts a Handler callback to one of two target objects. The constructor used fixes an int tag,
 * and handleMessage casts the target by that tag and returns whatever the matching static a method
 * returns as its handled flag.
 */
package callbacks;

import android.os.Handler;
import android.os.Message;

import com.yandex.mobile.ads.impl.r80;

public final class CallbackAdapter implements Handler.Callback {

    public final int kind;
    public final Object target; // Object the messages are handed to

    public CallbackAdapter(com.yandex.mobile.ads.exo.offline.c_2 target) {
        this.kind = 0;
        this.target = target;
    }

    public CallbackAdapter(r80 target) {
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                return com.yandex.mobile.ads.exo.offline.c_2.a((com.yandex.mobile.ads.exo.offline.c_2) target, message);
            default:
                return r80.a((r80) target, message);
        }
    }
}
