package app.chat2;

/**
 * The outbox operations OutboxSender uses. OutboxDatabase implements it.
 */
public interface OutboxStore {
    boolean hasQueued();

    void attachConversation(String conversationId);

    void detachConversation(String conversationId);

    void deleteByClientId(String clientId);
}
