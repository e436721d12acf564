package app.games.client;

import android.util.Log;

import common.Logger;

/**
 * A wrapper around {@link android.util.Log}.
 */
public final class GamesLog {
    public static final Logger logger = new Logger("Games", null);

    public static void logError(String tag, String message) {
        // Level 6 is the value of Log.ERROR, so error messages are logged only when that level is
        // enabled.
        if (logger.isLoggable(6)) {
            String str = logger.prefix;
            // When the logger has a prefix it goes in front of the message; a null prefix leaves
            // the message unchanged.
            Log.e(tag, str != null ? str.concat(message) : message);
        }
    }

    public static void logWarning(String tag, String message) {
        // Level 5 is the value of Log.WARN.
        if (logger.isLoggable(5)) {
            String str = logger.prefix;
            Log.w(tag, str != null ? str.concat(message) : message);
        }
    }
}
