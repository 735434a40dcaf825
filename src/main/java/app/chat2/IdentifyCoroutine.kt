package app.chat2

import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** ElneLio.identify launches this: it sends the stored identity with the visitor token. */
class IdentifyCoroutine(private val session: ChatSession, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.identifyCoroutine()
}

internal suspend fun ChatSession.identifyCoroutine() {
        // The event is emitted only after the lock is released, and only when a new visitor token
        // was saved.
        val newToken = mutex.withLock {
            runCatching {
                if (api.authToken == null) api.authToken = sessionStore.readToken()
                // With no stored identity the whole function returns here, leaving the lock and
                // emitting nothing.
                val identity = identityStore.read() ?: return

                api.identify(identity.request).visitorToken?.also { saveToken(it) } != null
            }.onFailure { error ->
                if (error is CancellationException) throw error
                if (error is ApiException) {
                    SupportLog.warn("Acme Chat: identify was refused (${error.code}): ${error.message}")
                } else {
                    SupportLog.warn("Acme Chat: identify failed (${error.javaClass.simpleName}): ${error.message}")
                }
            }.getOrDefault(false)
        }
        // Signal that a new visitor token was stored.
        if (newToken) events.tryEmit(Unit)
    }
