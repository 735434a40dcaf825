package app.chat2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Load a previous conversation, make it the current one and drop it from
 *  the "Earlier conversations" list. A failed load changes nothing. */
suspend fun openEarlierConversationJob(controller: ChatController, conversationId: String) {
    // Any failure or null summary returns here, before state, socket or list are touched.
    val detail = runCatching {
        withContext(Dispatchers.IO) {
            FetchConversationSummary(controller, conversationId).run()
        }
    }.onFailure { if (it is CancellationException) throw it }.getOrNull() ?: return
    controller.state.update {
        it.copy(
            conversationId = detail.id,
            conversationState = detail.state,
            items = ChatController.mergeMessages(emptyList(), detail.messages),
            aiAnswering = false,
            handoff = false,
            earlier = it.earlier
                .filterNot { entry -> entry.id == detail.id },
            showingEarlier = false,
        )
    }
    // subscribe is what the live channel offers for joining a conversation.
    controller.chatSocket.subscribe(detail.id)
    // Launched on controller.scope and not awaited, so this job returns before the items are
    // removed.
    controller.scope.launch { LoadEarlierConversations(controller).run() }
}
