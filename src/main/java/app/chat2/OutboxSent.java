package app.chat2;

import kotlin.jvm.internal.Intrinsics;
import org.elnelio.chat.internal.SendResponse;

/**
 * Outbox result pairing a message's client id with the SendResponse received for it, with value
 * equality and a "Sent(...)" string.
 */
public final class OutboxSent implements OutboxResult {
    public final String clientId;
    public final SendResponse response;

    public OutboxSent(String clientId, SendResponse response) {
        // Only response is checked. clientId may be null here, and both equals and hashCode accept
        // a null clientId.
        Intrinsics.checkNotNullParameter(response, "response");
        this.clientId = clientId;
        this.response = response;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxSent)) {
            return false;
        }
        OutboxSent sent = (OutboxSent) other;
        return Intrinsics.areEqual(this.clientId, sent.clientId) && Intrinsics.areEqual(this.response, sent.response);
    }

    @Override
    public final int hashCode() {
        // A null clientId contributes 0, so the hash is then just the response's hash.
        int hash = (this.clientId == null ? 0 : this.clientId.hashCode()) * 31;
        return this.response.hashCode() + hash;
    }

    @Override
    public final String clientId() {
        return this.clientId;
    }

    @Override
    public final String toString() {
        return "Sent(clientId=" + this.clientId + ", response=" + this.response + ")";
    }
}
