/*
 * Creates threads through the platform's default thread factory and renames each one
 * PlayBillingLibrary-N, where N comes from a shared atomic counter starting at 1, so concurrent
 * callers still get distinct names: PlayBillingLibrary-1, then PlayBillingLibrary-2.
 */
package app.tasks;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Factory producing threads with a numbered name
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory;
    public final AtomicInteger counter;

    public NamedThreadFactory() {
        defaultFactory = Executors.defaultThreadFactory();
        counter = new AtomicInteger(1);
    }


    @Override
    public Thread newThread(Runnable r) {
        Thread defaultThread = defaultFactory.newThread(r);
        defaultThread.setName("PlayBillingLibrary-" + counter.getAndIncrement());

        return defaultThread;
    }
}
