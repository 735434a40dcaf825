package app.chat2

/** Collects the controller's state flow for the lifetime of the job; never returns. */
class SyncSettingsJob internal constructor(private val controller: ChatController) {
    suspend fun run() {
        // Passes 0 where ReloadOnVisitorChangeJob passes 1 to the same collector type.
        controller.state.collect(ControllerTask(controller, 0))
    }
}
