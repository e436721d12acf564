/*
 * On sign-out, posts a DisconnectRunnable to the manager's handler, so the disconnect runs on that
 * handler's thread.
 */
package api.client;

import common.BaseClient;

public final class SignOutListener implements BaseClient.SignOutCallback {
    public final ClientConnection owner;

    public final void onSignOut() {
        owner.manager.handler.post(new DisconnectRunnable(this));
    }

    public SignOutListener(ClientConnection connection) {
        owner = connection;
    }
}
