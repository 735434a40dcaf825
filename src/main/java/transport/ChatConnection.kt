package transport

import app.chat2.ChatSession
import kotlinx.coroutines.sync.withLock

/** The outbox sender's hold on the session: it gets a new visitor token when the server refuses the old one. */
class ChatConnection(@JvmField val session: ChatSession) {
    suspend fun reauthorize() {
        session.mutex.withLock { session.fetchBootstrap(true) }
    }
}
