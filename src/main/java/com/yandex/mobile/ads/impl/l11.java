/*
 * A named thread that holds the lock of the cache argument, opens the condition variable, then
 * calls m11.a and m11.b on the cache and requires the second result to be non-null.
 */
package com.yandex.mobile.ads.impl;

import android.os.ConditionVariable;

import java.util.Objects;

public final class l11 extends Thread {

    public final m11 c;
    public final ConditionVariable b;

    public l11(
        m11 cache,
        ConditionVariable initCondition
    ) {
        super("ExoPlayer:SimpleCacheInit");
        this.c = cache;
        this.b = initCondition;
    }

    @Override
    public final void run() {
        synchronized (this.c) {
            this.b.open();
            m11.a(this.c);
            Objects.requireNonNull(m11.b(this.c));
        }
    }
}
