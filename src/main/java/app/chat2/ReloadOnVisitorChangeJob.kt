package app.chat2

/** Collects the client's update flow for the lifetime of the job; never returns. */
class ReloadOnVisitorChangeJob internal constructor(private val controller: ChatController) {
    suspend fun run() {
        // Passes 1 where SyncSettingsJob passes 0 to the same collector type.
        controller.client.updates.collect(ControllerTask(controller, 1))
    }
}
