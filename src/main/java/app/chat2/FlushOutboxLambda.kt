package app.chat2

import kotlinx.coroutines.CoroutineScope

/**
 * Flushes the session's queued sends when invoked: FlushOutbox hands them to the outbox worker
 * when rows are queued.
 */
class FlushOutboxLambda(
    private val chat: ChatSession,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        body<Unit>(FlushOutbox(chat, null))(scope)
    }
}
