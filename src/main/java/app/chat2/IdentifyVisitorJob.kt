/*
 * Identifies the visitor by email, saves any visitor token that comes back, and records the
 * outcome in the chat state; a failure marks the email as failed.
 */
package app.chat2

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import org.elnelio.chat.internal.IdentifyRequest

suspend fun identifyVisitorJob(controller: ChatController, email: String) {
    try {
        val response = controller.client.api.identify(IdentifyRequest(null, null, null, email, null))
        val tokenToPersist = response.visitorToken
        if (tokenToPersist != null) {
            controller.client.saveToken(tokenToPersist)
        }
        // The email goes to emailGiven, which shows the thanks; seed would put it into the
        // composer.
        controller.state.update { s ->
            (s.copy(visitor = response.visitor, emailGiven = email, emailSending = false, emailTyped = true))
        }
    } catch (e: CancellationException) {
        // Cancellation propagates instead of being shown as a failed email.
        throw e
    } catch (e: Exception) {
        // Both the success path and this path reset emailSending.
        controller.state.update { it.copy(emailSending = false, emailFailed = true) }
    }
}
