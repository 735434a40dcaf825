package app.chat2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import hashing.StringHashing;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import org.elnelio.chat.internal.PreChatConfig;
import org.elnelio.chat.internal.TenantText;
import org.elnelio.chat.internal.VisitorView;
import org.elnelio.chat.internal.WidgetConfig;
import support.DataClassSupport;

/** Immutable UI model of the whole chat surface. */
public final class ChatState {
    public final ChatPhase phase;
    public final WidgetConfig config;
    public final VisitorView visitor;
    public final String conversationId;
    public final String conversationState;
    public final List items;
    public final boolean agentTyping;
    public final boolean aiAnswering;
    public final boolean handoff;
    public final boolean handoffByButton;
    public final boolean preChatSkipped;
    public final Map preChatErrors;
    /** User-facing notice; null when there is none. */
    public final String notice;
    public final List searchResults;
    public final ReadingState reading;
    public final m7.k_2 seed;
    public final String emailGiven;
    public final boolean emailSending;
    public final boolean emailFailed;
    public final boolean preChatSending;
    /** The visitor has typed into the email field. */
    public final boolean emailTyped;
    public final String language;
    public final boolean rtl;
    /** Already-loaded pages of earlier conversation history. */
    public final List earlier;
    public final boolean showingEarlier;
    /** Tenant-specific chat text; null by default. */
    public final TenantText tenantText;
    public final Map titles;

    /**
     * Stores every argument as given, with no copying and no null checks. Lists and maps passed
     * here must not change afterwards, or this state changes with them. Null checks happen only in
     * copy.
     */
    public ChatState(
            ChatPhase phase,
            WidgetConfig config,
            VisitorView visitor,
            String conversationId,
            String conversationState,
            List items,
            boolean agentTyping,
            boolean aiAnswering,
            boolean handoff,
            boolean handoffByButton,
            boolean preChatSkipped,
            Map preChatErrors,
            String notice,
            List searchResults,
            ReadingState reading,
            m7.k_2 seed,
            String emailGiven,
            boolean emailSending,
            boolean emailFailed,
            boolean preChatSending,
            boolean emailTyped,
            String language,
            boolean rtl,
            List earlier,
            boolean showingEarlier,
            TenantText tenantText,
            Map titles
    ) {
        this.phase = phase;
        this.config = config;
        this.visitor = visitor;
        this.conversationId = conversationId;
        this.conversationState = conversationState;
        this.items = items;
        this.agentTyping = agentTyping;
        this.aiAnswering = aiAnswering;
        this.handoff = handoff;
        this.handoffByButton = handoffByButton;
        this.preChatSkipped = preChatSkipped;
        this.preChatErrors = preChatErrors;
        this.notice = notice;
        this.searchResults = searchResults;
        this.reading = reading;
        this.seed = seed;
        this.emailGiven = emailGiven;
        this.emailSending = emailSending;
        this.emailFailed = emailFailed;
        this.preChatSending = preChatSending;
        this.emailTyped = emailTyped;
        this.language = language;
        this.rtl = rtl;
        this.earlier = earlier;
        this.showingEarlier = showingEarlier;
        this.tenantText = tenantText;
        this.titles = titles;
    }

    public ChatState() {
        // Starting state: initial phase, default widget config and visitor, conversation state
        // "OPEN" and language "en". All lists and maps are empty and every flag is false, so
        // needsPreChat() depends only on the config and the visitor.
        this(InitialPhase.INSTANCE, new WidgetConfig(), new VisitorView(), null, "OPEN", EmptyList.INSTANCE, false, false, false, false, false, EmptyMap.INSTANCE, null, EmptyList.INSTANCE, null, null, null, false, false, false, false, "en", false, EmptyList.INSTANCE, false, null, EmptyMap.INSTANCE);
    }

    /** Pre-chat is shown unless skipped, switched off, empty, or the visitor is already known. */
    public final boolean needsPreChat() {
        // The skipped flag is checked first, so a skipped pre-chat stays hidden whatever the
        // config says.
        if (!preChatSkipped) {
            PreChatConfig preChat = config.preChat;
            // Mode "off", an empty field list or an identified visitor each suppress pre-chat
            // before the display name is looked at.
            if (!Intrinsics.areEqual(preChat.mode, "off") && !preChat.fields.isEmpty() && !visitor.identified) {
                String displayName = visitor.displayName;
                if (displayName == null || I7.n_2.m0(displayName)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ChatState)) {
            return false;
        }
        ChatState that = (ChatState) other;
        // Compares all 27 stored fields. When adding a field, extend equals, hashCode, toString
        // and copy together, keeping the same order.
        return Intrinsics.areEqual(phase, that.phase) && Intrinsics.areEqual(config, that.config) && Intrinsics.areEqual(visitor, that.visitor) && Intrinsics.areEqual(conversationId, that.conversationId) && Intrinsics.areEqual(conversationState, that.conversationState) && Intrinsics.areEqual(items, that.items) && agentTyping == that.agentTyping && aiAnswering == that.aiAnswering && handoff == that.handoff && handoffByButton == that.handoffByButton && preChatSkipped == that.preChatSkipped && Intrinsics.areEqual(preChatErrors, that.preChatErrors) && Intrinsics.areEqual(notice, that.notice) && Intrinsics.areEqual(searchResults, that.searchResults) && Intrinsics.areEqual(reading, that.reading) && Intrinsics.areEqual(seed, that.seed) && Intrinsics.areEqual(emailGiven, that.emailGiven) && emailSending == that.emailSending && emailFailed == that.emailFailed && preChatSending == that.preChatSending && emailTyped == that.emailTyped && Intrinsics.areEqual(language, that.language) && rtl == that.rtl && Intrinsics.areEqual(earlier, that.earlier) && showingEarlier == that.showingEarlier && Intrinsics.areEqual(tenantText, that.tenantText) && Intrinsics.areEqual(titles, that.titles);
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before the next field is added, in
        // declaration order, and a null field adds 0. Example: phase hash 1 and config hash 2 give
        // (2 + 1·31)·31 = 1023 here.
        int hash = phase.hashCode() * 31;
        int hash2 = (config.hashCode() + hash) * 31;
        int hash3 = (visitor.hashCode() + hash2) * 31;
        String conversationId = this.conversationId;
        // The innermost call takes conversationState and the outermost takes preChatSkipped, so
        // the nesting must follow the field order.
        int hash4 = DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashList(StringHashing.hashString((hash3 + (conversationId == null ? 0 : conversationId.hashCode())) * 31, this.conversationState, 31), 31, items), 31, agentTyping), 31, aiAnswering), 31, this.handoff), 31, handoffByButton), 31, preChatSkipped);
        // "sending" is always false
        int hash5 = DataClassSupport.hashBoolean((preChatErrors.hashCode() + hash4) * 31, 31, false);
        String notice = this.notice;
        int hash6 = DataClassSupport.hashList((hash5 + (notice == null ? 0 : notice.hashCode())) * 31, 31, searchResults);
        ReadingState reading = this.reading;
        int hash7 = (hash6 + (reading == null ? 0 : reading.hashCode())) * 31;
        m7.k_2 seed = this.seed;
        int hash8 = (hash7 + (seed == null ? 0 : seed.hashCode())) * 31;
        String emailGiven = this.emailGiven;
        int hash9 = DataClassSupport.hashBoolean(DataClassSupport.hashList(DataClassSupport.hashBoolean(StringHashing.hashString(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean(DataClassSupport.hashBoolean((hash8
                + (emailGiven == null ? 0 : emailGiven.hashCode())) * 31, 31, emailSending), 31, emailFailed), 31, preChatSending), 31, emailTyped), language, 31), 31, rtl), 31, earlier), 31, showingEarlier);
        TenantText tenantText = this.tenantText;
        int hash10 = (hash9 + (tenantText != null ? tenantText.hashCode() : 0)) * 31;
        // titles is added last, without a further multiply.
        return titles.hashCode() + hash10;
    }

    @Override
    public final String toString() {
        // "sending=false" is fixed text, not a field.
        return "ChatState(phase=" + phase + ", config=" + config + ", visitor=" + visitor + ", conversationId=" + conversationId + ", conversationState=" + conversationState + ", items=" + items + ", agentTyping=" + agentTyping + ", aiAnswering=" + aiAnswering + ", handoff=" + handoff + ", handoffByButton=" + handoffByButton + ", preChatSkipped=" + preChatSkipped + ", preChatErrors=" + preChatErrors + ", sending=false, notice=" + notice + ", searchResults=" + searchResults + ", reading=" + reading + ", seed=" + seed + ", emailGiven=" + emailGiven + ", emailSending=" + emailSending + ", emailFailed=" + emailFailed + ", preChatSending=" + preChatSending + ", emailTyped=" + emailTyped + ", language=" + language + ", rtl=" + rtl + ", earlier=" + earlier + ", showingEarlier=" + showingEarlier + ", tenantText=" + tenantText + ", titles=" + titles + ")";
    }

    /** Copies the state; each bit of {@code mask} keeps the current value of the matching field. Pre-chat is always marked skipped unless kept. */
    public static ChatState copy(ChatState state, ChatPhase phase, WidgetConfig config, VisitorView visitor, String conversationId, String conversationState, ArrayList items, boolean agentTyping, boolean aiAnswering, boolean handoff, boolean handoffByButton, Map preChatErrors, String notice, List searchResults, ReadingState reading, m7.k_2 seed, String emailGiven, boolean emailSending, boolean emailFailed, boolean preChatSending, boolean emailTyped, String language, boolean rtl, ArrayList earlier, boolean showingEarlier, TenantText tenantText, LinkedHashMap titles, int mask) {
        // A set bit keeps the current value and a clear bit takes the argument. Bits follow field
        // order, from 1 for phase up to 134217728 for titles. 4096 selects nothing and notice uses
        // 8192. Example: mask 33 (1 + 32) keeps phase and items and replaces the rest.
        ChatPhase newPhase = (mask & 1) != 0 ? state.phase : phase;
        WidgetConfig newConfig = (mask & 2) != 0 ? state.config : config;
        VisitorView newVisitor = (mask & 4) != 0 ? state.visitor : visitor;
        String newConversationId = (mask & 8) != 0 ? state.conversationId : conversationId;
        String newConversationState = (mask & 16) != 0 ? state.conversationState : conversationState;
        List newItems = (mask & 32) != 0 ? state.items : items;
        boolean newAgentTyping = (mask & 64) != 0 ? state.agentTyping : agentTyping;
        boolean newAiAnswering = (mask & 128) != 0 ? state.aiAnswering : aiAnswering;
        boolean newHandoff = (mask & 256) != 0 ? state.handoff : handoff;
        boolean newHandoffByButton = (mask & 512) != 0 ? state.handoffByButton : handoffByButton;
        // So needsPreChat() returns false on any copy made without bit 1024.
        boolean newPreChatSkipped = (mask & 1024) != 0 ? state.preChatSkipped : true;
        Map newPreChatErrors = (mask & 2048) != 0 ? state.preChatErrors : preChatErrors;
        // notice is read from state even when its bit is clear, so state must never be null.
        String currentNotice = state.notice;
        String newNotice = (mask & 8192) != 0 ? currentNotice : notice;
        List newSearchResults = (mask & 16384) != 0 ? state.searchResults : searchResults;
        ReadingState newReading = (mask & 32768) != 0 ? state.reading : reading;
        m7.k_2 newSeed = (mask & 65536) != 0 ? state.seed : seed;
        String newEmailGiven = (mask & 131072) != 0 ? state.emailGiven : emailGiven;
        boolean newEmailSending = (mask & 262144) != 0 ? state.emailSending : emailSending;
        boolean newEmailFailed = (mask & 524288) != 0 ? state.emailFailed : emailFailed;
        boolean newPreChatSending = (mask & 1048576) != 0 ? state.preChatSending : preChatSending;
        boolean newEmailTyped = (mask & 2097152) != 0 ? state.emailTyped : emailTyped;
        String newLanguage = (mask & 4194304) != 0 ? state.language : language;
        boolean newRtl = (mask & 8388608) != 0 ? state.rtl : rtl;
        List newEarlier = (mask & 16777216) != 0 ? state.earlier : earlier;
        boolean newShowingEarlier = (mask & 33554432) != 0 ? state.showingEarlier : showingEarlier;
        TenantText newTenantText = (mask & 67108864) != 0 ? state.tenantText : tenantText;
        Map newTitles = (mask & 134217728) != 0 ? state.titles : titles;
        state.getClass();
        // These values must be non-null after masking. conversationId, notice, reading, seed,
        // emailGiven and tenantText may be null. A null here throws before any state is built.
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        Intrinsics.checkNotNullParameter(newConfig, "config");
        Intrinsics.checkNotNullParameter(newVisitor, "visitor");
        Intrinsics.checkNotNullParameter(newConversationState, "conversationState");
        Intrinsics.checkNotNullParameter(newItems, "items");
        Intrinsics.checkNotNullParameter(newPreChatErrors, "preChatErrors");
        Intrinsics.checkNotNullParameter(newSearchResults, "searchResults");
        Intrinsics.checkNotNullParameter(newLanguage, "language");
        Intrinsics.checkNotNullParameter(newEarlier, "earlier");
        Intrinsics.checkNotNullParameter(newTitles, "titles");
        return new ChatState(newPhase, newConfig, newVisitor, newConversationId, newConversationState, newItems, newAgentTyping, newAiAnswering, newHandoff, newHandoffByButton, newPreChatSkipped, newPreChatErrors, newNotice, newSearchResults, newReading, newSeed, newEmailGiven, newEmailSending, newEmailFailed, newPreChatSending, newEmailTyped, newLanguage, newRtl, newEarlier, newShowingEarlier, newTenantText, newTitles);
    }
}
