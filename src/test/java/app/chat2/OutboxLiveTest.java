/*
 * Drives ChatController against a stub chat server to check that sending goes through the
 * on-device outbox and that events arrive over the live socket. Each test opens a controller
 * through ChatTestBase, pushes server-side events with server.console, and polls the controller's
 * state with await. serverDown causes outages: it stops the server and returns a runnable that
 * restarts it on the same port. Tests set retry timing by rewriting outbox rows straight in the
 * SQLite table. With the screen closed, a WorkManager job delivers the message instead of the
 * controller.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import androidx.work.NetworkType;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import app.TestServer;
import app.chat.ui.LocalStrings;
import chatserver.StubChatServer;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sending through the outbox and the live channel, through ChatController against the server stand-in (issue 6). */
@RunWith(RobolectricTestRunner.class)
public class OutboxLiveTest extends ChatTestBase {

    /**
     * Passes null to queryOutbox. Tests poll the result's size, attempts and state to follow each
     * send through the queue.
     */
    List<OutboxRow> rows() {
        return session.getOutboxDatabase().queryOutbox(null);
    }

    /** The row of clientId as if it had failed 19 times and were due now (the last try is next). */
    void lastTryDue(String clientId) {
        // Updates the SQLite row directly, skipping the backoff schedule. A next_attempt_at of
        // zero is earlier than any current clock, so the next flush treats the row as due without
        // waiting.
        ContentValues values = new ContentValues();
        values.put("attempts", 19);
        values.put("next_attempt_at", 0);
        session.getOutboxDatabase().getWritableDatabase().update("outbox", values, "client_id = ?", new String[]{clientId});
    }

    void flush() throws InterruptedException {
        // runBlocking hands its continuation to the suspend flushOutbox, so the test thread blocks
        // until one flush pass ends before the next check reads the rows.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> session.flushOutbox(continuation));
    }

    /** Stops the server; the returned runnable starts it again on its port, with this app allowed. */
    Runnable serverDown() {
        // The port is read before stopping so the restart binds the address the session points at.
        // The runnable reassigns server, so later console calls and the base class's stop reach
        // the new instance.
        int port = server.port();
        server.stop();
        return () -> {
            server = TestServer.allow(StubChatServer.start(port));
        };
    }

    @Test
    public void sendsThenReceivesLiveEvents() {
        ChatController c = open(true);
        c.send("hello");
        // Checked before any wait: send adds the pending item itself, before its queued job has
        // run.
        assertTrue(last(c).pending);
        awaitSent(c, "hello");
        awaitLive(c);
        // Sent after awaitLive, so this message goes out while the socket is connected; it must
        // still show as pending first.
        c.send("and another");
        assertTrue(String.valueOf(state(c).items), last(c).pending);
        awaitSent(c, "and another");
        // Sending the second message leaves the first at index 0.
        assertEquals("hello", state(c).items.get(0).body);
        // Each console command makes the server emit one event. Each await checks the state field
        // the controller sets from it: reply, AI thinking, AI answer, handoff, availability,
        // resolution.
        server.console("reply Hi, Sam here");
        await("agent reply", () -> "AGENT".equals(last(c).authorType) && "Sam".equals(last(c).authorName));
        server.console("aithinking");
        await("ai answering", () -> state(c).aiAnswering);
        server.console("ai Here is an answer");
        // aiAnswering must clear once the AI message has arrived.
        await("ai answer", () -> "AI".equals(last(c).authorType) && !state(c).aiAnswering);
        server.console("handoff busy");
        await("handoff", () -> state(c).handoff);
        server.console("away");
        await("away", () -> "away".equals(state(c).config.availability.status));
        server.console("resolve");
        await("resolved", () -> "RESOLVED".equals(state(c).conversationState));
    }

    @Test
    public void catchesUpAfterTheLiveChannelWasDown() {
        ChatController c = open(true);
        sent(c, "hi");
        awaitLive(c);
        // The token is kept before disconnecting so the reconnect resumes the same visitor.
        String token = session.api.authToken;
        c.chatSocket.disconnect();
        // Both replies are posted while the socket is down. After reconnecting, the controller
        // must fetch them in server order, which the last two items confirm.
        server.console("reply sent while you were away");
        server.console("reply and this too");
        c.chatSocket.connect(token);
        await("caught up", () -> "and this too".equals(last(c).body));
        assertEquals("sent while you were away", state(c).items.get(state(c).items.size() - 2).body);
    }

    @Test
    public void queuedWhileServerIsDownThenSentByTheWorkerWithTheScreenClosed() throws Exception {
        // open(false) leaves notifyOnMessage off, so the socket stays disconnected as if the
        // screen were not showing.
        ChatController c = open(false);
        Runnable serverBack = serverDown();
        // Taken before send, so nextAttemptAt minus this value bounds the backoff from below; the
        // upper bound of 4000 leaves room for the first try's own duration.
        long before = System.currentTimeMillis();
        c.send("are you there?");
        // attempts == 1 means the first try against the stopped server failed and was recorded in
        // the row.
        await("first try failed", () -> !rows().isEmpty() && rows().get(0).attempts == 1);
        assertTrue(last(c).pending);
        // Backoff: the second try waits 2 s; the worker is scheduled for then, once the network is up.
        long wait = rows().get(0).nextAttemptAt - before;
        assertTrue(String.valueOf(wait), wait >= 2000 && wait < 4000);
        WorkInfo work = WorkManager.getInstance(session.app).getWorkInfosForUniqueWork(session.getOutboxName()).get().get(0);
        assertEquals(WorkInfo.State.ENQUEUED, work.getState());
        assertEquals(NetworkType.CONNECTED, work.getConstraints().getRequiredNetworkType());
        // Cancelling the test scope stops the controller, so from here delivery can only come from
        // the worker.
        CoroutineScopeKt.cancel(scope, null);
        serverBack.run();
        // networkUp is called on every poll so the worker's CONNECTED constraint is met. An empty
        // outbox means the worker delivered the message.
        await("sent by the worker", () -> {
            TestServer.networkUp();
            return rows().isEmpty();
        });
        // Uses its own MainScope because the base scope is cancelled. The history this controller
        // loads must hold the worker's message, and its scope is cancelled at the end because the
        // base class cancels only its own.
        ChatController reopened = new ChatController(session, CoroutineScopeKt.MainScope());
        reopened.start();
        await("reopened", () -> state(reopened).phase == SentState.INSTANCE);
        assertEquals("are you there?", state(reopened).items.get(0).body);
        CoroutineScopeKt.cancel(reopened.scope, null);
    }

    @Test
    public void failedAfterTheLastTryThenRetriedOrDiscarded() throws Exception {
        ChatController c = open(false);
        Runnable serverBack = serverDown();
        c.send("first");
        // The clientId names both the outbox row and the thread item, and retry and discard take
        // it.
        String first = last(c).clientId;
        await("first try failed", () -> rows().size() == 1 && rows().get(0).attempts == 1);
        lastTryDue(first);
        // Runs the last allowed try against the stopped server. That failure marks the row and the
        // item failed and sets the gaveUp notice.
        flush();
        await("failed", () -> last(c).failed);
        assertEquals(LocalStrings.translate("gaveUp"), state(c).notice);
        assertEquals("failed", rows().get(0).state);
        // The server comes back with no memory of this visitor: the 401 re-authorizes, then it is sent.
        serverBack.run();
        // retry makes the item pending at once; when the send completes, the row leaves the
        // outbox.
        c.retry(first);
        assertTrue(last(c).pending);
        awaitSent(c, "first");
        assertTrue(rows().isEmpty());
        // A second outage for the discard path; serverBack now holds the restart for this one.
        serverBack = serverDown();
        c.send("second");
        String second = last(c).clientId;
        await("second try failed", () -> rows().size() == 1 && rows().get(0).attempts == 1);
        lastTryDue(second);
        flush();
        await("failed", () -> last(c).failed);
        // discard removes the failed row and its item, leaving "first" as the last item.
        c.discard(second);
        await("discarded", () -> rows().isEmpty());
        assertEquals("first", last(c).body);
        // Restarts the server so the base class's stopServer has a running instance to stop.
        serverBack.run();
    }
}
