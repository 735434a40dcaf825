package app.chat2;

import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import org.json.JSONObject;
import org.elnelio.chat.internal.Availability;
import org.elnelio.chat.internal.MessageView;
import org.elnelio.chat.internal.PreChatConfig;
import org.elnelio.chat.internal.WidgetConfig;
import org.elnelio.chat.internal.WidgetConfigSerializerProvider;
import realtime.EventContext;

/** Socket listener for one kind of live-chat event, selected by {@code type}. */
public final class ChatEventHandler implements b7.a_2 {

    /**
     * Selects the branch in a: 0 handles a message, 1 and 2 set typing on and off, 3 and 4 update
     * the state, 5 reads "to", and any other value handles availability.
     */
    public final int type;
    public final EventContext owner;

    public ChatEventHandler(EventContext owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void a(Object[] args) {
        int type = this.type;
        JSONObject payload = null;
        String side = null;
        EventContext owner = this.owner;
        switch (type) {
            case 0: {
                A7.k_2.c(args);
                KSerializer serializer = MessageView.Companion.serializer();
                owner.getClass();
                // A null result means args did not decode as a MessageView, and the event is then
                // dropped.
                MessageView view = (MessageView) EventContext.decode(args, serializer);
                if (view != null) {
                    ChatController controller = (ChatController) owner.controller;
                    O7.S_2 flow = controller.state;
                    String clientId = view.clientId;
                    String authorType = view.authorType;
                    // Hidden messages are ignored. So is any message whose conversationId fails
                    // the check against the conversationId in the current state.
                    if (!view.hidden && A7.k_2.a(view.conversationId, ((ChatState) flow.getValue()).conversationId)) {
                        Object expected;
                        ChatState current;
                        ArrayList merged;
                        // Each pass rebuilds the merge from a fresh getValue and pairs it with
                        // that same value in flow.i. The loop repeats until flow.i returns true.
                        do {
                            Object value;
                            expected = value = flow.getValue();
                            current = (ChatState) value;
                            List kept;
                            // For a visitor message that carries a clientId, the item whose id
                            // matches localId(clientId) is dropped before merging. This keeps the
                            // same message from appearing under two ids.
                            if (A7.k_2.a(authorType, "VISITOR") && clientId != null) {
                                Iterable items = current.items;
                                ArrayList filtered = new ArrayList<>();
                                kept = filtered;
                                for (Object item : items) {
                                    if (!A7.k_2.a(((ThreadItem) item).id, ChatController.localId(clientId))) {
                                        filtered.add(item);
                                    }
                                }
                            } else {
                                kept = current.items;
                            }
                            // An AGENT message clears agentTyping and an AI message clears
                            // aiTyping. Messages from other authors leave both flags as they are.
                            merged = ChatController.mergeItems(kept, a.a_2.E(view));
                            if (!view.citations.isEmpty()) {
                                // The launch is inside the retry loop, so every retried pass
                                // starts ReloadCoroutine again.
                                L7.z_2.p(controller.scope, null, new ReloadCoroutine(controller, null), 3);
                            }
                        } while (!flow.i(expected,
                                ChatState.copy(current, null, null, null, null, null, merged,
                                A7.k_2.a(authorType, "AGENT") ? false : current.agentTyping,
                                A7.k_2.a(authorType, "AI") ? false : current.aiTyping, false,
                                false, null, null, null, null, null, null, false, false, false, false, null, false,
                                null, false, null, null, 268435231)));
                    }
                }
                return;
            }
            case 1: {
                A7.k_2.c(args);
                owner.getClass();
                // Only a JSONObject first argument is read. Anything else, or a missing actor,
                // leaves side null and the event is ignored. A missing "side" key still gets
                // through, because optString returns an empty string rather than null.
                Object first = n7.k_2.l0(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    JSONObject actor = data.optJSONObject("actor");
                    if (actor != null) {
                        side = actor.optString("side");
                    }
                }
                if (side != null) {
                    ((ChatController) owner.controller).setSenderTyping(side, true);
                }
                return;
            }
            case 2: {
                A7.k_2.c(args);
                owner.getClass();
                // This parses the same way as type 1, but clears the sender's typing flag.
                Object first = n7.k_2.l0(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    JSONObject actor = data.optJSONObject("actor");
                    if (actor != null) {
                        side = actor.optString("side");
                    }
                }
                if (side != null) {
                    ((ChatController) owner.controller).setSenderTyping(side, false);
                }
                return;
            }
            case 3: {
                O7.S_2 flow = ((ChatController) owner.controller).state;
                Object value;
                // This is a single state update, repeated until flow.i accepts the copy built from
                // the value it was given.
                while (!flow.i(value = flow.getValue(),
                        ChatState.copy((ChatState) value, null, null, null, null, null, null, false, true, false, false,
                        null, null, null, null, null, null, false, false, false, false, null, false, null, false, null,
                        null, 268435327))) {}
                return;
            }
            case 4: {
                ChatController controller = (ChatController) owner.controller;
                A7.k_2.c(args);
                Object first = n7.k_2.l0(args);
                if (first instanceof JSONObject) {
                    payload = (JSONObject) first;
                }
                if (payload != null) {
                    payload.optString("reason");
                }
                O7.S_2 flow = controller.state;
                Object value;
                while (!flow.i(value = flow.getValue(),
                        ChatState.copy((ChatState) value, null, null, null, null, null, null, false, false, true, false,
                        null, null, null, null, null, null, false, false, false, false, null, false, null, false, null,
                        null, 268435071))) {}
                return;
            }
            case 5: {
                A7.k_2.c(args);
                Object first = n7.k_2.l0(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    String target = data.optString("to");
                    if (target != null) {
                        // An empty "to" leaves the state unchanged. optString also returns empty
                        // when the key is missing.
                        if (target.length() <= 0) {
                            target = null;
                        }
                        if (target != null) {
                            O7.S_2 flow = ((ChatController) owner.controller).state;
                            Object value;
                            while (!flow.i(value = flow.getValue(),
                                    ChatState.copy((ChatState) value, null, null, null, null, target, null, false,
                                    false, false, false, null, null, null, null, null, null, false, false, false,
                                    false, null, false, null, false, null, null, 268435439))) {}
                        }
                    }
                }
                return;
            }
            default: {
                A7.k_2.c(args);
                // Every type outside 0 to 5 is treated as an availability event.
                KSerializer serializer = Availability.Companion.serializer();
                owner.getClass();
                Availability availability = (Availability) EventContext.decode(args, serializer);
                if (availability != null) {
                    O7.S_2 flow = ((ChatController) owner.controller).state;
                    Object expected;
                    String displayName;
                    String accentColor;
                    String theme;
                    String cornerStyle;
                    String greeting;
                    String logoUrl;
                    String avatarUrl;
                    String launcher;
                    String launcherLabel;
                    ChatState current;
                    String position;
                    boolean showBranding;
                    PreChatConfig preChat;
                    boolean soundEnabled;
                    String tenantLanguage;
                    boolean attachmentsEnabled;
                    boolean autoTranslate;
                    List uiLanguages;
                    // The WidgetConfig is rebuilt from the freshly read config on every pass. Only
                    // availability is replaced, and all other fields are carried over.
                    do {
                        Object value;
                        expected = value = flow.getValue();
                        current = (ChatState) value;
                        WidgetConfig config = current.widgetConfig;
                        WidgetConfigSerializerProvider companion = WidgetConfig.Companion;
                        displayName = config.displayName;
                        accentColor = config.accentColor;
                        theme = config.theme;
                        cornerStyle = config.cornerStyle;
                        greeting = config.greeting;
                        logoUrl = config.logoUrl;
                        avatarUrl = config.avatarUrl;
                        showBranding = config.showBranding;
                        soundEnabled = config.soundEnabled;
                        attachmentsEnabled = config.attachmentsEnabled;
                        launcher = config.launcher;
                        launcherLabel = config.launcherLabel;
                        position = config.position;
                        preChat = config.preChat;
                        tenantLanguage = config.tenantLanguage;
                        autoTranslate = config.autoTranslate;
                        uiLanguages = config.uiLanguages;
                        A7.k_2.f(displayName, "displayName");
                        A7.k_2.f(accentColor, "accentColor");
                        A7.k_2.f(theme, "theme");
                        A7.k_2.f(cornerStyle, "cornerStyle");
                        A7.k_2.f(greeting, "greeting");
                        A7.k_2.f(launcher, "launcher");
                        A7.k_2.f(launcherLabel, "launcherLabel");
                        A7.k_2.f(position, "position");
                        A7.k_2.f(preChat, "preChat");
                        A7.k_2.f(tenantLanguage, "tenantLanguage");
                        A7.k_2.f(uiLanguages, "uiLanguages");
                    } while (!flow.i(expected,
                            ChatState.copy(current, null,
                            new WidgetConfig(displayName, accentColor, theme, cornerStyle, greeting, logoUrl,
                            avatarUrl, showBranding, soundEnabled, attachmentsEnabled, launcher, launcherLabel,
                            position, preChat, availability, tenantLanguage, autoTranslate, uiLanguages),
                            null, null, null, null, false, false, false, false, null, null, null, null, null, null,
                            false, false, false, false, null, false, null, false, null, null, 268435453)));
                }
                return;
            }
        }
    }
}
