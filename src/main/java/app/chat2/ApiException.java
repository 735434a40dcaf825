/*
 * Carries a failed HTTP call's status, error code, message and field details as a checked
 * exception; getMessage returns the stored message field.
 */
package app.chat2;

import java.util.Map;

public final class ApiException extends Exception {
    public final Map<String, String> details;
    public final String code;
    public final int statusCode;
    public final String message;

    public ApiException(int statusCode, String code, String message, Map<String, String> details) {
        super(message);
        // Only code is checked for null here; message and details may be null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(code, "code");
        this.statusCode = statusCode;
        this.code = code;
        this.message = message;
        this.details = details;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
