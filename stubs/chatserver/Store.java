// Stand-in for the chat SDK's server, which can't be had: the in-memory widget, visitors,
// conversations, help articles and string catalogs, and the JSON views the client reads.
package chatserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

final class Store {
    static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter TIME =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Pattern EMAIL = Pattern.compile("^[^\\s@]+@[^\\s@]+\\.[^\\s@]{2,}$");
    private static final Pattern PHONE = Pattern.compile("^\\+?[\\d\\s().-]+$");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** An error answered as ErrorBody {code, message, fields}. */
    static final class Failure extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;
        final Map<String, String> fields;

        Failure(int status, String code, String message, Map<String, String> fields) {
            super(message);
            this.status = status;
            this.code = code;
            this.fields = fields;
        }

        Failure(int status, String code, String message) {
            this(status, code, message, null);
        }
    }

    static final class Visitor {
        String id;
        String displayName;
        String email;
        String phone;
        String externalId;
        String language;
        boolean identified;
        JsonNode metadata;
        ObjectNode preChatAnswers;
        final Set<String> pushTokens = new LinkedHashSet<>();
    }

    static final class Conversation {
        String id;
        int number;
        String state = "OPEN";
        Visitor visitor;
        String visitorLanguage;
        boolean watching;
        /** A socket has subscribed to its live events. */
        boolean live;
        long activity;
        final List<Message> messages = new ArrayList<>();
    }

    static final class Message {
        String id;
        Conversation conversation;
        String authorType;
        ObjectNode author;
        String body;
        String translatedBody;
        String clientId;
        ArrayNode citations = JSON.createArrayNode();
        String feedback;
        String createdAt;
    }

    String widgetKey = "demo-widget";
    final ObjectNode config;
    private final Set<String> allowedApps = new HashSet<>();
    private final Map<String, Visitor> visitorsByToken = new HashMap<>();
    private final List<Visitor> visitors = new ArrayList<>();
    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final ArrayNode articles;
    private final JsonNode catalogs;
    private int visitorCount;
    private int conversationCount;
    private int messageCount;
    private int citationCount;
    private long clock;

    Store() {
        articles = (ArrayNode) load("articles.json");
        catalogs = load("strings.json");
        config = JSON.createObjectNode();
        config.put("displayName", "Demo Support");
        config.put("accentColor", "#0A5B54");
        config.put("theme", "light");
        config.put("cornerStyle", "rounded");
        String tenantLanguage = "en";
        JsonNode tenant = catalogs.path(tenantLanguage).path("tenant");
        config.put("greeting", tenant.path("greeting").asText(""));
        config.put("awayMessage", tenant.path("awayMessage").asText(null));
        config.putNull("avatarUrl");
        config.put("showBranding", true);
        config.put("aiEnabled", true);
        config.put("articleSearch", true);
        config.put("launcher", "bubble");
        config.put("launcherLabel", "Chat with us");
        config.put("position", "bottom-right");
        setPreChat("off", List.of());
        config.putObject("availability").put("status", "online");
        config.put("tenantLanguage", tenantLanguage);
        config.put("localizeUi", true);
        ArrayNode languages = config.putArray("uiLanguages");
        catalogs.fieldNames().forEachRemaining(languages::add);
    }

    /** Reads a data file kept beside these sources: from the class path, else from stubs/chatserver/. */
    private static JsonNode load(String name) {
        try (InputStream in = Store.class.getResourceAsStream(name)) {
            if (in != null) {
                return JSON.readTree(in);
            }
            return JSON.readTree(Files.readString(Path.of("stubs", "chatserver", name)));
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    static String now() {
        return TIME.format(Instant.now());
    }

    static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    // ---- widget settings

    void allowApp(String pkg, String sha256) {
        allowedApps.add(pkg + "|" + sha256.trim().toUpperCase(Locale.ROOT));
    }

    void setPreChat(String mode, List<String> fields) {
        ObjectNode preChat = config.putObject("preChat");
        preChat.put("mode", mode);
        ArrayNode list = preChat.putArray("fields");
        fields.forEach(list::add);
    }

    void setAvailability(String status) {
        ((ObjectNode) config.get("availability")).put("status", status);
    }

    // ---- visitors

    Visitor visitorByToken(String token) {
        return token == null ? null : visitorsByToken.get(token);
    }

    Visitor requireVisitor(String token) {
        Visitor visitor = visitorByToken(token);
        if (visitor == null) {
            throw new Failure(401, "visitor_token_invalid", "The visitor token is missing or no longer valid.");
        }
        return visitor;
    }

    ObjectNode bootstrap(JsonNode body, String token) {
        if (!widgetKey.equals(body.path("widgetKey").asText(null))) {
            throw new Failure(404, "widget_not_found", "No widget has this key.");
        }
        JsonNode app = body.path("app");
        String claim = app.path("package").asText("") + "|" + app.path("certSha256").asText("").toUpperCase(Locale.ROOT);
        if (!allowedApps.contains(claim)) {
            throw new Failure(403, "app_not_allowed", "The app " + app.path("package").asText("")
                    + " with this signing certificate is not allowed to use the widget.");
        }
        Visitor visitor = visitorByToken(token);
        boolean resumed = visitor != null;
        if (visitor == null) {
            visitor = new Visitor();
            visitor.id = "v_" + ++visitorCount;
            visitors.add(visitor);
            token = newToken();
            visitorsByToken.put(token, visitor);
        }
        String language = body.path("language").asText(null);
        if (language != null && !language.isBlank()) {
            visitor.language = language;
        }
        Conversation open = null;
        for (Conversation c : conversations.values()) {
            if (c.visitor == visitor && !"RESOLVED".equals(c.state) && (open == null || c.activity > open.activity)) {
                open = c;
            }
        }
        ObjectNode out = JSON.createObjectNode();
        out.put("visitorToken", token);
        out.put("visitorId", visitor.id);
        out.put("language", visitor.language != null ? visitor.language : config.get("tenantLanguage").asText());
        out.set("config", config.deepCopy());
        out.set("conversation", open == null ? null : conversationDetail(open, null));
        out.set("visitor", visitorView(visitor));
        out.put("resumed", resumed);
        return out;
    }

    List<String> tokensOf(Visitor visitor) {
        List<String> tokens = new ArrayList<>();
        visitorsByToken.forEach((token, owner) -> {
            if (owner == visitor) {
                tokens.add(token);
            }
        });
        return tokens;
    }

    /** Ends the token; the visitor's record stays. */
    void signOut(String token) {
        requireVisitor(token);
        visitorsByToken.remove(token);
    }

    void addPushToken(Visitor visitor, JsonNode body) {
        String pushToken = body.path("token").asText("");
        if (pushToken.isBlank()) {
            throw invalid(Map.of("token", "missing"));
        }
        visitor.pushTokens.add(pushToken);
    }

    ObjectNode preChat(Visitor visitor, String token, JsonNode body) {
        JsonNode preChat = config.get("preChat");
        boolean required = "required".equals(preChat.get("mode").asText());
        Set<String> fields = new HashSet<>();
        preChat.get("fields").forEach(field -> fields.add(field.asText()));
        Map<String, String> errors = new LinkedHashMap<>();
        ObjectNode answers = JSON.createObjectNode();
        for (String name : List.of("name", "email", "phone")) {
            String value = body.path(name).asText("").trim();
            if (value.isEmpty()) {
                if (required && fields.contains(name)) {
                    errors.put(name, "missing");
                }
                continue;
            }
            if ("email".equals(name) && !validEmail(value)) {
                errors.put(name, "invalid");
            } else if ("phone".equals(name) && !validPhone(value)) {
                errors.put(name, "invalid");
            } else if ("name".equals(name) && value.length() > 255) {
                errors.put(name, "invalid");
            }
            answers.put(name, value);
        }
        if (!errors.isEmpty()) {
            throw invalid(errors);
        }
        answers.put("elapsedMs", body.path("elapsedMs").asLong());
        visitor.preChatAnswers = answers;
        if (answers.has("email")) {
            visitor.email = answers.get("email").asText();
        }
        if (answers.has("phone")) {
            visitor.phone = answers.get("phone").asText();
        }
        // The visitor is shown by name, else by the email or phone given.
        String shownAs = answers.path("name").asText(answers.path("email").asText(answers.path("phone").asText(null)));
        if (shownAs != null) {
            visitor.displayName = shownAs;
        }
        ObjectNode out = JSON.createObjectNode();
        out.set("visitor", visitorView(visitor));
        out.put("visitorToken", token);
        return out;
    }

    /**
     * Sets the given details on the visitor. An externalId already held by another visitor switches
     * to that visitor, and the answer carries a new token for it; otherwise visitorToken is null.
     */
    ObjectNode identify(Visitor visitor, JsonNode body) {
        String externalId = text(body, "externalId");
        String name = text(body, "name");
        String email = text(body, "email");
        String phone = text(body, "phone");
        Map<String, String> errors = new LinkedHashMap<>();
        if (email != null && !validEmail(email)) {
            errors.put("email", "invalid");
        }
        if (phone != null && !validPhone(phone)) {
            errors.put("phone", "invalid");
        }
        if (!errors.isEmpty()) {
            throw invalid(errors);
        }
        String newToken = null;
        if (externalId != null) {
            for (Visitor other : visitors) {
                if (other != visitor && externalId.equals(other.externalId)) {
                    visitor = other;
                    newToken = newToken();
                    visitorsByToken.put(newToken, other);
                    break;
                }
            }
            visitor.externalId = externalId;
            visitor.identified = true;
        }
        if (name != null) {
            visitor.displayName = name;
        }
        if (email != null) {
            visitor.email = email;
        }
        if (phone != null) {
            visitor.phone = phone;
        }
        if (body.hasNonNull("metadata")) {
            visitor.metadata = body.get("metadata");
        }
        ObjectNode out = JSON.createObjectNode();
        out.set("visitor", visitorView(visitor));
        out.put("visitorToken", newToken);
        return out;
    }

    // ---- conversations

    Conversation conversation(String id) {
        return id == null ? null : conversations.get(id);
    }

    Conversation visitorConversation(Visitor visitor, String id) {
        Conversation conversation = conversation(id);
        if (conversation == null || conversation.visitor != visitor) {
            throw new Failure(404, "not_found", "No such conversation.");
        }
        return conversation;
    }

    /** The conversation with the latest activity, or null. */
    Conversation latestConversation() {
        return conversations.values().stream().max(Comparator.comparingLong(c -> c.activity)).orElse(null);
    }

    List<Conversation> conversationsByActivity() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        list.sort(Comparator.comparingLong((Conversation c) -> c.activity).reversed());
        return list;
    }

    ObjectNode conversationList(Visitor visitor, int limit) {
        ObjectNode out = JSON.createObjectNode();
        ArrayNode items = out.putArray("conversations");
        for (Conversation c : conversationsByActivity()) {
            if (c.visitor != visitor || items.size() >= limit) {
                continue;
            }
            Message last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
            ObjectNode item = items.addObject();
            item.put("id", c.id);
            item.put("number", c.number);
            item.put("state", c.state);
            item.put("preview", last == null ? null : last.body);
            item.put("lastMessageAt", last == null ? "" : last.createdAt);
        }
        out.putNull("next");
        return out;
    }

    ObjectNode start(Visitor visitor, JsonNode body) {
        String text = requireBody(body);
        String clientId = text(body, "clientId");
        Message earlier = visitorMessage(visitor, clientId);
        Conversation conversation;
        if (earlier != null) {
            conversation = earlier.conversation;
        } else {
            conversation = new Conversation();
            conversation.number = ++conversationCount;
            conversation.id = "conv_" + conversation.number;
            conversation.visitor = visitor;
            conversation.visitorLanguage = languageOf(visitor, body);
            conversations.put(conversation.id, conversation);
            addMessage(conversation, "VISITOR", null, text, clientId);
        }
        ObjectNode out = JSON.createObjectNode();
        out.set("conversation", conversationDetail(conversation, null));
        out.putNull("handoff");
        return out;
    }

    ObjectNode send(Visitor visitor, String conversationId, JsonNode body) {
        Conversation conversation = visitorConversation(visitor, conversationId);
        String text = requireBody(body);
        String clientId = text(body, "clientId");
        Message message = visitorMessage(visitor, clientId);
        if (message == null) {
            if ("RESOLVED".equals(conversation.state)) {
                throw new Failure(409, "conversation_closed", "This conversation is closed.");
            }
            if (text(body, "language") != null) {
                conversation.visitorLanguage = text(body, "language");
            }
            message = addMessage(conversation, "VISITOR", null, text, clientId);
        }
        ObjectNode out = JSON.createObjectNode();
        out.set("message", messageView(message));
        out.putNull("ai");
        out.putNull("handoff");
        out.put("visitorLanguage", conversation.visitorLanguage);
        return out;
    }

    void feedback(Visitor visitor, JsonNode body) {
        String messageId = body.path("messageId").asText("");
        String feedback = body.path("feedback").asText("");
        if (!feedback.equals("HELPFUL") && !feedback.equals("NOT_HELPFUL")) {
            throw invalid(Map.of("feedback", "invalid"));
        }
        for (Conversation c : conversations.values()) {
            for (Message m : c.messages) {
                if (c.visitor == visitor && m.id.equals(messageId)) {
                    m.feedback = feedback;
                    return;
                }
            }
        }
        throw new Failure(404, "not_found", "No such message.");
    }

    Message addMessage(Conversation conversation, String authorType, ObjectNode author, String body, String clientId) {
        Message message = new Message();
        message.id = "msg_" + ++messageCount;
        message.conversation = conversation;
        message.authorType = authorType;
        message.author = author;
        message.body = body;
        message.clientId = clientId;
        message.createdAt = now();
        conversation.messages.add(message);
        conversation.activity = ++clock;
        return message;
    }

    void addCitation(Message message, JsonNode article) {
        ObjectNode citation = message.citations.addObject();
        citation.put("id", "cit_" + ++citationCount);
        citation.put("articleId", article.get("id").asText());
        citation.put("title", article.get("title").asText());
        citation.put("locale", article.path("locale").asText(null));
    }

    private Message visitorMessage(Visitor visitor, String clientId) {
        if (clientId == null) {
            return null;
        }
        for (Conversation c : conversations.values()) {
            for (Message m : c.messages) {
                if (c.visitor == visitor && clientId.equals(m.clientId)) {
                    return m;
                }
            }
        }
        return null;
    }

    private String languageOf(Visitor visitor, JsonNode body) {
        String language = text(body, "language");
        return language != null ? language : visitor.language;
    }

    // ---- articles and strings

    JsonNode article(String id) {
        for (JsonNode article : articles) {
            if (article.get("id").asText().equals(id)) {
                return article;
            }
        }
        return null;
    }

    ObjectNode articleResponse(String id) {
        JsonNode article = article(id);
        if (article == null) {
            throw new Failure(404, "not_found", "No such article.");
        }
        ObjectNode out = JSON.createObjectNode();
        ObjectNode view = out.putObject("article");
        view.put("id", article.get("id").asText());
        view.put("title", article.get("title").asText());
        view.put("body", article.get("body").asText());
        view.put("locale", article.path("locale").asText(null));
        return out;
    }

    /** Articles whose title or body holds every word of the query, title hits first. */
    ObjectNode searchArticles(String query, int limit) {
        String trimmed = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        String[] words = trimmed.isEmpty() ? new String[0] : trimmed.split("\\s+");
        List<JsonNode> titleHits = new ArrayList<>();
        List<JsonNode> bodyHits = new ArrayList<>();
        for (JsonNode article : words.length == 0 ? JSON.createArrayNode() : articles) {
            String title = article.get("title").asText().toLowerCase(Locale.ROOT);
            String text = title + "\n" + article.get("body").asText().toLowerCase(Locale.ROOT);
            boolean all = true;
            boolean inTitle = false;
            for (String word : words) {
                all &= text.contains(word);
                inTitle |= title.contains(word);
            }
            if (all) {
                (inTitle ? titleHits : bodyHits).add(article);
            }
        }
        titleHits.addAll(bodyHits);
        ObjectNode out = JSON.createObjectNode();
        ArrayNode list = out.putArray("articles");
        for (JsonNode article : titleHits.subList(0, Math.min(limit, titleHits.size()))) {
            String body = article.get("body").asText();
            ObjectNode hit = list.addObject();
            hit.put("id", article.get("id").asText());
            hit.put("title", article.get("title").asText());
            hit.put("excerpt", body.length() <= 140 ? body : body.substring(0, 140) + "…");
        }
        return out;
    }

    /** Titles in the given language where the article has one, else its own title. */
    ObjectNode articleTitles(String lang, List<String> ids) {
        ObjectNode out = JSON.createObjectNode();
        ObjectNode titles = out.putObject("titles");
        for (String id : ids) {
            JsonNode article = article(id);
            if (article != null) {
                titles.put(id, article.path("titles").path(catalogLanguage(lang)).asText(article.get("title").asText()));
            }
        }
        return out;
    }

    ObjectNode strings(String lang, boolean tenantOnly) {
        JsonNode catalog = catalogs.get(catalogLanguage(lang));
        ObjectNode out = JSON.createObjectNode();
        if (tenantOnly) {
            out.set("tenantText", catalog.get("tenant").deepCopy());
        } else {
            out.set("strings", catalog.get("strings").deepCopy());
        }
        return out;
    }

    /** "de-AT" falls back to "de"; a language with no catalog falls back to the tenant language. */
    private String catalogLanguage(String lang) {
        String tag = lang == null ? "" : lang.toLowerCase(Locale.ROOT).replace('_', '-');
        if (catalogs.has(tag)) {
            return tag;
        }
        String base = tag.contains("-") ? tag.substring(0, tag.indexOf('-')) : tag;
        return catalogs.has(base) ? base : config.get("tenantLanguage").asText();
    }

    // ---- JSON views

    static ObjectNode visitorView(Visitor visitor) {
        ObjectNode view = JSON.createObjectNode();
        view.put("displayName", visitor.displayName);
        view.put("email", visitor.email);
        view.put("identified", visitor.identified);
        return view;
    }

    static ObjectNode messageView(Message message) {
        ObjectNode view = JSON.createObjectNode();
        view.put("id", message.id);
        view.put("conversationId", message.conversation.id);
        view.put("authorType", message.authorType);
        view.set("author", message.author);
        view.put("body", message.body);
        view.put("translatedBody", message.translatedBody);
        view.put("clientId", message.clientId);
        view.put("isInternal", false);
        view.set("citations", message.citations.deepCopy());
        view.put("aiFeedback", message.feedback);
        view.put("isNotice", false);
        view.put("createdAt", message.createdAt);
        return view;
    }

    /** With afterId, only the messages after that one; an id not in the conversation gives them all. */
    static ObjectNode conversationDetail(Conversation conversation, String afterId) {
        int from = 0;
        for (int i = 0; afterId != null && i < conversation.messages.size(); i++) {
            if (conversation.messages.get(i).id.equals(afterId)) {
                from = i + 1;
            }
        }
        ObjectNode view = JSON.createObjectNode();
        view.put("id", conversation.id);
        view.put("number", conversation.number);
        view.put("state", conversation.state);
        ArrayNode messages = view.putArray("messages");
        for (Message m : conversation.messages.subList(from, conversation.messages.size())) {
            messages.add(messageView(m));
        }
        view.put("visitorLanguage", conversation.visitorLanguage);
        return view;
    }

    // ---- helpers

    private static String text(JsonNode body, String field) {
        JsonNode value = body.get(field);
        return value == null || value.isNull() || value.asText().isBlank() ? null : value.asText().trim();
    }

    private static String requireBody(JsonNode body) {
        String text = text(body, "body");
        if (text == null) {
            throw invalid(Map.of("body", "missing"));
        }
        return text;
    }

    private static boolean validEmail(String email) {
        return email.length() >= 6 && email.length() <= 320 && EMAIL.matcher(email).matches();
    }

    private static boolean validPhone(String phone) {
        long digits = phone.chars().filter(Character::isDigit).count();
        return PHONE.matcher(phone).matches() && digits >= 6 && digits <= 20;
    }

    private static Failure invalid(Map<String, String> fields) {
        return new Failure(422, "invalid_fields", "Some fields are not valid.", fields);
    }
}
