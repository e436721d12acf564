/*
 * Holds a user-agent string in a public field, next to a static instance slot.
 */
package ads.runtime;

public final class UserAgentHolder {

    public static UserAgentHolder instance;
    public String value;
}
