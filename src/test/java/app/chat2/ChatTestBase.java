package app.chat2;

import static org.junit.Assert.fail;
import app.TestServer;
import app.chat.ElneLio;
import chatserver.StubChatServer;
import java.util.function.BooleanSupplier;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowLooper;

/** A stub server with this app allowed, the session for it, and controllers started as ChatViewModel starts them. */
abstract class ChatTestBase {
    StubChatServer server;
    ChatSession session;
    // The main dispatcher, as ChatViewModel's scope has; not the immediate one, so a job launched by
    // a screen action starts after the action returns and what it shows at once can be seen.
    final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));

    @Before
    public void startServer() {
        server = TestServer.start();
        session = ElneLio.currentSession;
    }

    @After
    public void stopServer() {
        CoroutineScopeKt.cancel(scope, null);
        ShadowLooper.idleMainLooper();
        server.stop();
    }

    ChatSession pointAt(String origin) {
        return session = TestServer.pointAt(origin);
    }

    /** A controller as ChatViewModel makes it; live: the screen shows, so the socket connects. */
    ChatController open(boolean live) {
        ChatController controller = new ChatController(session, scope);
        controller.notifyOnMessage = live;
        controller.start();
        await("started", () -> controller.state.getValue().phase != SendingState.INSTANCE);
        return controller;
    }

    static ChatState state(ChatController controller) {
        return controller.state.getValue();
    }

    static ThreadItem last(ChatController controller) {
        java.util.List<ThreadItem> items = state(controller).items;
        return items.isEmpty() ? null : items.get(items.size() - 1);
    }

    static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting: " + what);
            }
            // The main looper's clock moves with the wait, so delays on the main dispatcher pass.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the live channel carries the open conversation's events (the agent's typing shows). */
    void awaitLive(ChatController c) {
        await("live channel", () -> {
            server.console("typing on");
            return state(c).agentTyping;
        });
        server.console("typing off");
        await("typing off", () -> !state(c).agentTyping);
    }

    /** Sends text and waits until the server has it. */
    ThreadItem sent(ChatController c, String text) {
        c.send(text);
        return awaitSent(c, text);
    }

    /** Waits until the pending item of text is replaced by the sent one. */
    ThreadItem awaitSent(ChatController c, String text) {
        await("sent " + text, () -> last(c) != null && last(c).body.equals(text) && !last(c).pending && !last(c).failed);
        return last(c);
    }
}
