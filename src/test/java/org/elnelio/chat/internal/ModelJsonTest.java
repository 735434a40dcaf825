/*
 * Checks the client's wire model against JsonFormat.json in two ways. One test decodes a full
 * bootstrap answer field by field and encodes request bodies. The other covers the serializer's
 * rules for required fields, defaults for absent keys and nulls.
 */
package org.elnelio.chat.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.chat2.JsonFormat;
import kotlinx.serialization.MissingFieldException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wire model through JsonFormat.json, as the client decodes and encodes it. */
@RunWith(RobolectricTestRunner.class)
public class ModelJsonTest {

    /**
     * One answer reaching every nested part. The config carries somethingNew, which no assertion
     * reads, so decoding must accept it. The second message has no conversationId or clientId, so
     * both fields must be optional.
     */
    private static final String BOOTSTRAP = "{\"visitorToken\":\"tok\",\"visitorId\":\"v1\",\"language\":\"de\","
            + "\"config\":{\"displayName\":\"Help\",\"theme\":\"dark\",\"articleSearch\":true,"
            + "\"preChat\":{\"mode\":\"required\",\"fields\":[\"name\",\"email\"]},\"availability\":{\"status\":\"away\"},"
            + "\"uiLanguages\":[\"en\",\"de\"],\"somethingNew\":1},"
            + "\"conversation\":{\"id\":\"c1\",\"number\":3,\"messages\":["
            + "{\"id\":\"m1\",\"conversationId\":\"c1\",\"authorType\":\"VISITOR\",\"body\":\"hi\",\"clientId\":\"k1\"},"
            + "{\"id\":\"m2\",\"authorType\":\"AI\",\"body\":\"see this\",\"author\":{\"name\":\"Bot\"},"
            + "\"citations\":[{\"articleId\":\"a1\",\"title\":\"Reset\",\"locale\":\"en\"}]}]},"
            + "\"visitor\":{\"displayName\":\"Ann\",\"identified\":true},\"resumed\":true}";

    @Test
    public void decodesBootstrapAndEncodesRequests() {
        BootstrapResponse response = JsonFormat.json.decodeFromString(BootstrapResponse.serializer(), BOOTSTRAP);
        assertEquals("tok", response.visitorToken);
        assertEquals("dark", response.config.theme);
        assertTrue(response.config.articleSearch);
        assertEquals("away", response.config.availability.status);
        assertEquals("required", response.config.preChat.mode);
        assertEquals("c1", response.conversation.id);
        // The array keeps its order, so index 1 is the AI message, the only one with an author and
        // citations.
        assertEquals(2, response.conversation.messages.size());
        MessageView ai = response.conversation.messages.get(1);
        assertEquals("Bot", ai.author.name);
        assertEquals("a1", ai.citations.get(0).articleId);
        assertEquals("Ann", response.visitor.displayName);
        assertTrue(response.visitor.identified);
        assertTrue(response.resumed);

        // The round trip compares with equals, so StartRequest must compare by value.
        String start = JsonFormat.json.encodeToString(StartRequest.serializer(), new StartRequest("hello", "en", "k2"));
        assertEquals(new StartRequest("hello", "en", "k2"), JsonFormat.json.decodeFromString(StartRequest.serializer(), start));
        String boot = JsonFormat.json.encodeToString(BootstrapRequest.serializer(),
                new BootstrapRequest("demo", new AppClaim("com.neo1touch.app", "AB:CD", "1.0"), null));
        // The JSON is the assertion message, so a failure shows what was written. The first
        // AppClaim argument must appear under the key package. Platform android must be written
        // although no argument supplies it.
        assertTrue(boot, boot.contains("\"package\":\"com.neo1touch.app\""));
        assertTrue(boot, boot.contains("\"platform\":\"android\""));
        // The null third argument must be left out entirely rather than written as null.
        assertFalse(boot, boot.contains("language"));
    }

    @Test
    public void serializerRules() {
        // required fields
        for (String json : new String[]{"{\"visitorToken\":\"t\",\"config\":{}}", "{\"handoff\":\"x\"}"}) {
            try {
                // The serializer is picked by content: the handoff-only body goes to StartResponse
                // and the other to BootstrapResponse. Unlike the body decoded below, the bootstrap
                // one lacks visitorId, which makes visitorId required.
                JsonFormat.json.decodeFromString(json.contains("handoff") ? StartResponse.serializer() : BootstrapResponse.serializer(), json);
                // fail throws AssertionError, which this catch does not take, so a decode that
                // succeeds still fails the test.
                fail("decoded without a required field: " + json);
            } catch (MissingFieldException expected) {
            }
        }
        // defaults for what is absent
        BootstrapResponse response = JsonFormat.json.decodeFromString(BootstrapResponse.serializer(),
                "{\"visitorToken\":\"t\",\"visitorId\":\"v\",\"config\":{}}");
        // Every bootstrap field left absent takes its default: language en, no conversation, a
        // default visitor and resumed false.
        assertEquals("en", response.language);
        assertNull(response.conversation);
        assertEquals(new VisitorView(), response.visitor);
        assertFalse(response.resumed);
        // An empty config must equal a default WidgetConfig, so every WidgetConfig field needs a
        // default.
        assertEquals(new WidgetConfig(), response.config);
        // A conversation that has only an id gets state OPEN and an empty message list, not null.
        ConversationDetail conversation = JsonFormat.json.decodeFromString(ConversationDetail.serializer(), "{\"id\":\"c\"}");
        assertEquals("OPEN", conversation.state);
        assertTrue(conversation.messages.isEmpty());
        // nulls: an explicit null in a nullable field reads as null, and null is not written back
        MessageView message = JsonFormat.json.decodeFromString(MessageView.serializer(),
                "{\"id\":\"m\",\"authorType\":\"AGENT\",\"body\":\"b\",\"clientId\":null,\"author\":null}");
        assertNull(message.clientId);
        assertNull(message.author);
        // The null clientId is left out when encoding, and the shorter JSON must still decode to
        // an equal MessageView.
        String back = JsonFormat.json.encodeToString(MessageView.serializer(), message);
        assertFalse(back, back.contains("clientId"));
        assertEquals(message, JsonFormat.json.decodeFromString(MessageView.serializer(), back));
    }
}
