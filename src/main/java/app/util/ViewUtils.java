/*
 * Static helpers for views and data: JSON formatting through a truncated copy, turning variable
 * specs into runtime variables, geometry and interpolation, finding the topmost view still
 * awaiting layout, and hashing. hashOf and smearHash give the hashes that
 * CoreUtils.removeFromTable splits into bucket and prefix bits. sneakyThrow lets the JSON
 * formatters pass checked exceptions on unchanged.
 */
package app.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import checks.NullChecks;

import errors.NoMatchingBranchException;

import util.JsonTruncator;

import rules.BoolVariable;
import rules.ColorVariable;
import rules.DictVariable;
import rules.IntegerVariable;
import rules.NumberVariable;
import rules.StringVariable;
import rules.UrlVariable;
import rules.VariableSpec;

import org.json.JSONArray;
import org.json.JSONObject;

import variables.RuntimeVariable;

public final class ViewUtils {

    public static String formatJsonArray(JSONArray array, int space, int forceOneLine) {
    try {
        // Setting bit 0 of forceOneLine zeroes the indent space, which forces single-line output.
        if ((forceOneLine & 1) != 0) {
            space = 0;
        }
        // The text is built from a JsonTruncator copy, not from array itself. A space of 0 uses
        // toString(), and any other value uses the indented toString(space).
        JSONArray copy = new JsonTruncator(space, 1).truncateArray(array, 1);
        if (space == 0) {
            String text = copy.toString();
            NullChecks.checkExpressionNotNull(text, "copy.toString()");
            return text;
        }
        String text = copy.toString(space);
        NullChecks.checkExpressionNotNull(text, "copy.toString(indentSpaces)");
        return text;
    } catch (Throwable thrown) {
        // toString(int) can throw the checked JSONException, so every failure is rethrown as-is
        // through sneakyThrow.
        throw sneakyThrow(thrown);
    }
}
    /**
     * Same rules as formatJsonArray: bit 0 of forceOneLine zeroes the indent space.
     */
    public static String formatJsonObject(JSONObject object, int space, int forceOneLine) {
    try {
        if ((forceOneLine & 1) != 0) {
            space = 0;
        }
        JSONObject copy = new JsonTruncator(space, 1).truncateObject(object, 1);
        if (space == 0) {
            String text = copy.toString();
            NullChecks.checkExpressionNotNull(text, "copy.toString()");
            return text;
        }
        String text = copy.toString(space);
        NullChecks.checkExpressionNotNull(text, "copy.toString(indentSpaces)");
        return text;
    } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
    }
}

    public static final RuntimeVariable toModel(VariableSpec variable) {
    // Each spec variant becomes the matching RuntimeVariable with the same name and value. Number
    // specs become DoubleVariable, and an unknown subtype throws NoMatchingBranchException.
    NullChecks.checkParameterNotNull(variable, "<this>");
    if (variable instanceof VariableSpec.BoolValue) {
        BoolVariable spec = ((VariableSpec.BoolValue) variable).value;
        return new RuntimeVariable.BooleanVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.IntegerValue) {
        IntegerVariable spec = ((VariableSpec.IntegerValue) variable).value;
        return new RuntimeVariable.IntegerVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.NumberValue) {
        NumberVariable spec = ((VariableSpec.NumberValue) variable).value;
        return new RuntimeVariable.DoubleVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.StringValue) {
        StringVariable spec = ((VariableSpec.StringValue) variable).value;
        return new RuntimeVariable.StringVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.ColorValue) {
        ColorVariable spec = ((VariableSpec.ColorValue) variable).value;
        return new RuntimeVariable.ColorVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.UrlValue) {
        UrlVariable spec = ((VariableSpec.UrlValue) variable).value;
        return new RuntimeVariable.UrlVariable(spec.name, spec.value);
    }
    if (variable instanceof VariableSpec.DictValue) {
        DictVariable spec = ((VariableSpec.DictValue) variable).value;
        return new RuntimeVariable.DictVariable(spec.name, spec.value);
    }
    throw new NoMatchingBranchException();
}

    
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        // Euclidean distance via Math.hypot, so (0,0) to (3,4) gives 5.
        return (float) Math.hypot((double) dx, (double) dy);
    }

    public static final View findLayoutRoot(View view) {
        View root = null;
        // Walks up through parents that are Views and remembers the highest one that has no size
        // or has a layout pending. The result is null when no view on the path qualifies.
        while (view != null) {
            if (!hasSize(view) || view.isLayoutRequested()) {
                root = view;
            }
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return root;
    }

    public static final boolean hasSize(View view) {
        NullChecks.checkParameterNotNull(view, "<this>");
        // A view with width 0 but height 10 still counts as sized.
        return view.getWidth() > 0 || view.getHeight() > 0;
    }
    
    public static boolean isFromSource(MotionEvent motionEvent, int source) {
        // Every bit of source must be set in the event's source, not just one of them.
        return (motionEvent.getSource() & source) == source;
    }

    public static float lerp(float start, float end, float fraction) {
        // A fraction of 0 gives start and 1 gives end, so lerp(10, 20, 0.25) gives 12.5. Fractions
        // outside [0, 1] extrapolate.
        return (end * fraction) + ((1.0f - fraction) * start);
    }

    public static int smearHash(int i) {
        // Multiplies, rotates left by 15 and multiplies again, so the low bits used as a bucket
        // index depend on the high bits of the input.
        return (int) (((long) Integer.rotateLeft((int) (((long) i) * -862048943), 15)) * 461845907);
    }

    public static int hashOf(Object value) {
        // null hashes like 0, and smearHash(0) is 0.
        return smearHash(value == null ? 0 : value.hashCode());
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
