package app.chat2

/** Fetches the conversation detail without a locale. */
class FetchConversationSummary internal constructor(
    private val store: ChatController,
    private val conversationId: String,
) {
    /**
     * Locale is always null here; LoadConversationDetail passes its own locale.
     */
    suspend fun run() = store.client.fetchConversation(conversationId, locale = null)
}
