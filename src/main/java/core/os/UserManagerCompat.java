/*
 * Reports whether the current user's storage is unlocked, taking the answer from UserManager on
 * API 24 and later.
 */
package core.os;

import android.content.Context;
import android.os.Build;
import android.os.UserManager;

public class UserManagerCompat {

    public static class Api24Impl {

        public static boolean isUserUnlocked2(Context context) {
            return context.getSystemService(UserManager.class).isUserUnlocked();
        }
    }

    public static boolean isUserUnlocked2(Context context) {
        // isUserUnlocked needs API 24, so older releases are reported as unlocked.
        return Build.VERSION.SDK_INT >= 24 ? Api24Impl.isUserUnlocked2(context) : true;
    }
}
