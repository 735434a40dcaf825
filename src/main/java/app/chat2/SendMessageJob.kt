package app.chat2

import app.chat.ui.LocalStrings
import kotlinx.coroutines.flow.update

suspend fun sendMessageJob(controller: ChatController, text: String) {
    try {
        // On failure only a notice is set. The text is not queued or retried here.
        controller.client.api.requestHuman(text)
    } catch (e: Exception) {
        controller.state.update { it.copy(notice = LocalStrings.translate("sendFailed")) }
    }
}
