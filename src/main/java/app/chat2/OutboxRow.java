package app.chat2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one outbox entry as an immutable value of ten fields. Equality, hashing and the string
 * form use all ten fields, in constructor order.
 */
public final class OutboxRow {
    public final int attempts;
    public final String body;
    public final long createdAt;
    public final String error;
    /**
     * language, conversationId and error are the fields hashCode null-checks, where null
     * contributes 0. clientId, body and state are hashed directly.
     */
    public final String language;
    public final String clientId;
    public final String conversationId;
    public final long nextAttemptAt;
    public final long seq;
    public final String state;

    /**
     * The parameter order differs from the field declaration order: seq comes first and
     * nextAttemptAt last. equals, hashCode and toString follow this order.
     */
    public OutboxRow(long seq, String clientId, String conversationId, String body, String language, long createdAt, int attempts, String state, String error, long nextAttemptAt) {
        this.seq = seq;
        this.clientId = clientId;
        this.conversationId = conversationId;
        this.body = body;
        this.language = language;
        this.createdAt = createdAt;
        this.attempts = attempts;
        this.state = state;
        this.error = error;
        this.nextAttemptAt = nextAttemptAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OutboxRow)) {
            return false;
        }
        OutboxRow row = (OutboxRow) other;
        // Numbers are compared with ==, and strings with the null-safe areEqual, so two rows that
        // both have a null error can still be equal.
        return this.seq == row.seq && Intrinsics.areEqual(this.clientId, row.clientId) && Intrinsics.areEqual(this.conversationId, row.conversationId) && Intrinsics.areEqual(this.body, row.body) && Intrinsics.areEqual(this.language, row.language) && this.createdAt == row.createdAt && this.attempts == row.attempts && Intrinsics.areEqual(this.state, row.state) && Intrinsics.areEqual(this.error, row.error) && this.nextAttemptAt == row.nextAttemptAt;
    }

    @Override
    public final int hashCode() {
        // A fold with multiplier 31 in constructor order: each step is hash times 31 plus the next
        // field's hash. Long.hashCode XORs the two 32-bit halves, so a seq of 5 contributes 5.
        int hash = (Long.hashCode(this.seq) * 31 + this.clientId.hashCode()) * 31;
        String conversationId = this.conversationId;
        int hash2 = ((hash + (conversationId == null ? 0 : conversationId.hashCode())) * 31 + this.body.hashCode()) * 31;
        String language = this.language;
        int hash3 = (hash2 + (language == null ? 0 : language.hashCode())) * 31;
        int hash4 = (hash3 + Long.hashCode(this.createdAt)) * 31;
        int hash5 = ((hash4 + Integer.hashCode(this.attempts)) * 31 + this.state.hashCode()) * 31;
        String error = this.error;
        int hash6 = (hash5 + (error != null ? error.hashCode() : 0)) * 31;
        return Long.hashCode(this.nextAttemptAt) + hash6;
    }

    @Override
    public final String toString() {
        // Gives text like "OutboxRow(seq=1, clientId=..., nextAttemptAt=0)". StringBuilder prints
        // null fields as "null".
        StringBuilder builder = new StringBuilder("OutboxRow(seq=");
        builder.append(this.seq);
        builder.append(", clientId=");
        builder.append(this.clientId);
        builder.append(", conversationId=").append(this.conversationId).append(", body=").append(this.body);
        builder.append(", language=");
        builder.append(this.language);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", attempts=");
        builder.append(this.attempts);
        builder.append(", state=").append(this.state).append(", error=").append(this.error);
        return builder.append(", nextAttemptAt=").append(this.nextAttemptAt).append(")").toString();
    }
}
