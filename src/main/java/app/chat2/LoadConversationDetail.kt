package app.chat2

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the conversation detail after the [after] message and, while it is still the open
 * conversation, merges its messages into the state. Afterwards adopts the visitor's language.
 * LiveChannelOpenHandler launches it to catch up when the live channel (re)connects.
 */
class LoadConversationDetail internal constructor(
    private val controller: ChatController,
    private val conversationId: String,
    private val after: String?,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // A failed fetch returns before the locale switch as well.
        val detail = runCatching {
            controller.client.api.fetchConversation(conversationId, after)
        }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return

        // The locale switch below happens even if this update is skipped.
        controller.state.update { s ->
            if (s.conversationId != conversationId) s
            else {
                // Example: an optimistic row with id localKey("c1") is dropped once the server
                // sends a message with clientId "c1".
                val committedClientIds = detail.messages
                    .mapNotNull { it.clientId?.let(ChatController::localKey) }
                    .toSet()

                // Drop optimistic rows the server has already confirmed; merge everything else.
                val surviving = s.items.filterNot { it.id in committedClientIds }
                // The server's state replaces the previous conversationState.
                s.copy(
                    conversationState = detail.state,
                    items = ChatController.mergeMessages(surviving, detail.messages),
                )
            }
        }

        // Adopt the visitor's language from the conversation snapshot.
        controller.selectLocale(detail.visitorLanguage)
    }
}
