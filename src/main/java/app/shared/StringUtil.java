/*
 * Builds a string by appending an integer index to a base.
 */
package app.shared;

public final class StringUtil {
    public static String concatWithIndex(String base, int index) {
        // For example, ("row", 3) gives "row3", and a null base gives "null3".
        return base + index;
    }
}
