package app.chat2

import org.elnelio.chat.internal.ConversationListItem

/** Fetches the conversation list from the client. */
class FetchConversationList internal constructor(
    private val store: ChatController,
) {
    /**
     * Runs on the caller's dispatcher; RemoveConversationItems wraps it in Dispatchers.IO.
     */
    suspend fun run(): List<ConversationListItem> = store.client.api.fetchConversations()
}
