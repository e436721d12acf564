package util;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers for code that has to know whether it runs on the main thread.
 */
public final class MainThread {

    /**
     * `Handler` bound to the main looper.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static boolean isMainThread() {
        // Compares thread identity with the main looper's thread.
        return Intrinsics.areEqual(Thread.currentThread(), Looper.getMainLooper().getThread());
    }
}
