package app.chat2

internal suspend fun ChatSession.unreadCountCoroutine() {
        // A failed refresh is logged by exception class only and never rethrown.
        runCatching { bootstrap() }
            .onFailure { SupportLog.debug("Acme Chat: unread count not refreshed (${it.javaClass.simpleName}).") }
    }
