/*
 * Converts dp to pixels with the system display density, read once at class load. For example, 10
 * dp at density 2.75 gives 27.5, and the int version rounds it to 28.
 */
package util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import kotlin.math.MathKt;

public final class DisplayUtils {

    public static final DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

    public static final float dpToPixels(float value) {
        return value * displayMetrics.density;
    }

    public static final int dpToPixelsInt(int value) {
        return MathKt.roundToInt(value * displayMetrics.density);
    }

}
