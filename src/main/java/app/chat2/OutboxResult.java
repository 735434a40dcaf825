package app.chat2;

/**
 * Common type for the outcomes of sending an outbox message, each tied to that message's client
 * id.
 */
public interface OutboxResult {
    String clientId();
}
