/*
 * Passes each state change to the ApiManager's handler as message code 1, with the boolean boxed
 * as the message object.
 */
package api.client;

import android.os.Handler;

public final class StateNotifier implements StateMonitor.Listener {
    public final ApiManager target;

    @Override
    public final void onStateChanged(boolean state) {
        Handler handler = target.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }

    public StateNotifier(ApiManager manager) {
        target = manager;
    }
}
