// Stand-in for Google Play Games Services (play-services-games): com.google.android.gms.games.LeaderboardsClient.
// There is no games service to reach: scores are not submitted anywhere.
package com.google.android.gms.games;

public class LeaderboardsClient {

    public void submitScore(String leaderboardId, long score) {
    }
}
