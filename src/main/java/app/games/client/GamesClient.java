/*
 * Connects an app to the games service through a bound Binder interface and turns the service's
 * asynchronous replies into results and listener events. GamesClient extends BaseClient. It
 * supplies the service descriptor, the start action and an extras Bundle for the connection
 * request. It reads the welcome-popup flag, current player and current game from the post-init
 * bundle, and caches the player and game until the next connect. The request methods cast
 * getService() to GamesService, wrap the caller's ResultHolder in a nested callback, and turn a
 * SecurityException into a failed result. The nested callbacks override reply methods, build a
 * Result from the returned DataHolder or Bundle, and either set it on a ResultHolder or dispatch a
 * Notifier through a ListenerHolder.
 */
package app.games.client;

import android.app.Activity;
import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import app.api.GoogleApiListeners;
import app.api.Releasable;
import app.api.Result;
import app.api.support.DataHolderCallback;
import app.api.support.DataHolderResult;
import app.api.support.FailureCallback;
import app.api.support.ListenerHolder;
import app.api.support.ResultHolder;
import app.common.Asserts;
import app.common.BaseClient;
import app.common.ClientCallbacks;
import app.common.ConnectionArgs;
import app.common.Logger;
import app.common.Preconditions;
import app.data.DataBuffer;
import app.games.ErrorStatuses;
import app.games.GamesOptions;
import app.games.StatusCodes;
import app.games.data.AchievementBuffer;
import app.games.data.DataHolderRef;
import app.games.data.GameData;
import app.games.data.GameRecord;
import app.games.data.PlayerBuffer;
import app.games.data.PlayerData;
import app.games.data.PlayerDataItem;
import app.games.data.SnapshotBuffer;
import app.games.event.EventBuffer;
import app.games.event.Events.EventsResult;
import app.games.invitation.InvitationBuffer;
import app.games.invitation.InvitationListener;
import app.games.quests.QuestBuffer;
import app.games.quests.QuestListener;
import app.games.realtime.RealTimeMessageReceivedListener;
import app.games.realtime.RoomBuffer;
import app.games.realtime.RoomListener;
import app.games.realtime.RoomStatusUpdateListener;
import app.games.realtime.RoomUpdateListener;
import app.games.requests.RequestBuffer;
import app.games.requests.RequestListener;
import app.games.turnbased.BundleBuffers;
import app.games.turnbased.TurnBasedMatchBuffer;
import app.games.turnbased.TurnBasedMultiplayerListener;
import app.games.video.CaptureState;
import app.games.video.CaptureStateListener;
import app.shared.ObjectHolder;
import app.signin.SignInHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.common.internal.BinderWrapper;
import com.google.android.gms.drive.Contents;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GameEntity;
import com.google.android.gms.games.GameRef;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerRef;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.QuestEntity;
import com.google.android.gms.games.request.GameRequest;
import com.google.android.gms.games.snapshot.SnapshotEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataEntity;
import com.google.android.gms.games.snapshot.SnapshotMetadataRef;
import com.google.android.gms.games.snapshot.zza;
import com.google.android.gms.games.stats.zzc;
import com.google.android.gms.games.video.VideoCapabilities;
import com.google.android.gms.internal.games.zzej;
import com.google.android.gms.internal.games.zzel;
import com.google.android.gms.internal.games.zzem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Holds the state of one connection. The cached player and game are cleared in connect and then
 * filled from the post-init bundle or loaded lazily by the getters. The welcome-popup flag is
 * consumed on connect. A fixed connection id registers the popup listener and is sent in the
 * disconnect notice.
 */
public class GamesClient extends BaseClient {

    /**
     * Copied from the connection args and sent to the service in the request extras under the game
     * package name key.
     */
    public final String gamePackageName;
    /**
     * Built in the constructor as a PopupManager. Its secondary object is cast to
     * PopupWindowHolder wherever a window token or view id is needed, so that object must really
     * be a PopupWindowHolder or each of those casts throws ClassCastException.
     */
    public final ObjectHolder popupHelper;
    /**
     * Taken from this instance's hashCode, so it stays the same for the client's lifetime but is
     * not guaranteed to differ between two clients. The same value is passed when the popup
     * listener is registered and again in the disconnect notice.
     */
    public final long connectionId;
    /**
     * Null means not loaded yet. It is reset in connect and may be set by onPostInitHandler.
     * Otherwise getCurrentPlayer loads it once while holding this object's monitor.
     */
    public PlayerEntity currentPlayer;
    /**
     * Follows the same lifecycle as currentPlayer: reset in connect, possibly set by
     * onPostInitHandler, otherwise loaded once by getCurrentGame under the monitor.
     */
    public GameEntity currentGame;
    public final GamesOptions.ConnectionOptions connectionOptions;
    /**
     * Set from the post-init bundle and consumed once in onConnectedLocked. It is cleared by
     * disconnect and onConnectionFailed, so a value left over from one attempt cannot show the
     * popup during a later connection.
     */
    public boolean showWelcomePopup = false;
    /**
     * Flushed in onUserSignOut before the sign-out call and in disconnect before the disconnect
     * notice.
     */
    public zzel eventBuffer = new SessionHolderProvider(this);

    /**
     * The popup view is configured only for connections that are not unauthenticated. For those,
     * setPopupView receives the view whenever a view was given or the context is an Activity, so
     * an Activity context with no view still results in a call with null.
     */
    public GamesClient(Context context, Looper looper, ConnectionArgs connectionArgs, GamesOptions.ConnectionOptions connectionOptions, GoogleApiListeners.ConnectionListener connectionListener, GoogleApiListeners.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 1, connectionArgs, connectionListener, connectionFailedListener);
        gamePackageName = connectionArgs.packageName;
        new Binder();
        this.popupHelper = new PopupManager(this, connectionArgs.popupGravity);
        connectionId = hashCode();
        this.connectionOptions = connectionOptions;
        if (!connectionOptions.unauthenticated) {
            View view = connectionArgs.popupView;
            // With a non-Activity context and no popup view, setPopupView is never called and the
            // PopupManager keeps whatever view state it was built with.
            if (view != null || (context instanceof Activity)) {
                ((PopupManager) popupHelper).setPopupView(view);
            }
        }
    }

    /**
     * Writes a warning through Log.w only when the shared logger allows level 5. The message is
     * the logger's tag followed by "service died": a tag of "Games: " gives "Games: service died",
     * and a null tag gives the bare text.
     */
    public static void logServiceDeath(RemoteException e) {
        Logger logger = GamesLog.logger;
        if (logger.isLoggable(5)) {
            String tag = logger.tag;
            Log.w("GamesClientImpl", tag != null ? tag.concat("service died") : "service died", e);
        }
    }

    /**
     * Returns the first room in the holder as a frozen Room, or null when the buffer has no
     * entries. The buffer is released in finally on both paths, so the result must not depend on
     * the buffer, which is why the room is frozen before it is returned.
     */
    public static Room toRoom(DataHolder dataHolder) {
        RoomBuffer roomBuffer = new RoomBuffer(dataHolder);
        try {
            // An empty holder is not an error here. The room notifiers pass the null room straight
            // to their listener methods.
            if (roomBuffer.getCount() > 0) {
                return ((Room) roomBuffer.get(0)).freeze();
            }
            return null;
        } finally {
            roomBuffer.release();
        }
    }

    /**
     * Builds the extras Bundle sent with the service request. It holds each connection option
     * under its own games key, plus the package name, the device locale, the popup window token
     * wrapped in a BinderWrapper, the API_VERSION value and the sign-in options derived from the
     * client settings.
     */
    @Override
    public Bundle getGetServiceRequestExtraArgs() {
        // Locale.toString gives language and country joined by an underscore, for example "en_US",
        // or just "en" when no country is set.
        String locale = this.getContext().getResources().getConfiguration().locale.toString();
        GamesOptions.ConnectionOptions connectionOptions = Objects.requireNonNull(this.connectionOptions);
        Bundle bundle = new Bundle();
        bundle.putBoolean("com.google.android.gms.games.key.isHeadless", connectionOptions.isHeadless);
        bundle.putBoolean("com.google.android.gms.games.key.showConnectingPopup", connectionOptions.showConnectingPopup);
        bundle.putInt("com.google.android.gms.games.key.connectingPopupGravity", connectionOptions.connectingPopupGravity);
        bundle.putBoolean("com.google.android.gms.games.key.retryingSignIn", connectionOptions.retryingSignIn);
        bundle.putInt("com.google.android.gms.games.key.sdkVariant", connectionOptions.sdkVariant);
        bundle.putString("com.google.android.gms.games.key.forceResolveAccountKey", connectionOptions.forceResolveAccountKey);
        bundle.putStringArrayList("com.google.android.gms.games.key.proxyApis", connectionOptions.proxyApis);
        bundle.putBoolean("com.google.android.gms.games.key.requireGooglePlus", connectionOptions.requireGooglePlus);
        bundle.putBoolean("com.google.android.gms.games.key.unauthenticated", connectionOptions.unauthenticated);
        bundle.putBoolean("com.google.android.gms.games.key.skipWelcomePopup", connectionOptions.skipWelcomePopup);
        bundle.putString("com.google.android.gms.games.key.gamePackageName", this.gamePackageName);
        bundle.putString("com.google.android.gms.games.key.desiredLocale", locale);
        // The token is read from the popup holder when this Bundle is built. BinderWrapper carries
        // it as a Parcelable so it can sit in the Bundle.
        bundle.putParcelable("com.google.android.gms.games.key.popupWindowToken", new BinderWrapper(((PopupWindowHolder) this.popupHelper.secondary).windowToken));
        bundle.putInt("com.google.android.gms.games.key.API_VERSION", 6);
        bundle.putBundle("com.google.android.gms.games.key.signInOptions", SignInHelper.toBundle(getClientSettings()));
        return bundle;
    }

    /**
     * Flushes the event buffer, then asks the service to sign out. The reply travels from
     * VoidStatusCallback to ResultCallbackAdapter and then to the given callback. A
     * SecurityException from the sign-out call fails the adapter through failResult. A
     * RemoteException anywhere in the outer block calls onFailure instead, so the callback must
     * also implement FailureCallback or the cast throws ClassCastException.
     */
    @Override
    public void onUserSignOut(final ClientCallbacks.SignOutCallback signOutCallback) {
        try {
            ResultCallbackAdapter resultCallback = new ResultCallbackAdapter(signOutCallback);
            // Runs before the sign-out request, so flushed events reach the service under the
            // signed-in session.
            this.eventBuffer.flush();
            try {
                ((GamesService) this.getService()).signOut(new VoidStatusCallback(resultCallback));
            } catch (SecurityException e) {
                // Only SecurityException is handled at this level. The adapter receives the
                // ErrorStatuses code 4 failure, so the caller still gets an answer.
                failResult(resultCallback);
            }
        } catch (RemoteException e) {
            ((FailureCallback) signOutCallback).onFailure();
        }
    }

    /**
     * Calls checkConnected before doing anything else. Then, under this object's monitor, it loads
     * only when nothing is cached, so concurrent callers produce at most one service load. The
     * holder is closed on every path. A null holder, or one whose i field is not above zero,
     * leaves the cache null, so the method returns null and the next call tries again.
     */
    public final Player getCurrentPlayer() throws RemoteException {
        checkConnected();
        synchronized (this) {
            if (this.currentPlayer == null) {
                DataHolder loadCurrentPlayer = ((GamesService) this.getService()).loadCurrentPlayer();
                try {
                    if ((loadCurrentPlayer == null ? 0 : loadCurrentPlayer.i) > 0) {
                        // PlayerRef reads row 0 of the still-open holder. freeze produces the
                        // PlayerEntity that stays cached after the holder is closed in the finally
                        // block.
                        this.currentPlayer = (PlayerEntity) new PlayerRef(loadCurrentPlayer, 0, null).freeze();
                    }
                } finally {
                    if (loadCurrentPlayer != null) {
                        loadCurrentPlayer.close();
                    }
                }
            }
        }
        return this.currentPlayer;
    }

    /**
     * Uses the same lock-guarded lazy load as getCurrentPlayer, but reads row 0 through GameRef. A
     * null holder, or one whose i field is not above zero, caches nothing, so null is returned.
     */
    public final Game getCurrentGame() throws RemoteException {
        checkConnected();
        synchronized (this) {
            if (this.currentGame == null) {
                DataHolder loadCurrentGame = ((GamesService) this.getService()).loadCurrentGame();
                try {
                    if ((loadCurrentGame == null ? 0 : loadCurrentGame.i) > 0) {
                        this.currentGame = (GameEntity) new GameRef(loadCurrentGame, 0).freeze();
                    }
                } finally {
                    if (loadCurrentGame != null) {
                        loadCurrentGame.close();
                    }
                }
            }
        }
        return this.currentGame;
    }

    /**
     * Completes the holder with the failure status for ErrorStatuses code 4. A null holder is
     * ignored, which matters because the request methods accept a null holder and then send a null
     * callback.
     */
    public static void failResult(ResultHolder<?> resultHolder) {
        if (resultHolder != null) {
            resultHolder.setFailedResult(ErrorStatuses.fromCode(4));
        }
    }

    /**
     * Drops the cached player and game before the base class connects. The getters and
     * onPostInitHandler then fill them for the new session instead of returning values from an
     * earlier one.
     */
    @Override
    public void connect(ClientCallbacks.ConnectCallback callbacks) {
        this.currentPlayer = null;
        this.currentGame = null;
        super.connect(callbacks);
    }

    /**
     * Returns null for a null binder. queryLocalInterface returns the local implementation when
     * the binder lives in this process. If that object is a GamesService it is used directly;
     * otherwise, including when it returns null, calls go through a GamesServiceProxy over the
     * binder.
     */
    @Override
    public IInterface createServiceInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.games.internal.IGamesService");
        // A local object of some other IInterface type also falls through to the proxy. The
        // descriptor string must match getServiceDescriptor.
        return (queryLocalInterface instanceof GamesService) ? (GamesService) queryLocalInterface : new GamesServiceProxy(iBinder);
    }

    /**
     * Clears the popup flag first. Then, only while connected, it clears notifications, flushes
     * events and sends the disconnect notice with connectionId, in that order. A RemoteException
     * at any step skips the remaining steps and is only logged. super.disconnect runs last on
     * every path.
     */
    @Override
    public void disconnect() {
        this.showWelcomePopup = false;
        if (this.isConnected()) {
            try {
                GamesService service = (GamesService) this.getService();
                // All three service calls share one getService result, so they go to the same
                // service instance.
                service.clearNotificationsInternal();
                this.eventBuffer.flush();
                service.notifyClientDisconnect(this.connectionId);
            } catch (RemoteException unused) {
                GamesLog.logWarning("GamesClientImpl", "Failed to notify client disconnect.");
            }
        }
        super.disconnect();
    }

    /**
     * Returns whatever int the service reports for the message, or -1 when a RemoteException is
     * caught and logged. The participant id array is checked for null before the call; the payload
     * and the string are passed on unchecked.
     */
    public final int sendReliableMessage(byte[] bArr, String str, String[] strArr) {
        Preconditions.checkNotNull(strArr, "Participant IDs must not be null");
        try {
            return ((GamesService) this.getService()).sendMessage(bArr, str, strArr);
        } catch (RemoteException e) {
            logServiceDeath(e);
            return -1;
        }
    }

    /**
     * Wraps the holder in StatusCallback only when it is non-null, otherwise sending a null
     * callback. The string is passed along with the popup window token and view id. A
     * SecurityException from getService or the call completes the holder with the code 4 failure,
     * or does nothing for a null holder.
     */
    public final void loadSnapshotMetadata(ResultHolder<Object> resultHolder, String str) {
        StatusCallback statusCallback = resultHolder == null ? null : new StatusCallback(resultHolder);
        try {
            GamesService service = (GamesService) this.getService();
            service.loadSnapshotMetadata(statusCallback, str, ((PopupWindowHolder) this.popupHelper.secondary).windowToken, ((PopupWindowHolder) this.popupHelper.secondary).getViewId());
        } catch (SecurityException e) {
            failResult(resultHolder);
        }
    }

    @Override
    public Bundle getConnectionHint() {
        try {
            Bundle fetchConnectionHint = ((GamesService) this.getService()).fetchConnectionHint();
            if (fetchConnectionHint != null) {
                fetchConnectionHint.setClassLoader(GamesClient.class.getClassLoader());
            }
            return fetchConnectionHint;
        } catch (RemoteException e) {
            logServiceDeath(e);
            return null;
        }
    }

    @Override
    public int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.games.internal.IGamesService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.gms.games.service.START";
    }

    /**
     * Works like loadSnapshotMetadata but also forwards the int argument unchanged. The popup
     * token and view id are read again on every call instead of being cached.
     */
    public final void loadGameInstance(ResultHolder<Object> resultHolder, String str, int i) {
        StatusCallback statusCallback = resultHolder == null ? null : new StatusCallback(resultHolder);
        try {
            GamesService service = (GamesService) this.getService();
            service.loadGameInstance(statusCallback, str, i, ((PopupWindowHolder) this.popupHelper.secondary).windowToken, ((PopupWindowHolder) this.popupHelper.secondary).getViewId());
        } catch (SecurityException e) {
            failResult(resultHolder);
        }
    }

    /**
     * Accepts only the collection name "played_with". Any other name throws
     * IllegalArgumentException with that name in the message, and a null name throws
     * NullPointerException from equals. Unlike the other request methods, the holder is always
     * wrapped, and EmptyResultCallback's constructor check rejects a null holder.
     */
    public final void loadPlayerCollection(ResultHolder<Object> resultHolder, String str, int i, boolean z, boolean z2) {
        if (str.equals("played_with")) {
            try {
                ((GamesService) this.getService()).loadPlayerCollection(new EmptyResultCallback(resultHolder), str, i, z, z2);
                return;
            } catch (SecurityException e) {
                failResult(resultHolder);
                return;
            }
        }
        // For "friends" the message is "Invalid player collection: friends". For an empty name the
        // bare prefix is used, which is the same text concat would have produced.
        throw new IllegalArgumentException(str.length() != 0 ? "Invalid player collection: ".concat(str) : new String("Invalid player collection: "));
    }

    /**
     * The reply goes through SnapshotBufferCallback, which completes the holder with an
     * AchievementBufferResult. A null holder sends a null callback, since that callback's
     * constructor does not check for null.
     */
    public final void submitScore(ResultHolder<Object> resultHolder, String str, long j, String str2) {
        SnapshotBufferCallback snapshotBufferCallback = resultHolder == null ? null : new SnapshotBufferCallback(resultHolder);
        try {
            ((GamesService) this.getService()).submitScore(snapshotBufferCallback, str, j, str2);
        } catch (SecurityException e) {
            failResult(resultHolder);
        }
    }

    /**
     * Follows the same pattern as loadSnapshotMetadata: a StatusCallback only for a non-null
     * holder, then the string with the popup token and view id.
     */
    public final void loadQuests(ResultHolder<Object> resultHolder, String str) {
        StatusCallback statusCallback = resultHolder == null ? null : new StatusCallback(resultHolder);
        try {
            GamesService service = (GamesService) this.getService();
            service.loadQuests(statusCallback, str, ((PopupWindowHolder) this.popupHelper.secondary).windowToken, ((PopupWindowHolder) this.popupHelper.secondary).getViewId());
        } catch (SecurityException e) {
            failResult(resultHolder);
        }
    }

    /**
     * Matches loadGameInstance: the string and int are passed as given, followed by the popup
     * token and view id read at call time.
     */
    public final void loadInvitations(ResultHolder<Object> resultHolder, String str, int i) {
        StatusCallback statusCallback = resultHolder == null ? null : new StatusCallback(resultHolder);
        try {
            GamesService service = (GamesService) this.getService();
            service.loadInvitations(statusCallback, str, i, ((PopupWindowHolder) this.popupHelper.secondary).windowToken, ((PopupWindowHolder) this.popupHelper.secondary).getViewId());
        } catch (SecurityException e) {
            failResult(resultHolder);
        }
    }

    /**
     * Does nothing when not connected. A RemoteException is logged as service death and not
     * thrown, so callers need no error handling.
     */
    public final void clearNotifications() {
        if (isConnected()) {
            try {
                ((GamesService) getService()).clearNotificationsInternal();
            } catch (RemoteException e) {
                logServiceDeath(e);
            }
        }
    }

    /**
     * Runs after the base class records the service. A pending welcome popup is shown once and the
     * flag is cleared, so a second connected callback shows nothing.
     */
    @Override
    public void onConnectedLocked(IInterface iInterface) {
        GamesService service = (GamesService) iInterface;
        super.onConnectedLocked(service);
        if (this.showWelcomePopup) {
            // Runs before the popup listener is registered below, so this step does not depend on
            // that registration.
            this.popupHelper.notifyService();
            this.showWelcomePopup = false;
        }
        // Headless and unauthenticated connections never register a PopupListener. Every other
        // connection registers one keyed by connectionId, and a RemoteException is only logged.
        if (!this.connectionOptions.isHeadless && !this.connectionOptions.unauthenticated) {
            try {
                service.setPopupListener(new PopupListener(this.popupHelper), this.connectionId);
            } catch (RemoteException e) {
                logServiceDeath(e);
            }
        }
    }

    /**
     * Clearing the flag after the base handling means a popup requested during a failed attempt is
     * not shown on a later successful connect.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        super.onConnectionFailed(connectionResult);
        this.showWelcomePopup = false;
    }

    /**
     * Reads state only when the code i is 0 and a bundle arrived. The flag and both caches are
     * then overwritten; a missing key gives false or null, and a null cache is loaded later by the
     * getters. Any other code leaves the state untouched before delegating to the base class.
     */
    @Override
    public void onPostInitHandler(int i, IBinder iBinder, Bundle bundle, int i2) {
        if (i == 0 && bundle != null) {
            // The class loader must be set before getParcelable, otherwise the PlayerEntity and
            // GameEntity classes cannot be resolved while the bundle is unparcelled.
            bundle.setClassLoader(GamesClient.class.getClassLoader());
            this.showWelcomePopup = bundle.getBoolean("show_welcome_popup");
            this.currentPlayer = (PlayerEntity) bundle.getParcelable("com.google.android.gms.games.current_player");
            this.currentGame = (GameEntity) bundle.getParcelable("com.google.android.gms.games.current_game");
        }
        super.onPostInitHandler(i, iBinder, bundle, i2);
    }

    @Override
    public boolean requiresSignIn() {
        return true;
    }

    /**
     * Works on a copy, so the caller's set is left unchanged. With the first-party scope present,
     * the full games scope is not allowed. Otherwise the full or the lite scope must be present,
     * and when both are, the lite one is dropped from the copy. For example, {full, lite} returns
     * {full}, {lite} is returned as is, and {first-party, full} fails the argument check.
     */
    @Override
    public Set validateScopes(Set set) {
        HashSet hashSet = new HashSet(set);
        boolean anyMatch = set.contains(GamesOptions.GAMES_SCOPE);
        Scope gamesLiteScope = GamesOptions.GAMES_LITE_SCOPE;
        boolean contains = set.contains(gamesLiteScope);
        // The first-party branch accepts the lite scope alongside it and does not require either
        // games scope, so {first-party} alone is returned unchanged.
        if (set.contains(GamesOptions.FIRST_PARTY_SCOPE)) {
            Preconditions.checkArgument(!anyMatch, "Cannot have both %s and %s!", "https://www.googleapis.com/auth/games", "https://www.googleapis.com/auth/games.firstparty");
        } else {
            Preconditions.checkArgument(anyMatch || contains, "Games APIs requires %s function.", "https://www.googleapis.com/auth/games_lite");
            // The check above has already failed when neither scope is present, so this removal
            // only deals with the case where both are present.
            if (contains && anyMatch) {
                hashSet.remove(gamesLiteScope);
            }
        }
        return hashSet;
    }

    /**
     * An inner class, so each instance belongs to one GamesClient and uses its context's main
     * looper, with 1000 passed to the base constructor. zzf sends one increment to the service
     * while connected and logs an error otherwise, so increments made while disconnected are lost,
     * not queued.
     */
    public final class EventIncrementer extends zzej {
        public EventIncrementer() {
            super(GamesClient.this.getContext().getMainLooper(), 1000);
        }

        @Override
        public final void zzf(String eventId, int increment) {
            try {
                if (GamesClient.this.isConnected()) {
                    ((GamesService) GamesClient.this.getService()).incrementEventCount(eventId, increment);
                    return;
                }
                // The StringBuilder capacity is only a size hint and grows if the text is longer.
                // String.valueOf turns a null id into "null", so length() does not throw.
                int length = String.valueOf(eventId).length();
                GamesLog.logError("GamesClientImpl", new StringBuilder(length + 89).append("Unable to increment event ").append(eventId).append(" by ").append(increment).append(" because the games client is no longer connected").toString());
            } catch (RemoteException e) {
                GamesClient.logServiceDeath(e);
            } catch (SecurityException e) {
                Logger logger = GamesLog.logger;
                if (logger.isLoggable(6)) {
                    String tag = logger.tag;
                    Log.e("GamesClientImpl", tag != null ? tag.concat("Is player signed out?") : "Is player signed out?", e);
                }
            }
        }
    }

    public static final class AchievementsResult extends BaseDataResult {
        public AchievementsResult(DataHolder holder) {
            super(holder);
        }
    }

    public static final class AchievementBufferResult extends BaseDataResult {
        public final AchievementBuffer achievementBuffer;

        /** The buffer wraps the holder, which stays open until the buffer is released. */
        public AchievementBufferResult(DataHolder holder) {
            super(holder);
            this.achievementBuffer = new AchievementBuffer(holder);
        }
    }

    /**
     * Base class for results backed by a holder. The status is StatusCodes.fromCode applied to the
     * holder's f field, so passing a null holder throws NullPointerException before any subclass
     * code runs.
     */
    public static class BaseDataResult extends DataHolderResult {
        public BaseDataResult(DataHolder dataHolder) {
            super(dataHolder, StatusCodes.fromCode(dataHolder.f));
        }
    }

    /**
     * Requires a non-null holder. The sign-in reply becomes a Status built from the code i with no
     * message.
     */
    public static final class BooleanCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public BooleanCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onSignInResult(int i, boolean z) {
            this.resultHolder.setResult(new BooleanResult(new Status(i, null), z));
        }
    }

    public static final class BooleanResult implements Result {
        public final Status status;

        public BooleanResult(Status status, boolean z) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return status;
        }
    }

    public static final class BufferResult extends BaseDataResult {
        public BufferResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class BundleCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public BundleCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        /**
         * A null bundle throws NullPointerException here. The class loader is set before the
         * bundle is stored, so parcelables read from it later, such as the DataHolders that
         * BundleResult closes, can be unparcelled.
         */
        @Override
        public final void onRoomJoined(int i, Bundle bundle) {
            bundle.setClassLoader(BundleCallback.class.getClassLoader());
            this.resultHolder.setResult(new BundleResult(StatusCodes.fromCode(i), bundle));
        }
    }

    public static final class BundleResult implements Releasable, Result {
        public final Status status;
        public final Bundle bundle;

        public BundleResult(Status status, Bundle bundle) {
            this.status = status;
            this.bundle = bundle;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        /**
         * Closes each DataHolder stored as a parcelable value in the bundle. Absent values are
         * skipped, and each value present is assumed to be a DataHolder, since the cast would
         * throw otherwise.
         */
        @Override
        public final void release() {
            for (String str : this.bundle.keySet()) {
                DataHolder dataHolder = (DataHolder) this.bundle.getParcelable(str);
                if (dataHolder != null) {
                    dataHolder.close();
                }
            }
        }
    }

    public static final class ByteBufferCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public ByteBufferCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onMatchesLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new ByteDataResult(dataHolder));
        }
    }

    public static final class ByteDataResult extends BaseDataResult {
        public ByteDataResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class CaptureStateCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public CaptureStateCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        /**
         * A CaptureState is built only when the bundle exists and holds an IsCapturing entry.
         * After that, each other field falls back to its default when missing. A bundle with only
         * IsCapturing true gives mode -1, quality -1, overlay not visible and not paused. A null
         * bundle or one without that key gives a null state.
         */
        @Override
        public final void onRoomConnected(int i, Bundle bundle) {
            CaptureState captureState = null;
            if (bundle != null && bundle.get("IsCapturing") != null) {
                // The defaults apply per key, so a bundle that has CaptureMode but lacks
                // CaptureQuality still gets quality -1.
                captureState = new CaptureState(bundle.getBoolean("IsCapturing", false), bundle.getInt("CaptureMode", -1), bundle.getInt("CaptureQuality", -1), bundle.getBoolean("IsOverlayVisible", false), bundle.getBoolean("IsPaused", false));
            }
            this.resultHolder.setResult(new CaptureStateResult(new Status(i, null), captureState));
        }
    }

    /**
     * Rejects a null listener holder at construction. Each capture-state change is forwarded as an
     * int through a new CaptureStateNotifier.
     */
    public static final class CaptureStateEventCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<CaptureStateListener> listener;

        public CaptureStateEventCallback(ListenerHolder<CaptureStateListener> listenerHolder) {
            this.listener = Preconditions.checkNotNull(listenerHolder, "Callback must not be null");
        }

        @Override
        public final void onRoomStatusChanged(int i) {
            this.listener.dispatch(new CaptureStateNotifier(i));
        }
    }

    public static final class CaptureStateNotifier implements ListenerHolder.Notifier {
        public final int captureState;

        public CaptureStateNotifier(int captureState) {
            this.captureState = captureState;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((CaptureStateListener) obj).onCaptureStateChanged(this.captureState);
        }

        /**
         * Left empty because the notifier holds only values and no DataHolder, so there is nothing
         * to release when delivery fails. The other plain notifiers below follow the same rule.
         */
        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class CaptureStateResult implements Result {
        public final Status status;

        public CaptureStateResult(Status status, CaptureState captureState) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public static final class ContentsBundleCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public ContentsBundleCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        /**
         * The class loader is set before the result is created because ContentsBundleResult builds
         * its BundleBuffers from the bundle right away, and those reads need the loader to resolve
         * the parcelled holders.
         */
        @Override
        public final void onRoomLeft(int i, Bundle bundle) {
            bundle.setClassLoader(ContentsBundleCallback.class.getClassLoader());
            this.resultHolder.setResult(new ContentsBundleResult(StatusCodes.fromCode(i), bundle));
        }
    }

    public static final class ContentsBundleResult implements Releasable, Result {
        public final Status status;
        public final BundleBuffers bundleBuffers;

        public ContentsBundleResult(Status status, Bundle bundle) {
            this.status = status;
            this.bundleBuffers = new BundleBuffers(bundle);
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }

        /**
         * Releases each of the four buffers that BundleBuffers exposes, skipping null ones, so a
         * partly filled bundle can still be released without NullPointerException.
         */
        @Override
        public final void release() {
            BundleBuffers buffers = this.bundleBuffers;
            DataBuffer firstBuffer = buffers.firstBuffer;
            if (firstBuffer != null) {
                firstBuffer.release();
            }
            DataBuffer secondBuffer = buffers.secondBuffer;
            if (secondBuffer != null) {
                secondBuffer.release();
            }
            DataBuffer thirdBuffer = buffers.thirdBuffer;
            if (thirdBuffer != null) {
                thirdBuffer.release();
            }
            DataBuffer fourthBuffer = buffers.fourthBuffer;
            if (fourthBuffer != null) {
                fourthBuffer.release();
            }
        }
    }

    public static final class DataResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public DataResultCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onCategoriesLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new MatchLoadResult(dataHolder));
        }
    }

    public static final class EmptyDataResult extends BaseDataResult {
        public EmptyDataResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    /**
     * Both of its reply methods, the match load and the snapshot metadata load, complete the
     * holder with the same status-only EmptyDataResult. loadPlayerCollection is its only user
     * here.
     */
    public static final class EmptyResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public EmptyResultCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onTurnBasedMatchLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new EmptyDataResult(dataHolder));
        }

        @Override
        public final void onSnapshotMetadataLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new EmptyDataResult(dataHolder));
        }
    }

    public static final class ErrorCodeResult implements Result {
        public final Status status;

        public ErrorCodeResult(int statusCode, String str) {
            this.status = StatusCodes.fromCode(statusCode);
        }

        @Override
        public final Status getStatus() {
            return status;
        }
    }

    public static final class EventsCallback extends EmptyGamesCallbacks {
        public final ResultHolder<EventsResult> resultHolder;

        public EventsCallback(ResultHolder<EventsResult> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onDataHolderLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new EventsLoadedResult(dataHolder));
        }
    }

    /**
     * Wraps the holder in an EventBuffer without closing it, so the events stay readable through
     * getEvents. StatsResult and SnapshotMetadataResult, by contrast, close their holder in the
     * constructor.
     */
    public static final class EventsLoadedResult extends BaseDataResult implements EventsResult {
        public final EventBuffer events;

        public EventsLoadedResult(DataHolder dataHolder) {
            super(dataHolder);
            this.events = new EventBuffer(dataHolder);
        }

        @Override
        public final EventBuffer getEvents() {
            return this.events;
        }
    }

    public static final class GameBufferResult extends BaseDataResult {
        public final GameData gameBuffer;

        public GameBufferResult(DataHolder dataHolder) {
            super(dataHolder);
            new DataHolderRef(dataHolder.g, 0);
            try {
                // Row 0 is frozen into a GameData when the i field is above zero; otherwise the
                // field is null. The holder is closed in finally on both paths, and also if
                // freezing throws, so the result keeps only the frozen object.
                if (dataHolder.i > 0) {
                    this.gameBuffer = (GameData) new GameRecord(dataHolder, 0).freeze();
                } else {
                    this.gameBuffer = null;
                }
            } finally {
                dataHolder.close();
            }
        }
    }

    public static final class GameRequestCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<RequestListener> listener;

        public GameRequestCallback(ListenerHolder<RequestListener> listenerHolder) {
            this.listener = listenerHolder;
        }

        /**
         * Only the first request in a reply is forwarded, and an empty reply dispatches nothing.
         * The buffer is released before dispatch, so only the frozen request reaches the listener.
         */
        @Override
        public final void onPlayerStatsLoaded(DataHolder dataHolder) {
            RequestBuffer requestBuffer = new RequestBuffer(dataHolder);
            GameRequest gameRequest;
            try {
                if (requestBuffer.getCount() > 0) {
                    gameRequest = ((GameRequest) requestBuffer.get(0)).freeze();
                } else {
                    gameRequest = null;
                }
            } finally {
                requestBuffer.release();
            }
            // The null check means a reply with no entries produces no received-request event, not
            // one carrying null.
            if (gameRequest != null) {
                this.listener.dispatch(new RequestSentNotifier(gameRequest));
            }
        }

        @Override
        public final void onDisplayName(String str) {
            this.listener.dispatch(new RequestRemovedNotifier(str));
        }
    }

    public static final class HolderBufferCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public HolderBufferCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onSavedGamesLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new PlayerDetailsResult(dataHolder));
        }
    }

    /**
     * Keeps the holder itself instead of a buffer over it and does not close it, so whoever
     * consumes this result owns closing the holder.
     */
    public static final class HolderResult extends BaseDataResult {
        public final DataHolder dataHolder;

        public HolderResult(DataHolder dataHolder) {
            super(dataHolder);
            this.dataHolder = dataHolder;
        }
    }

    public static final class HolderResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public HolderResultCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onHolderLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new HolderResult(dataHolder));
        }
    }

    public static final class InvitationCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<InvitationListener> listener;

        public InvitationCallback(ListenerHolder<InvitationListener> listenerHolder) {
            this.listener = listenerHolder;
        }

        /**
         * Follows the same pattern as GameRequestCallback: a frozen first invitation is dispatched
         * only when the buffer has entries, after the buffer is released. onSessionId forwards its
         * string unchanged as a removed-invitation id.
         */
        @Override
        public final void onNotificationsLoaded(DataHolder dataHolder) {
            InvitationBuffer invitationBuffer = new InvitationBuffer(dataHolder);
            Invitation invitation;
            try {
                if (invitationBuffer.getCount() > 0) {
                    invitation = ((Invitation) invitationBuffer.get(0)).freeze();
                } else {
                    invitation = null;
                }
            } finally {
                invitationBuffer.release();
            }
            if (invitation != null) {
                this.listener.dispatch(new InvitationReceivedNotifier(invitation));
            }
        }

        @Override
        public final void onSessionId(String str) {
            this.listener.dispatch(new InvitationRemovedNotifier(str));
        }
    }

    public static final class InvitationReceivedNotifier implements ListenerHolder.Notifier {
        public final Invitation invitation;

        public InvitationReceivedNotifier(Invitation invitation) {
            this.invitation = invitation;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((InvitationListener) obj).onInvitationReceived(this.invitation);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class InvitationRemovedNotifier implements ListenerHolder.Notifier {
        public final String invitationId;

        public InvitationRemovedNotifier(String invitationId) {
            this.invitationId = invitationId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((InvitationListener) obj).onInvitationRemoved(this.invitationId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class ListResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public ListResultCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onGamesLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new MatchInboxResult(dataHolder));
        }
    }

    public static final class LoadedDataCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public LoadedDataCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onEventLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new LoadedDataResult(dataHolder));
        }
    }

    public static final class LoadedDataResult extends BaseDataResult {
        public LoadedDataResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class MatchCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<TurnBasedMultiplayerListener> listener;

        public MatchCallback(ListenerHolder<TurnBasedMultiplayerListener> listenerHolder) {
            this.listener = listenerHolder;
        }

        /**
         * The first match is frozen before the buffer is released and is dispatched only when
         * present. onSignedInAs forwards its string unchanged as a removed-match id.
         */
        @Override
        public final void onGameInstancesLoaded(DataHolder dataHolder) {
            TurnBasedMatchBuffer turnBasedMatchBuffer = new TurnBasedMatchBuffer(dataHolder);
            TurnBasedMatch turnBasedMatch;
            try {
                if (turnBasedMatchBuffer.getCount() > 0) {
                    turnBasedMatch = ((TurnBasedMatch) turnBasedMatchBuffer.get(0)).freeze();
                } else {
                    turnBasedMatch = null;
                }
            } finally {
                turnBasedMatchBuffer.release();
            }
            if (turnBasedMatch != null) {
                this.listener.dispatch(new TurnBasedMatchUpdatedNotifier(turnBasedMatch));
            }
        }

        @Override
        public final void onSignedInAs(String str) {
            this.listener.dispatch(new TurnBasedMatchRemovedNotifier(str));
        }
    }

    public static final class MatchCreatedResult extends TurnBasedMatchResult {
        public MatchCreatedResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class MatchInboxResult extends TurnBasedMatchResult {
        public MatchInboxResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class MatchLoadResult extends TurnBasedMatchResult {
        public MatchLoadResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static final class MatchResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public MatchResultCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onAppContentLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new MatchCreatedResult(dataHolder));
        }
    }

    public static final class MatchUpdatedResult extends TurnBasedMatchResult {
        public MatchUpdatedResult(DataHolder dataHolder) {
            super(dataHolder);
        }
    }

    public static class TurnBasedMatchResult extends BaseDataResult {
        public final TurnBasedMatch match;

        /**
         * Shared by the four match results. The first match is frozen while the buffer is open, or
         * null is stored for an empty buffer. The buffer is then released in finally, including
         * when freeze throws, so the result never holds an open buffer.
         */
        public TurnBasedMatchResult(DataHolder dataHolder) {
            super(dataHolder);
            TurnBasedMatch turnBasedMatch;
            TurnBasedMatchBuffer turnBasedMatchBuffer = new TurnBasedMatchBuffer(dataHolder);
            try {
                if (turnBasedMatchBuffer.getCount() > 0) {
                    turnBasedMatch = ((TurnBasedMatch) turnBasedMatchBuffer.get(0)).freeze();
                } else {
                    turnBasedMatch = null;
                }
                this.match = turnBasedMatch;
            } finally {
                turnBasedMatchBuffer.release();
            }
        }
    }

    public static final class MatchListCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public MatchListCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onMilestonesLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new MatchUpdatedResult(dataHolder));
        }
    }

    public static final class MetadataCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public MetadataCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onInvitationsLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new AchievementsResult(dataHolder));
        }
    }

    /**
     * Both the holder and the milestone id are checked for null up front. The id is later used to
     * pick one milestone out of the loaded quest.
     */
    public static final class MilestoneCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;
        public final String milestoneId;

        public MilestoneCallback(ResultHolder<Object> resultHolder, String milestoneId) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
            this.milestoneId = Preconditions.checkNotNull(milestoneId, "MilestoneId must not be null");
        }

        @Override
        public final void onAchievementsLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new MilestoneResult(dataHolder, this.milestoneId));
        }
    }

    public static final class MilestoneResult extends BaseDataResult {
        public final Milestone milestone;
        public final Quest quest;

        /**
         * Takes a QuestEntity from the first quest, then scans its B1() list for the first
         * milestone whose e2() equals milestoneId. With no quest or no match, milestone stays
         * null. For e2() values [m1, m2, m2] and milestoneId m2, the loop stops at index 1.
         */
        public MilestoneResult(DataHolder dataHolder, String milestoneId) {
            super(dataHolder);
            QuestEntity questEntity;
            QuestBuffer questBuffer = new QuestBuffer(dataHolder);
            Milestone milestone = null;
            try {
                if (questBuffer.getCount() > 0) {
                    // The QuestEntity is built while the buffer is still open. The milestone
                    // search below runs on this entity, so it does not read from the buffer that
                    // is released in finally.
                    questEntity = new QuestEntity((Quest) questBuffer.get(0));
                } else {
                    questEntity = null;
                }
                this.quest = questEntity;
                if (questEntity != null) {
                    List<Milestone> milestones = questEntity.B1();
                    int size = milestones.size();
                    int i = 0;
                    while (true) {
                        if (i < size) {
                            // equals is called on the e2() value, so a milestone whose e2() is
                            // null would throw NullPointerException. The break keeps the first
                            // match when ids repeat.
                            if (milestones.get(i).e2().equals(milestoneId)) {
                                milestone = milestones.get(i);
                                break;
                            }
                            i++;
                        } else {
                            break;
                        }
                    }
                }
                this.milestone = milestone;
            } finally {
                questBuffer.release();
            }
        }
    }

    public static final class PairBufferCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public PairBufferCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        /**
         * Both holders from the reply go to SnapshotPairResult, the first read as players and the
         * second kept as snapshots.
         */
        @Override
        public final void onBothDataLoaded(DataHolder dataHolder, DataHolder dataHolder2) {
            this.resultHolder.setResult(new SnapshotPairResult(dataHolder, dataHolder2));
        }
    }

    public static final class PlayerBufferCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public PlayerBufferCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onPlayersLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new BufferResult(dataHolder));
        }
    }

    public static final class PlayerConnectionNotifier implements ListenerHolder.Notifier {
        public final String participantId;
        public final int statusCode;

        public PlayerConnectionNotifier(int statusCode, String participantId) {
            this.statusCode = statusCode;
            this.participantId = participantId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RoomUpdateListener) obj).onPlayerConnectionChanged(this.statusCode, this.participantId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class PlayerDetailsCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public PlayerDetailsCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        @Override
        public final void onPlayerSearchLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new GameBufferResult(dataHolder));
        }
    }

    /**
     * Keeps a PlayerBuffer over the holder without closing it, so the players stay readable until
     * the buffer is released.
     */
    public static final class PlayerDetailsResult extends BaseDataResult {
        public final PlayerBuffer playerBuffer;

        public PlayerDetailsResult(DataHolder dataHolder) {
            super(dataHolder);
            this.playerBuffer = new PlayerBuffer(dataHolder);
        }
    }

    public static final class PlayerStatsCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public PlayerStatsCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        @Override
        public final void onSnapshotLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new StatsResult(dataHolder));
        }
    }

    /**
     * Built in onConnectedLocked with the client's popup helper and registered with the service
     * together with connectionId.
     */
    public static final class PopupListener extends GamesClientStub {
        public final ObjectHolder popupHelper;

        public PopupListener(ObjectHolder objectHolder) {
            this.popupHelper = objectHolder;
        }
    }

    public static final class QuestCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<QuestListener> listener;

        public QuestCallback(ListenerHolder<QuestListener> listenerHolder) {
            this.listener = listenerHolder;
        }

        /**
         * Only a frozen first quest is forwarded, after the buffer is released. An empty reply
         * dispatches nothing.
         */
        @Override
        public final void onLeaderboardsLoaded(DataHolder dataHolder) {
            QuestBuffer questBuffer = new QuestBuffer(dataHolder);
            Quest quest;
            try {
                if (questBuffer.getCount() > 0) {
                    quest = ((Quest) questBuffer.get(0)).freeze();
                } else {
                    quest = null;
                }
            } finally {
                questBuffer.release();
            }
            if (quest != null) {
                this.listener.dispatch(new QuestUpdatedNotifier(quest));
            }
        }
    }

    public static final class QuestLoadCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public QuestLoadCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        @Override
        public final void onScoresLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new QuestResult(dataHolder));
        }
    }

    public static final class QuestResult extends BaseDataResult {
        public QuestResult(DataHolder dataHolder) {
            super(dataHolder);
            QuestBuffer questBuffer = new QuestBuffer(dataHolder);
            try {
                if (questBuffer.getCount() > 0) {
                    new QuestEntity((Quest) questBuffer.get(0));
                }
            } finally {
                questBuffer.release();
            }
        }
    }

    public static final class QuestUpdatedNotifier implements ListenerHolder.Notifier {
        public final Quest quest;

        public QuestUpdatedNotifier(Quest quest2) {
            this.quest = quest2;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((QuestListener) obj).onQuestUpdated(this.quest);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class RealTimeMessageNotifier implements ListenerHolder.Notifier {
        public final RealTimeMessage message;

        public RealTimeMessageNotifier(RealTimeMessage realTimeMessage) {
            this.message = realTimeMessage;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RealTimeMessageReceivedListener) obj).onRealTimeMessageReceived(this.message);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class RequestRemovedNotifier implements ListenerHolder.Notifier {
        public final String requestId;

        public RequestRemovedNotifier(String requestId) {
            this.requestId = requestId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RequestListener) obj).onRequestRemoved(this.requestId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class RequestSentNotifier implements ListenerHolder.Notifier {
        public final GameRequest request;

        public RequestSentNotifier(GameRequest gameRequest) {
            this.request = gameRequest;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RequestListener) obj).onRequestReceived(this.request);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class RoomAnnouncementNotifier extends RoomIndexNotifier {
        public RoomAnnouncementNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        /**
         * The index taken from the holder's f field comes first and the room second, which is the
         * argument order of onRoomAnnounced.
         */
        @Override
        public final void dispatchIndexed(RoomUpdateListener roomUpdateListener, Room room, int i) {
            roomUpdateListener.onRoomAnnounced(i, room);
        }
    }

    public static final class RoomConnectedNotifier extends RoomIndexNotifier {
        public RoomConnectedNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchIndexed(RoomUpdateListener roomUpdateListener, Room room, int i) {
            roomUpdateListener.onRoomConnected(i, room);
        }
    }

    public static final class RoomCreatedNotifier extends RoomResultNotifier {
        public RoomCreatedNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchRoom(RoomListener roomListener, Room room) {
            roomListener.onRoomCreated(room);
        }
    }

    /**
     * Routes room events to up to three listener holders. mainListener is required and receives
     * announcements, connection, participant-status and player-connection events. roomListener
     * receives the remaining room events, and messageListener receives real-time messages. The
     * single-argument constructor leaves the last two null, so those events are dropped.
     */
    public static final class RoomEventForwarder extends EmptyGamesCallbacks {
        public final ListenerHolder<? extends RoomUpdateListener> mainListener;
        public final ListenerHolder<? extends RoomListener> roomListener;
        public final ListenerHolder<? extends RealTimeMessageReceivedListener> messageListener;

        public RoomEventForwarder(ListenerHolder<? extends RoomUpdateListener> listenerHolder) {
            this.mainListener = Preconditions.checkNotNull(listenerHolder, "Callbacks must not be null");
            this.roomListener = null;
            this.messageListener = null;
        }

        public RoomEventForwarder(ListenerHolder<? extends RoomUpdateListener> listenerHolder, ListenerHolder<? extends RoomListener> listenerHolder2, ListenerHolder<? extends RealTimeMessageReceivedListener> listenerHolder3) {
            this.mainListener = Preconditions.checkNotNull(listenerHolder, "Callbacks must not be null");
            this.roomListener = listenerHolder2;
            this.messageListener = listenerHolder3;
        }

        /**
         * Each roomListener reply creates its notifier only when a room listener is set. The id
         * array is copied into the notifier's list at that point.
         */
        @Override
        public final void onLeaderboardScoresLoaded(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomPeerConnectedNotifier(dataHolder, strArr));
            }
        }

        @Override
        public final void onRoomsLoaded(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomJoinedNotifier(dataHolder, strArr));
            }
        }

        @Override
        public final void onEventsLoaded(DataHolder dataHolder) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomCreatedNotifier(dataHolder));
            }
        }

        /**
         * The mainListener replies dispatch without a null check because both constructors reject
         * a null main holder.
         */
        @Override
        public final void onQuestsLoaded(DataHolder dataHolder) {
            this.mainListener.dispatch(new RoomAnnouncementNotifier(dataHolder));
        }

        @Override
        public final void onRoomStatusWithId(int i, String str) {
            this.mainListener.dispatch(new PlayerConnectionNotifier(i, str));
        }

        @Override
        public final void onSignOutComplete(String str) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new ParticipantJoinedNotifier(str));
            }
        }

        @Override
        public final void onInvitationId(String str) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new ParticipantLeftNotifier(str));
            }
        }

        @Override
        public final void onAchievementsByIds(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomPeerLeftNotifier(dataHolder, strArr));
            }
        }

        /**
         * Messages are forwarded unchanged to messageListener; there is no holder to convert or
         * release.
         */
        @Override
        public final void onRealTimeMessage(RealTimeMessage realTimeMessage) {
            ListenerHolder<? extends RealTimeMessageReceivedListener> listenerHolder = this.messageListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RealTimeMessageNotifier(realTimeMessage));
            }
        }

        @Override
        public final void onRequestsByIds(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomLeftNotifier(dataHolder, strArr));
            }
        }

        @Override
        public final void onProfileLoaded(DataHolder dataHolder) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomStatusChangedNotifier(dataHolder));
            }
        }

        @Override
        public final void onLeaderboardLoaded(DataHolder dataHolder) {
            this.mainListener.dispatch(new RoomParticipantStatusNotifier(dataHolder));
        }

        @Override
        public final void onRecentPlayersLoaded(DataHolder dataHolder) {
            this.mainListener.dispatch(new RoomConnectedNotifier(dataHolder));
        }

        @Override
        public final void onGamesByIds(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomMembersChangedNotifier(dataHolder, strArr));
            }
        }

        @Override
        public final void onLeaderboardsByIds(DataHolder dataHolder, String[] strArr) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomPeerDisconnectedNotifier(dataHolder, strArr));
            }
        }

        @Override
        public final void onFriendsLoaded(DataHolder dataHolder) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomRemovedNotifier(dataHolder));
            }
        }

        @Override
        public final void onQuestLoaded(DataHolder dataHolder) {
            ListenerHolder<? extends RoomListener> listenerHolder = this.roomListener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomLeavingNotifier(dataHolder));
            }
        }
    }

    public abstract static class RoomIndexNotifier extends DataHolderCallback {

        public RoomIndexNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        /**
         * Converts the holder to a frozen Room, or null, through toRoom, then passes the holder's
         * f field as the int. The subclasses only choose which RoomUpdateListener method receives
         * the pair.
         */
        @Override
        public void deliver(Object obj, DataHolder dataHolder) {
            dispatchIndexed((RoomUpdateListener) obj, GamesClient.toRoom(dataHolder), dataHolder.f);
        }

        public abstract void dispatchIndexed(RoomUpdateListener roomUpdateListener, Room room, int i);
    }

    public static final class RoomJoinedNotifier extends RoomListNotifier {
        public RoomJoinedNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onJoinedRoom(room, arrayList);
        }
    }

    public abstract static class RoomListNotifier extends RoomResultNotifier {

        public final ArrayList<String> participantIds = new ArrayList<>();

        /**
         * Copies the ids into the list in array order. A null array throws NullPointerException in
         * the loop, and an empty one gives an empty list. The same list instance is passed to the
         * listener on every dispatch.
         */
        public RoomListNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder);
            for (String str : strArr) {
                this.participantIds.add(str);
            }
        }

        @Override
        public final void dispatchRoom(RoomListener roomListener, Room room) {
            dispatchWithIds(roomListener, room, this.participantIds);
        }

        public abstract void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList);
    }

    public static final class RoomLeavingNotifier extends RoomResultNotifier {
        public RoomLeavingNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchRoom(RoomListener roomListener, Room room) {
            roomListener.onRoomLeaving(room);
        }
    }

    public static final class RoomLeftNotifier extends RoomListNotifier {
        public RoomLeftNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onLeftRoom(room, arrayList);
        }
    }

    public static final class RoomMembersChangedNotifier extends RoomListNotifier {
        public RoomMembersChangedNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onMembersChanged(room, arrayList);
        }
    }

    public static final class RoomParticipantStatusNotifier extends RoomIndexNotifier {
        public RoomParticipantStatusNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchIndexed(RoomUpdateListener roomUpdateListener, Room room, int i) {
            roomUpdateListener.onParticipantStatus(i, room);
        }
    }

    public static final class RoomPeerConnectedNotifier extends RoomListNotifier {
        public RoomPeerConnectedNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onPeersConnected(room, arrayList);
        }
    }

    public static final class RoomPeerDisconnectedNotifier extends RoomListNotifier {
        public RoomPeerDisconnectedNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onPeersDisconnected(room, arrayList);
        }
    }

    public static final class RoomPeerLeftNotifier extends RoomListNotifier {
        public RoomPeerLeftNotifier(DataHolder dataHolder, String[] strArr) {
            super(dataHolder, strArr);
        }

        @Override
        public final void dispatchWithIds(RoomListener roomListener, Room room, ArrayList<String> arrayList) {
            roomListener.onPeersLeft(room, arrayList);
        }
    }

    public static final class RoomRemovedNotifier extends RoomResultNotifier {
        public RoomRemovedNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchRoom(RoomListener roomListener, Room room) {
            roomListener.onRoomRemoved(room);
        }
    }

    public abstract static class RoomResultNotifier extends DataHolderCallback {

        public RoomResultNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        /**
         * Targets RoomListener and uses the same toRoom conversion as RoomIndexNotifier, but
         * passes no index. A holder with no rows gives the listener a null room.
         */
        @Override
        public void deliver(Object obj, DataHolder dataHolder) {
            dispatchRoom((RoomListener) obj, GamesClient.toRoom(dataHolder));
        }

        public abstract void dispatchRoom(RoomListener roomListener, Room room);
    }

    public static final class RoomStatusCallback extends EmptyGamesCallbacks {
        public final ListenerHolder<RoomStatusUpdateListener> listener;

        public RoomStatusCallback(ListenerHolder<RoomStatusUpdateListener> listenerHolder) {
            this.listener = listenerHolder;
        }

        /**
         * The holder is not checked at construction, so a null one is allowed and the update is
         * simply dropped.
         */
        @Override
        public final void onInvitationReceivedStatus(int i, int i2, String str) {
            ListenerHolder<RoomStatusUpdateListener> listenerHolder = this.listener;
            if (listenerHolder != null) {
                listenerHolder.dispatch(new RoomStatusNotifier(i, i2, str));
            }
        }
    }

    public static final class RoomStatusNotifier implements ListenerHolder.Notifier {
        public final String message;
        public final int statusCode;
        public final int tokenId;

        public RoomStatusNotifier(int statusCode, int tokenId, String message) {
            this.statusCode = statusCode;
            this.tokenId = tokenId;
            this.message = message;
        }

        /**
         * A null listener object is skipped instead of throwing. The three values are passed on in
         * constructor order: status code, token id, message.
         */
        @Override
        public final void notifyListener(Object obj) {
            RoomStatusUpdateListener roomStatusUpdateListener = (RoomStatusUpdateListener) obj;
            if (roomStatusUpdateListener != null) {
                roomStatusUpdateListener.onRoomStatusUpdated(this.statusCode, this.tokenId, this.message);
            }
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class RoomStatusChangedNotifier extends RoomResultNotifier {
        public RoomStatusChangedNotifier(DataHolder dataHolder) {
            super(dataHolder);
        }

        @Override
        public final void dispatchRoom(RoomListener roomListener, Room room) {
            roomListener.onRoomStatusChanged(room);
        }
    }

    public static final class ParticipantJoinedNotifier implements ListenerHolder.Notifier {
        public final String participantId;

        public ParticipantJoinedNotifier(String participantId) {
            this.participantId = participantId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RoomListener) obj).onParticipantJoined(this.participantId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class ParticipantLeftNotifier implements ListenerHolder.Notifier {
        public final String participantId;

        public ParticipantLeftNotifier(String participantId) {
            this.participantId = participantId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((RoomListener) obj).onParticipantLeft(this.participantId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    /**
     * Unlike most callbacks here, it does not check the holder for null. submitScore builds it
     * only when the holder is non-null.
     */
    public static final class SnapshotBufferCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public SnapshotBufferCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = resultHolder;
        }

        @Override
        public final void onVideosLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new AchievementBufferResult(dataHolder));
        }
    }

    public static final class SnapshotContentsCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public SnapshotContentsCallback(ResultHolder<Object> resultHolder) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder, "Holder must not be null");
        }

        /**
         * A conflict reply carries a string and three Contents. A plain load reuses the same
         * result with null for the string and for the second and third contents.
         */
        @Override
        public final void onSnapshotConflict(DataHolder dataHolder, String str, Contents contents, Contents contents2, Contents contents3) {
            this.resultHolder.setResult(new SnapshotContentsResult(dataHolder, str, contents, contents2, contents3));
        }

        @Override
        public final void onSnapshotContentsLoaded(DataHolder dataHolder, Contents contents) {
            this.resultHolder.setResult(new SnapshotContentsResult(dataHolder, null, contents, null, null));
        }
    }

    public static final class SnapshotContentsResult extends BaseDataResult {
        public SnapshotContentsResult(DataHolder dataHolder, String str, Contents contents, Contents contents2, Contents contents3) {
            super(dataHolder);
            try {
                if (dataHolder.i != 0) {
                    if (dataHolder.i == 1) {
                        // a single row must not carry status 4004
                        Asserts.checkState(dataHolder.f != 4004);
                        new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0)), new zza(contents));
                    } else {
                        new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0)), new zza(contents));
                        new SnapshotEntity(new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 1)), new zza(contents2));
                    }
                }
            } finally {
                // Closed in finally, so the holder is released even when the state check or a
                // snapshot build throws. BaseDataResult has already read the status from it.
                dataHolder.close();
            }
            new zza(contents3);
        }
    }

    public static final class SnapshotMetadataCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public SnapshotMetadataCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        @Override
        public final void onGameSearchLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new SnapshotMetadataResult(dataHolder));
        }
    }

    public static final class SnapshotMetadataResult extends BaseDataResult {
        public SnapshotMetadataResult(DataHolder dataHolder) {
            super(dataHolder);
            try {
                if (dataHolder.i > 0) {
                    new SnapshotMetadataEntity(new SnapshotMetadataRef(dataHolder, 0));
                }
            } finally {
                // The holder is closed in finally whether or not it had rows, after BaseDataResult
                // has taken the status. Nothing in this result reads the holder afterwards.
                dataHolder.close();
            }
        }
    }

    public static final class SnapshotPairResult extends BaseDataResult {
        public final PlayerData primaryBuffer;

        public final SnapshotBuffer secondaryBuffer;

        /**
         * The status comes from the second holder, not the first. The first is read through a
         * PlayerBuffer for a frozen first player and that buffer is released in finally. The
         * second stays open behind secondaryBuffer.
         */
        public SnapshotPairResult(DataHolder dataHolder, DataHolder dataHolder2) {
            super(dataHolder2);
            PlayerBuffer playerBuffer = new PlayerBuffer(dataHolder);
            try {
                if (playerBuffer.getCount() > 0) {
                    this.primaryBuffer = (PlayerData) ((PlayerDataItem) playerBuffer.get(0)).freeze();
                } else {
                    this.primaryBuffer = null;
                }
            } finally {
                playerBuffer.release();
            }
            this.secondaryBuffer = new SnapshotBuffer(dataHolder2);
        }
    }

    public static final class StatsResult extends BaseDataResult {
        public StatsResult(DataHolder dataHolder) {
            super(dataHolder);
            try {
                if (dataHolder.i > 0) {
                    new com.google.android.gms.games.stats.zza(new zzc(dataHolder, 0));
                }
            } finally {
                // As in SnapshotMetadataResult, the holder is closed in finally whether or not the
                // i field was above zero.
                dataHolder.close();
            }
        }
    }

    /**
     * Has no null check on the holder. The request methods above build it only for a non-null
     * holder and otherwise send a null callback.
     */
    public static final class StatusCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public StatusCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = resultHolder2;
        }

        @Override
        public final void onStatusWithId(int i, String str) {
            this.resultHolder.setResult(new ErrorCodeResult(i, str));
        }
    }

    public static final class StatusCodeResult implements Result {
        public final Status status;

        public StatusCodeResult(int statusCode, String str) {
            this.status = StatusCodes.fromCode(statusCode);
        }

        @Override
        public final Status getStatus() {
            return status;
        }
    }

    public static final class StatusStringCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public StatusStringCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        /**
         * The status is derived from the code i through StatusCodes.fromCode before it is set on
         * the holder.
         */
        @Override
        public final void onRoomCreatedStatus(int i, String str) {
            this.resultHolder.setResult(new StatusCodeResult(i, str));
        }
    }

    public static final class StringResult implements Result {
        public final Status status;

        public StringResult(Status status, String str) {
            this.status = status;
        }

        @Override
        public final Status getStatus() {
            return status;
        }
    }

    public static final class StringResultCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public StringResultCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        /**
         * Uses the same code mapping as StatusStringCallback but wraps the Status in a
         * StringResult.
         */
        @Override
        public final void onClaimStatus(int i, String str) {
            this.resultHolder.setResult(new StringResult(StatusCodes.fromCode(i), str));
        }
    }

    public static final class TurnBasedMatchRemovedNotifier implements ListenerHolder.Notifier {
        public final String matchId;

        public TurnBasedMatchRemovedNotifier(String matchId) {
            this.matchId = matchId;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((TurnBasedMultiplayerListener) obj).onTurnBasedMatchRemoved(this.matchId);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class TurnBasedMatchUpdatedNotifier implements ListenerHolder.Notifier {
        public final TurnBasedMatch match;

        public TurnBasedMatchUpdatedNotifier(TurnBasedMatch turnBasedMatch) {
            this.match = turnBasedMatch;
        }

        @Override
        public final void notifyListener(Object obj) {
            ((TurnBasedMultiplayerListener) obj).onTurnBasedMatchReceived(this.match);
        }

        @Override
        public final void onNotifyListenerFailed() {
        }
    }

    public static final class ValidatedDataCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public ValidatedDataCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        @Override
        public final void onNearbyPlayersLoaded(DataHolder dataHolder) {
            this.resultHolder.setResult(new ValidatedDataResult(dataHolder));
        }
    }

    public static final class ValidatedDataResult extends BaseDataResult {
        public ValidatedDataResult(DataHolder dataHolder) {
            super(dataHolder);
            zzem.zzbd(dataHolder);
        }
    }

    public static final class VideoCapabilitiesCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Object> resultHolder;

        public VideoCapabilitiesCallback(ResultHolder<Object> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        /**
         * The status is built directly from the code i with no message, without going through
         * StatusCodes, unlike the holder-based results.
         */
        @Override
        public final void onCapabilitiesLoaded(int i, VideoCapabilities videoCapabilities) {
            this.resultHolder.setResult(new VideoCapabilitiesResult(new Status(i, null), videoCapabilities));
        }
    }

    public static final class VideoCapabilitiesResult implements Result {
        public final Status status;

        public VideoCapabilitiesResult(Status status2, VideoCapabilities videoCapabilities) {
            this.status = status2;
        }

        @Override
        public final Status getStatus() {
            return this.status;
        }
    }

    public static final class VoidStatusCallback extends EmptyGamesCallbacks {
        public final ResultHolder<Status> resultHolder;

        public VoidStatusCallback(ResultHolder<Status> resultHolder2) {
            this.resultHolder = Preconditions.checkNotNull(resultHolder2, "Holder must not be null");
        }

        /**
         * Sign-in success is reported as StatusCodes code 0. The Status itself is the result
         * because this holder is typed to Status, which is what ResultCallbackAdapter receives in
         * onUserSignOut.
         */
        @Override
        public final void onSignInSucceeded() {
            Status status;
            ResultHolder<Status> resultHolder2 = this.resultHolder;
            status = StatusCodes.fromCode(0);
            resultHolder2.setResult(status);
        }
    }

}
