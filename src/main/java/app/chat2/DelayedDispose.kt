package app.chat2

import kotlinx.coroutines.delay

/** Waits three seconds, then calls [ChatController.dispose]. */
class DelayedDispose internal constructor(
    private val controller: ChatController,
) {
    suspend fun run() {
        // The delay is cancellable; cancelling within three seconds skips dispose.
        delay(3_000)
        controller.dispose()
    }

}
