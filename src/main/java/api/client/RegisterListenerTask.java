/*
 * Task that registers a listener on a connection's client through the registration's register
 * method, completing the inherited task source. The call type is fixed at 3. When the register
 * method provides a listener key, the registration is stored in the connection's
 * listenerRegistrations under that key; with a null key nothing is stored. registerStatusListener
 * does nothing here.
 */
package api.client;

import com.google.android.gms.common.Feature;

import tasks.CompletionSource;

public final class RegisterListenerTask extends TaskCallRunner<Void> {
    public final ListenerRegistration registration;

    @Override
    public final void registerListener(ClientConnection<?> connection) {
        registration.registerMethod.registerListener(connection.client, taskSource);
        ListenerHolder.ListenerKey listenerKey = registration.registerMethod.getListenerKey();
        if (listenerKey != null) {
            connection.listenerRegistrations.put(listenerKey, registration);
        }
    }

    public RegisterListenerTask(ListenerRegistration registration, CompletionSource<Void> source) {
        super(3, source);
        this.registration = registration;
    }

    @Override
    public final void registerStatusListener(PendingCallTracker tracker, boolean flag) {
    }

    @Override
    public final boolean shouldAutoResolve(ClientConnection<?> connection) {
        return registration.registerMethod.zab();
    }

    @Override
    public final Feature[] getFeatures(ClientConnection<?> connection) {
        return registration.registerMethod.getRequiredFeatures();
    }
}
