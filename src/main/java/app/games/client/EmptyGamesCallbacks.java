/*
 * Gives each callback declared in GamesCallbacks an empty body on top of GamesCallbacksStub, so a
 * subclass overrides only the callbacks it cares about and every other one is ignored. The class
 * is not abstract and has no fields, so an instance can also be used directly wherever every
 * callback should be dropped, and the order in which calls arrive makes no difference.
 */
package app.games.client;

import android.os.Bundle;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.video.VideoCapabilities;

/**
 * An empty implementation of GamesCallbacks that can be used as a base for other implementations
 * that only care about certain callbacks.
 */
public class EmptyGamesCallbacks extends GamesCallbacksStub {
    /**
     * Overriding methods need not call super, because each body here does nothing with its
     * arguments and returns at once.
     */
    @Override
    public void onGamesLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onEventsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onLeaderboardsLoaded(DataHolder dataHolder) {

    }

    /**
     * Both the status and the VideoCapabilities are dropped; a subclass that needs them must
     * override this rather than rely on a default.
     */
    @Override
    public void onCapabilitiesLoaded(int status, VideoCapabilities videoCapabilities) {

    }

    @Override
    public void onAchievementsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onInvitationsLoaded(DataHolder dataHolder) {

    }

    /**
     * The by-ids callbacks pair a DataHolder with a String array, and each of them ignores both
     * here, whatever the array holds.
     */
    @Override
    public void onGamesByIds(DataHolder dataHolder, String[] strings) {

    }

    /**
     * The room callbacks that take an int and a Bundle do nothing with either, whatever the int's
     * value.
     */
    @Override
    public void onRoomLeft(int statusCode, Bundle bundle) {

    }

    @Override
    public void onMatchesLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onLeaderboardsByIds(DataHolder dataHolder, String[] strings) {

    }

    @Override
    public void onQuestsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onRoomConnected(int statusCode, Bundle bundle) {

    }

    @Override
    public void onEventLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onQuestLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onRoomCreatedStatus(int status, String s) {

    }

    @Override
    public void onLeaderboardLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onPlayerStatsLoaded(DataHolder dataHolder) {

    }

    /**
     * Neither the DataHolder nor the Contents is read or kept by this default.
     */
    @Override
    public void onSnapshotContentsLoaded(DataHolder dataHolder, Contents contents) {

    }

    @Override
    public void onInvitationReceivedStatus(int status, int i1, String s) {

    }

    @Override
    public void onPlayersLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onScoresLoaded(DataHolder dataHolder) {

    }

    /**
     * Both DataHolders are ignored; an override receives them in the order the caller passes them.
     */
    @Override
    public void onBothDataLoaded(DataHolder dataHolder1, DataHolder dataHolder2) {

    }

    @Override
    public void onInvitationId(String invitationId) {

    }

    @Override
    public void onTurnBasedMatchLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onGameInstancesLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onGameSearchLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onRoomStatusChanged(int statusCode) {

    }

    @Override
    public void onRoomStatusWithId(int statusCode, String roomId) {

    }

    @Override
    public void onInvitationRemoved(String invitationId) {

    }

    @Override
    public void onVideosLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onSignedInAs(String accountName) {

    }

    /**
     * The string argument is ignored, so sign-out completion has no effect unless overridden.
     */
    @Override
    public void onSignOutComplete(String s) {

    }

    @Override
    public void onAchievementsByIds(DataHolder dataHolder, String[] strings) {

    }

    @Override
    public void onDisplayName(String name) {

    }

    @Override
    public void onRoomJoined(int statusCode, Bundle bundle) {

    }

    /**
     * The RealTimeMessage is dropped without being read.
     */
    @Override
    public void onRealTimeMessage(RealTimeMessage realTimeMessage) {

    }

    @Override
    public void onLeaderboardScoresLoaded(DataHolder dataHolder, String[] strings) {

    }

    @Override
    public void onRequestsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onNotificationsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onAppContentLoaded(DataHolder dataHolder) {

    }

    /**
     * Takes no arguments, so an override learns only that the call happened.
     */
    @Override
    public void onSignInSucceeded() {

    }

    @Override
    public void onProfileLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onNearbyPlayersLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onCategoriesLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onSavedGamesLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onSnapshotLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onSnapshotCommitted(DataHolder dataHolder) {

    }

    @Override
    public void onRequestsByIds(DataHolder dataHolder, String[] strings) {

    }

    /**
     * The default drops the DataHolder, the string and all three Contents; an override handling
     * conflicts must deal with each of them itself.
     */
    @Override
    public void onSnapshotConflict(DataHolder dataHolder, String s, Contents contents, Contents contents2, Contents contents3) {

    }

    @Override
    public void onSnapshotDeleted(DataHolder dataHolder) {

    }

    @Override
    public void onStatusWithId(int statusCode, String s) {

    }

    @Override
    public void onMilestonesLoaded(DataHolder dataHolder, String[] strings) {

    }

    @Override
    public void onRecentPlayersLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onFriendsLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onPlayerSearchLoaded(DataHolder dataHolder) {

    }

    /**
     * The boolean is ignored as well, so neither true nor false changes anything unless this is
     * overridden.
     */
    @Override
    public void onSignInResult(int statusCode, boolean isSignedIn) {

    }

    @Override
    public void onSnapshotMetadataLoaded(DataHolder dataHolder) {

    }

    @Override
    public void onClaimStatus(int statusCode, String s) {

    }
}
