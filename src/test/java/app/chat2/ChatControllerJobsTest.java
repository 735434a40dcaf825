/*
 * Drives ChatController through each of the chat screen's jobs against the stub chat server and
 * checks the resulting ChatState. Console commands sent to the server play the other side of the
 * conversation: an AI answer, resolving a conversation, going away. Work that runs in the
 * background is observed through await with a named condition, while effects that a controller
 * applies at once are asserted without waiting.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.TestServer;
import app.chat.ui.LocalStrings;
import chatserver.StubChatServer;
import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import org.elnelio.chat.internal.CitationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chat screen's jobs through ChatController against the server stand-in (issue 5). */
@RunWith(RobolectricTestRunner.class)
public class ChatControllerJobsTest extends ChatTestBase {

    @Test
    public void opensWithConfigVisitorAndConversation() {
        // A first open loads the config and reaches the ready phase, but has no conversation until
        // a message is sent.
        ChatController first = open(false);
        assertEquals(SentState.INSTANCE, state(first).phase);
        assertEquals("Demo Support", state(first).config.displayName);
        assertNull(state(first).conversationId);
        sent(first, "hello");
        // A second screen resumes the visitor: the conversation comes with its messages.
        ChatController second = open(false);
        // Only the visitor resumed by the second controller can bring back the first controller's
        // conversation and its message.
        assertEquals(state(first).conversationId, state(second).conversationId);
        assertEquals("hello", state(second).items.get(0).body);
        assertNotNull(state(second).visitor);
    }

    @Test
    public void unreachableThenNotSetUpThenReady() throws Exception {
        // Takes a free port and closes it again, so nothing is listening on that port when the
        // controller first opens.
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        pointAt("http://127.0.0.1:" + port);
        ChatController c = open(false);
        // Unreachable is its own failure: it uses the cannotReach text and a false flag, unlike
        // the appNotAllowed failure awaited below.
        assertEquals(new FailedSend(LocalStrings.translate("cannotReach"), false), state(c).phase);
        // The stub now starts on the same port without this app allowed, so a reload reaches the
        // server but is refused.
        StubChatServer other = StubChatServer.start(port);
        try {
            c.reloadConversation();
            await("not set up", () -> state(c).phase instanceof FailedSend && ((FailedSend) state(c).phase).appNotAllowed);
            assertEquals(LocalStrings.translate("appNotSetUp"), ((FailedSend) state(c).phase).message);
            TestServer.allow(other);
            c.reloadConversation();
            await("ready", () -> state(c).phase == SentState.INSTANCE);
        } finally {
            // Stops the second server even when an await fails, so it does not keep the port for
            // other tests.
            other.stop();
        }
    }

    @Test
    public void preChatFormShowsFieldErrorsSendsAnswersOrIsSkipped() {
        server.setPreChat("required", List.of("name", "email"));
        ChatController c = open(false);
        assertTrue(state(c).needsPreChat());
        c.skipPreChat();
        assertFalse(state(c).needsPreChat());
        // "not-an-email" is rejected locally, and the error is checked at once with no wait.
        c.submitPreChat("Ann", "not-an-email", "");
        assertEquals("invalid", state(c).preChatErrors.get("email"));
        c.submitPreChat("Ann", "ann@example.com", "");
        await("pre-chat sent", () -> !state(c).preChatSending && "Ann".equals(state(c).visitor.displayName));
        assertTrue(state(c).preChatErrors.isEmpty());
        // The token from the pre-chat exchange is persisted. The new controller on the next line
        // shows the saved visitor name.
        assertEquals(session.api.authToken, session.sessionStore.readToken());
        assertTrue(open(false).state.getValue().visitor.displayName.equals("Ann"));
    }

    @Test
    public void talkToHumanRateAndLeaveEmail() {
        ChatController c = open(true);
        sent(c, "help me");
        awaitLive(c);
        c.talkToHuman();
        await("handoff", () -> state(c).handoff && state(c).handoffByButton);
        server.console("ai Try turning it off and on");
        await("ai answer", () -> "AI".equals(last(c).authorType));
        String answer = last(c).id;
        // Feedback shows on the message at once, and reaches the server afterwards, as the console
        // list then confirms.
        c.rate(answer, "HELPFUL");
        assertEquals("HELPFUL", last(c).aiFeedback);
        await("feedback stored", () -> server.console("list").contains("AI [HELPFUL]"));
        // The console switches the tenant to away, which turns on the email path checked next.
        server.console("away");
        await("away", () -> "away".equals(state(c).config.availability.status));
        c.submitEmail("ann@example.com");
        await("email thanks", () -> "ann@example.com".equals(state(c).emailGiven) && !state(c).emailSending);
        assertEquals("ann@example.com", state(c).visitor.email);
        assertNull(state(c).seed);
    }

    @Test
    public void articlesSearchOpenAskAndCite() {
        ChatController c = open(true);
        c.search("password");
        await("search results", () -> !state(c).searchResults.isEmpty());
        assertEquals("reset-password", state(c).searchResults.get(0).id);
        c.openArticle("reset-password");
        await("article", () -> state(c).reading.article != null);
        // Asking about the open article closes it and places its title in the first part of the
        // seed.
        c.askAboutArticle();
        assertNull(state(c).reading);
        assertTrue(state(c).seed.getFirst().contains(state(c).searchResults.get(0).title));
        // An unknown id leaves an error text in reading instead of an article, and closeArticle
        // clears that state as well.
        c.openArticle("no-such-article");
        await("article error", () -> state(c).reading.error != null);
        assertEquals(LocalStrings.translate("articleFailed"), state(c).reading.error);
        c.closeArticle();
        assertNull(state(c).reading);
        sent(c, "how do I reset it?");
        awaitLive(c);
        server.console("ai See this article cite=reset-password");
        await("cited answer", () -> !last(c).citations.isEmpty());
        // Opens the article named by the citation on the AI answer, which must be the one given by
        // cite= above.
        c.openArticle(((CitationView) last(c).citations.get(0)).articleId);
        await("cited article", () -> state(c).reading.article != null);
        assertEquals("reset-password", state(c).reading.article.id);
    }

    @Test
    public void earlierConversationsListAndOpen() {
        ChatController c = open(false);
        String first = sent(c, "first").clientId;
        String firstId = state(c).conversationId;
        server.console("resolve");
        // The closed conversation refuses the next message, which then opens a new one.
        c.send("second");
        await("new conversation", () -> state(c).conversationId != null && !state(c).conversationId.equals(firstId));
        // The action's effect is checked by showingEarlier turning on; the list itself then loads
        // in the background.
        new ControllerAction(c, 4).invoke();
        assertTrue(state(c).showingEarlier);
        await("earlier list", () -> state(c).earlier.size() == 1);
        // Only the resolved first conversation is listed, not the open second one.
        assertEquals(firstId, state(c).earlier.get(0).id);
        new ControllerAction(c, 3).invoke();
        assertFalse(state(c).showingEarlier);
        c.setDisplayed(true);
        c.openEarlier(firstId);
        await("earlier open", () -> firstId.equals(state(c).conversationId) && !state(c).showingEarlier);
        assertEquals(first, state(c).items.get(0).clientId);
        // A reopened earlier conversation keeps its resolved state and its own first message.
        assertEquals("RESOLVED", state(c).conversationState);
        // After the switch the list holds the other conversation, the second one, so the open
        // conversation is never listed.
        await("list without the open one", () -> state(c).earlier.size() == 1 && !state(c).earlier.get(0).id.equals(firstId));
    }

    @Test
    public void languageCatalogTenantTextsAndArticleTitles() {
        ChatController c = open(true);
        sent(c, "hallo");
        awaitLive(c);
        server.console("ai Lesen Sie cite=reset-password");
        await("cited answer", () -> !last(c).citations.isEmpty());
        c.selectLocale("de");
        // The wait covers both the state's language and the global strings, because the catalog
        // loads in the background.
        await("german", () -> "de".equals(state(c).language) && LocalStrings.translate("cannotReach").startsWith("Der Chat"));
        assertEquals("de", LocalStrings.getLocaleTag());
        // The catalog is cached on disk under language and version, the same file name
        // ChatRulesTest reads back.
        assertTrue(new File(session.translationStore.directory, "de-1.1.0.json").exists());
        await("tenant text and titles", () -> state(c).tenantText != null && state(c).titles.containsKey("de:reset-password"));
        assertTrue(state(c).tenantText.greeting.startsWith("Hallo"));
        // Titles are keyed by language and article id, so each language's title of an article is
        // kept separately.
        assertEquals("So setzen Sie Ihr Passwort zurück", state(c).titles.get("de:reset-password"));
    }

    @Test
    public void noticeCanBeDismissed() {
        ChatController c = open(false);
        // Puts a notice straight into the state, so dismissing it can be tested without any server
        // event.
        c.state.setValue(ChatState.copy$default(state(c), null, null, null, null, null, null, false, false, false, false, null, "Note", null, null, null, null, false, false, false, false, null, false, null, false, null, null, 268427263));
        assertEquals("Note", state(c).notice);
        new ControllerAction(c, 2).invoke();
        assertNull(state(c).notice);
        // Dismissing a notice does not count as skipping the pre-chat form.
        assertFalse(state(c).preChatSkipped);
    }
}
