package app.chat2

import kotlinx.coroutines.CoroutineScope

/**
 * Flushes the session's queued sends when invoked.
 */
class ChatStartLambda(
    private val chat: ChatSession,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        chat.sendQueue.flush()
    }
}
