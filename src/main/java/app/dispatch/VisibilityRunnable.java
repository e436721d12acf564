/*
 * Carries a boolean to one of two targets. The constructor that is used sets kind and the target
 * type, and run casts the Object field back before the call.
 */
package app.dispatch;

import android.view.ViewGroup;

import com.yandex.mobile.ads.impl.ac_2;
import com.yandex.mobile.ads.impl.sg1;

/**
 * Posts a boolean callback to an ac_2.a_2 listener or applies it to a ViewGroup.
 */
public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean visible;

    public VisibilityRunnable(ac_2.a_2 listener, boolean visible) {
        // Kind 0 later calls ac_2.a_2.f with the listener and the flag.
        this.kind = 0;
        this.target = listener;
        this.visible = visible;
    }

    public VisibilityRunnable(ViewGroup view, boolean visible) {
        // Kind 1 later calls sg1.c with the ViewGroup and the flag.
        this.kind = 1;
        this.target = view;
        this.visible = visible;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ac_2.a_2.f((ac_2.a_2) this.target, this.visible);
                return;
            default:
                sg1.c((ViewGroup) this.target, this.visible);
                return;
        }
    }
}
