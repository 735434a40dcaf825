package app.chat2

import kotlinx.coroutines.sync.withLock

private suspend fun ChatSession.identifyCoroutine() {
        // The event is emitted only after the lock is released, and only when a new visitor token
        // was saved.
        val newToken = mutex.withLock {
            runCatching {
                if (api.authToken == null) api.authToken = sessionStore.loadToken()
                // With no stored identity the whole function returns here, leaving the lock and
                // emitting nothing.
                val identity = identityStore.load() ?: return

                api.identify(identity.request).visitorToken?.also { saveToken(it) } != null
            }.onFailure { error ->
                if (error is ApiException) {
                    SupportLog.warn("Acme Chat: identify was refused (${error.code}): ${error.message}")
                }
            }.getOrDefault(false)
        }
        // Signal that a new visitor token was stored.
        if (newToken) events.tryEmit(Unit)
    }
