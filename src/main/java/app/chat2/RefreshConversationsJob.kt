package app.chat2

/** Collects the controller's state flow for the lifetime of the job; never returns. */
class RefreshConversationsJob internal constructor(private val store: ChatController) {
    suspend fun run() {
        // Passes 0 where the secondary job passes 1 to the same collector type.
        store.state.collect(ControllerTask(store, 0))
    }
}
