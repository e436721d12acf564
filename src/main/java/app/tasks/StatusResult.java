/*
 * Holds the integer status code passed at construction.
 */
package app.tasks;

public final class StatusResult {
    public final int code;

    public StatusResult(final int code, final String errorMessage) {
        this.code = code;
    }

}
