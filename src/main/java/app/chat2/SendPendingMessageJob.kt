package app.chat2

import kotlinx.coroutines.withContext

/** Store the message in the outbox on the IO dispatcher, then flush the
 *  outbox. */
suspend fun sendPendingMessageJob(controller: ChatController, clientId: String, conversationId: String?, text: String) {
    // The insert completes before flushing, so this flush can include the new row. The
    // arguments go to OutboxInsert's (clientId, conversationId, body) in that order. Inserts run
    // one at a time in the order of the sends, so a quick second message cannot overtake the first.
    withContext(controller.client.outboxWrites, body<Unit>(OutboxInsert(controller, clientId, conversationId, text, null)))
    controller.client.flushOutbox()
}
