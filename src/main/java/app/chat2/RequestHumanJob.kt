package app.chat2

import app.chat.ui.LocalStrings
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update

/** Asks for a person in conversation [conversationId] (talkToHuman). */
suspend fun requestHumanJob(controller: ChatController, conversationId: String) {
    try {
        // On failure only a notice is set. The request names the conversation, not a message
        // text.
        controller.client.api.requestHuman(conversationId)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        controller.state.update { it.copy(notice = LocalStrings.translate("sendFailed")) }
    }
}
