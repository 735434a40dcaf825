package app.chat2

import org.elnelio.chat.internal.ConversationListItem

/** Fetches the conversation list from the client. */
class FetchConversationList internal constructor(
    private val controller: ChatController,
) {
    /**
     * Runs on the caller's dispatcher; LoadEarlierConversations wraps it in Dispatchers.IO.
     */
    suspend fun run(): List<ConversationListItem> = controller.client.api.fetchConversations()
}
