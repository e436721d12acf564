/*
 * Static helpers for views, bitmaps, cursors, logging, animations and results. The blur path
 * starts in applyBlurWhenLaidOut. It waits until the target view has a layout, scales the bitmap
 * to cover it, and runs the result through blurBitmap once per blur effect before handing it to
 * the callback. failure and throwOnFailure work as a pair: the first wraps a throwable in a
 * Result.Failure, and the second rethrows it through sneakyThrow without a checked-exception
 * declaration. The other methods keep no state, and requireNonNullElements builds on
 * requireNonNullAt.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import app.injection.AppComponentImpl;
import injection.Component;
import rules.Blur;
import rules.Dimension;
import rules.Effect;
import widget.HintProvider;

import com.google.android.gms.common.api.Status;

import functions.Callback;

import items.Item;
import items.ItemSink;

import java.util.List;

import lang.Result;
import lang.Unit;

import status.StatusErrorResult;
import status.StatusResult;

import scrolling.ScrollBlockable;

import checks.Preconditions;

import util.DisplayUtils;

import expressions.ExpressionResolver;

import limits.Limits;

public class ViewHelper {

    /**
     * Converts an alpha value in the range `[0, 1]` to an alpha value in the range `[0, 255]`.
     */
    public static final int alphaToInt(double $this$alphaToInt) {
        // Values outside the closed range are rejected, and both ends are allowed.
        if ($this$alphaToInt < 0.0 || $this$alphaToInt > 1.0) {
            throw new IllegalArgumentException();
        }

        // Adding 0.5 before truncation rounds to nearest: 0.5 gives 128.0, cast to 128, and 1.0
        // gives 255.5, cast to 255.
        return (int) ($this$alphaToInt * 255 + 0.5f);
    }

    /**
     * Applies blur to the bitmap after it is laid out with non-zero size.
     */
    public static final void applyBlurWhenLaidOut(
        final Bitmap bitmap, final View target,
        final List<? extends Effect> effects, final Component component,
        final ExpressionResolver resolver,
        final Callback<? super Bitmap, Unit> onResult
    ) {
        Preconditions.checkNotNull(target, "target");
        Preconditions.checkNotNull(component, "component");
        Preconditions.checkNotNull(resolver, "resolver");

        // With no effects the original bitmap is delivered unscaled, and the layout check is
        // skipped.
        if (effects == null) {
            onResult.invoke(bitmap);
            return;
        }
        // Only a view that has a size and no pending layout request counts as laid out; otherwise
        // the work waits for the next layout pass.
        if (ViewUtils.hasSize(target) && !target.isLayoutRequested()) {
            // view is already laid out
            float factor = Math.max(
                (float) target.getHeight() / bitmap.getHeight(),
                (float) target.getWidth() / bitmap.getWidth());

            // The larger of the two ratios makes the scaled bitmap cover the target in both
            // directions. A 100x100 bitmap for a 200x100 view gives ratios 1.0 and 2.0, so it
            // becomes 200x200; filtering is off for this resize.
            Bitmap newBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (int) (bitmap.getWidth() * factor),
                (int) (bitmap.getHeight() * factor), false);

            // Only blur effects are applied, in list order, each blurring the output of the
            // previous one; other effect kinds are ignored here.
            for (Effect effect : effects) {
                if (effect instanceof Effect.BlurEffect) {
                    Bitmap bitmap1 = newBitmap;
                    Preconditions.checkNotNullResult(bitmap1, "bitmap");

                    newBitmap = blurBitmap(bitmap1, ((Effect.BlurEffect) effect).blur,
                        component, resolver);
                }
            }

            final Bitmap bitmap1 = newBitmap;
            Preconditions.checkNotNullResult(bitmap1, "bitmap");

            onResult.invoke(bitmap1);
        } else {
            // The listener fires on the target's next layout change and then repeats the laid-out
            // path, using the target's size at that moment.
            target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                    View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom
                ) {
                    Preconditions.checkNotNull(view, "view");

                    // The listener removes itself first, so it runs at most once and later layouts
                    // neither blur again nor call onResult a second time.
                    view.removeOnLayoutChangeListener(this);

                    float factor = Math.max(
                        (float) target.getHeight() / bitmap.getHeight(),
                        (float) target.getWidth() / bitmap.getWidth());

                    Bitmap newBitmap = Bitmap.createScaledBitmap(
                        bitmap,
                        (int) (bitmap.getWidth() * factor),
                        (int) (bitmap.getHeight() * factor), false);

                    for (Effect effect : effects) {
                        if (effect instanceof Effect.BlurEffect) {
                            Bitmap bitmap1 = newBitmap;
                            Preconditions.checkNotNullResult(bitmap1, "bitmap");

                            newBitmap = blurBitmap(bitmap1, ((Effect.BlurEffect) effect).blur,
                                component, resolver);
                        }
                    }

                    final Bitmap bitmap1 = newBitmap;
                    Preconditions.checkNotNullResult(bitmap1, "bitmap");

                    onResult.invoke(bitmap1);
                }
            });
        }
    }

    /**
     * A Status whose e field is set produces the error subtype; any other Status gets a plain
     * StatusResult.
     */
    public static StatusResult createResult(Status $this$createResult) {
        return $this$createResult.e != null
            ? new StatusErrorResult($this$createResult) : new StatusResult($this$createResult);
    }

    /**
     * Blurs a Bitmap using the specified blur radius with RenderScript.
     */
    public static final Bitmap blurBitmap(
        final Bitmap bitmap, final Blur blur,
        final Component component, final ExpressionResolver resolver
    ) {
        Preconditions.checkNotNull(blur, "blur");
        Preconditions.checkNotNull(component, "component");
        Preconditions.checkNotNull(resolver, "resolver");

        // Clamp the evaluated radius to the int range
        long radiusValue = ((Number) blur.radius.evaluate(resolver)).longValue();
        // A long fits in an int exactly when bits 31 to 63 are all equal, so shifting right by 31
        // leaves 0 or -1. Anything else saturates by sign: for example, 3000000000 shifts to 1 and
        // becomes Integer.MAX_VALUE.
        long highBits = radiusValue >> 31;
        int radius;
        if (highBits != 0L && highBits != -1L) {
            int checkMode = Limits.checkMode;
            if (radiusValue > 0L) {
                radius = Integer.MAX_VALUE;
            } else {
                radius = Integer.MIN_VALUE;
            }
        } else {
            radius = (int) radiusValue;
        }
        // A zero radius returns the same bitmap instance without touching RenderScript.
        if (radius == 0) {
            return bitmap;
        }

        int newRadius = DisplayUtils.dpToPixelsInt(radius);
        float factor = 1.0f;

        // RenderScript's intrinsic blur accepts a radius of at most 25, so a larger radius shrinks
        // the bitmap instead and blurs it at 25. For example, 50 px gives factor 2.0, so a 400x300
        // bitmap is blurred at 200x150.
        if (newRadius > 25) {
            factor = 1.0f * newRadius / 25;
            newRadius = 25;
        }

        // Resize bitmap
        Bitmap bmpIn;
        // The shrunk bitmap is what gets returned, so a large radius yields a result smaller than
        // the input. With factor 1.0 the input itself is used.
        if (Float.compare(factor, 1.0f) != 0) {
            bmpIn = Bitmap.createScaledBitmap(
                bitmap,
                (int) (bitmap.getWidth() / factor),
                (int) (bitmap.getHeight() / factor),
                false);
        } else {
            bmpIn = bitmap;
        }

        // The component must be this concrete activity component, or the cast throws
        // ClassCastException.
        RenderScript rs = ((AppComponentImpl.ActivityComponentImpl) component).renderScriptProvider.get();
        Preconditions.checkNotNullResult(rs, "component.renderScript");

        Allocation input = Allocation.createFromBitmap(rs, bmpIn);
        Allocation output = Allocation.createTyped(rs, input.getType());

        final ScriptIntrinsicBlur script = ScriptIntrinsicBlur
            .create(rs, Element.U8_4(rs));
        script.setRadius(newRadius);
        script.setInput(input);
        script.forEach(output);
        // The blurred pixels are copied back into bmpIn, which is the caller's own bitmap when no
        // resize happened, so the input is then changed in place. The copy has to happen before
        // the allocations are destroyed.
        output.copyTo(bmpIn);
        input.destroy();
        output.destroy();
        script.destroy();

        Bitmap bitmap1 = bmpIn;
        Preconditions.checkNotNullResult(bitmap1, "bitmap");

        return bitmap1;
    }

    /**
     * Returns the value unchanged when it is non-null; otherwise throws a NullPointerException
     * whose message carries the index.
     */
    public static Object requireNonNullAt(final Object $this$requireNonNullAt, final int index) {
        if ($this$requireNonNullAt != null) {
            return $this$requireNonNullAt;
        } else {
            throw new NullPointerException(StringConcat.build(20, "at index ", index));
        }
    }

    public static Object[] requireNonNullElements(final Object[] $this$requireNonNullElements,
                                                  final int count) {
        // Checks only the first count slots and stops at the first null. A count larger than the
        // array length throws ArrayIndexOutOfBoundsException; otherwise the same array is
        // returned.
        for (int i = 0; i < count; i++) {
            requireNonNullAt($this$requireNonNullElements[i], i);
        }
        return $this$requireNonNullElements;
    }

    /**
     * Wraps the exception in a failed result.
     */
    public static final Object failure(Throwable exception) {
        Preconditions.checkNotNull(exception, "exception");
        // Returned as Object so it can sit wherever a success value could; throwOnFailure
        // recognises it by its type.
        return new Result.Failure(exception);
    }

    public static int getColumnIndexCompat(Cursor cursor, String name) {
        int id = cursor.getColumnIndex(name);
        if (id >= 0) {
            return id;
        }
        // If the plain name is missing, the backtick-quoted name is tried, and
        // getColumnIndexOrThrow throws IllegalArgumentException when that is absent too.
        return cursor.getColumnIndexOrThrow("`" + name + "`");
    }

    public static final long getDefaultValue(Dimension.Kind $this$defaultValue) {
        // Every kind maps to -1.
        return -1L;
    }

    /**
     * Returns `true` if scrolling of this view is blocked by it or by its chain of
     * scroll-blockable ancestors.
     */
    public static final boolean isScrollingBlocked(final View $this$isScrollingBlocked) {
        Preconditions.checkNotNull($this$isScrollingBlocked, "<this>");

        // The walk continues only through views that implement ScrollBlockable. The first ancestor
        // that does not implement it ends the search with false, even if blockable views sit above
        // it.
        if ($this$isScrollingBlocked instanceof ScrollBlockable) {
            if (((ScrollBlockable) $this$isScrollingBlocked).isScrollBlocked()) {
                return true;
            }

            ViewGroup parent = null;
            ViewParent parent1 = $this$isScrollingBlocked.getParent();
            if (parent1 instanceof ViewGroup) {
                parent = (ViewGroup) parent1;
            }
            return parent != null && isScrollingBlocked(parent);
        }

        return false;
    }

    public static void logVerbose(String tag, String message) {
        // 2 is Log.VERBOSE; the call is skipped unless the tag is loggable at that level.
        if (Log.isLoggable(tag, 2)) {
            Log.v(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        // 5 is Log.WARN.
        if (Log.isLoggable(tag, 5)) {
            Log.w(tag, message);
        }
    }

    public static InputConnection setHintFromParent(
        InputConnection $this$setHintFromParent,
        EditorInfo outAttrs, View view
    ) {
        // An existing hint is kept, and nothing is looked up when the connection is null.
        if ($this$setHintFromParent != null && outAttrs.hintText == null) {
            ViewParent viewParent = view.getParent();
            // Ancestors are searched upward while they are Views, and the nearest HintProvider
            // supplies the hint.
            while (viewParent instanceof View) {
                if (viewParent instanceof HintProvider) {
                    outAttrs.hintText = ((HintProvider) viewParent).getHint();
                    break;
                }
                viewParent = viewParent.getParent();
            }
        }
        // The connection is returned unchanged, so the call can be chained.
        return $this$setHintFromParent;
    }

    /**
     * Prepends a zero-duration animator to the animators list prior to passing it to the
     * {@link AnimatorSet#playTogether}.
     */
    public static void playTogetherWithZeroDuration(
        final AnimatorSet $this$playTogetherWithZeroDuration,
        List<Animator> animators
    ) {
        // The extra animator lasts until the latest end time among the given animators, counting
        // start delay plus duration. Delays 100 and 0 with durations 200 and 500 end at 300 and
        // 500, so it lasts 500; an empty list gives 0.
        long maxEndTime = 0;
        for (int index = 0, size = animators.size(); index < size; index++) {
            final Animator animator = animators.get(index);
            final long startTime = animator.getStartDelay();
            maxEndTime = Math.max(maxEndTime, startTime + animator.getDuration());
        }
        final ValueAnimator animator = ValueAnimator.ofInt(0, 0);
        animator.setDuration(maxEndTime);
        // The caller's list is modified, so it must support add at index 0.
        animators.add(0, animator);
        $this$playTogetherWithZeroDuration.playTogether(animators);
    }

    /**
     * Passes every [Item] from the given iterable to the given sink.
     */
    public static final void bindAll(ItemSink $this$bindAll, Iterable<? extends Item> items) {
        // Items go to the sink one at a time, in the iterable's order.
        for (Item item : items) {
            $this$bindAll.accept(item);
        }
    }

    public static final void throwOnFailure(Object obj) {
        if (obj instanceof Result.Failure) {
            // Non-failure values pass through silently. The type argument makes the compiler treat
            // the throw as unchecked, so checked exceptions propagate unwrapped.
            throw ViewHelper.<RuntimeException>sneakyThrow(((Result.Failure) obj).exception);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so the throwable leaves with its real type; the
        // method never returns normally.
        throw (T) thrown;
    }
}
