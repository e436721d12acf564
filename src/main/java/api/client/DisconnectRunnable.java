/*
 * Disconnects the client of the sign-out listener's connection, giving a reason built from the
 * client's class name plus a sign-out note.
 */
package api.client;

import core.Api;

public final class DisconnectRunnable implements Runnable {
    public final SignOutListener owner;

    @Override
    public final void run() {
        Api.Client client = owner.owner.client;
        client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
    }

    public DisconnectRunnable(SignOutListener listener) {
        owner = listener;
    }
}
