package app.chat2

import org.elnelio.chat.internal.ConversationListItem

/**
 * Immutable snapshot of the chat screen. Jobs replace it with copy inside update or compareAndSet,
 * so a change made concurrently is retried rather than lost.
 */
data class ChatState(
    val phase: Phase?,
    val config: WidgetConfig?,
    val visitor: VisitorView?,
    val conversationId: String?,
    val conversationState: String?,
    val items: List<ChatItem>?,
    val agentTyping: Boolean,
    val aiAnswering: Boolean,
    val handoff: Boolean,
    val handoffByButton: Boolean,
    val preChatErrors: Map<String, String?>?,
    val notice: String?,
    val searchResults: List<ArticleTitle>?,
    val reading: Article?,
    val error: ApiException?,
    val seed: String?,
    val emailSending: Boolean,
    val emailFailed: Boolean,
    val preChatSending: Boolean,
    val emailTyped: Boolean,
    val language: String?,
    val rtl: Boolean,
    val earlier: List<ConversationListItem>,
    val showingEarlier: Boolean,
)
