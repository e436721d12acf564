// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.Games.
// As in the real library, a null account is refused with a NullPointerException.
package com.google.android.gms.games;

import android.app.Activity;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.Preconditions;

public final class Games {

    public static EventsClient getEventsClient(Activity activity, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new EventsClient();
    }

    public static LeaderboardsClient getLeaderboardsClient(Activity activity, GoogleSignInAccount account) {
        Preconditions.checkNotNull(account, "GoogleSignInAccount must not be null");
        return new LeaderboardsClient();
    }
}
