/*
 * Owns the single screen-state broadcast registration. register installs one ReceiverDispatcher
 * for SCREEN_ON, SCREEN_OFF and USER_PRESENT, and that dispatcher forwards each broadcast to
 * matching entries in the receivers map. The sharedReceiverEnabled flag, read at registration,
 * decides how unregister works. It either drops a receiver from that map or unregisters it from
 * the given context directly.
 */
package ads.runtime;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import client.ClientFlags;

import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;

import java.util.Map;
import java.util.WeakHashMap;

public final class ScreenStateMonitor {
    public Context context;
    public boolean registered;
    /**
     * Keyed weakly by BroadcastReceiver with an IntentFilter value, so an entry disappears once
     * its receiver is no longer strongly referenced elsewhere.
     */
    public final Map receivers;
    public final BroadcastReceiver receiver;
    public boolean sharedReceiverEnabled;

    public ScreenStateMonitor() {
        this.registered = false;
        this.receivers = new WeakHashMap();
        this.receiver = new ReceiverDispatcher(this);
    }

    @SuppressLint({"UnprotectedReceiver"})
    public final synchronized void register(Context context) {
        // Repeated calls register the system receiver only once and keep the context chosen by the
        // first call.
        if (!this.registered) {
            // The application context is preferred; the given context is kept only when
            // getApplicationContext returns null.
            Context applicationContext = context.getApplicationContext();
            this.context = applicationContext;
            if (applicationContext == null) {
                this.context = context;
            }
            zzbdc.zza(this.context);
            zzbcu receiverFlag = zzbdc.zzdG;
            ClientFlags clientFlags = ClientFlags.instance;
            this.sharedReceiverEnabled = ((Boolean) clientFlags.registry.zza(receiverFlag)).booleanValue();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.USER_PRESENT");
            zzbcu sdkFlag = zzbdc.zzkj;
            // The flags overload is used only when the zzkj flag is on and the device runs API 33
            // or later.
            if (!((Boolean) clientFlags.registry.zza(sdkFlag)).booleanValue() || Build.VERSION.SDK_INT < 33) {
                this.context.registerReceiver(this.receiver, intentFilter);
            } else {
                this.context.registerReceiver(this.receiver, intentFilter, 4);
            }
            this.registered = true;
        }
    }

    public final synchronized void unregister(Context context, BroadcastReceiver broadcastReceiver) {
        // Until register has run this flag is false, so the receiver is unregistered from the
        // context directly.
        if (this.sharedReceiverEnabled) {
            this.receivers.remove(broadcastReceiver);
        } else {
            context.unregisterReceiver(broadcastReceiver);
        }
    }
}
