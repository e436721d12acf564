package app.dispatch;

/**
 * Helpers for flag composition.
 */
public final class FlagUtils {
    /**
     * Returns the value with bit 7 set.
     */
    public static int withFlagBit7(int value) {
        // For example, 5 gives 133 and 200 stays 200.
        return value | 128;
    }
}
