/*
 * Applies live-chat socket events to the controller's shared ChatState, which is held in
 * owner.controller.state as a MutableStateFlow. Each instance runs one fixed branch of call. Some
 * branches decode the arguments through ChatService.decode into a MessageView or an Availability.
 * Others read fields from a first argument that is a JSONObject. Each branch that writes state
 * builds a new ChatState with ChatState.copy$default and retries flow.compareAndSet until no other
 * writer has replaced the value in between. The typing branches hand off to the controller's
 * setSenderTyping instead, and a message with citations also starts a coroutine on
 * controller.scope.
 */
package app.chat2;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import org.json.JSONObject;
import org.elnelio.chat.internal.Availability;
import org.elnelio.chat.internal.MessageView;
import org.elnelio.chat.internal.PreChatConfig;
import org.elnelio.chat.internal.WidgetConfig;
import app.realtime.ChatService;

/** Socket listener for one kind of live-chat event, selected by {@code type}. */
public final class ChatEventHandler implements io.socket.emitter.Emitter.Listener {

    /**
     * Selects the branch in call: 0 handles a message, 1 and 2 set typing on and off, 3 and 4 update
     * the state, 5 reads "to", and any other value handles availability.
     */
    public final int type;
    /**
     * Gives every branch its controller and, through it, the shared state flow and coroutine
     * scope. The owner.getClass() calls in the branches act only as null checks on owner before it
     * is used.
     */
    public final ChatService owner;

    /**
     * Both fields are final, so a given instance runs the same branch for every event it receives.
     * Nothing checks type here; any value outside 0 to 5 falls through to the default branch.
     */
    public ChatEventHandler(ChatService owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void call(Object... args) {
        // The field is copied into a local before the switch; payload and side below are shared by
        // branches 1, 2 and 4, and each starts as null on every call.
        int type = this.type;
        JSONObject payload = null;
        String side = null;
        ChatService owner = this.owner;
        switch (type) {
            case 0: {
                Intrinsics.checkNotNull(args);
                // The MessageView serializer tells decode what shape to read from args. When
                // decode returns null, the event is dropped without touching state.
                KSerializer serializer = MessageView.Companion.serializer();
                owner.getClass();
                MessageView view = (MessageView) ChatService.decode(args, serializer);
                if (view != null) {
                    ChatController controller = owner.controller;
                    MutableStateFlow flow = controller.state;
                    String clientId = view.clientId;
                    String authorType = view.authorType;
                    // Intrinsics.areEqual treats two nulls as equal. For example, a view for
                    // conversation "c-1" while state holds "c-2" is ignored, but a view with a
                    // null conversationId is merged while state's conversationId is also null.
                    if (!view.isInternal && Intrinsics.areEqual(view.conversationId, ((ChatState) flow.getValue()).conversationId)) {
                        Object expected;
                        ChatState current;
                        List merged;
                        // Each pass rebuilds the merge from a fresh getValue and pairs it with
                        // that same value in flow.compareAndSet. The loop repeats until it returns true.
                        do {
                            Object value;
                            // expected keeps the exact instance that was read, so compareAndSet
                            // fails if any other writer swapped the state after this read.
                            expected = value = flow.getValue();
                            current = (ChatState) value;
                            List kept;
                            // For a visitor message that carries a clientId, the item whose id
                            // matches localKey(clientId) is dropped before merging. This keeps the
                            // same message from appearing under two ids.
                            if (Intrinsics.areEqual(authorType, "VISITOR") && clientId != null) {
                                Iterable items = current.items;
                                ArrayList filtered = new ArrayList<>();
                                kept = filtered;
                                for (Object item : items) {
                                    // localKey is recomputed for each item. With clientId "c1",
                                    // every item whose id equals localKey("c1") is left out of
                                    // kept, and all other items keep their order.
                                    if (!Intrinsics.areEqual(((ThreadItem) item).id, ChatController.localKey(clientId))) {
                                        filtered.add(item);
                                    }
                                }
                            } else {
                                // Non-visitor messages, and visitor messages without a clientId,
                                // are merged into the unfiltered list.
                                kept = current.items;
                            }
                            // An AGENT message clears agentTyping and an AI message clears
                            // aiAnswering. Messages from other authors leave both flags as they are.
                            merged = ChatController.mergeMessages(kept, CollectionsKt.listOf(view));
                        } while (!flow.compareAndSet(expected,
                                ChatState.copy$default(current, null, null, null, null, null, merged,
                                Intrinsics.areEqual(authorType, "AGENT") ? false : current.agentTyping,
                                Intrinsics.areEqual(authorType, "AI") ? false : current.aiAnswering, false,
                                false, null, null, null, null, null, null, false, false, false, false, null, false,
                                null, false, null, null, 268435231)));
                        // A message with an empty citations list updates the state but starts no
                        // coroutine.
                        if (!view.citations.isEmpty()) {
                            // The launch follows the retry loop, so ReportCitationsCoroutine starts once per
                            // message, after the state holds it.
                            BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportCitationsCoroutine(controller, null));
                        }
                    }
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNull(args);
                owner.getClass();
                // firstOrNull gives null for an empty args array, so a call with no arguments
                // changes no typing flag.
                Object first = ArraysKt.firstOrNull(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    JSONObject actor = data.optJSONObject("actor");
                    if (actor != null) {
                        side = actor.optString("side");
                    }
                }
                // side is null only when there is no JSONObject or no "actor" object. If an actor
                // lacks "side", optString gives an empty string, and setSenderTyping still runs
                // with it.
                if (side != null) {
                    owner.controller.setSenderTyping(side, true);
                }
                return;
            }
            // This branch is identical to case 1 except that it passes false, so this event clears
            // the flag that case 1 sets for the same side.
            case 2: {
                Intrinsics.checkNotNull(args);
                owner.getClass();
                Object first = ArraysKt.firstOrNull(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    JSONObject actor = data.optJSONObject("actor");
                    if (actor != null) {
                        side = actor.optString("side");
                    }
                }
                if (side != null) {
                    owner.controller.setSenderTyping(side, false);
                }
                return;
            }
            // Case 3 reads no arguments and skips the checkNotNull call, so it runs even for a
            // null args array. It passes true in the argument slot that case 0 fills from
            // current.aiAnswering.
            case 3: {
                MutableStateFlow flow = owner.controller.state;
                Object value;
                // This is a single state update, repeated until flow.compareAndSet accepts the copy built from
                // the value it was given.
                while (!flow.compareAndSet(value = flow.getValue(),
                        ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, true, false, false,
                        null, null, null, null, null, null, false, false, false, false, null, false, null, false, null,
                        null, 268435327))) {}
                return;
            }
            case 4: {
                ChatController controller = owner.controller;
                Intrinsics.checkNotNull(args);
                Object first = ArraysKt.firstOrNull(args);
                if (first instanceof JSONObject) {
                    payload = (JSONObject) first;
                }
                if (payload != null) {
                    payload.optString("reason");
                }
                MutableStateFlow flow = controller.state;
                Object value;
                // This has the same retry shape as case 3, but true goes one slot later, in the
                // slot that case 0 fills with false right after aiAnswering. The update does not
                // depend on whether payload was found.
                while (!flow.compareAndSet(value = flow.getValue(),
                        ChatState.copy$default((ChatState) value, null, null, null, null, null, null, false, false, true, false,
                        null, null, null, null, null, null, false, false, false, false, null, false, null, false, null,
                        null, 268435071))) {}
                return;
            }
            case 5: {
                Intrinsics.checkNotNull(args);
                Object first = ArraysKt.firstOrNull(args);
                JSONObject data = (first instanceof JSONObject) ? (JSONObject) first : null;
                if (data != null) {
                    // optString returns an empty string when "to" is absent.
                    String target = data.optString("to");
                    if (target != null) {
                        // An empty target is turned into null, so the state is written only for a
                        // non-empty value. For example, {"to":"agent-7"} writes "agent-7", while
                        // {} or {"to":""} leaves state as it was.
                        if (target.length() <= 0) {
                            target = null;
                        }
                        if (target != null) {
                            MutableStateFlow flow = owner.controller.state;
                            Object value;
                            // target goes in the fifth argument slot, just before the slot that
                            // case 0 fills with the merged list.
                            while (!flow.compareAndSet(value = flow.getValue(),
                                    ChatState.copy$default((ChatState) value, null, null, null, null, target, null, false,
                                    false, false, false, null, null, null, null, null, null, false, false, false,
                                    false, null, false, null, false, null, null, 268435439))) {}
                        }
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNull(args);
                // This branch handles every type other than 0 to 5. The Availability serializer
                // tells decode what to read, and a null result leaves state untouched.
                KSerializer serializer = Availability.Companion.serializer();
                owner.getClass();
                Availability availability = (Availability) ChatService.decode(args, serializer);
                if (availability != null) {
                    MutableStateFlow flow = owner.controller.state;
                    Object expected;
                    String displayName;
                    String accentColor;
                    String theme;
                    String cornerStyle;
                    String greeting;
                    String awayMessage;
                    String avatarUrl;
                    String launcher;
                    String launcherLabel;
                    ChatState current;
                    String position;
                    boolean showBranding;
                    PreChatConfig preChat;
                    boolean aiEnabled;
                    String tenantLanguage;
                    boolean articleSearch;
                    boolean localizeUi;
                    List uiLanguages;
                    do {
                        Object value;
                        // Every config field is read again on each pass. A config change made by
                        // another writer between passes is kept, and only availability is replaced
                        // with the decoded value.
                        expected = value = flow.getValue();
                        current = (ChatState) value;
                        WidgetConfig config = current.config;
                        displayName = config.displayName;
                        accentColor = config.accentColor;
                        theme = config.theme;
                        cornerStyle = config.cornerStyle;
                        greeting = config.greeting;
                        awayMessage = config.awayMessage;
                        avatarUrl = config.avatarUrl;
                        showBranding = config.showBranding;
                        aiEnabled = config.aiEnabled;
                        articleSearch = config.articleSearch;
                        launcher = config.launcher;
                        launcherLabel = config.launcherLabel;
                        position = config.position;
                        preChat = config.preChat;
                        tenantLanguage = config.tenantLanguage;
                        localizeUi = config.localizeUi;
                        uiLanguages = config.uiLanguages;
                        // Each checked field must be non-null or checkNotNullParameter throws and
                        // the handler ends. awayMessage and avatarUrl are not checked and are
                        // passed on as they are, null included.
                        Intrinsics.checkNotNullParameter(displayName, "displayName");
                        Intrinsics.checkNotNullParameter(accentColor, "accentColor");
                        Intrinsics.checkNotNullParameter(theme, "theme");
                        Intrinsics.checkNotNullParameter(cornerStyle, "cornerStyle");
                        Intrinsics.checkNotNullParameter(greeting, "greeting");
                        Intrinsics.checkNotNullParameter(launcher, "launcher");
                        Intrinsics.checkNotNullParameter(launcherLabel, "launcherLabel");
                        Intrinsics.checkNotNullParameter(position, "position");
                        Intrinsics.checkNotNullParameter(preChat, "preChat");
                        Intrinsics.checkNotNullParameter(tenantLanguage, "tenantLanguage");
                        Intrinsics.checkNotNullParameter(uiLanguages, "uiLanguages");
                    } while (!flow.compareAndSet(expected,
                            ChatState.copy$default(current, null,
                            new WidgetConfig(displayName, accentColor, theme, cornerStyle, greeting, awayMessage,
                            avatarUrl, showBranding, aiEnabled, articleSearch, launcher, launcherLabel,
                            position, preChat, availability, tenantLanguage, localizeUi, uiLanguages),
                            null, null, null, null, false, false, false, false, null, null, null, null, null, null,
                            false, false, false, false, null, false, null, false, null, null, 268435453)));
                }
                return;
            }
        }
    }
}
