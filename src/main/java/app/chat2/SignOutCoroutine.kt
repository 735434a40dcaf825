package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** ElneLio.reset launches this with the token it cleared. */
class SignOutCoroutine(private val session: ChatSession, private val token: String, completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = session.signOutCoroutine(token)
}

internal suspend fun ChatSession.signOutCoroutine(sessionToken: String) {
        runCatching {
            // Any failure is only logged, so sign-out never throws to the caller.
            withContext(Dispatchers.IO) { api.sendRequest("/widget/sign-out", sessionToken, "{}") }
        }.onFailure {
            SupportLog.debug("Acme Chat: sign-out could not reach the server; the session lapses on its own.")
        }
    }
