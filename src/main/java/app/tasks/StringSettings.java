/*
 * Immutable string value copied from a mutable builder's value field when constructed.
 */
package app.tasks;

public final class StringSettings {
    public final String value;

    public StringSettings(final StringSettingsBuilder builder) {
        this.value = builder.value;
    }

    public static class StringSettingsBuilder {
        public String value;
    }
}
