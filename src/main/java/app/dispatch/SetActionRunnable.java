/*
 * Defers one of five static kf1 operations on a set, chosen by kind. The field keeps a reference
 * to the caller's set, so changes made to it before run are seen.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.kf1;

import java.util.Set;

/**
 * Runs one of several kf1 operations on a set, chosen by kind.
 */
public final class SetActionRunnable implements Runnable {
    public final int kind;
    public final Set items;

    public SetActionRunnable(Set items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: kf1.g(items); return;
            case 1: kf1.j(items); return;
            case 2: kf1.h(items); return;
            case 3: kf1.f(items); return;
            // Kind 4 and any value outside 0 to 3 reach kf1.i.
            default: kf1.i(items); return;
        }
    }
}
