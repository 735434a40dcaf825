package app.chat2

/** Send the visitor's verdict on an AI answer (rate). Best-effort: errors are swallowed. */
suspend fun sendFeedbackJob(controller: ChatController, messageId: String, feedback: String) {
    // The result and any exception are discarded, so callers never see a failure.
    runCatching { controller.client.api.sendFeedback(messageId, feedback) }
}
