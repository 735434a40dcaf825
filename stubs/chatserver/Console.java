// Stand-in for the chat SDK's server, which can't be had: the operator's console, which plays the
// agent and the AI. It invents nothing: every message it sends is typed by whoever runs it.
package chatserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

final class Console {
    static final String HELP = String.join("\n",
            "commands ([conv] is a conversation id, or - or nothing for the most recently active one):",
            "  reply [conv] <text> [translation=<text>]                   agent message, with its translation",
            "  ai [conv] <text> [cite=<articleId>]... [translation=<text>] AI message citing articles",
            "  typing [conv] on|off                     agent typing indicator",
            "  aithinking [conv]                        AI is answering",
            "  handoff [conv] <reason>                  hand the conversation to a person",
            "  resolve [conv]                           set the state to RESOLVED",
            "  state [conv] <STATE>                     set the state (OPEN, RESOLVED, ...)",
            "  away | online                            widget availability",
            "  prechat off | optional|required <field>...   the pre-chat form (fields: name email phone)",
            "  signout [conv]                           end the visitor's token, as the sign-out endpoint does",
            "  list                                     conversations with their last messages",
            "  help");

    private final StubChatServer server;
    private final Store store;

    Console(StubChatServer server) {
        this.server = server;
        this.store = server.store;
    }

    String run(String line) {
        List<String> words = new ArrayList<>(Arrays.asList(line.trim().split("\\s+")));
        String command = words.remove(0).toLowerCase(Locale.ROOT);
        synchronized (store) {
            switch (command) {
                case "help", "":
                    return HELP;
                case "list":
                    return list();
                case "away", "online":
                    store.setAvailability(command);
                    server.emitToAll("availability", Store.JSON.createObjectNode().put("status", command));
                    return "availability " + command;
                case "prechat":
                    if (words.isEmpty() || !List.of("off", "optional", "required").contains(words.get(0))
                            || !List.of("name", "email", "phone").containsAll(words.subList(1, words.size()))) {
                        return "usage: prechat off | optional|required <field>...";
                    }
                    store.setPreChat(words.get(0), words.subList(1, words.size()));
                    return "prechat " + String.join(" ", words);
                case "reply", "ai", "typing", "aithinking", "handoff", "resolve", "state", "signout":
                    break;
                default:
                    return "unknown command: " + command + "\n" + HELP;
            }
            Store.Conversation conversation;
            if (!words.isEmpty() && (words.get(0).equals("-") || store.conversation(words.get(0)) != null)) {
                conversation = store.conversation(words.remove(0));
            } else {
                conversation = null;
            }
            if (conversation == null) {
                conversation = store.latestConversation();
            }
            if (conversation == null) {
                return "no conversation yet";
            }
            // The rest of a reply or ai line after translation= is the translation sent with the message.
            int at = 0;
            while (at < words.size() && !words.get(at).startsWith("translation=")) {
                at++;
            }
            String translation = at == words.size() ? null : String.join(" ", words.subList(at, words.size())).substring("translation=".length());
            words = words.subList(0, at);
            String rest = String.join(" ", words);
            switch (command) {
                case "reply":
                    return message(conversation, "AGENT", rest, List.of(), translation);
                case "ai": {
                    List<String> cites = new ArrayList<>();
                    while (!words.isEmpty() && words.get(words.size() - 1).startsWith("cite=")) {
                        cites.add(0, words.remove(words.size() - 1).substring("cite=".length()));
                    }
                    return message(conversation, "AI", String.join(" ", words), cites, translation);
                }
                case "signout":
                    for (String token : store.tokensOf(conversation.visitor)) {
                        store.signOut(token);
                        server.disconnect(token);
                    }
                    return "signed out visitor " + conversation.visitor.id;
                case "typing":
                    if (!rest.equals("on") && !rest.equals("off")) {
                        return "usage: typing [conv] on|off";
                    }
                    ObjectNode typing = Store.JSON.createObjectNode();
                    typing.putObject("actor").put("side", "agent");
                    server.emit(conversation, rest.equals("on") ? "typing:start" : "typing:stop", typing);
                    return "typing " + rest + " in " + conversation.id;
                case "aithinking":
                    server.emit(conversation, "ai:answering", Store.JSON.createObjectNode());
                    return "ai answering in " + conversation.id;
                case "handoff":
                    if (rest.isEmpty()) {
                        return "usage: handoff [conv] <reason>";
                    }
                    server.emit(conversation, "handoff", Store.JSON.createObjectNode().put("reason", rest));
                    return "handoff in " + conversation.id + ": " + rest;
                case "resolve":
                    return state(conversation, "RESOLVED");
                default: // state
                    if (rest.isEmpty()) {
                        return "usage: state [conv] <STATE>";
                    }
                    return state(conversation, rest.toUpperCase(Locale.ROOT));
            }
        }
    }

    private String message(Store.Conversation conversation, String authorType, String text, List<String> cites, String translation) {
        if (text.isEmpty()) {
            return "usage: " + (authorType.equals("AI") ? "ai [conv] <text> [cite=<articleId>]... [translation=<text>]"
                    : "reply [conv] <text> [translation=<text>]");
        }
        List<JsonNode> articles = new ArrayList<>();
        for (String id : cites) {
            JsonNode article = store.article(id);
            if (article == null) {
                return "no article " + id;
            }
            articles.add(article);
        }
        ObjectNode author = null;
        if (authorType.equals("AGENT")) {
            author = Store.JSON.createObjectNode();
            author.put("id", "agent_1");
            author.put("name", "Sam Agent");
            author.put("displayName", "Sam");
            author.putNull("avatarUrl");
        }
        Store.Message message = store.addMessage(conversation, authorType, author, text, null);
        message.translatedBody = translation;
        articles.forEach(article -> store.addCitation(message, article));
        server.emit(conversation, "message", Store.messageView(message));
        return "sent " + message.id + " to " + conversation.id;
    }

    private String state(Store.Conversation conversation, String state) {
        conversation.state = state;
        server.emit(conversation, "conversation:state", Store.JSON.createObjectNode().put("to", state));
        return conversation.id + " is " + state;
    }

    private String list() {
        StringBuilder out = new StringBuilder();
        for (Store.Conversation c : store.conversationsByActivity()) {
            Store.Visitor v = c.visitor;
            out.append(c.id).append(" #").append(c.number).append(' ').append(c.state)
                    .append(" visitor ").append(v.id)
                    .append(v.displayName != null ? " (" + v.displayName + ")" : "")
                    .append(v.email != null ? " <" + v.email + ">" : "")
                    .append(" language ").append(c.visitorLanguage)
                    .append(c.watching ? " watching" : "").append(c.live ? " live" : "").append('\n');
            for (Store.Message m : c.messages.subList(Math.max(0, c.messages.size() - 3), c.messages.size())) {
                out.append("  ").append(m.id).append(' ').append(m.createdAt).append(' ').append(m.authorType)
                        .append(m.feedback != null ? " [" + m.feedback + "]" : "")
                        .append(": ").append(m.body).append('\n');
            }
        }
        return out.length() == 0 ? "no conversations" : out.toString().stripTrailing();
    }
}
