package app.chat2

/** Fetches the conversation detail without a cursor. */
class FetchConversationSummary internal constructor(
    private val controller: ChatController,
    private val conversationId: String,
) {
    /**
     * The after-cursor is always null here, so all messages come; LoadConversationDetail passes
     * its own cursor.
     */
    suspend fun run() = controller.client.api.fetchConversation(conversationId, after = null)
}
