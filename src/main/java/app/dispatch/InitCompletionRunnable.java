/*
 * Lets an initialization-completed notice be posted for later. Run calls onInitializationCompleted
 * on the stored listener.
 */
package app.dispatch;

import com.yandex.mobile.ads.common.InitializationListener;

/**
 * Notifies an InitializationListener that initialization has completed.
 */
public final class InitCompletionRunnable implements Runnable {
    public final int kind;
    public final InitializationListener listener;

    public InitCompletionRunnable(InitializationListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Only a default branch exists, so kind never changes the outcome.
        switch (this.kind) {
            default:
                listener.onInitializationCompleted();
                break;
        }
    }
}
