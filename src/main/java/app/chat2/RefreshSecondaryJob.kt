package app.chat2

/** Collects the client's update flow for the lifetime of the job; never returns. */
class RefreshSecondaryJob internal constructor(private val store: ChatController) {
    suspend fun run() {
        // Passes 1 where the conversations job passes 0 to the same collector type.
        store.client.updates.collect(ControllerTask(store, 1))
    }
}
