/*
 * Answers zzbe() with a new SessionHolder inner instance of the GamesClient given at construction,
 * creating a fresh one on each call.
 */
package app.games.client;

import com.google.android.gms.internal.games.zzej;
import com.google.android.gms.internal.games.zzel;

/**
 * Produces a session holder of the owning client.
 */
public final class SessionHolderProvider extends zzel {
    public final GamesClient owner;

    public SessionHolderProvider(GamesClient gamesClient) {
        this.owner = gamesClient;
    }

    @Override
    public final zzej zzbe() {
        return this.owner.new SessionHolder();
    }
}
