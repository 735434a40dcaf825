package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Store the message in the outbox on the IO dispatcher, then flush the
 *  outbox. */
suspend fun sendPendingMessageJob(controller: ChatController, chatId: String?, name: String?, text: String) {
    // The insert completes before flushing, so this flush can include the new row.
    withContext(Dispatchers.IO) { outboxInsert(controller, chatId, name, text) }
    controller.client.flushOutbox()
}
