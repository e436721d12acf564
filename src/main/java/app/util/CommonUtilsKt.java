/*
 * Groups independent static helpers that share no state: building single-entry maps and pairs,
 * joining an exception's cause messages, rejecting z/Z in a string, converting a ZonedTime,
 * writing a map as JSON-like text, argument and entry checks, sizing a hash table, walking view
 * ancestors, and completing a task from a Status. The two ShadowDrawable helpers both change the
 * drawable's state and call updateShadow only when the stored value actually changes.
 */
package app.util;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.google.android.gms.common.api.Status;
import com.yandex.mobile.ads.R;

import apierrors.ApiException;
import app.lazy.OtherAppsAdapter;
import app.rules.VisibilityInfo;
import datetime.ZonedTime;
import drawing.ShadowFactory;
import overlay.ElevationOverlay;
import parsing.ParseError;
import serialization.SerializerWrapper;
import shape.ShadowDrawable;
import shape.ShadowDrawable.ShadowState;
import shape.ShadowShape;
import shape.ShadowStrategyA;
import shape.ShadowStrategyB;
import tasks.TaskCompletionSource;
import textutils.StringUtils;
import viewsupport.ViewCompat;
import viewsupport.ViewState;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class CommonUtilsKt {
    /**
     * Wraps the two values in an OtherAppsAdapter; pairToMap reads them back through its first and
     * second fields.
     */
    public static final <A, B> OtherAppsAdapter<A, B> pairOf(A first, B second) {
        return new OtherAppsAdapter<>(first, second);
    }

    /**
     * Copies only the entry the map's iterator yields first into an immutable singleton map. For a
     * map with several entries, which entry that is depends on the map's iteration order. An empty
     * map makes iterator().next() throw NoSuchElementException.
     */
    public static final <K, V> Map<K, V> singleEntryMap(Map<? extends K, ? extends V> map) {
        Map.Entry<? extends K, ? extends V> next = map.entrySet().iterator().next();
        Map<K, V> singletonMap = Collections.singletonMap(next.getKey(), next.getValue());
        return singletonMap;
    }

    public static final SerializerWrapper wrapSerializer(VisibilityInfo visibilityInfo) {
        return new SerializerWrapper(visibilityInfo);
    }

    /**
     * Appends the message of th and then of each cause, separated by newlines, and stops after the
     * first throwable whose getCause() is null. A null message is appended as the text null.
     * Example: an exception with message a caused by one with message b yields a, newline, b.
     */
    public static final String messageChain(Throwable th) {
        StringBuilder builder = new StringBuilder();
        while (true) {
            builder.append(th.getMessage());
            th = th.getCause();
            if (th == null) {
                String result = builder.toString();
                return result;
            }
            builder.append('\n');
        }
    }

    public static final void checkNoZ(String str) {
        // Lowercasing first means a single search for z rejects both z and Z.
        String lowerCase = str.toLowerCase();
        if (StringUtils.contains(lowerCase, "z", false, 2)) {
            throw new ParseError("z/Z not supported in [" + str + "]", null, 2);
        }
    }

    /**
     * Uses millis unchanged as the calendar's instant and only attaches the zone, so field getters
     * such as hour read the time in that zone.
     */
    public static final Calendar toCalendar(ZonedTime zonedTime) {
        Calendar gregorianCalendar = GregorianCalendar.getInstance();
        gregorianCalendar.setTimeZone(zonedTime.zone);
        gregorianCalendar.setTimeInMillis(zonedTime.millis);
        return gregorianCalendar;
    }

    public static final Date toDate(ZonedTime zonedTime) {
        // Unlike toCalendar, shifts the instant back by the zone's raw offset, which leaves out
        // daylight saving. Example: millis 10800000 in a zone with a +3h raw offset gives the Date
        // at epoch 0.
        return new Date(zonedTime.millis - zonedTime.zone.getRawOffset());
    }

    /**
     * Emits entries in the HashMap's key iteration order. Every key and non-null value is quoted
     * as it stands, and null values are written as a bare null. Example: a→1, b→null gives
     * {"a":"1","b":null}, and an empty map gives {}.
     */
    public static void appendJsonMap(StringBuilder sb, HashMap<String, String> map) {
        sb.append("{");
        boolean first = true;
        for (String key : map.keySet()) {
            // The first flag puts a comma before every entry except the first.
            if (!first) {
                sb.append(",");
            }
            String value = map.get(key);
            sb.append("\"");
            sb.append(key);
            sb.append("\":");
            if (value == null) {
                sb.append("null");
            } else {
                sb.append("\"");
                sb.append(value);
                sb.append("\"");
            }
            first = false;
        }
        sb.append("}");
    }

    public static int requireNonNegative(int value, String name) {
        if (value >= 0) {
            return value;
        }
        // Presizes the builder for the name plus the fixed message text and the number.
        StringBuilder message = new StringBuilder(name.length() + 40);
        message.append(name);
        message.append(" cannot be negative but was: ");
        message.append(value);
        throw new IllegalArgumentException(message.toString());
    }

    /**
     * Checks the key before the value, so an entry with both null reports the key. The message
     * shows the other side through String.valueOf; for example, key null with value 5 gives null
     * key in entry: null=5.
     */
    public static void requireNonNullEntry(Object key, Object value) {
        if (key == null) {
            String valueText = String.valueOf(value);
            StringBuilder keyMessage = new StringBuilder(valueText.length() + 24);
            keyMessage.append("null key in entry: null=");
            keyMessage.append(valueText);
            throw new NullPointerException(keyMessage.toString());
        }
        if (value != null) {
            return;
        }
        String keyText = String.valueOf(key);
        StringBuilder valueMessage = new StringBuilder(keyText.length() + 26);
        valueMessage.append("null value in entry: ");
        valueMessage.append(keyText);
        valueMessage.append("=null");
        throw new NullPointerException(valueMessage.toString());
    }

    /**
     * Returns a capacity that holds i entries under a 0.75 load factor. Below 3 it is i+1 (0→1,
     * 2→3); otherwise it is (int)(i/0.75+1), so 3→5 and 12→17. From 1073741824 up it saturates at
     * Integer.MAX_VALUE, and negative input comes back unchanged.
     */
    public static final int hashCapacity(int i) {
        if (i >= 0) {
            if (i < 3) {
                i++;
            } else {
                i = i < 1073741824 ? (int) ((i / 0.75f) + 1.0f) : Integer.MAX_VALUE;
            }
        }
        return i;
    }

    public static void setBackgroundAlpha(View view, float alpha) {
        Drawable background = view.getBackground();
        // Any other background type is ignored, and updateShadow runs only when the stored alpha
        // differs from the new one.
        if (background instanceof ShadowDrawable) {
            ShadowDrawable shadowDrawable = (ShadowDrawable) background;
            ShadowState shadowState = shadowDrawable.state;
            if (shadowState.alpha != alpha) {
                shadowState.alpha = alpha;
                shadowDrawable.updateShadow();
            }
        }
    }

    /**
     * Only 1 selects ShadowStrategyB; 0 and every other value fall back to ShadowStrategyA.
     */
    public static ShadowFactory createByType(int i) {
        if (i == 0) {
            return new ShadowStrategyA();
        }
        if (i != 1) {
            return new ShadowStrategyA();
        }
        return new ShadowStrategyB();
    }

    public static final <K, V> Map<K, V> pairToMap(OtherAppsAdapter<? extends K, ? extends V> otherAppsAdapter) {
        Map<K, V> singletonMap = Collections.singletonMap(otherAppsAdapter.first, otherAppsAdapter.second);
        return singletonMap;
    }

    public static void updateParentOffset(View view, ShadowDrawable shadowDrawable) {
        ElevationOverlay overlay = shadowDrawable.state.overlay;
        // Does nothing unless the drawable's state holds an overlay that is enabled.
        if (overlay != null && overlay.enabled) {
            // sum of the elevations of all parent views
            float elevation = 0.0f;
            // The walk stops at the first ancestor that is not a View, so a non-View root parent
            // adds nothing.
            for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
                WeakHashMap<View, ViewState> viewStates = ViewCompat.viewStates;
                elevation += ViewCompat.Api21Impl.getElevation((View) parent);
            }
            ShadowState shadowState = shadowDrawable.state;
            // Leaves the drawable untouched when the summed elevation equals the stored offset, so
            // updateShadow runs only on a real change.
            if (shadowState.offset != elevation) {
                shadowState.offset = elevation;
                shadowDrawable.updateShadow();
            }
        }
    }

    /**
     * Recurses from parent to parent and returns true as soon as any ancestor ViewGroup carries
     * Boolean true under the penetrating long-tap tag. A missing or non-Boolean tag counts as
     * false. The walk ends with false at the first parent that is not a ViewGroup.
     */
    public static final boolean isInPenetratingLongTap(View view) {
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return false;
        }
        Object tag = viewGroup.getTag(R.id.div_penetrating_longtap_tag);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        return (bool != null ? bool.booleanValue() : false) || isInPenetratingLongTap(viewGroup);
    }

    public static ShadowShape createEmpty() {
        return new ShadowShape(0);
    }

    public static <TResult> void completeTask(Status status, TResult tresult, TaskCompletionSource<TResult> taskCompletionSource) {
        // When status.w2() returns true, the task completes with tresult; otherwise it fails with
        // an ApiException carrying the status.
        if (status.w2()) {
            taskCompletionSource.task.setResult(tresult);
            return;
        }
        ApiException apiException = new ApiException(status);
        taskCompletionSource.task.setException(apiException);
    }
}
