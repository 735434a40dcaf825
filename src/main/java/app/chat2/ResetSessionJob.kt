package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Update the chat's outbox rows on the IO dispatcher, then flush the
 *  outbox. */
suspend fun resetSessionJob(controller: ChatController, chatId: String?) {
    // The IO update finishes before the flush starts, so the flush sees it.
    withContext(Dispatchers.IO) { markOutboxQueued(controller, chatId) }
    controller.client.flushOutbox()
}
