/*
 * Checks the rules under the chat's jobs: how the API transport turns failures into exceptions,
 * pre-chat validation, language choice and catalog caching, outbox backoff and order, and where
 * local items sit in the thread. Suspend functions are called from Java through run, which blocks
 * on runBlocking, and through thrown, which returns the failure such a call raises.
 */
package app.chat2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.LocaleManager;
import android.os.LocaleList;
import app.i18n.TranslationStore;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import org.elnelio.chat.internal.ArticleHits;
import org.elnelio.chat.internal.ArticleResponse;
import org.elnelio.chat.internal.MessageView;
import org.elnelio.chat.internal.PreChatConfig;
import org.elnelio.chat.internal.PreChatRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the chat's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest extends ChatTestBase {

    static <T> T run(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super T>, Object> block) throws InterruptedException {
        // Blocks the test thread until the suspend block finishes, and returns its result or
        // rethrows its failure.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    static Throwable thrown(Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object> block) {
        try {
            run(block);
        } catch (Throwable e) {
            return e;
        }
        // This sits outside the try, so a block that succeeds fails the test instead of passing
        // silently.
        throw new AssertionError("nothing thrown");
    }

    @Test
    public void errorsMapToApiExceptionsWithCodeStatusAndFields() throws Exception {
        ChatApi api = session.api;
        // A server error body gives the status, a machine code and the message text.
        ApiException missing = (ApiException) thrown((s, k) -> api.fetchArticle("no-such", k));
        assertEquals(404, missing.statusCode);
        assertEquals("not_found", missing.code);
        assertEquals("No such article.", missing.getMessage());
        // Before bootstrap there is no visitor token, so an authenticated call gets 401.
        ApiException noToken = (ApiException) thrown((s, k) -> api.fetchConversations(k));
        assertEquals(401, noToken.statusCode);
        assertEquals("visitor_token_invalid", noToken.code);
        run((s, k) -> session.bootstrap(k));
        ApiException invalid = (ApiException) thrown((s, k) -> api.preChat(new PreChatRequest("Ann", "x@y", null, 1L), k));
        // Field errors from the server arrive in details, keyed by field name.
        assertEquals(Map.of("email", "invalid"), invalid.details);
        // A real article body read as ArticleHits does not fit that shape, which surfaces as an
        // IOException naming the path rather than an ApiException.
        IOException unreadable = (IOException) thrown((s, k) -> api.request("/widget/articles/reset-password", null, ArticleHits.serializer(), k));
        assertEquals("Unreadable response from /widget/articles/reset-password", unreadable.getMessage());
        // ApiRequestCoroutine, the Java body of the same transport, maps errors the same way.
        ApiException javaSide = (ApiException) thrown((s, k) -> new ApiRequestCoroutine(api, "/widget/articles/no-such", null, null, null, ArticleResponse.serializer(), null).invokeSuspend(Unit.INSTANCE));
        // ApiRequestCoroutine, called directly, yields the same server error code as the suspend
        // API.
        assertEquals("not_found", javaSide.code);
        // When no server answers, the failure stays an IOException and is not turned into an
        // ApiException.
        assertTrue(thrown((s, k) -> new ChatApi("http://127.0.0.1:1").fetchStrings("en", k)) instanceof IOException);
    }

    @Test
    public void preChatValidationAndServerFieldErrors() {
        PreChatConfig required = new PreChatConfig(3, "required", List.of("name", "email", "phone"));
        // In required mode, a blank name is missing, "a@b" is an invalid email and "12" is an
        // invalid phone. All three are reported in one map.
        assertEquals(Map.of("name", "missing", "email", "invalid", "phone", "invalid"),
                SupportLog.validatePreChat(required, Map.of("name", " ", "email", "a@b", "phone", "12")));
        assertTrue(SupportLog.validatePreChat(required, Map.of("name", "Ann", "email", "ann@example.com", "phone", "+1 (234) 567")).isEmpty());
        // Optional mode accepts absent fields, and off mode checks nothing, even a bad email.
        assertTrue(SupportLog.validatePreChat(new PreChatConfig(3, "optional", List.of("email")), Map.of()).isEmpty());
        assertTrue(SupportLog.validatePreChat(new PreChatConfig(3, "off", List.of("email")), Map.of("email", "x")).isEmpty());
        // The screen's config asks for a name only; the server now wants an email too.
        server.setPreChat("optional", List.of("name"));
        ChatController c = open(false);
        server.setPreChat("required", List.of("name", "email"));
        c.submitPreChat("Ann", "", "");
        await("server's field error", () -> !state(c).preChatSending && !state(c).preChatErrors.isEmpty());
        // The controller shows the server's own field error, email missing, which its local config
        // did not ask for.
        assertEquals(Map.of("email", "missing"), state(c).preChatErrors);
    }

    @Test
    public void languageIsTheRequestedOneTheAppsOrTheDevicesElseTheTenants() throws Exception {
        // Region parts are dropped and case is ignored, but Chinese maps to a script: "zh-TW" to
        // zh-hant and bare "zh" to zh-hans.
        assertEquals("en", LanguageTags.normalizeLanguage("en_US"));
        assertEquals("pt", LanguageTags.normalizeLanguage("PT-br"));
        assertEquals("zh-hant", LanguageTags.normalizeLanguage("zh-TW"));
        assertEquals("zh-hans", LanguageTags.normalizeLanguage("zh"));
        ChatController c = open(false);
        LocaleList.setDefault(new LocaleList(Locale.forLanguageTag("fr-FR"), Locale.GERMANY));
        c.selectLocale(null);
        // The first device language, French, is passed over here and the second, German, is taken.
        assertEquals("de", state(c).language);
        LocaleList.setDefault(new LocaleList(Locale.FRANCE));
        c.selectLocale(null);
        // With only French on the device, the choice falls back to en.
        assertEquals("en", state(c).language);
        session.app.getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags("de"));
        c.selectLocale(null);
        // An app-level locale set through LocaleManager is used for a null request.
        assertEquals("de", state(c).language);
        c.selectLocale("en-GB");
        // An explicit request wins and is normalized, so "en-GB" becomes en.
        assertEquals("en", state(c).language);
        // Catalogs: the file cache first, else a download that fills it.
        File dir = Files.createTempDirectory("strings").toFile();
        Files.writeString(new File(dir, "de-1.1.0.json").toPath(), "{\"yes\":\"Ja\"}");
        TranslationStore offline = new TranslationStore(dir, new ChatApi("http://127.0.0.1:1"));
        // The store reads the cached file first, so nothing is needed from the unreachable server.
        assertEquals(Map.of("yes", "Ja"), run((s, k) -> offline.load("de", k)));
        // No cache file and no server gives null rather than an exception.
        assertNull(ChatRulesTest.<Map<String, String>>run((s, k) -> offline.load("fr", k)));
        TranslationStore online = new TranslationStore(dir, session.api);
        Map<String, String> fr = run((s, k) -> online.load("fr", k));
        // A download is written to the cache under the same name pattern, and the returned map
        // matches what the file parses to.
        assertEquals(fr, TranslationStore.parse(Files.readString(new File(dir, "fr-1.1.0.json").toPath())));
    }

    @Test
    public void outboxBackoffIsCappedAndTheQueueKeepsItsOrder() throws Exception {
        ChatController c = open(false);
        int port = server.port();
        server.stop();
        c.send("one");
        c.send("two");
        // Only the head is tried: it has 1 attempt while "two" still has 0, so a later message
        // never goes out before an earlier one.
        await("first try failed", () -> session.getOutboxDatabase().queryOutbox(null).size() == 2 && session.getOutboxDatabase().queryOutbox(null).get(0).attempts == 1);
        OutboxRow head = session.getOutboxDatabase().queryOutbox(null).get(0);
        assertEquals("one", head.body);
        assertEquals(0, session.getOutboxDatabase().queryOutbox(null).get(1).attempts);
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("attempts", 12);
        // Sets a high attempt count and makes the row due at once, so the next flush tries it
        // again and computes a fresh backoff.
        values.put("next_attempt_at", 0);
        session.getOutboxDatabase().getWritableDatabase().update("outbox", values, "client_id = ?", new String[]{head.clientId});
        long before = System.currentTimeMillis();
        run((s, k) -> session.flushOutbox(k));
        long wait = session.getOutboxDatabase().queryOutbox(null).get(0).nextAttemptAt - before;
        // After the 13th failure the delay is held at 300,000 ms. The 1,000 ms window allows for
        // the time the flush itself takes.
        assertTrue(String.valueOf(wait), wait >= 300_000 && wait < 301_000);
        // Back up, with a stale token: the 401 re-authorizes once, then both go out in order.
        server = app.TestServer.allow(chatserver.StubChatServer.start(port));
        String stale = session.api.authToken;
        values.put("attempts", 0);
        // Resets the attempt count; next_attempt_at is still 0 in the same values, so the row is
        // due.
        session.getOutboxDatabase().getWritableDatabase().update("outbox", values, "client_id = ?", new String[]{head.clientId});
        run((s, k) -> session.flushOutbox(k));
        assertTrue(session.getOutboxDatabase().queryOutbox(null).isEmpty());
        assertNotEquals(stale, session.api.authToken);
        String list = server.console("list");
        // The server stored "one" before "two", so the queue order held through the retry.
        assertTrue(list, list.indexOf("VISITOR: one") < list.indexOf("VISITOR: two"));
        // The screen picks up the delivered messages: both items are there and the last one is no
        // longer pending.
        await("both shown sent", () -> state(c).items.size() == 2 && !state(c).items.get(1).pending);
        assertEquals("two", state(c).items.get(1).body);
    }

    @Test
    public void pendingAndFailedItemsStayLast() {
        ThreadItem local = ChatController.Companion.visitorMessage(new OutboxRow(1, "k1", null, "hi", null, 0, 0, "queued", null, 0));
        ThreadItem failed = ChatController.Companion.visitorMessage(new OutboxRow(2, "k2", null, "yo", null, 0, 20, "failed", "x", 0));
        // A queued row becomes a pending item, while a row with status "failed" becomes a failed
        // item that is not pending.
        assertTrue(local.pending && failed.failed && !failed.pending);
        MessageView reply = JsonFormat.json.decodeFromString(MessageView.serializer(), "{\"id\":\"m1\",\"authorType\":\"AGENT\",\"body\":\"hello\"}");
        List<ThreadItem> merged = ChatController.mergeMessages(List.of(local, failed), List.of(reply));
        // The server message comes first and the local items follow in their given order, each
        // with the id "local:" plus its client id.
        assertEquals(List.of("m1", "local:k1", "local:k2"), merged.stream().map(i -> i.id).toList());
    }
}
