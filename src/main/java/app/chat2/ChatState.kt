package app.chat2

import org.elnelio.chat.internal.ArticleHit
import org.elnelio.chat.internal.ConversationListItem
import org.elnelio.chat.internal.TenantText
import org.elnelio.chat.internal.VisitorView
import org.elnelio.chat.internal.WidgetConfig

/**
 * Immutable snapshot of the chat screen. Jobs replace it with copy inside update or compareAndSet,
 * so a change made concurrently is retried rather than lost.
 */
data class ChatState(
    // Starting state: initial phase, default widget config and visitor, conversation state
    // "OPEN" and language "en". All lists and maps are empty and every flag is false, so
    // needsPreChat() depends only on the config and the visitor.
    @JvmField val phase: SendState = SendingState,
    @JvmField val config: WidgetConfig = WidgetConfig(),
    @JvmField val visitor: VisitorView = VisitorView(),
    @JvmField val conversationId: String? = null,
    @JvmField val conversationState: String = "OPEN",
    @JvmField val items: List<ThreadItem> = emptyList(),
    @JvmField val agentTyping: Boolean = false,
    @JvmField val aiAnswering: Boolean = false,
    @JvmField val handoff: Boolean = false,
    @JvmField val handoffByButton: Boolean = false,
    @JvmField val preChatSkipped: Boolean = false,
    @JvmField val preChatErrors: Map<String, String?> = emptyMap(),
    /** User-facing notice; null when there is none. */
    @JvmField val notice: String? = null,
    @JvmField val searchResults: List<ArticleHit> = emptyList(),
    @JvmField val reading: ReadingState? = null,
    @JvmField val error: ApiException? = null,
    @JvmField val seed: Pair<String, Long>? = null,
    @JvmField val emailGiven: String? = null,
    @JvmField val emailSending: Boolean = false,
    @JvmField val emailFailed: Boolean = false,
    @JvmField val preChatSending: Boolean = false,
    /** The visitor has typed into the email field. */
    @JvmField val emailTyped: Boolean = false,
    @JvmField val language: String = "en",
    @JvmField val rtl: Boolean = false,
    /** Already-loaded pages of earlier conversation history. */
    @JvmField val earlier: List<ConversationListItem> = emptyList(),
    @JvmField val showingEarlier: Boolean = false,
    /** Tenant-specific chat text; null by default. */
    @JvmField val tenantText: TenantText? = null,
    @JvmField val titles: Map<String, String> = emptyMap(),
) {
    /** Pre-chat is shown unless skipped, switched off, empty, or the visitor is already known. */
    fun needsPreChat(): Boolean {
        // The skipped flag is checked first, so a skipped pre-chat stays hidden whatever the
        // config says.
        val preChat = config.preChat
        // Mode "off", an empty field list or an identified visitor each suppress pre-chat
        // before the display name is looked at.
        return !preChatSkipped && preChat.mode != "off" && preChat.fields.isNotEmpty() && !visitor.identified &&
            visitor.displayName.isNullOrBlank()
    }

    companion object {
        /** Copies the state; each bit of {@code mask} keeps the current value of the matching field. Pre-chat is always marked skipped unless kept. */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(state: ChatState, phase: SendState?, config: WidgetConfig?, visitor: VisitorView?, conversationId: String?, conversationState: String?, items: List<ThreadItem>?, agentTyping: Boolean, aiAnswering: Boolean, handoff: Boolean, handoffByButton: Boolean, preChatErrors: Map<String, String?>?, notice: String?, searchResults: List<ArticleHit>?, reading: ReadingState?, seed: Pair<String, Long>?, emailGiven: String?, emailSending: Boolean, emailFailed: Boolean, preChatSending: Boolean, emailTyped: Boolean, language: String?, rtl: Boolean, earlier: List<ConversationListItem>?, showingEarlier: Boolean, tenantText: TenantText?, titles: Map<String, String>?, mask: Int): ChatState =
            // A set bit keeps the current value and a clear bit takes the argument. Bits follow field
            // order, from 1 for phase up to 134217728 for titles. 4096 selects nothing and notice uses
            // 8192. Example: mask 33 (1 + 32) keeps phase and items and replaces the rest.
            // phase, config, visitor, conversationState, items, preChatErrors, searchResults,
            // language, earlier and titles must be non-null after masking; a null throws before any
            // state is built.
            state.copy(
                phase = if (mask and 1 != 0) state.phase else phase!!,
                config = if (mask and 2 != 0) state.config else config!!,
                visitor = if (mask and 4 != 0) state.visitor else visitor!!,
                conversationId = if (mask and 8 != 0) state.conversationId else conversationId,
                conversationState = if (mask and 16 != 0) state.conversationState else conversationState!!,
                items = if (mask and 32 != 0) state.items else items!!,
                agentTyping = if (mask and 64 != 0) state.agentTyping else agentTyping,
                aiAnswering = if (mask and 128 != 0) state.aiAnswering else aiAnswering,
                handoff = if (mask and 256 != 0) state.handoff else handoff,
                handoffByButton = if (mask and 512 != 0) state.handoffByButton else handoffByButton,
                // So needsPreChat() returns false on any copy made without bit 1024.
                preChatSkipped = if (mask and 1024 != 0) state.preChatSkipped else true,
                preChatErrors = if (mask and 2048 != 0) state.preChatErrors else preChatErrors!!,
                notice = if (mask and 8192 != 0) state.notice else notice,
                searchResults = if (mask and 16384 != 0) state.searchResults else searchResults!!,
                reading = if (mask and 32768 != 0) state.reading else reading,
                seed = if (mask and 65536 != 0) state.seed else seed,
                emailGiven = if (mask and 131072 != 0) state.emailGiven else emailGiven,
                emailSending = if (mask and 262144 != 0) state.emailSending else emailSending,
                emailFailed = if (mask and 524288 != 0) state.emailFailed else emailFailed,
                preChatSending = if (mask and 1048576 != 0) state.preChatSending else preChatSending,
                emailTyped = if (mask and 2097152 != 0) state.emailTyped else emailTyped,
                language = if (mask and 4194304 != 0) state.language else language!!,
                rtl = if (mask and 8388608 != 0) state.rtl else rtl,
                earlier = if (mask and 16777216 != 0) state.earlier else earlier!!,
                showingEarlier = if (mask and 33554432 != 0) state.showingEarlier else showingEarlier,
                tenantText = if (mask and 67108864 != 0) state.tenantText else tenantText,
                titles = if (mask and 134217728 != 0) state.titles else titles!!,
            )
    }
}
