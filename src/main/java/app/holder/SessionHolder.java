package app.holder;

import app.connection.ChatConnection;

/**
 * Keeps only the connection; the owner argument is not stored.
 */
public final class SessionHolder {
  public final ChatConnection delegate;

  public SessionHolder(HolderOwner owner, ChatConnection delegate) {
    this.delegate = delegate;
  }
}
