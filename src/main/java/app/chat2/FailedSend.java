/*
 * Holds the outcome of a send that failed: a non-null message and a flag for an app that is not
 * allowed. Equality, hash and text all come from both fields.
 */
package app.chat2;

public final class FailedSend implements SendState {
    public final boolean appNotAllowed;
    public final String message;

    public FailedSend(String message, boolean appNotAllowed) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        this.message = message;
        this.appNotAllowed = appNotAllowed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedSend)) {
            return false;
        }
        FailedSend other = (FailedSend) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.message, other.message) && this.appNotAllowed == other.appNotAllowed;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. A message whose hash is h and a
        // true flag therefore hash to 31*h + 1231.
        return Boolean.hashCode(this.appNotAllowed) + (this.message.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Failed(message=" + this.message + ", appNotAllowed=" + this.appNotAllowed + ")";
    }
}
