package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadEarlierConversations(
    private val controller: ChatController,
) {
    /** Loads the conversation list and stores it as the earlier conversations, without the open one. */
    suspend fun run() {
        run {
            // This return exits run(), so a failed fetch leaves the earlier list unchanged.
            val items = runCatching { withContext(Dispatchers.IO) { FetchConversationList(controller).run() } }.getOrNull() ?: return
            // Filter inside update, so the open conversation at write time is excluded.
            controller.state.update { s -> s.copy(
                earlier = items.filter { it.id != s.conversationId },
            ) }
        }
    }
}
