/*
 * Builds new JSON containers from a source without changing it, copying entries in order and
 * recursing into nested objects and arrays with the depth lowered by one per level. A nested
 * container met at depth 0 is replaced by the string "...", while strings, numbers, booleans and
 * JSONObject.NULL are copied unchanged. The two methods call each other, so objects inside arrays
 * and arrays inside objects are handled alike.
 */
package util;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Produces copies of JSON structures in which every object or array below the given depth is replaced
 * by "...".
 */
public final class JsonTruncator {

    public final int maxDepth;

    public JsonTruncator(int maxDepth, int reserved) {
        this.maxDepth = maxDepth;

    }

    /**
     * Example: {"a":{"b":{"c":1}}} at depth 1 copies "a" at depth 0, where the object under "b"
     * becomes "...", giving {"a":{"b":"..."}}.
     */
    public final JSONObject truncateObject(JSONObject source, int depth) throws JSONException {
        final JSONObject result = new JSONObject();
        final Iterator<String> it = source.keys();
        Intrinsics.checkNotNullExpressionValue(it, "keys");
        while (it.hasNext()) {
            final String key = it.next();
            Object value = source.opt(key);
            Intrinsics.checkNotNullExpressionValue(key, "key");
            if (value instanceof JSONObject) {
                // A negative depth only moves further from 0 as it is lowered, so in practice
                // nothing gets truncated.
                if (depth != 0) {
                    value = truncateObject((JSONObject)value, depth - 1);
                } else {
                    value = "...";
                }
            } else if (value instanceof JSONArray) {
                if (depth != 0) {
                    value = truncateArray((JSONArray)value, depth - 1);
                } else {
                    value = "...";
                }
            }
            result.put(key, value);
        }
        return result;
    }

    public final JSONArray truncateArray(JSONArray source, int depth) throws JSONException {
        final JSONArray result = new JSONArray();
        for (int i = 0, n = source.length(); i < n; i++) {
            Object value = source.opt(i);
            if (value instanceof JSONObject) {
                if (depth != 0) {
                    value = truncateObject((JSONObject)value, depth - 1);
                } else {
                    value = "...";
                }
            } else if (value instanceof JSONArray) {
                if (depth != 0) {
                    value = truncateArray((JSONArray)value, depth - 1);
                } else {
                    value = "...";
                }
            }
            result.put(value);
        }
        return result;
    }

}
