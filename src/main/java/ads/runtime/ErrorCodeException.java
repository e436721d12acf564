/*
 * Checked exception that pairs a message with a numeric errorCode for callers to inspect.
 */
package ads.runtime;

public final class ErrorCodeException extends Exception {
    public final int errorCode;

    public ErrorCodeException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
