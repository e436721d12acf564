// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.LeaderboardsClient.
// There is no games service to reach: scores are not submitted anywhere.
package com.google.android.gms.games;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class LeaderboardsClient {

    private final GoogleSignInAccount account;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.account = account;
    }

    public void submitScore(String leaderboardId, long score) {
    }
}
