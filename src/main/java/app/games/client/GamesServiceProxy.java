/*
 * Client-side stub for GamesService: each method packs its arguments into a Parcel and passes it,
 * with a fixed integer code, to a transact helper inherited from zza, which received the IBinder
 * and a descriptor string in the constructor. Every method keeps the same order of steps:
 * obtainAndWriteInterfaceToken first, then its arguments in a fixed sequence, then the
 * transaction. Methods that return a value read it from the reply Parcel and recycle that reply
 * before returning. Void methods hand their request to transactAndReadExceptionReturnVoid and read
 * nothing back. The class declares no fields, so any state shared between calls lives in zza.
 */
package app.games.client;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RoomEntity;
import com.google.android.gms.games.snapshot.zze;
import com.google.android.gms.internal.games.zza;
import com.google.android.gms.internal.games.zzc;

/**
 * Every method below is final and differs from the others only in its code and its argument
 * layout, so a new call is added by copying the matching shape with its own code and field order.
 */
public final class GamesServiceProxy extends zza implements GamesService {

  /**
   * Hands the binder and the descriptor string to zza; this class keeps no copy of either, so
   * every call below depends on the superclass holding them.
   */
  public GamesServiceProxy(IBinder binder) {
    super(binder, "com.google.android.gms.games.internal.IGamesService");
  }

  @Override
  public final Intent getRoomIntent(RoomEntity room, int minParticipantsToStart)
      throws RemoteException {
    // The room goes first and the int second. A Parcel is read back by position, so swapping these
    // writes would make the receiver misread both fields.
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, room);
    parcel.writeInt(minParticipantsToStart);

    Parcel reply = transactAndReadException(9011, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    // The Intent is taken out before recycling, because a recycled Parcel goes back to the pool
    // and its contents can no longer be relied on.
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getPlayerIntent(PlayerEntity player) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Only the player entity follows the token, and the reply carries one Intent decoded with
    // Intent.CREATOR.
    zzc.zza(parcel, player);

    Parcel reply = transactAndReadException(15503, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setPopupsAllowed(GamesCallbacks callbacks, boolean allowed) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The boolean is written through zzc.zza rather than a Parcel method, so its wire form is
    // whatever that helper writes; other calls pairing callbacks with one flag share this layout.
    zzc.zza(parcel, callbacks);
    zzc.zza(parcel, allowed);

    transactAndReadExceptionReturnVoid(6001, parcel);
  }

  @Override
  public final int sendMessageBytes(GamesCallbacks callbacks, byte[] data, String participant,
      String id) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Layout is callbacks, byte array, participant, id. Parcel.writeByteArray writes the length
    // before the bytes and writes -1 for null, so a null data array still leaves the two strings
    // in their places.
    parcel.writeByteArray(data);
    parcel.writeString(participant);
    parcel.writeString(id);

    Parcel reply = transactAndReadException(5033, parcel);
    // The service's answer is the single int at the head of the reply; nothing else is read from
    // it.
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final void setNotificationSettings(GamesCallbacks callbacks, String id, boolean enableNotifications,
      int notificationId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Four fields in order: callbacks, id string, flag, notificationId.
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    zzc.zza(parcel, enableNotifications);
    parcel.writeInt(notificationId);

    transactAndReadExceptionReturnVoid(15001, parcel);
  }

  @Override
  public final void requestLeaderboardPage(GamesCallbacks callbacks, String id, int leaderboardCollection,
      int start, int end, boolean flag) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    parcel.writeInt(leaderboardCollection);
    // start and end are sent as given; nothing here checks that start is below end or that either
    // is non-negative, so any range rule belongs to the receiver.
    parcel.writeInt(start);
    parcel.writeInt(end);
    zzc.zza(parcel, flag);

    transactAndReadExceptionReturnVoid(5020, parcel);
  }

  @Override
  public final void dismissInvitations(GamesCallbacks callbacks,
      String[] participantDisplayName,
      boolean roomId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The string array goes before the flag. Parcel.writeStringArray writes a length prefix, 0 for
    // an empty array and -1 for null, so the receiver can tell those two cases apart.
    parcel.writeStringArray(participantDisplayName);
    zzc.zza(parcel, roomId);

    transactAndReadExceptionReturnVoid(12029, parcel);
  }

  @Override
  public final void registerRoomListener(GamesCallbacks callbacks, String id,
      IBinder binder, Bundle extras) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    // writeStrongBinder passes a live reference to binder, not a copy of anything behind it, so
    // the receiving process can call back through it while it holds it.
    parcel.writeStrongBinder(binder);
    zzc.zza(parcel, extras);

    transactAndReadExceptionReturnVoid(5023, parcel);
  }

  @Override
  public final void setGamesCallbacksEnabled(GamesCallbacks callbacks, boolean enable) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Same two-field shape as setPopupsAllowed, told apart only by the code.
    zzc.zza(parcel, callbacks);
    zzc.zza(parcel, enable);

    transactAndReadExceptionReturnVoid(12002, parcel);
  }

  @Override
  public final void loadRoomMembers(GamesCallbacks callbacks, String id, int start,
      boolean showAlways, boolean forceReload) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    parcel.writeInt(start);
    // The flags go as showAlways then forceReload; both are booleans, so swapped arguments at a
    // call site compile and silently swap meaning.
    zzc.zza(parcel, showAlways);
    zzc.zza(parcel, forceReload);

    transactAndReadExceptionReturnVoid(9020, parcel);
  }

  @Override
  public final void requestAchievementUpdate(GamesCallbacks callbacks,
      long achievementId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // achievementId is written with writeLong, so all 64 bits travel; reading it back as an int
    // would shift every later field.
    parcel.writeLong(achievementId);

    transactAndReadExceptionReturnVoid(22026, parcel);
  }

  @Override
  public final void loadEventCounter(GamesCallbacks callbacks,
      long mask) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // mask goes across unchanged as a 64-bit value; no bits are tested or cleared on this side.
    parcel.writeLong(mask);

    transactAndReadExceptionReturnVoid(5058, parcel);
  }

  @Override
  public final Intent getInvitationIntent(int minParticipantsToStart, byte[] activityOptions, int requestId,
      String roomId) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // No callbacks object is written here because the Intent comes back in the reply. Layout is
    // int, byte array, int, string.
    parcel.writeInt(minParticipantsToStart);
    parcel.writeByteArray(activityOptions);
    parcel.writeInt(requestId);
    parcel.writeString(roomId);

    Parcel reply = transactAndReadException(10012, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setSnapshotsEnabled(GamesCallbacks callbacks, int maximumNumberOfSnapshotsToCache,
      boolean createNewSnapshot, boolean force) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The cache limit is sent as-is, so zero or a negative count reaches the receiver unfiltered.
    parcel.writeInt(maximumNumberOfSnapshotsToCache);
    zzc.zza(parcel, createNewSnapshot);
    zzc.zza(parcel, force);

    transactAndReadExceptionReturnVoid(5015, parcel);
  }

  @Override
  public final void finishMatch(GamesCallbacks callbacks, String displayName, byte[] playerId,
      ParticipantResult[] result) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(displayName);
    parcel.writeByteArray(playerId);
    // writeTypedArray with flags 0 writes the array length and then each ParticipantResult through
    // its own writeToParcel; a null array is written as length -1.
    parcel.writeTypedArray(result, 0);

    transactAndReadExceptionReturnVoid(8008, parcel);
  }

  @Override
  public final void setSocialLevel(GamesCallbacks callbacks, int level) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // level is sent as-is, with no range check on this side.
    parcel.writeInt(level);

    transactAndReadExceptionReturnVoid(10016, parcel);
  }

  @Override
  public final void submitScore(GamesCallbacks callbacks, String leaderboardId,
      long score, String scoreTag) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(leaderboardId);
    // score is a long and scoreTag follows it; a null tag is written as a null string rather than
    // skipped, so the field count stays fixed at four.
    parcel.writeLong(score);
    parcel.writeString(scoreTag);

    transactAndReadExceptionReturnVoid(7002, parcel);
  }

  @Override
  public final void loadGameDetails(GamesCallbacks callbacks, Bundle arguments,
      int pageToken, int pageSize) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The Bundle goes through zzc.zza before the two ints, so both ints sit after however many
    // bytes that Bundle takes.
    zzc.zza(parcel, arguments);
    parcel.writeInt(pageToken);
    parcel.writeInt(pageSize);

    transactAndReadExceptionReturnVoid(5021, parcel);
  }

  @Override
  public final void commitSnapshot(GamesCallbacks callbacks, String snapshotId,
      zze metadataChange, Contents contents) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(snapshotId);
    // The zze metadata and the Contents both go through zzc.zza, metadata first; the receiver has
    // to read them in that order.
    zzc.zza(parcel, metadataChange);
    zzc.zza(parcel, contents);

    transactAndReadExceptionReturnVoid(12007, parcel);
  }

  @Override
  public final void registerSessionBinder(GamesCallbacks callbacks, String sessionId,
      IBinder binder, Bundle timestamp) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Same layout as registerRoomListener, callbacks, string, binder, Bundle, but a different
    // code, so the two cannot be merged without changing what the service receives.
    zzc.zza(parcel, callbacks);
    parcel.writeString(sessionId);
    parcel.writeStrongBinder(binder);
    zzc.zza(parcel, timestamp);

    transactAndReadExceptionReturnVoid(5024, parcel);
  }

  @Override
  public final void connectSession(String token, IBinder binder, Bundle timestamp) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // No callbacks object is written; the token string comes right after the interface token.
    parcel.writeString(token);
    parcel.writeStrongBinder(binder);
    zzc.zza(parcel, timestamp);

    transactAndReadExceptionReturnVoid(13002, parcel);
  }

  @Override
  public final void setSlotIds(GamesCallbacks callbacks, int gamesVersion, int[] experience) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeInt(gamesVersion);
    // writeIntArray writes the length and then each int, with -1 for a null array.
    parcel.writeIntArray(experience);

    transactAndReadExceptionReturnVoid(10018, parcel);
  }

  @Override
  public final void finishMultiplayerMatch(GamesCallbacks callbacks, String matchId,
      byte[] metagameData, String versionString, ParticipantResult[] result) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Same layout as finishMatch, with one extra string between the byte array and the results.
    parcel.writeString(matchId);
    parcel.writeByteArray(metagameData);
    parcel.writeString(versionString);
    parcel.writeTypedArray(result, 0);

    transactAndReadExceptionReturnVoid(8007, parcel);
  }

  @Override
  public final void registerRoomCallback(GamesCallbacks callbacks, String roomId,
      int deviceType, IBinder binder, Bundle deviceAttributes) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(roomId);
    // deviceType sits between roomId and the binder, the only layout difference from
    // registerRoomListener apart from the code.
    parcel.writeInt(deviceType);
    parcel.writeStrongBinder(binder);
    zzc.zza(parcel, deviceAttributes);

    transactAndReadExceptionReturnVoid(5025, parcel);
  }

  @Override
  public final void unregisterAchievementListener(GamesCallbacks callbacks,
      String id) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Callbacks then one id string, the layout also used by joinRoom, declineInvitation and
    // acceptInvitation with other codes.
    parcel.writeString(id);

    transactAndReadExceptionReturnVoid(5032, parcel);
  }

  @Override
  public final void setInvitationsMuted(GamesCallbacks callbacks, String id,
      boolean enableInvitations) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    // The id string comes before the flag, the same order as setForegroundEnabled.
    zzc.zza(parcel, enableInvitations);

    transactAndReadExceptionReturnVoid(13006, parcel);
  }

  @Override
  public final void loadOwnerProfile(GamesCallbacks callbacks) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Only callbacks follow the token; clearNotifications, dismissNotification and
    // clearAchievements share this shape and differ only by code.
    zzc.zza(parcel, callbacks);

    transactAndReadExceptionReturnVoid(21007, parcel);
  }

  @Override
  public final void clearNotifications(GamesCallbacks callbacks) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);

    transactAndReadExceptionReturnVoid(5002, parcel);
  }

  @Override
  public final void dismissLeaderboardEntry(GamesCallbacks callbacks,
      String leaderboardId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The leaderboard id is the only field after callbacks, and a null id is written as a null
    // string rather than skipped.
    parcel.writeString(leaderboardId);

    transactAndReadExceptionReturnVoid(8009, parcel);
  }

  @Override
  public final void submitProgress(GamesCallbacks callbacks, long currentProgress) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // currentProgress is written as a long, with no check that it is non-negative.
    parcel.writeLong(currentProgress);

    transactAndReadExceptionReturnVoid(12011, parcel);
  }

  @Override
  public final void setDiscoverable(GamesCallbacks callbacks, boolean enable) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Same callbacks-plus-flag layout as setGamesCallbacksEnabled under another code.
    zzc.zza(parcel, enable);

    transactAndReadExceptionReturnVoid(17001, parcel);
  }

  @Override
  public final Intent getSignInIntent() throws RemoteException {

    // The parcel from obtainAndWriteInterfaceToken goes straight into the transaction, since no
    // arguments follow it.
    Parcel reply = transactAndReadException(19002, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setRequestVisibility(GamesCallbacks callbacks, boolean visibility) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Callbacks then one flag written through zzc.zza, the shared two-field shape.
    zzc.zza(parcel, visibility);

    transactAndReadExceptionReturnVoid(6503, parcel);
  }

  @Override
  public final void revokeAccess(GamesCallbacks callbacks, String displayName) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The display name string is the only field after callbacks.
    parcel.writeString(displayName);

    transactAndReadExceptionReturnVoid(12020, parcel);
  }

  @Override
  public final void connectRoomSession(GamesCallbacks callbacks, String roomId, int minimumAge,
      IBinder contents, Bundle category) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    parcel.writeString(roomId);
    parcel.writeInt(minimumAge);
    // The parameter named contents is an IBinder and goes as a strong binder, not through zzc.zza
    // like the Contents objects in the snapshot calls.
    parcel.writeStrongBinder(contents);
    zzc.zza(parcel, category);

    transactAndReadExceptionReturnVoid(7003, parcel);
  }

  @Override
  public final void setAllowedPlayers(GamesCallbacks callbacks, boolean value,
      String[] resolvedPlayerIds) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Here the flag comes before the string array, the reverse of dismissInvitations, so the two
    // layouts cannot be shared.
    zzc.zza(parcel, value);
    parcel.writeStringArray(resolvedPlayerIds);

    transactAndReadExceptionReturnVoid(12031, parcel);
  }

  @Override
  public final void loadExtraData(GamesCallbacks callbacks, String roomId, String id) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Two strings in order roomId then id; both are Strings, so swapped arguments at a call site
    // compile and reach the receiver swapped.
    parcel.writeString(roomId);
    parcel.writeString(id);

    transactAndReadExceptionReturnVoid(8011, parcel);
  }

  @Override
  public final void setSessionTimeout(String userId, int status) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // No callbacks object; a string and an int only.
    parcel.writeString(userId);
    parcel.writeInt(status);

    transactAndReadExceptionReturnVoid(12017, parcel);
  }

  @Override
  public final void createSnapshotWithContents(GamesCallbacks callbacks, String description,
      String participantResults, zze contents, Contents desiredContents) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Two strings, then the zze value, then Contents; commitSnapshot has the same tail but only
    // one string before it.
    parcel.writeString(description);
    parcel.writeString(participantResults);
    zzc.zza(parcel, contents);
    zzc.zza(parcel, desiredContents);

    transactAndReadExceptionReturnVoid(12033, parcel);
  }

  @Override
  public final void setLoginMode(String token, int metadata) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // setLoginMode and setProgressCount both send a string then an int and differ only in code.
    parcel.writeString(token);
    parcel.writeInt(metadata);

    transactAndReadExceptionReturnVoid(5029, parcel);
  }

  @Override
  public final void setProgressCount(String deviceToken, int achievementId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // A null deviceToken is written as a null string, so the int still follows in second place.
    parcel.writeString(deviceToken);
    parcel.writeInt(achievementId);

    transactAndReadExceptionReturnVoid(5028, parcel);
  }

  @Override
  public final void setRequestId(GamesCallbacks callbacks, long requestId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // requestId is written as a long.
    parcel.writeLong(requestId);

    transactAndReadExceptionReturnVoid(8012, parcel);
  }

  @Override
  public final void discardSnapshotContents(Contents contents) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The Contents object is the only argument and travels through zzc.zza.
    zzc.zza(parcel, contents);

    transactAndReadExceptionReturnVoid(12019, parcel);
  }

  @Override
  public final Bundle getSettingsBundle() throws RemoteException {

    Parcel reply = transactAndReadException(5004, obtainAndWriteInterfaceToken());
    // Decoded with Bundle.CREATOR and taken out before the reply is recycled.
    Bundle result = zzc.zza(reply, Bundle.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getLeaderboardIntent(String leaderboardId, int pageToken,
      int size) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // One string and two ints; pageToken and size are sent as-is without bounds checks.
    parcel.writeString(leaderboardId);
    parcel.writeInt(pageToken);
    parcel.writeInt(size);

    Parcel reply = transactAndReadException(18001, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void showRoomDialog(GamesCallbacks callbacks, int minMessageFrequencyMs,
      int definitionId, int category) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Three ints in a row; because all share a type, a misordered call still compiles but changes
    // meaning at the receiver.
    parcel.writeInt(minMessageFrequencyMs);
    parcel.writeInt(definitionId);
    parcel.writeInt(category);

    transactAndReadExceptionReturnVoid(10009, parcel);
  }

  @Override
  public final void setRoomCapacity(GamesCallbacks callbacks, int capacity) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // capacity is sent as-is, so zero or negative values are not filtered here.
    parcel.writeInt(capacity);

    transactAndReadExceptionReturnVoid(22016, parcel);
  }

  @Override
  public final void setAutoLaunch(GamesCallbacks callbacks, boolean useSnapshot) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The flag useSnapshot is the only field after callbacks.
    zzc.zza(parcel, useSnapshot);

    transactAndReadExceptionReturnVoid(8027, parcel);
  }

  @Override
  public final Intent getAchievementsIntent(int from, int count, boolean onlyIfForcedUpdate)
      throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // from, count and a flag: the same layout as getAllLeaderboardsIntent under a different code.
    parcel.writeInt(from);
    parcel.writeInt(count);
    zzc.zza(parcel, onlyIfForcedUpdate);

    Parcel reply = transactAndReadException(9008, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void notifyFriendRequest(GamesCallbacks callbacks, String senderId,
      String requestId, int deleteAfter, int targetSdkVersion) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Two strings then two ints; a null senderId or requestId is still written, keeping both ints
    // in place.
    parcel.writeString(senderId);
    parcel.writeString(requestId);
    parcel.writeInt(deleteAfter);
    parcel.writeInt(targetSdkVersion);

    transactAndReadExceptionReturnVoid(8001, parcel);
  }

  @Override
  public final Intent getAllLeaderboardsIntent(int from, int count, boolean  deleteExtraFiles)
      throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Two ints then a flag; neither from nor count is checked here.
    parcel.writeInt(from);
    parcel.writeInt(count);
    zzc.zza(parcel, deleteExtraFiles);

    Parcel reply = transactAndReadException(9009, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void removeSession(GamesCallbacks callbacks, String persistentAttributes) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // A single string after callbacks, a layout repeated across many calls here.
    parcel.writeString(persistentAttributes);

    transactAndReadExceptionReturnVoid(8014, parcel);
  }

  @Override
  public final void loadPlayerStats(GamesCallbacks callbacks, String playerId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // playerId is the only field after callbacks.
    parcel.writeString(playerId);

    transactAndReadExceptionReturnVoid(8006, parcel);
  }

  @Override
  public final void dismissNotification(GamesCallbacks callbacks) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Callbacks only; the code alone tells this apart from clearNotifications.
    zzc.zza(parcel, callbacks);

    transactAndReadExceptionReturnVoid(5026, parcel);
  }

  @Override
  public final void setPlayerLimits(GamesCallbacks callbacks, String id, int flags,
      int currentSyncId, int primaryIncrement, boolean flag) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Six fields: callbacks, id, three ints, flag, the same shape as requestLeaderboardPage with
    // another code.
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);
    parcel.writeInt(flags);
    parcel.writeInt(currentSyncId);
    parcel.writeInt(primaryIncrement);
    zzc.zza(parcel, flag);

    transactAndReadExceptionReturnVoid(5019, parcel);
  }

  @Override
  public final void setSessionRecording(GamesCallbacks callbacks, boolean verbose) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Callbacks then one flag.
    zzc.zza(parcel, verbose);

    transactAndReadExceptionReturnVoid(12016, parcel);
  }

  @Override
  public final void clearAchievements(GamesCallbacks callbacks) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Callbacks only, matching loadOwnerProfile's layout.
    zzc.zza(parcel, callbacks);

    transactAndReadExceptionReturnVoid(22028, parcel);
  }

  @Override
  public final void setForegroundEnabled(GamesCallbacks callbacks, String displayName,
      boolean allowedToRead) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // String before flag, the same order as setInvitationsMuted.
    parcel.writeString(displayName);
    zzc.zza(parcel, allowedToRead);

    transactAndReadExceptionReturnVoid(6504, parcel);
  }

  @Override
  public final void revokePermissions(GamesCallbacks callbacks, String[] permissions) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The permissions array is written with its length prefix, -1 when null.
    parcel.writeStringArray(permissions);

    transactAndReadExceptionReturnVoid(10007, parcel);
  }

  @Override
  public final void setStartTime(GamesCallbacks callbacks, long startTime) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // startTime is written as a long with no check on its value.
    parcel.writeLong(startTime);

    transactAndReadExceptionReturnVoid(10001, parcel);
  }

  @Override
  public final DataHolder loadInvitations() throws RemoteException {

    Parcel reply = transactAndReadException(5502, obtainAndWriteInterfaceToken());
    // The reply is decoded with DataHolder.CREATOR, and the holder is taken out before the Parcel
    // is recycled.
    DataHolder result = zzc.zza(reply, DataHolder.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getSlotIntent(int[] slotIds) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The int array is the only argument; null is written as length -1.
    parcel.writeIntArray(slotIds);

    Parcel reply = transactAndReadException(12030, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final int sendReliableMessage(byte[] sendingParticipants, String queued,
      String[] opponent) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Byte array, string, string array, and no callbacks; the reply's first int is returned.
    parcel.writeByteArray(sendingParticipants);
    parcel.writeString(queued);
    parcel.writeStringArray(opponent);

    Parcel reply = transactAndReadException(5034, parcel);
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final void loadPlayerInfo(GamesCallbacks callbacks, String roomId,
      String deviceToken) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Two strings after callbacks, roomId first.
    parcel.writeString(roomId);
    parcel.writeString(deviceToken);

    transactAndReadExceptionReturnVoid(12009, parcel);
  }

  @Override
  public final void loadPlayerStatus(GamesCallbacks callbacks, String[] emails) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // The string array follows callbacks with its length prefix.
    parcel.writeStringArray(emails);

    transactAndReadExceptionReturnVoid(10006, parcel);
  }

  @Override
  public final void connectCallbackChannel(IBinder binder, Bundle extras) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // No callbacks object; binder goes as a live reference, then the Bundle through zzc.zza.
    parcel.writeStrongBinder(binder);
    zzc.zza(parcel, extras);

    transactAndReadExceptionReturnVoid(5005, parcel);
  }

  @Override
  public final void joinRoom(GamesCallbacks callbacks, String roomId) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    zzc.zza(parcel, callbacks);
    // Callbacks then roomId, the shared one-string layout.
    parcel.writeString(roomId);

    transactAndReadExceptionReturnVoid(8005, parcel);
  }

  @Override
  public final Intent getSnapshotIntent(String roomId, boolean useLastConfirmedTimestamp, boolean flag,
      int value) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // One string, two flags, one int; the two flags are both booleans, so their order at the call
    // site matters.
    parcel.writeString(roomId);
    zzc.zza(parcel, useLastConfirmedTimestamp);
    zzc.zza(parcel, flag);
    parcel.writeInt(value);

    Parcel reply = transactAndReadException(12001, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void leaveRoom(GamesCallbacks callbacks, int[] categories, int skip, boolean flag) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The int array comes before the int skip and the flag.
    zzc.zza(parcel, callbacks);
    parcel.writeIntArray(categories);
    parcel.writeInt(skip);
    zzc.zza(parcel, flag);

    transactAndReadExceptionReturnVoid(12010, parcel);
  }

  @Override
  public final void setStartTimestamp(SessionCallbacks sessionCallbacks,
      long sessionTimeout) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The only call here that writes a SessionCallbacks rather than a GamesCallbacks, through the
    // same zzc.zza helper.
    zzc.zza(parcel, sessionCallbacks);
    parcel.writeLong(sessionTimeout);

    transactAndReadExceptionReturnVoid(15501, parcel);
  }

  @Override
  public final void setGameTime(long time) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // A single long and no callbacks; setSessionDuration, setPlayerTimestamp, setClientTimestamp,
    // setLastSyncTime and setAchievementTime share this shape.
    parcel.writeLong(time);

    transactAndReadExceptionReturnVoid(8013, parcel);
  }

  @Override
  public final void declineInvitation(GamesCallbacks callbacks, String id) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Same layout as acceptInvitation; only the code distinguishes declining from accepting.
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);

    transactAndReadExceptionReturnVoid(8010, parcel);
  }

  @Override
  public final void acceptInvitation(GamesCallbacks callbacks, String id) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Callbacks then the invitation id string.
    zzc.zza(parcel, callbacks);
    parcel.writeString(id);

    transactAndReadExceptionReturnVoid(12008, parcel);
  }

  @Override
  public final void setSessionDuration(long duration) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // duration is written as a long with no check for zero or negative values.
    parcel.writeLong(duration);

    transactAndReadExceptionReturnVoid(5001, parcel);
  }

  @Override
  public final Intent getWaitingRoomIntent() throws RemoteException {

    // No arguments follow the token; the Intent is read before the reply is recycled.
    Parcel reply = transactAndReadException(9010, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final int getMaxPlayers() throws RemoteException {

    // The result is the reply's first int.
    Parcel reply = transactAndReadException(8024, obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getShareIntent() throws RemoteException {

    Parcel reply = transactAndReadException(10015, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final int getMinPlayers() throws RemoteException {

    // Same shape as getMaxPlayers with a different code.
    Parcel reply = transactAndReadException(10013, obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final int getPlayerScore() throws RemoteException {

    // The reply's first int is returned as-is.
    Parcel reply = transactAndReadException(10023, obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final int getNotificationCount() throws RemoteException {

    // Same argument-free, int-returning shape as the two calls above.
    Parcel reply = transactAndReadException(12035, obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final int getCurrentCapacity() throws RemoteException {

    // The int is read before recycling the reply.
    Parcel reply = transactAndReadException(12036, obtainAndWriteInterfaceToken());
    int result = reply.readInt();
    reply.recycle();
    return result;
  }

  @Override
  public final boolean isGameSupported() throws RemoteException {

    Parcel reply = transactAndReadException(22030, obtainAndWriteInterfaceToken());
    // The boolean is decoded by zzc.zza(reply) rather than readInt, so it follows that helper's
    // format.
    boolean result = zzc.zza(reply);
    reply.recycle();
    return result;
  }

  @Override
  public final void setPlayerTimestamp(long timestamp) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Only the timestamp long is written.
    parcel.writeLong(timestamp);

    transactAndReadExceptionReturnVoid(5059, parcel);
  }

  @Override
  public final void disconnectSession() {
    // The request parcel is never held in a local, so the transact helper is the only code that
    // touches it.
    transactAndReadExceptionReturnVoid(5006, obtainAndWriteInterfaceToken());
  }

  @Override
  public final String getAccountName() throws RemoteException {

    Parcel reply = transactAndReadException(5012, obtainAndWriteInterfaceToken());
    // readString yields null when the service wrote a null string, and that null is returned to
    // the caller as-is.
    String result = reply.readString();
    reply.recycle();
    return result;
  }

  @Override
  public final DataHolder getGameDataHolder() throws RemoteException {

    Parcel reply = transactAndReadException(5013, obtainAndWriteInterfaceToken());
    // Decoded with DataHolder.CREATOR before the reply is recycled.
    DataHolder result = zzc.zza(reply, DataHolder.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getProfileIntent(String category) throws RemoteException {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // The category string is the only argument.
    parcel.writeString(category);

    Parcel reply = transactAndReadException(12034, parcel);
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final void setClientTimestamp(long clientTimestamp) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // One long and no callbacks, the same shape as setGameTime.
    parcel.writeLong(clientTimestamp);

    transactAndReadExceptionReturnVoid(10002, parcel);
  }

  @Override
  public final void setLastSyncTime(long syncTime) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // syncTime is written as a 64-bit value.
    parcel.writeLong(syncTime);

    transactAndReadExceptionReturnVoid(12012, parcel);
  }

  @Override
  public final void setAchievementTime(long time) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // Single long with its own code.
    parcel.writeLong(time);

    transactAndReadExceptionReturnVoid(22027, parcel);
  }

  @Override
  public final void loadAchievement(String token) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // One string and no callbacks.
    parcel.writeString(token);

    transactAndReadExceptionReturnVoid(8002, parcel);
  }

  @Override
  public final void setCurrentLevel(int level) {
    Parcel parcel = obtainAndWriteInterfaceToken();
    // level is sent as-is, with no range check here.
    parcel.writeInt(level);

    transactAndReadExceptionReturnVoid(5036, parcel);
  }

  @Override
  public final Intent getQuestsIntent() throws RemoteException {

    // No arguments; the reply's Intent is read before recycling.
    Parcel reply = transactAndReadException(9003, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getInboxIntent() throws RemoteException {

    // Same argument-free, Intent-returning shape as getQuestsIntent.
    Parcel reply = transactAndReadException(9005, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getRequestsIntent() throws RemoteException {

    // The Intent is taken out before the reply is recycled.
    Parcel reply = transactAndReadException(9006, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }

  @Override
  public final Intent getSnapshotsIntent() throws RemoteException {

    // Reads one Intent from the reply, like the three calls above.
    Parcel reply = transactAndReadException(9007, obtainAndWriteInterfaceToken());
    Intent result = zzc.zza(reply, Intent.CREATOR);
    reply.recycle();
    return result;
  }
}
