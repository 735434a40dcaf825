/*
 * Exercises the support method channel on MainActivity against a stub chat server, covering
 * identify, logout and open and the session work behind them: bootstrap, push-token registration
 * and the unread-count sync. Each test starts the server, takes the current ElneLio session and
 * builds a ChannelHarness. Suspend calls run through runBlocking, and settle gives main-looper
 * work started by channel calls time to run. Results are read from the session's stores, outbox
 * database and WorkManager, and from the server's bootstrap responses.
 */
package com.neo1touch.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import app.TestServer;
import app.chat.ElneLio;
import app.chat2.ChatSession;
import app.chat2.PushTokenCoroutineKt;
import chatserver.StubChatServer;
import java.io.File;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;
import org.elnelio.chat.internal.BootstrapResponse;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The support channel's jobs (identify, logout, open), the app start behind them, the push token and the unread sync. */
@RunWith(RobolectricTestRunner.class)
public class SupportChannelTest {
    StubChatServer server;
    /**
     * Whatever ElneLio.currentSession holds after TestServer.start. A test that clears that static
     * must put this back.
     */
    ChatSession session;
    ChannelHarness dart;

    @Before
    public void start() {
        server = TestServer.start();
        session = ElneLio.currentSession;
        dart = new ChannelHarness();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * The Function2 has the shape of a Kotlin suspend lambda (scope, continuation), so a Java
     * lambda can call a suspend member by passing the continuation on. runBlocking keeps the test
     * thread until it completes.
     */
    static <T> T await(kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    BootstrapResponse bootstrap() throws InterruptedException {
        return await((scope, continuation) -> session.bootstrap(continuation));
    }

    /**
     * Forty rounds of idling the main looper with 25 ms sleeps, about one second, so
     * main-dispatcher coroutines and results posted back from background work can run. It waits a
     * fixed time, not for a condition.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
    }

    @Test
    public void identifySendsTheUserOnceWithAToken() throws Exception {
        // Bootstrapping first gives the session a visitor token, so identify reaches the server
        // instead of being only stored.
        String token = bootstrap().visitorToken;
        // The id is passed with surrounding spaces; the check below expects it trimmed.
        assertEquals(Boolean.TRUE, dart.support("identify", Map.of("id", " user_42 ", "name", "Ann", "email", "ann@example.com")));
        settle();
        assertEquals("user_42", session.identityStore.read().request.externalId);
        // A second bootstrap resumes the same visitor token and now reports the visitor
        // identified.
        BootstrapResponse resumed = bootstrap();
        assertEquals(token, resumed.visitorToken);
        assertEquals("Ann", resumed.visitor.displayName);
        assertTrue(resumed.visitor.identified);
        // The same user again leaves the stored identity as it was and sends nothing.
        long written = session.identityStore.file.lastModified();
        File file = session.identityStore.file;
        // The file's modified time is moved back 10 s, so an unchanged value afterwards proves
        // nothing rewrote the file.
        file.setLastModified(written - 10_000);
        dart.support("identify", Map.of("id", "user_42", "name", "Ann", "email", "ann@example.com"));
        assertEquals(written - 10_000, file.lastModified());
    }

    @Test
    public void identifyBeforeTheChatIsSentOnceTheVisitorHasAToken() throws Exception {
        // With no token yet, identify only records the request; settledFor stays null until a
        // bootstrap sends it.
        assertEquals(Boolean.TRUE, dart.support("identify", Map.of("id", "user_42", "name", "Ann", "email", "ann@example.com")));
        settle();
        assertNull(session.identityStore.read().settledFor);
        // open: the chat's bootstrap sends the stored identity, and shows the visitor identified.
        BootstrapResponse opened = bootstrap();
        assertEquals("Ann", opened.visitor.displayName);
        assertTrue(opened.visitor.identified);
        assertEquals(opened.visitorId, session.identityStore.read().settledFor);
        // Settled: the next bootstrap sends nothing.
        File file = session.identityStore.file;
        // Backdated before bootstrap so any rewrite of the identity file would change
        // lastModified.
        file.setLastModified(file.lastModified() - 10_000);
        long written = file.lastModified();
        bootstrap();
        assertEquals(written, file.lastModified());
        // A re-authorize starts a new visitor, which gets it again and so switches back to Ann's.
        BootstrapResponse fresh = await((scope, continuation) -> session.fetchBootstrap(true, continuation));
        assertEquals(opened.visitorId, fresh.visitorId);
        assertNotEquals(opened.visitorToken, fresh.visitorToken);
        assertTrue(fresh.visitor.identified);
    }

    @Test
    public void identifyBranches() throws Exception {
        // Without a token the identity is only stored.
        assertEquals(Boolean.TRUE, dart.support("identify", Map.of("id", "user_7", "name", "Bo")));
        assertEquals("Bo", session.identityStore.read().request.name);
        // No token was stored, so identify did not bootstrap by itself.
        assertNull(session.sessionStore.readToken());
        // A blank id answers true and warns.
        ShadowLog.clear();
        // The blank id leaves the earlier identity in place, as the externalId check confirms.
        assertEquals(Boolean.TRUE, dart.support("identify", Map.of("id", "  ")));
        assertTrue(ShadowLog.getLogsForTag("ElneLio").stream().anyMatch(l -> l.msg.contains("needs an externalId")));
        assertEquals("user_7", session.identityStore.read().request.externalId);
        // A wrong argument type is an exception, answered as NEO_SUPPORT.
        assertTrue(((String) dart.support("identify", Map.of("id", 42))).startsWith("error:NEO_SUPPORT:"));
        // An unhandled method answers notImplemented.
        assertEquals("notImplemented", dart.support("frobnicate", Map.of()));
    }

    /**
     * Does nothing and succeeds. It exists only to hold the outbox's unique work name with a
     * scheduled job for logout to cancel.
     */
    public static final class Idle extends Worker {
        public Idle(android.content.Context context, WorkerParameters parameters) {
            super(context, parameters);
        }

        @Override
        public Result doWork() {
            return Result.success();
        }
    }

    @Test
    public void logoutClearsTheDeviceAndSignsOut() throws Exception {
        String token = bootstrap().visitorToken;
        dart.support("identify", Map.of("id", "user_42"));
        settle();
        ContentValues row = new ContentValues();
        row.put("client_id", "c1");
        row.put("body", "hi");
        row.put("created_at", 1L);
        // A queued outbox row is inserted directly, so logout has a queue to empty.
        session.getOutboxDatabase().getWritableDatabase().insert("outbox", null, row);
        session.unreadCount.setValue(3);
        WorkManager work = WorkManager.getInstance(session.app);
        // KEEP with a one-hour initial delay leaves the request ENQUEUED. getResult().get() blocks
        // until it is enqueued, so the later cancellation is observable.
        work.enqueueUniqueWork(session.getOutboxName(), androidx.work.ExistingWorkPolicy.KEEP,
                new OneTimeWorkRequest.Builder(Idle.class).setInitialDelay(java.time.Duration.ofHours(1)).build()).getResult().get();

        // logout replies at once; settle lets the clearing work finish before the checks.
        assertEquals(Boolean.TRUE, dart.support("logout", Map.of()));
        settle();
        assertFalse(session.getOutboxDatabase().hasQueued());
        assertFalse(session.identityStore.file.exists());
        assertFalse(session.sessionStore.file.exists());
        assertEquals(0, (int) session.unreadCount.getValue());
        assertNull(session.api.authToken);
        List<WorkInfo> infos = work.getWorkInfosForUniqueWork(session.getOutboxName()).get();
        assertEquals(WorkInfo.State.CANCELLED, infos.get(0).getState());
        // The old token was signed out: the server no longer resumes it.
        session.api.authToken = token;
        assertNotEquals(token, bootstrap().visitorToken);
    }

    @Test
    public void openBeforeInitOnlyLogsAndOpenStartsTheChat() {
        // With no current session, open still answers true but starts no activity.
        ElneLio.currentSession = null;
        assertEquals(Boolean.TRUE, dart.support("open", Map.of()));
        assertNull(org.robolectric.Shadows.shadowOf(dart.activity).getNextStartedActivity());
        ElneLio.currentSession = session;
        assertEquals(Boolean.TRUE, dart.support("open", Map.of()));
        assertEquals("org.elnelio.chat.ui.NeoChatActivity",
                org.robolectric.Shadows.shadowOf(dart.activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushTokenIsRegisteredOnlyWithAValidToken() throws Exception {
        bootstrap();
        // registerPushToken returns its Job, which is joined through runBlocking so registration
        // has finished before the checks.
        Job job = PushTokenCoroutineKt.registerPushToken(session, "push-1");
        await((scope, continuation) -> job.join(continuation));
        assertFalse(job.isCancelled());
        // The invalid token is set in both the API client and the session store so the server
        // refuses the registration.
        session.api.authToken = "not-a-token";
        session.sessionStore.write("not-a-token");
        ShadowLog.clear();
        Job refused = PushTokenCoroutineKt.registerPushToken(session, "push-2");
        await((scope, continuation) -> refused.join(continuation));
        // A refusal is logged, not thrown out of the session's scope.
        assertFalse(refused.isCancelled());
        assertTrue(ShadowLog.getLogsForTag("ElneLio").stream().anyMatch(l -> l.msg.contains("push token not registered (ApiException)")));
    }

    @Test
    public void comingToTheForegroundSyncsTheUnreadCountOnce() throws Exception {
        String token = bootstrap().visitorToken;
        // Cleared from the API client so a sync that reloads the stored token shows up as
        // authToken being set again.
        session.api.authToken = null;
        // MainActivity was started by the harness before the token existed: the next start is the sync.
        session.refreshThrottle.throttled = false;
        // Clearing throttled and setting foreground makes maybeSyncUnread act as a fresh
        // foreground start; the call sets throttled so a second one does nothing.
        session.refreshThrottle.foreground = true;
        session.maybeSyncUnread();
        assertTrue(session.refreshThrottle.throttled);
        settle();
        assertEquals(token, session.api.authToken);
        session.api.authToken = null;
        // Now throttled, the call does nothing: authToken stays null while the stored token
        // remains.
        session.maybeSyncUnread();
        settle();
        assertNull(session.api.authToken);
        assertNotNull(session.sessionStore.readToken());
    }
}
