/*
 * Tells whether the device runs at least a given Android release, treating a preview build one SDK
 * level below that release as qualifying when its codename sorts at or after the release's
 * codename.
 */
package core.os;

import android.annotation.SuppressLint;
import android.os.Build;

import java.util.Locale;

public class BuildCompat {

    public static boolean isAtLeastCodename(String codename, String buildCode) {
        if ("REL".equals(buildCode)) {
            return false;
        }
        // Codenames are compared case-insensitively and lexicographically, so on an SDK 32 preview
        // with codename "Tiramisu", "TIRAMISU".compareTo("TIRAMISU") is 0 and isAtLeastT returns
        // true.
        return buildCode.toUpperCase(Locale.ROOT).compareTo(codename.toUpperCase(Locale.ROOT)) >= 0;
    }

    @Deprecated
    @SuppressLint({"RestrictedApi"})
    public static boolean isAtLeastS() {
        if (Build.VERSION.SDK_INT >= 31) {
            return true;
        }
        // Only an SDK 30 build can qualify by codename here, and only when it is a preview rather
        // than a "REL" build.
        return Build.VERSION.SDK_INT >= 30 && isAtLeastCodename("S", Build.VERSION.CODENAME);
    }

    public static boolean isAtLeastT() {
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        return Build.VERSION.SDK_INT >= 32 && isAtLeastCodename("Tiramisu", Build.VERSION.CODENAME);
    }
}
