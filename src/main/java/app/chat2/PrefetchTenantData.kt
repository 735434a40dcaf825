package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs [RemoveOutboxItemCoroutine] on the IO dispatcher. */
class PrefetchTenantData internal constructor(
    private val store: ChatController,
    private val conversationId: String,
) {
    suspend fun run() {
        // Suspends the caller until the outbox removal completes on the IO dispatcher.
        withContext(Dispatchers.IO) { RemoveOutboxItemCoroutine(store, conversationId).run() }
    }
}
