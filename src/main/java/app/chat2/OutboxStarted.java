package app.chat2;

import kotlin.jvm.internal.Intrinsics;
import org.elnelio.chat.internal.StartResponse;

/**
 * Outbox result pairing a client id with a StartResponse, with value equality over both fields and
 * a "Started(...)" string.
 */
public final class OutboxStarted implements OutboxResult {
    public final String clientId;
    public final StartResponse response;

    /**
     * Unlike the other two results, this constructor checks neither field. equals still compares
     * both fields null-safely.
     */
    public OutboxStarted(String clientId, StartResponse response) {
        this.clientId = clientId;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxStarted)) {
            return false;
        }
        OutboxStarted started = (OutboxStarted) other;
        return Intrinsics.areEqual(this.clientId, started.clientId) && Intrinsics.areEqual(this.response, started.response);
    }

    @Override
    public final int hashCode() {
        // Same scheme as the other results: clientId's hash times 31 plus the response's hash.
        int hash = this.clientId.hashCode() * 31;
        return this.response.hashCode() + hash;
    }

    @Override
    public final String clientId() {
        return this.clientId;
    }

    @Override
    public final String toString() {
        return "Started(clientId=" + this.clientId + ", response=" + this.response + ")";
    }
}
