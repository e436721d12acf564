/*
 * Carries an int and a long to one of two static sf1.a_2 methods. The order of the constructor's
 * arguments sets kind; no separate flag is passed.
 */
package app.dispatch;

import com.yandex.mobile.ads.impl.sf1;

/**
 * Posts an (int, long) callback to an sf1.a_2 listener.
 */
public final class IndexedRunnable implements Runnable {
    public final int kind;
    public final sf1.a_2 listener;
    public final int index;
    public final long position;

    /**
     * An (int, long) argument order gives kind 0, which later calls f with index and then
     * position.
     */
    public IndexedRunnable(sf1.a_2 listener, int index, long position) {
        this.kind = 0;
        this.listener = listener;
        this.index = index;
        this.position = position;
    }

    /**
     * A (long, int) argument order gives kind 1, which later calls c with position and then index.
     */
    public IndexedRunnable(sf1.a_2 listener, long position, int index) {
        this.kind = 1;
        this.listener = listener;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                sf1.a_2.f(this.listener, this.index, this.position);
                return;
            default:
                sf1.a_2.c(this.listener, this.position, this.index);
                return;
        }
    }
}
