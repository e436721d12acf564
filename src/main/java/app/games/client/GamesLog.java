package app.games.client;

import com.google.android.gms.common.internal.GmsLogger;

/**
 * A wrapper around {@link android.util.Log}.
 */
public final class GamesLog {
    public static final GmsLogger logger = new GmsLogger("Games", null);

    public static void logError(String tag, String message) {
        // GmsLogger logs only when Log.ERROR is enabled for its tag, with its prefix (none here)
        // in front of the message.
        logger.e(tag, message);
    }

    public static void logWarning(String tag, String message) {
        logger.w(tag, message);
    }
}
