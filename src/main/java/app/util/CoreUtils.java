/*
 * Collects unrelated static helpers: repeating a string, reading a variable's name, copying layout
 * params, building a TextDrawStyle from a text-style spec, checking a permission together with its
 * app op, and comparing comparators. The largest group runs a compact chained hash table.
 * createHashTable sizes the bucket array, readTableEntry and writeTableEntry access it at any
 * element width, and removeFromTable unlinks entries using mergeBits and ViewUtils.hashOf. The
 * caller owns the table and the entries, keys and values arrays and passes them in on every call,
 * so the class keeps no state of its own.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Binder;
import android.os.Build;
import android.os.Process;
import android.util.DisplayMetrics;
import android.view.ViewGroup;

import base.EqualityUtil;

import checks.NullChecks;

import compare.ValueComparison;

import compat.AppOpsApi23;
import compat.AppOpsApi29;

import drawing.TextDrawStyle;

import errors.NoMatchingBranchException;

import expressions.ValueResolver;

import fonts.TypefaceProvider;

import iterators.PrimitiveIntIterator;

import layouts.ExtendedLayoutParams;

import ordering.NaturalOrder;
import ordering.OrderedIterable;

import ranges.RangeFactory;

import rules.ComponentSpec;
import rules.DimensionSpec;
import rules.PointSpec;
import rules.SizeUnit;
import rules.VariableSpec;

import styling.StyleHelpers;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Objects;
import java.util.SortedSet;

public class CoreUtils {
    
    // Repeats the characters of seed cyclically until the result is n characters long.
    public static final String randomString(int n, String seed) {
    // An empty seed or a non-positive n returns "" at once. Otherwise each index i of 0..n-1 takes
    // seed.charAt(i % seed.length()), so n=5 with seed "ab" gives "ababa".
    if (seed.length() != 0 && n > 0) {
        StringBuilder builder = new StringBuilder(n);
        Iterator it = ((Iterable) RangeFactory.exclusiveRange(0, n)).iterator();
        while (it.hasNext()) {
            builder.append(seed.charAt(((PrimitiveIntIterator) it).nextValue() % seed.length()));
        }
        String result = builder.toString();
        NullChecks.checkExpressionNotNull(result, "stringBuilder.toString()");
        return result;
    }
    return "";
}
    
    /**
     * Each of the seven VariableSpec variants wraps a value that carries a name, and that name is
     * returned. Any other subtype throws NoMatchingBranchException, so adding a variant needs a
     * new branch here.
     */
    public static final String getSourceId(VariableSpec variable) {
        if (variable instanceof VariableSpec.BoolValue) {
            return ((VariableSpec.BoolValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.IntegerValue) {
            return ((VariableSpec.IntegerValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.NumberValue) {
            return ((VariableSpec.NumberValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.StringValue) {
            return ((VariableSpec.StringValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.ColorValue) {
            return ((VariableSpec.ColorValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.UrlValue) {
            return ((VariableSpec.UrlValue) variable).value.name;
        }
        if (variable instanceof VariableSpec.DictValue) {
            return ((VariableSpec.DictValue) variable).value.name;
        }
        throw new NoMatchingBranchException();
    }

    public static final ViewGroup.LayoutParams copyLayoutParams(ViewGroup.LayoutParams target, ViewGroup.LayoutParams source) {
    // A null source leaves target untouched, and target is still returned. Width and height are
    // always copied when source is non-null.
    if (source != null) {
        target.width = source.width;
        target.height = source.height;
        // Margins are copied only when both sides are MarginLayoutParams. Start and end margins
        // are set only if the source marks them relative, so plain left and right margins are not
        // overridden.
        if ((target instanceof ViewGroup.MarginLayoutParams) && (source instanceof ViewGroup.MarginLayoutParams)) {
            ViewGroup.MarginLayoutParams marginTarget = (ViewGroup.MarginLayoutParams) target;
            ViewGroup.MarginLayoutParams marginSource = (ViewGroup.MarginLayoutParams) source;
            marginTarget.leftMargin = marginSource.leftMargin;
            marginTarget.topMargin = marginSource.topMargin;
            marginTarget.rightMargin = marginSource.rightMargin;
            marginTarget.bottomMargin = marginSource.bottomMargin;
            if (marginSource.isMarginRelative()) {
                marginTarget.setMarginStart(marginSource.getMarginStart());
                marginTarget.setMarginEnd(marginSource.getMarginEnd());
            }
        }
        // maxWidth and maxHeight are copied only when both params are ExtendedLayoutParams.
        if ((target instanceof ExtendedLayoutParams) && (source instanceof ExtendedLayoutParams)) {
            ExtendedLayoutParams extendedTarget = (ExtendedLayoutParams) target;
            ExtendedLayoutParams extendedSource = (ExtendedLayoutParams) source;
            extendedTarget.maxHeight = extendedSource.maxHeight;
            extendedTarget.maxWidth = extendedSource.maxWidth;
        }
    }
    return target;
}

    public static final TextDrawStyle createTextStyle(ComponentSpec.TextStyle textStyle, DisplayMetrics displayMetrics, TypefaceProvider typefaceProvider, ValueResolver resolver) {
    Number valueOf;
    // The evaluated font size is truncated to a long before conversion, so 14.7 becomes 14.
    long longValue = ((Number) textStyle.fontSize.evaluate(resolver)).longValue();
    SizeUnit unit = textStyle.fontSizeUnit.evaluate(resolver);
    NullChecks.checkParameterNotNull(unit, "unit");
    int ordinal = unit.ordinal();
    // Ordinal 0 converts dp to pixels, ordinal 1 converts sp to pixels, and ordinal 2 uses the
    // number unchanged. Any further unit throws.
    if (ordinal != 0) {
        if (ordinal == 1) {
            valueOf = Integer.valueOf(StyleHelpers.spToPx(longValue, displayMetrics));
        } else if (ordinal == 2) {
            valueOf = Long.valueOf(longValue);
        } else {
            throw new NoMatchingBranchException();
        }
    } else {
        valueOf = Integer.valueOf(StyleHelpers.dpToPx(longValue, displayMetrics));
    }
    float floatValue = valueOf.floatValue();
    Typeface typeface = StyleHelpers.resolveTypeface(textStyle.fontWeight.evaluate(resolver), typefaceProvider);
    PointSpec offset = textStyle.offset;
    DimensionSpec offsetX;
    // A missing offset, or a missing x or y inside it, falls back to 0 pixels for that axis.
    float offsetXPx = (offset == null || (offsetX = offset.x) == null) ? 0.0f : StyleHelpers.toPixels(offsetX, displayMetrics, resolver);
    PointSpec offset2 = textStyle.offset;
    DimensionSpec offsetY;
    return new TextDrawStyle(floatValue, typeface, offsetXPx, (offset2 == null || (offsetY = offset2.y) == null) ? 0.0f : StyleHelpers.toPixels(offsetY, displayMetrics, resolver), ((Number) textStyle.textColor.evaluate(resolver)).intValue());
}

public static int checkOpPermission(Context context, String permission) {
    int mode;
    int myUid = Process.myUid();
    int myPid = Process.myPid();
    String packageName = context.getPackageName();
    // A denied runtime permission returns -1 before any app-op check. A permission with no
    // matching op counts as granted and returns 0.
    if (context.checkPermission(permission, myPid, myUid) == -1) {
        return -1;
    }
    String op = AppOpsApi23.permissionToOp(permission);
    if (op == null) {
        return 0;
    }
    // With no package name, the first package registered for this uid is used. If the uid has
    // none, -1 is returned.
    if (packageName == null) {
        String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
        if (packagesForUid == null || packagesForUid.length <= 0) {
            return -1;
        }
        packageName = packagesForUid[0];
    }
    if (myUid == Process.myUid() && ValueComparison.same(context.getPackageName(), packageName)) {
        // On API 29 and above, the op is first checked for the Binder calling uid. Only if that is
        // allowed (mode 0) is it checked again for this uid under the context's op package name.
        // Older APIs, and the other branch, note a proxy op instead.
        if (Build.VERSION.SDK_INT >= 29) {
            AppOpsManager appOps = AppOpsApi29.getAppOpsManager(context);
            mode = AppOpsApi29.checkOpNoThrow(appOps, op, Binder.getCallingUid(), packageName);
            if (mode == 0) {
                mode = AppOpsApi29.checkOpNoThrow(appOps, op, myUid, AppOpsApi29.getOpPackageName(context));
            }
        } else {
            mode = AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context, AppOpsManager.class), op, packageName);
        }
    } else {
        mode = AppOpsApi23.noteProxyOpNoThrow(AppOpsApi23.getSystemService(context, AppOpsManager.class), op, packageName);
    }
    // Any mode other than 0 (allowed) maps to -2, so callers see 0, -1 or -2.
    if (mode != 0) {
        return -2;
    }
    return 0;
}

    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> iterable) {
        Objects.requireNonNull(comparator);
        Objects.requireNonNull(iterable);
        Comparator<?> otherComparator = null;
        // A SortedSet with a null comparator is treated as using NaturalOrder.INSTANCE. Iterables
        // that are neither SortedSet nor OrderedIterable always return false.
        if (iterable instanceof SortedSet) {
            Comparator<?> setComparator = ((SortedSet) iterable).comparator();
            if (setComparator == null) {
                otherComparator = NaturalOrder.INSTANCE;
            } else {
                otherComparator = setComparator;
            }
        } else if (iterable instanceof OrderedIterable) {
            otherComparator = ((OrderedIterable) iterable).comparator();
        } else {
            return false;
        }
        return comparator.equals(otherComparator);
    }

    public static int checkNonNegative(int i) {
        if (i >= 0) {
            return i;
        }
        throw new IllegalArgumentException();
    }

    public static <T> T requireNonNullValue(T value, Object message) {
        if (value != null) {
            return value;
        }
        throw new NullPointerException(String.valueOf(message));
    }

    public static Object createHashTable(int i) {
        // The size must be a power of two from 2 to 2^30. Element width follows the size: 256
        // gives byte[256], 512 gives short[512], and 131072 gives int[131072].
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(Messages.concat(52, "must be power of 2 between 2^1 and 2^30: ", i));
        }
        return i <= 256 ? new byte[i] : i <= 65536 ? new short[i] : new int[i];
    }

    public static int mergeBits(int value, int newBits, int mask) {
        // Keeps value's bits outside mask and takes newBits inside it. With value 0xAB, newBits
        // 0x05 and mask 0x0F, the result is 0xA5.
        return (value & (~mask)) | (newBits & mask);
    }

    public static int removeFromTable(Object key, Object value, int mask, Object table, int[] entries, Object[] keys, Object[] values) {
        // Bucket heads and links are 1-based entry indices, and 0 ends a chain. Each entries[i]
        // packs the hash bits above mask with the next link below mask.
        int hash = ViewUtils.hashOf(key);
        int bucket = hash & mask;
        int next = readTableEntry(table, bucket);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & (~mask);
        int lastEntryIndex = -1;
        while (true) {
            int entryIndex = next - 1;
            int entry = entries[entryIndex];
            // A match needs equal high hash bits and an equal key. The value must also be equal,
            // unless values is null.
            if ((entry & (~mask)) == hashPrefix && EqualityUtil.equal(key, keys[entryIndex]) && (values == null || EqualityUtil.equal(value, values[entryIndex]))) {
                // The match's successor link is spliced into the bucket head when the match is
                // first, or into the predecessor's low bits otherwise. The removed entry's own
                // slot is left as it is, and its 0-based index is returned. A missing key returns
                // -1.
                int newNext = entry & mask;
                if (lastEntryIndex == -1) {
                    writeTableEntry(table, bucket, newNext);
                } else {
                    entries[lastEntryIndex] = mergeBits(entries[lastEntryIndex], newNext, mask);
                }
                return entryIndex;
            }
            int nextEntry = entry & mask;
            if (nextEntry == 0) {
                return -1;
            }
            lastEntryIndex = entryIndex;
            next = nextEntry;
        }
    }

    public static int readTableEntry(Object table, int index) {
        if (table instanceof byte[]) {
            // Masking reads stored bytes and shorts as unsigned, so a byte written as 200 reads
            // back as 200, not -56.
            return ((byte[]) table)[index] & 255;
        }
        if (table instanceof short[]) {
            return ((short[]) table)[index] & 65535;
        }
        return ((int[]) table)[index];
    }

    public static void writeTableEntry(Object table, int index, int value) {
        // The narrowing casts keep only the low 8 or 16 bits, which readTableEntry turns back into
        // unsigned values.
        if (table instanceof byte[]) {
            ((byte[]) table)[index] = (byte) value;
        } else if (table instanceof short[]) {
            ((short[]) table)[index] = (short) value;
        } else {
            ((int[]) table)[index] = value;
        }
    }

    public static boolean equalsNullable(Object first, Object second) {
        // Two nulls are equal. A null first with a non-null second is not, and then equals is
        // never called.
        return first == second || (first != null && first.equals(second));
    }
    
}
