package app.chat2

/** Send the typed email/phone. Best-effort: errors are swallowed. */
suspend fun submitCredentialsJob(controller: ChatController, email: String, phone: String) {
    // The result and any exception are discarded, so callers never see a failure.
    runCatching { controller.client.api.sendFeedback(email, phone) }
}
