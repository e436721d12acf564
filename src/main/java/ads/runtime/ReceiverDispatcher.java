/*
 * Broadcast receiver with two roles, chosen by constructor. For a ScreenStateMonitor it passes
 * each broadcast to every receiver in the monitor's map whose filter lists the intent's action.
 * For an AdUtil it tracks whether the user is present, using unlock and screen-off broadcasts.
 */
package ads.runtime;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ReceiverDispatcher extends BroadcastReceiver {

    public final int type;
    public final Object target;

    public ReceiverDispatcher(ScreenStateMonitor monitor) {
        this.type = 0;
        this.target = monitor;
    }

    public ReceiverDispatcher(AdUtil adUtil) {
        this.type = 1;
        this.target = adUtil;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int i = this.type;
        int index = 0;
        if (i == 0) {
            ScreenStateMonitor screenStateMonitor = (ScreenStateMonitor) this.target;
            // Takes the monitor's lock, which its synchronized register and unregister methods
            // also use.
            synchronized (screenStateMonitor) {
                // Matches are collected first and called afterwards, so a receiver that
                // unregisters itself during onReceive cannot disturb the map iteration.
                ArrayList arrayList = new ArrayList();
                Iterator it = screenStateMonitor.receivers.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                        arrayList.add((BroadcastReceiver) entry.getKey());
                    }
                }
                int size = arrayList.size();
                while (index < size) {
                    Object obj = arrayList.get(index);
                    index++;
                    ((BroadcastReceiver) obj).onReceive(context, intent);
                }
            }
        } else if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            ((AdUtil) this.target).userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            ((AdUtil) this.target).userPresent = false;
        }
    }
}
