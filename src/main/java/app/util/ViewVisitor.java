/*
 * Utilities around views and Bundles. format fills %s placeholders leniently, and getSafeString
 * turns each argument into text even when its toString throws. applyToViewTree walks a view tree
 * depth-first and dispatches each view to the matching Visitor method by type. bundleHashCode and
 * bundlesEqual work by content: they recurse into nested Bundles and compare arrays and
 * SparseArrays element by element through private helpers. The remaining methods are small
 * standalone adapters: a continuation wrapper, an argument check, and typed Bundle reads and
 * writes.
 */
package app.util;

import android.os.Bundle;
import android.os.OutcomeReceiver;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import viewgroup.ViewTreeIterable;
import viewgroup.ViewTreeIterable.ViewIterator;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import views.AudioLeaf;
import views.ButtonLeaf;
import views.FrameContainer;
import views.GridContainer;
import views.IconLeaf;
import views.ImageLeaf;
import views.InputLeaf;
import views.LinearContainer;
import views.ListContainer;
import views.MapLeaf;
import views.ScrollContainer;
import views.SliderContainer;
import views.TabContainer;
import views.TextLeaf;
import views.VideoLeaf;
import views.Visitor;

import checks.Preconditions;

import pager.PagedContainer;

import coroutines.Continuation;

import core.os.ContinuationOutcomeReceiver;

public class ViewVisitor {

    /**
     * Substitutes the stringified arguments into the '%s' placeholders of the template.
     */
    public static String format(String template, Object... args) {
        template = String.valueOf(template); // null -> "null"

        // Arguments are replaced in place by their strings, which changes the caller's array when
        // one is passed directly instead of as varargs.
        for (int i = 0; i < args.length; i++) {
            args[i] = getSafeString(args[i]);
        }

        // start substituting the arguments into the '%s' placeholders
        int builderInitialCapacity = template.length() + 16 * args.length;
        // The capacity allows about 16 characters per argument beyond the template; it is only a
        // starting size.
        StringBuilder builder = new StringBuilder(builderInitialCapacity);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            // Only the literal sequence %s is recognised, and other percent sequences are copied
            // as text. The loop ends when arguments run out, so format("a=%s b=%s", 1) gives "a=1
            // b=%s".
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            templateStart = placeholderStart + 2;
        }
        // The tail after the last substituted placeholder is copied, including any unused %s.
        builder.append(template, templateStart, template.length());

        // if we run out of placeholders, append the extra args in square braces
        if (i < args.length) {
            // For example, format("x=%s", 1, 2, 3) produces "x=1 [2, 3]".
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }

    private static String getSafeString(Object arg) {
        try {
            // String.valueOf turns null into "null" and otherwise calls toString, which is the
            // part that can throw.
            return String.valueOf(arg);
        } catch (Exception e) {
            // Default toString() behavior - see Object.toString()
            String objectToString =
                arg.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(arg));
            Logger.getLogger("com.google.common.base.Strings")
                .log(Level.WARNING, "Exception during lenientFormat for " + objectToString, e);
            // The fallback names the object by class and identity hash plus the exception class,
            // and the warning carries the exception itself. One bad argument therefore never makes
            // the whole formatting fail.
            return "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
    }

    public static final <R, E extends Throwable> OutcomeReceiver<R, E> toOutcomeReceiver(
        final Continuation<? super R> $this$asOutcomeReceiver
    ) {
        // The returned receiver adapts the continuation to the OutcomeReceiver callback interface;
        // its behaviour lives in ContinuationOutcomeReceiver.
        return new ContinuationOutcomeReceiver<>($this$asOutcomeReceiver);
    }

    public static void checkArgument(boolean expression, String errorMessageTemplate) {
        if (!expression) {
            // The message is used verbatim and is not passed through format.
            throw new IllegalArgumentException(errorMessageTemplate);
        }
    }

    /**
     * Applies the given handler synchronously to all views in the view tree.
     */
    public static final void applyToViewTree(
        final Visitor $this$applyRecursively,
        final View view
    ) {
        Preconditions.checkNotNull($this$applyRecursively, "<this>");
        Preconditions.checkNotNull(view, "view");

        // Branches are tested in this order and only the first matching type is visited, so a view
        // implementing several of these types gets a single callback. Reordering the checks
        // changes which callback such a view receives.
        if (view instanceof FrameContainer) {
            $this$applyRecursively.visitFrameContainer((FrameContainer) view);
            // Each container is visited before its children, and each child's subtree is finished
            // before the next child starts. The cast requires every container type in these
            // branches to be a ViewGroup.
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof LinearContainer) {
            $this$applyRecursively.visitLinearContainer((LinearContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof GridContainer) {
            $this$applyRecursively.visitGridContainer((GridContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof ListContainer) {
            $this$applyRecursively.visitListContainer((ListContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof SliderContainer) {
            $this$applyRecursively.visitSliderContainer((SliderContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof TabContainer) {
            $this$applyRecursively.visitTabContainer((TabContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof ScrollContainer) {
            $this$applyRecursively.visitScrollContainer((ScrollContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof PagedContainer) {
            $this$applyRecursively.visitPagedContainer((PagedContainer) view);
            for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                final View child = (View) iterator.next();
                applyToViewTree($this$applyRecursively, child);
            }
        } else if (view instanceof TextLeaf) {
            // Leaf types get their own callback and are not descended into.
            $this$applyRecursively.visitTextLeaf((TextLeaf) view);
        } else if (view instanceof ImageLeaf) {
            $this$applyRecursively.visitImageLeaf((ImageLeaf) view);
        } else if (view instanceof VideoLeaf) {
            $this$applyRecursively.visitVideoLeaf((VideoLeaf) view);
        } else if (view instanceof AudioLeaf) {
            $this$applyRecursively.visitAudioLeaf((AudioLeaf) view);
        } else if (view instanceof MapLeaf) {
            $this$applyRecursively.visitMapLeaf((MapLeaf) view);
        } else if (view instanceof ButtonLeaf) {
            $this$applyRecursively.visitButtonLeaf((ButtonLeaf) view);
        } else if (view instanceof IconLeaf) {
            $this$applyRecursively.visitIconLeaf((IconLeaf) view);
        } else if (view instanceof InputLeaf) {
            $this$applyRecursively.visitInputLeaf((InputLeaf) view);
        } else {
            // Any other view goes to visitView, and its children are still walked when it is a
            // ViewGroup, so an unrecognised container does not cut the traversal short.
            $this$applyRecursively.visitView(view);
            if (view instanceof ViewGroup) {
                for (Iterator iterator = ((ViewIterator) ViewTreeIterable.getChildren((ViewGroup) view)).iterator(); iterator.hasNext();) {
                    final View child = (View) iterator.next();
                    try {
                        applyToViewTree($this$applyRecursively, child);
                    } finally {
                    }
                }
            }
        }
    }

    public static int bundleHashCode(final Bundle $this$bundleHashCode) {
        // A null Bundle and an empty one both hash to 0.
        if ($this$bundleHashCode == null) {
            return 0;
        }

        final int size = $this$bundleHashCode.size();
        if (size == 0) {
            return 0;
        }

        final String[] keys = $this$bundleHashCode.keySet().toArray(new String[size]);
        // Sorting the keys makes the result independent of the Bundle's internal key order. The
        // keys themselves are not hashed: each step multiplies by 31 and adds the value's hash, so
        // values hashing to 5 then 7 give (1*31+5)*31+7 = 1123.
        Arrays.sort(keys);
        int result = 1;
        for (final String key : keys) {
            result = result * 31;
            final Object value = $this$bundleHashCode.get(key);
            // A null value adds 0 but still takes part in the multiplication by 31.
            if (value == null) {
                result += 0;
            } else if (value instanceof Bundle) {
                result += bundleHashCode((Bundle) value);
            } else if (value instanceof byte[]) {
                // Arrays are hashed by content rather than identity, matching how bundlesEqual
                // compares them.
                result += Arrays.hashCode((byte[]) value);
            } else if (value instanceof char[]) {
                result += Arrays.hashCode((char[]) value);
            } else if (value instanceof short[]) {
                result += Arrays.hashCode((short[]) value);
            } else if (value instanceof float[]) {
                result += Arrays.hashCode((float[]) value);
            } else if (value instanceof CharSequence[]) {
                // CharSequence[] must be tested before Object[], which would also match it.
                result += Arrays.hashCode((CharSequence[]) value);
            } else if (value instanceof Object[]) {
                // Other object arrays go to a helper that hashes nested Bundle elements by
                // content.
                result += parcelableArrayHashCode((Object[]) value);
            } else if (value instanceof SparseArray) {
                result += parcelableSparseArrayHashCode((SparseArray) value);
            } else {
                result += value.hashCode();
            }
        }
        return result;
    }

    private static final int parcelableArrayHashCode(final Object[] $this$parcelableArrayHashCode) {
        // Uses the same 31-based scheme as Arrays.hashCode, except that Bundle elements go through
        // bundleHashCode.
        int result = 1;
        for (final Object item : $this$parcelableArrayHashCode) {
            result = result * 31;
            if (item instanceof Bundle) {
                result += bundleHashCode((Bundle) item);
            } else if (item == null) {
                result += 0;
            } else {
                result += item.hashCode();
            }
        }
        return result;
    }

    private static final int parcelableSparseArrayHashCode(final SparseArray<Object> $this$parcelableSparseArrayHashCode) {
        int result = 1;
        for (int index = 0, size = $this$parcelableSparseArrayHashCode.size(); index < size; index++) {
            result = result * 31;
            // Each entry mixes in its int key and then its value, so {3: a} and {4: a} hash
            // differently.
            result = result + $this$parcelableSparseArrayHashCode.keyAt(index);

            result = result * 31;
            final Object value = $this$parcelableSparseArrayHashCode.valueAt(index);
            if (value instanceof Bundle) {
                result += bundleHashCode((Bundle) value);
            } else if (value == null) {
                result += 0;
            } else {
                result += value.hashCode();
            }
        }
        return result;
    }

    /**
     * Gets field from bundle or the default value if it does not exist
     */
    public static <T> T getTypedValue(
        Bundle $this$getTypedValue,
        String name,
        Class<T> fieldClass,
        T defaultValue
    ) {
        // An absent key and an explicitly stored null both yield the default.
        Object value = $this$getTypedValue.get(name);
        if (value == null) {
            return defaultValue;
        }
        // The check uses the boxed runtime class, so fieldClass must be a wrapper such as
        // Long.class; long.class never matches a stored value.
        if (!fieldClass.isAssignableFrom(value.getClass())) {
            // A stored value of the wrong type throws rather than falling back to the default.
            throw new IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. " +
                    "'%s' expected [%s] but was [%s]",
                    name,
                    fieldClass.getCanonicalName(),
                    value.getClass().getCanonicalName()
                )
            );
        }
        return (T) value;
    }

    /**
     * Puts value under the "value" key with a field type matching the value.
     */
    public static void putNumericOrString(Bundle $this$putNumericOrString, Object value) {
        // Only Double and Long keep a numeric type; Integer 5, for example, is stored as the
        // string "5". A null value throws NullPointerException at toString.
        if (value instanceof Double) {
            $this$putNumericOrString.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            $this$putNumericOrString.putLong("value", (Long) value);
        } else {
            $this$putNumericOrString.putString("value", value.toString());
        }
    }

    public static boolean bundlesEqual(final Bundle lhs, final Bundle rhs) {
        // Identical references, including two nulls, are equal; a single null is not.
        if (lhs == rhs) {
            return true;
        } else if (lhs == null || rhs == null) {
            return false;
        } else if (lhs.size() != rhs.size()) {
            return false;
        } else {
            final Set<String> keys = lhs.keySet();
            // Size and key set are compared first, so the loop only has to check values.
            if (true != keys.equals(rhs.keySet())) {
                return false;
            }
            for (final String key : keys) {
                final Object left = lhs.get(key);
                final Object right = rhs.get(key);
                if (left == null) {
                    if (right != null) {
                        return false;
                    }
                } else if (left instanceof Bundle) {
                    // The right value must be the same kind as the left one; nested Bundles are
                    // compared recursively.
                    if (true != (right instanceof Bundle) || true != bundlesEqual((Bundle) left, (Bundle) right)) {
                        return false;
                    }
                } else if (left instanceof byte[]) {
                    // Arrays are compared by content, and a right-hand value of any other type
                    // fails the instanceof test.
                    if (true != (right instanceof byte[]) || true != Arrays.equals((byte[]) left, (byte[]) right)) {
                        return false;
                    }
                } else if (left instanceof char[]) {
                    if (true != (right instanceof char[]) || true != Arrays.equals((char[]) left, (char[]) right)) {
                        return false;
                    }
                } else if (left instanceof short[]) {
                    if (true != (right instanceof short[]) || true != Arrays.equals((short[]) left, (short[]) right)) {
                        return false;
                    }
                } else if (left instanceof float[]) {
                    if (true != (right instanceof float[]) || true != Arrays.equals((float[]) left, (float[]) right)) {
                        return false;
                    }
                } else if (left instanceof CharSequence[]) {
                    // As in bundleHashCode, CharSequence[] is tested before Object[].
                    if (true != (right instanceof CharSequence[]) || true != Arrays.equals((CharSequence[]) left, (CharSequence[]) right)) {
                        return false;
                    }
                } else if (left instanceof Object[]) {
                    if (true != (right instanceof Object[]) || true != parcelableArrayEquals((Object[]) left, (Object[]) right)) {
                        return false;
                    }
                } else if (left instanceof SparseArray) {
                    if (true != (right instanceof SparseArray) || true != parcelableSparseArrayEquals((SparseArray) left, (SparseArray) right)) {
                        return false;
                    }
                } else if (true != left.equals(right)) {
                    return false;
                }
            }
            return true;
        }
    }

    private static final boolean parcelableArrayEquals(final Object[] lhs, final Object[] rhs) {
        if (lhs == rhs) {
            return true;
        } else {
            // The lengths must match before elements are compared pairwise. Null pairs match, and
            // Bundle elements are compared by content.
            final int index = lhs.length;
            if (index != rhs.length) {
                return false;
            } else {
                for (int i = 0; i < index; i++) {
                    final Object left = lhs[i];
                    final Object right = rhs[i];
                    if (left == null) {
                        if (right != null) {
                            return false;
                        }
                    } else if (left instanceof Bundle) {
                        if (true != (right instanceof Bundle) || true != bundlesEqual((Bundle) left, (Bundle) right)) {
                            return false;
                        }
                    } else if (true != left.equals(right)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }

    private static final boolean parcelableSparseArrayEquals(
        final SparseArray<Object> lhs,
        final SparseArray<Object> rhs
    ) {
        if (lhs == rhs) {
            return true;
        } else {
            final int index = lhs.size();
            if (index != rhs.size()) {
                return false;
            } else {
                for (int i = 0; i < index; i++) {
                    // Entries are compared by position. SparseArray keeps its keys in ascending
                    // order, so equal key sets line up, and a differing key at any position means
                    // inequality.
                    if (true != (lhs.keyAt(i) == rhs.keyAt(i))) {
                        return false;
                    }
                    final Object left = lhs.valueAt(i);
                    final Object right = rhs.valueAt(i);
                    if (left == null) {
                        if (right != null) {
                            return false;
                        }
                    } else if (left instanceof Bundle) {
                        if (true != (right instanceof Bundle) || true != bundlesEqual((Bundle) left, (Bundle) right)) {
                            return false;
                        }
                    } else if (true != left.equals(right)) {
                        return false;
                    }
                }
                return true;
            }
        }
    }
}
