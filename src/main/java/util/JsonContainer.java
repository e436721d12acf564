package util;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

/**
 * [JsonContainer] object stores either a [JSONObject] or a [JSONArray].
 */
public final class JsonContainer extends JsonNode {

    // 0 when the value is a JSONArray, 1 when it is a JSONObject
    public final int kind;

    /**
     * Holds a JSONArray when kind is 0 and a JSONObject when kind is 1.
     */
    public final Object value;

    public JsonContainer(JSONArray value) {
        super();
        this.kind = 0;
        this.value = value;
    }

    public JsonContainer(JSONObject value) {
        super();
        this.kind = 1;
        this.value = value;
    }

    @Override
    public String toJsonString() {
        switch (kind) {
            case 0: {
                String s = ((JSONArray) value).toString();
                Intrinsics.checkNotNullExpressionValue(s, "value.toString()");
                return s;
            }
            // Any kind other than 0 is treated as a JSONObject, so kind must match the constructor
            // used.
            default: {
                String s = ((JSONObject) value).toString();
                Intrinsics.checkNotNullExpressionValue(s, "value.toString()");
                return s;
            }
        }
    }

}
