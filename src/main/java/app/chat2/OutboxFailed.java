package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outbox result for a message that failed, holding its client id and an error message, with value
 * equality and a "Failed(...)" string.
 */
public final class OutboxFailed implements OutboxResult {
    /**
     * Unlike message, the constructor does not check this field.
     */
    public final String clientId;
    public final String message;

    public OutboxFailed(String clientId, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.clientId = clientId;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxFailed)) {
            return false;
        }
        OutboxFailed failed = (OutboxFailed) other;
        return Intrinsics.areEqual(this.clientId, failed.clientId) && Intrinsics.areEqual(this.message, failed.message);
    }

    @Override
    public final int hashCode() {
        // Computed as clientId's hash times 31 plus message's hash, from the same two fields
        // equals compares.
        int hash = this.clientId.hashCode() * 31;
        return this.message.hashCode() + hash;
    }

    @Override
    public final String clientId() {
        return this.clientId;
    }

    @Override
    public final String toString() {
        return "Failed(clientId=" + this.clientId + ", message=" + this.message + ")";
    }
}
