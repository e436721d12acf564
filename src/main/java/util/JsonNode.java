package util;

/**
 * [JsonNode] is a JSON value that can be written out as a JSON string.
 */
public abstract class JsonNode {

    /**
     * Returns the compact JSON text of this value.
     */
    public abstract String toJsonString();

}
