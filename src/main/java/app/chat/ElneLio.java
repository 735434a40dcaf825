/*
 * Static entry point of the chat SDK. init builds one ChatSession from manifest meta-data and
 * publishes it in currentSession. identify stores the user and, when a session token exists,
 * launches an identify job. reset wipes the local state and launches a sign-out with any token it
 * found. Before init, identify only warns and reset does nothing.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.WorkManager;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlinx.coroutines.flow.StateFlowKt;

import android.app.Application;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;

import java.util.Map;

import kotlin.Unit;

import org.elnelio.chat.internal.IdentifyRequest;
import org.elnelio.chat.internal.StoredIdentity;

import app.chat2.ActivityTracker;
import app.chat2.ChatSession;
import app.chat2.IdentifyCoroutine;
import app.chat2.SignOutCoroutine;
import app.chat2.SupportLog;

import app.store.IdentityStore;

public final class ElneLio {
  /**
   * Matches 4 to 100 ASCII letters, digits, underscores or hyphens: "user_42" matches, "abc" is
   * too short.
   */
  public static final Regex externalIdPattern;

  /**
   * Volatile so identify and reset on other threads see the session that the synchronized init
   * publishes.
   */
  public static volatile ChatSession currentSession;

  public static final ElneLio INSTANCE = new ElneLio();

  static {
    StateFlowKt.MutableStateFlow(0);
    externalIdPattern = new Regex("^[A-Za-z0-9_-]{4,100}$");
  }

  /**
   * Creates the chat session once, for the widget key and API origin that the app's manifest gives
   * as meta-data, and follows the app's activities for the unread count.
   */
  public static final synchronized void init(Application app) {
    // A second call does nothing, even when it comes with another Application.
    if (currentSession != null) return;
    Bundle meta;
    try {
      meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
    } catch (PackageManager.NameNotFoundException e) {
      // A missing package is handled the same way as missing meta-data.
      meta = null;
    }
    String widgetKey = meta == null ? null : meta.getString("org.elnelio.chat.WIDGET_KEY");
    String apiOrigin = meta == null ? null : meta.getString("org.elnelio.chat.API_ORIGIN");
    // Both keys are required; without either one no session is created.
    if (widgetKey == null || apiOrigin == null) {
      SupportLog.warn("Neo Support: init() needs the org.elnelio.chat.WIDGET_KEY and org.elnelio.chat.API_ORIGIN meta-data.");
      return;
    }
    ChatSession session = new ChatSession(app, widgetKey, apiOrigin);
    app.registerActivityLifecycleCallbacks(new ActivityTracker(session));
    // The session is published only after the activity tracker has been registered.
    currentSession = session;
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
    // A blank ID such as "   " is rejected before it is trimmed.
    if (StringsKt.isBlank(user.externalId)) {
      SupportLog.warn("Neo Support: identify() needs an externalId.");
      return;
    }
    IdentityStore identityStore = session.identityStore;
    // Trimming makes " bob " and "bob" produce the same request.
    String externalId = StringsKt.trim((CharSequence) user.externalId).toString();
    String name = user.name;
    String email = user.email;
    Map<String, Object> metadata = user.metadata;
    // Empty metadata is sent as null.
    Map<String, Object> map = metadata.isEmpty() ? null : metadata;
    IdentifyRequest request = new IdentifyRequest(externalId, null, name, email, map);
    StoredIdentity identity = identityStore.read();
    // When the stored request equals the new one, nothing is written and no job runs, so repeated
    // identify calls for the same user cost nothing.
    if (Intrinsics.areEqual(identity != null ? identity.request : null, request)) {
      return;
    }
    identityStore.write(new StoredIdentity(request, null));
    // Without a token the identity is only stored.
    if (session.sessionStore.readToken() == null) {
      return;
    }
    IdentifyCoroutine job = new IdentifyCoroutine(session, null);
    BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
  }

  /**
   * Clears the stored identity, session, unread count and queued outbox messages on this device.
   */
  public static final void reset() {
    ChatSession session = currentSession;
    if (session == null) return;
    // The token is read before anything is cleared so the sign-out can still use it: the in-memory
    // token first, then the stored one.
    String token = session.api.authToken;
    if (token == null) {
      token = session.sessionStore.readToken();
    }
    SQLiteOpenHelper outbox = session.getOutboxDatabase();
    synchronized (outbox) {
      outbox.getWritableDatabase().delete("outbox", null, null);
    }
    IdentityStore identityStore = session.identityStore;
    synchronized (identityStore) {
      identityStore.file.delete();
    }
    session.sessionStore.file.delete();
    session.unreadStore.file.delete();
    session.unreadCount.setValue(0);
    session.api.authToken = null;
    WorkManager workManager = WorkManager.getInstance(session.app);
    // Cancels the outbox's unique work so queued sends do not run after the reset.
    workManager.cancelUniqueWork(session.getOutboxName());
    // Emits one Unit on events so listeners can react to the reset.
    session.events.tryEmit(Unit.INSTANCE);
    // With no token in memory or on disk, no sign-out job is launched.
    if (token == null) return;
    SignOutCoroutine job = new SignOutCoroutine(session, token, null);
    BuildersKt.launch(session.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
  }
}
