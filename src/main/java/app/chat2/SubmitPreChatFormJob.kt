/*
 * Submits the pre-chat form and records the outcome in the controller's state. Only trimmed,
 * non-empty inputs whose field is enabled in the config are sent, along with the time since the
 * controller started. Success stores the visitor and any token. Failures fill preChatErrors, and
 * every path except cancellation clears preChatSending.
 */
package app.chat2

import app.chat.ui.LocalStrings
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import org.elnelio.chat.internal.PreChatConfig
import org.elnelio.chat.internal.PreChatRequest

/** The screen's PreChatSubmitter launches this on the controller's scope. */
class SubmitPreChatFormJob(
    private val controller: ChatController,
    private val name: String,
    private val email: String,
    private val phone: String,
    private val config: PreChatConfig,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = submitPreChatFormJob(controller, name, email, phone, config)
}

suspend fun submitPreChatFormJob(
    controller: ChatController,
    nameInput: String,
    emailInput: String,
    phoneInput: String,
    config: PreChatConfig,
) {
    try {
        val api = controller.client.api
        // Example: "  Ann " becomes "Ann"; blank input or a field missing from config.fields gives
        // null.
        val name = nameInput.trim().ifEmpty { null }
            .takeIf { it != null && "name" in config.fields }
        val email = emailInput.trim().ifEmpty { null }
            .takeIf { it != null && "email" in config.fields }
        val phone = phoneInput.trim().ifEmpty { null }
            .takeIf { it != null && "phone" in config.fields }
        val elapsed = System.currentTimeMillis() - controller.startTimeMillis
        val response = api.preChat(
            PreChatRequest(name, email, phone, elapsed),
        )
        if (response.visitorToken != null) {
            controller.client.saveToken(response.visitorToken!!)
        }
        // emailTyped becomes true once a non-blank email was entered and is never cleared here.
        controller.state.update { s ->
            (s.copy(
                visitor = response.visitor,
                preChatErrors = emptyMap(),
                preChatSending = false,
                emailTyped = s.emailTyped || emailInput.isNotBlank(),
            ))
        }
    } catch (e: ApiException) {
        // Field errors from the exception are used as given; with none, its message is shown under
        // the "form" key.
        val errors = e.details.ifEmpty {
            mapOf("form" to e.message)
        }
        controller.state.update { it.copy(preChatErrors = errors, preChatSending = false) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Repeats the copy until compareAndSet succeeds, so no concurrent state change is
        // overwritten.
        var copy: ChatState?
        do {
            val current = controller.state.value
            val error = LocalStrings.translate("sendFailed")
            copy = current.copy(preChatErrors = mapOf("form" to error), preChatSending = false)
        } while (!controller.state.compareAndSet(current, copy))
    }
}
