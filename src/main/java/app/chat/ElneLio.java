package app.chat;

import A7.k_2;

import C3.s_2;

import I7.m_2;
import I7.n_2;

import L7.z_2;

import O7.H_2;
import O7.S_2;

import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.util.Map;

import m7.B_2;

import org.elnelio.chat.internal.IdentifyRequest;
import org.elnelio.chat.internal.StoredIdentity;

import app.chat2.ChatSession;
import app.chat2.IdentifyCoroutine;
import app.chat2.OutboxDatabase;
import app.chat2.SignOutCoroutine;
import app.chat2.SupportLog;

import app.store.IdentityStore;

public final class ElneLio {
  public static final m_2 externalIdPattern;

  /**
   * volatile, so identify and reset see a session that another thread set.
   */
  public static volatile ChatSession currentSession;

  public static final ElneLio INSTANCE = new ElneLio();

  static {
    H_2.b(0);
    // Requires 4 to 100 letters, digits, underscores or hyphens. For example, "user_42" matches
    // and "ab" does not.
    externalIdPattern = new m_2("^[A-Za-z0-9_-]{4,100}$");
  }

  /**
   * Remembers the given user. If it differs from the stored identity and a session token exists,
   * an identify job is launched.
   */
  public static final void identify(NeoUser user) {
    ChatSession session = currentSession;
    if (session == null) {
      SupportLog.warn("Neo Support: identify() before init(). Call ElneLio.init(this) first.");
      return;
    }
    if (n_2.m0(user.externalId)) {
      SupportLog.warn("Neo Support: identify() needs an externalId.");
      return;
    }
    IdentityStore identityStore = session.identityStore;
    String externalId = n_2.x0(user.externalId).toString();
    String name = user.name;
    String email = user.email;
    Map<String, Object> metadata = user.metadata;
    // Empty metadata is sent as null.
    Map<String, Object> map = metadata.isEmpty() ? null : metadata;
    IdentifyRequest request = new IdentifyRequest(externalId, null, name, email, map);
    StoredIdentity identity = identityStore.read();
    // An unchanged request writes nothing and launches no job, so repeating the same user does
    // nothing.
    if (k_2.a(identity != null ? identity.request : null, request)) {
      return;
    }
    // The identity is stored even when no token exists yet; only the job needs a token.
    identityStore.write(new StoredIdentity(request, null));
    if (session.sessionStore.readToken() == null) {
      return;
    }
    IdentifyCoroutine m = new IdentifyCoroutine(session, null);
    z_2.p(session.scope, null, m, 3);
  }

  /**
   * Clears the stored identity, session, unread count and queued outbox messages on this device.
   */
  public static final void reset() {
    ChatSession session = currentSession;
    if (session == null) return;
    // The token is captured before api.token is cleared, falling back to the stored one, so the
    // sign-out job still has it.
    String token = session.api.token;
    if (token == null) {
      token = session.sessionStore.readToken();
    }
    SQLiteOpenHelper outbox = (OutboxDatabase) session.getOutboxDatabase();
    synchronized (outbox) {
      outbox.getWritableDatabase().delete("outbox", null, null);
    }
    IdentityStore identityStore;
    IdentityStore store = identityStore = session.identityStore;
    // The identity file is deleted while holding the store's monitor.
    synchronized (identityStore) {
      ((File) store.file).delete();
    }
    ((File) session.sessionStore.file).delete();
    ((File) session.unreadStore.file).delete();
    S_2 unreadCount = session.unreadCount;
    Integer zero = 0;
    // The unread count is set to 0 before the event is emitted.
    unreadCount.j(null, zero);
    session.api.token = null;
    s_2 prefs = s_2.S(session.app);
    String outboxName = session.getOutboxName();
    L3.c_2 clear = new L3.c_2(prefs, outboxName, true);
    prefs.l.m(clear);
    session.events.q(B_2.a);
    // With no token at all, local data is still cleared, but no sign-out job starts.
    if (token == null) return;
    SignOutCoroutine m = new SignOutCoroutine(session, token, null);
    z_2.p(session.scope, null, m, 3);
  }
}
