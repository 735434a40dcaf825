package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.launch
import org.elnelio.chat.internal.PushTokenRequest

/** Registers the device's push token with the server for this visitor. */
fun ChatSession.registerPushToken(pushToken: String) = scope.launch {
    // A refused or unreachable request is logged, never thrown out of the session's scope.
    runCatching { pushTokenCoroutine(pushToken) }
        .onFailure { if (it is CancellationException) throw it }
        .onFailure { SupportLog.warn("Acme Chat: push token not registered (${it.javaClass.simpleName}): ${it.message}") }
}

private suspend fun ChatSession.pushTokenCoroutine(pushToken: String) {
        // Loads the stored token only when none is held in memory.
        if (api.authToken == null) api.authToken = sessionStore.readToken()
        // Sent with the stored token only, without ensureToken.
        val body = JsonFormat.json.encodeToString(PushTokenRequest.serializer(), PushTokenRequest(pushToken))
        withContext(Dispatchers.IO) {
            // The token may still be null here and is sent as is; an expired token is not
            // refreshed.
            api.sendRequest("/widget/push-token", api.authToken, body)
        }
    }
