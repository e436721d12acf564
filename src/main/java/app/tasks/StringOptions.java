/*
 * Immutable string value copied from a mutable builder's value field when constructed.
 */
package app.tasks;

public final class StringOptions {
    public final String value;

    public StringOptions(final StringOptionsBuilder builder) {
        this.value = builder.value;
    }

    public static class StringOptionsBuilder {
        public String value;
    }
}
