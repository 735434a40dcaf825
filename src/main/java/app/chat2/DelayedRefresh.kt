package app.chat2

import kotlinx.coroutines.delay

/** Waits three seconds, then calls [ChatController.dispose]. */
class DelayedRefresh internal constructor(
    private val store: ChatController,
) {
    suspend fun run() {
        // The delay is cancellable; cancelling within three seconds skips dispose.
        delay(3_000)
        store.dispose()
    }

}
