package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [RemoveOutboxItemCoroutine] on the IO dispatcher: discards the outbox row of [clientId]. */
class DiscardOutboxItem internal constructor(
    private val controller: ChatController,
    private val clientId: String,
) {
    suspend fun run() {
        // Suspends the caller until the outbox removal completes on the IO dispatcher.
        // The row is found by its client id, not a conversation id.
        withContext(Dispatchers.IO, body<Unit>(RemoveOutboxItemCoroutine(controller, clientId, null)))
    }
}
