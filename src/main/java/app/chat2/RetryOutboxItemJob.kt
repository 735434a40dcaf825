package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Queue the failed outbox row of [clientId] again on the IO dispatcher, then flush the
 *  outbox. The row is found by its client id, not a chat id. */
suspend fun retryOutboxItemJob(controller: ChatController, clientId: String) {
    // The IO update finishes before the flush starts, so the flush sees it.
    withContext(Dispatchers.IO, body<Unit>(MarkOutboxQueuedCoroutine(controller, clientId, null)))
    controller.client.flushOutbox()
}
