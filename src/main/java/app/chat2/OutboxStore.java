package app.chat2;

/**
 * Has no members. OutboxDatabase implements it.
 */
public interface OutboxStore {
}
