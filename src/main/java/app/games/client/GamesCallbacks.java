/*
 * Declares the calls an implementation receives with games results: many hand over a single
 * DataHolder, some pair it with a String array, Contents or a second DataHolder, and the room,
 * invitation, sign-in and claim calls carry an int status with a Bundle, string or boolean.
 * Because it extends IInterface, any implementation must also supply asBinder().
 */
package app.games.client;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.video.VideoCapabilities;

/**
 * Callbacks delivered by the Google Play Games service.
 */
public interface GamesCallbacks extends IInterface {
    void onGamesLoaded(DataHolder dataHolder);

    void onEventsLoaded(DataHolder dataHolder);

    void onLeaderboardsLoaded(DataHolder dataHolder);

    /**
     * Unlike the DataHolder callbacks, this one receives its status as a separate int ahead of the
     * VideoCapabilities.
     */
    void onCapabilitiesLoaded(int status, VideoCapabilities videoCapabilities);

    void onAchievementsLoaded(DataHolder dataHolder);

    void onInvitationsLoaded(DataHolder dataHolder);

    /**
     * The by-ids calls take a String array next to the DataHolder; nothing here limits its length.
     */
    void onGamesByIds(DataHolder dataHolder, String[] strings);

    void onRoomLeft(int statusCode, Bundle bundle);

    void onMatchesLoaded(DataHolder dataHolder);

    void onLeaderboardsByIds(DataHolder dataHolder, String[] strings);

    void onQuestsLoaded(DataHolder dataHolder);

    void onRoomConnected(int statusCode, Bundle bundle);

    void onEventLoaded(DataHolder dataHolder);

    void onQuestLoaded(DataHolder dataHolder);

    void onRoomCreatedStatus(int status, String s);

    void onLeaderboardLoaded(DataHolder dataHolder);

    void onPlayerStatsLoaded(DataHolder dataHolder);

    void onSnapshotContentsLoaded(DataHolder dataHolder, Contents contents);

    /**
     * Takes two ints before the string; only the first is named as a status.
     */
    void onInvitationReceivedStatus(int statusCode, int i1, String s);

    void onPlayersLoaded(DataHolder dataHolder);

    void onScoresLoaded(DataHolder dataHolder);

    /**
     * Two DataHolders arrive in one call, so an implementation must tell them apart by position.
     */
    void onBothDataLoaded(DataHolder dataHolder1, DataHolder dataHolder2);

    void onInvitationId(String invitationId);

    void onTurnBasedMatchLoaded(DataHolder dataHolder);

    void onGameInstancesLoaded(DataHolder dataHolder);

    void onGameSearchLoaded(DataHolder dataHolder);

    void onRoomStatusChanged(int statusCode);

    void onRoomStatusWithId(int statusCode, String roomId);

    void onInvitationRemoved(String invitationId);

    void onVideosLoaded(DataHolder dataHolder);

    void onSignedInAs(String accountName);

    void onSignOutComplete(String s);

    void onAchievementsByIds(DataHolder dataHolder, String[] strings);

    void onDisplayName(String name);

    void onRoomJoined(int statusCode, Bundle bundle);

    void onRealTimeMessage(RealTimeMessage realTimeMessage);

    void onLeaderboardScoresLoaded(DataHolder dataHolder, String[] strings);

    void onRequestsLoaded(DataHolder dataHolder);

    void onNotificationsLoaded(DataHolder dataHolder);

    void onAppContentLoaded(DataHolder dataHolder);

    /**
     * The only call in this interface with no arguments.
     */
    void onSignInSucceeded();

    void onProfileLoaded(DataHolder dataHolder);

    void onNearbyPlayersLoaded(DataHolder dataHolder);

    void onCategoriesLoaded(DataHolder dataHolder);

    void onSavedGamesLoaded(DataHolder dataHolder);

    void onSnapshotLoaded(DataHolder dataHolder);

    void onSnapshotCommitted(DataHolder dataHolder);

    void onRequestsByIds(DataHolder dataHolder, String[] strings);

    /**
     * Three Contents follow the DataHolder and string; their parameter names carry no roles, so
     * implementations tell them apart only by position.
     */
    void onSnapshotConflict(DataHolder dataHolder, String string, Contents contents1, Contents contents2, Contents contents3);

    void onSnapshotDeleted(DataHolder dataHolder);

    void onStatusWithId(int statusCode, String string);

    void onMilestonesLoaded(DataHolder dataHolder, String[] strings);

    void onRecentPlayersLoaded(DataHolder dataHolder);

    void onFriendsLoaded(DataHolder dataHolder);

    void onPlayerSearchLoaded(DataHolder dataHolder);

    /**
     * Carries a boolean beside the status code, the only boolean parameter in the interface.
     */
    void onSignInResult(int statusCode, boolean isSignedIn);

    void onSnapshotMetadataLoaded(DataHolder dataHolder);

    /**
     * Like onStatusWithId and onRoomCreatedStatus, this pairs an int with a string.
     */
    void onClaimStatus(int statusCode, String string);
}
