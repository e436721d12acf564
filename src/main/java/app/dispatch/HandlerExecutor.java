/*
 * Adapts a Handler to Executor by posting each command to the handler's queue, so tasks run later
 * on that handler's thread in posting order.
 */
package app.dispatch;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Executor that posts every task to a Handler.
 */
public final class HandlerExecutor implements Executor {
    public final int mode;
    public final Handler mHandler;

    public HandlerExecutor(Handler handler, int mode) {
        this.mode = mode;
        this.mHandler = handler;
    }

    @Override
    public final void execute(Runnable command) {
        // The mode field is stored, but every value takes this one branch.
        switch (mode) {
            default:
                mHandler.post(command);
                break;
        }
    }
}
