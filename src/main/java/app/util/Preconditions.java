/*
 * Guard checks that return their argument or throw IndexOutOfBoundsException,
 * IllegalArgumentException, NullPointerException or IllegalStateException with formatted messages.
 * Alongside them are clamps, Base64 wrappers, a string interleaver, a code lookup, a Drive-ID rule
 * and a builder for action log contexts. checkPositionIndex and checkPositionIndexes share
 * badPositionIndex for their messages, and the class keeps no state.
 */
package app.util;

import android.util.Base64;

import checks.NullChecks;

import com.google.android.gms.drive.DriveId;

import rules.ActionSpec;

import views.ActionLogContext;
import views.DivView;

public class Preconditions {

    
    public static int checkElementIndex(int index, int size) {
        String format;
        // A valid index lies in [0, size). A negative index is reported first, even when size is
        // also negative. Otherwise a negative size throws IllegalArgumentException instead of
        // IndexOutOfBoundsException.
        if (index >= 0 && index < size) {
            return index;
        }
        if (index < 0) {
            format = ViewVisitor.format("%s (%s) must not be negative", "index", Integer.valueOf(index));
        } else if (size < 0) {
            throw new IllegalArgumentException(Messages.concat(26, "negative size: ", size));
        } else {
            format = ViewVisitor.format("%s (%s) must be less than size (%s)", "index", Integer.valueOf(index), Integer.valueOf(size));
        }
        throw new IndexOutOfBoundsException(format);
    }

    public static int checkPositionIndex(int index, int size) {
        // Unlike checkElementIndex, index may equal size, as a position just past the last
        // element.
        if (index >= 0 && index <= size) {
            return index;
        }
        throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String message;
        if (start < 0 || end < start || end > size) {
            // Messages are chosen in order: a bad start, then a bad end, then end before start.
            // With start 3, end 2 and size 5, only the last case applies.
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = ViewVisitor.format("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static final ActionLogContext buildLogContext(DivView divView, ActionSpec action) {
    NullChecks.checkParameterNotNull(divView, "scope");
    NullChecks.checkParameterNotNull(action, "action");
    String logId = divView.getLogId();
    String actionLogId = action.logId;
    // A data tag whose id is null fails here. The action's logId is passed through unchecked as
    // the third argument.
    String dataTagId = divView.getDataTag().id;
    NullChecks.checkExpressionNotNull(dataTagId, "id");
    return new ActionLogContext(logId, dataTagId, actionLogId);
}
    
    public static int clampChecked(int value, int min, int max) {
        boolean valid;
        // min must not exceed max, or the call throws. With valid bounds, clampChecked(15, 0, 10)
        // gives 10.
        if (min <= max) {
            valid = true;
        } else {
            valid = false;
        }
        if (valid) {
            return Math.min(Math.max(value, min), max);
        }
        throw new IllegalArgumentException(ViewVisitor.format("min (%s) must be less than or equal to max (%s)", Integer.valueOf(min), Integer.valueOf(max)));
    }

    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return ViewVisitor.format("%s (%s) must not be negative", desc, Integer.valueOf(index));
        } else if (size >= 0) {
            return ViewVisitor.format("%s (%s) must not be greater than size (%s)", desc, Integer.valueOf(index), Integer.valueOf(size));
        } else {
            throw new IllegalArgumentException(Messages.concat(26, "negative size: ", size));
        }
    }
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference != null) {
            return reference;
        }
        throw new NullPointerException(String.valueOf(errorMessage));
    }
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
    public static float clampFloat(float value, float min, float max) {
        // Bounds are not validated. If min exceeds max, any value below min returns min, so
        // clampInt(5, 10, 0) gives 10.
        return value < min ? min : value > max ? max : value;
    }
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }
    
    public static String encodeBase64(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 0 is Base64.DEFAULT, and null input returns null rather than throwing.
        return Base64.encodeToString(bytes, 0);
    }

    public static String encodeBase64Wrapped(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // Flag 10 combines Base64.URL_SAFE and Base64.NO_WRAP, so the output uses '-' and '_' and
        // has no line breaks.
        return Base64.encodeToString(bytes, 10);
    }

    public static String interleave(String first, String second) {
        // first must be as long as second or one character longer. Characters then alternate, so
        // "ace" and "bd" give "abcde".
        if (first.length() - second.length() >= 0 && first.length() - second.length() <= 1) {
            StringBuilder builder = new StringBuilder(first.length() + second.length());
            for (int i = 0; i < first.length(); i++) {
                builder.append(first.charAt(i));
                if (second.length() > i) {
                    builder.append(second.charAt(i));
                }
            }
            return builder.toString();
        }
        throw new IllegalArgumentException("Invalid input received");
    }

    public static int findFromSwitchCode(int code) {
        // Code c in 0..2 maps to c + 1. Any other code falls back to 1, so code 1 gives 2 and code
        // 7 gives 1.
        for (int value : new int[]{1, 2, 3}) {
            if ((value == 0 ? null : Integer.valueOf(value - 1)).intValue() == code) {
                return value;
            }
        }
        return 1;
    }

    public static boolean isDriveIdValid(int type, DriveId driveId) {
        // Types 1 and 8 need a non-null driveId, and types 4 and 7 need a null one. Every other
        // type is rejected.
        if (type != 1) {
            if (type == 4 || type == 7) {
                return driveId == null;
            }
            if (type != 8) {
                return false;
            }
        }
        return driveId != null;
    }
    
}
