package app.chat2

import android.content.Context
import app.store.IdentityStore
import app.store.TextStore
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.elnelio.chat.internal.AppClaim
import org.elnelio.chat.internal.BootstrapRequest
import org.elnelio.chat.internal.BootstrapResponse
import throttle.RefreshThrottle

/** The chat SDK's state for one widget: its API client, the visitor's stores and the outbox. ElneLio.init makes it once. */
class ChatSession(@JvmField val app: Context, @JvmField val widgetKey: String, @JvmField val apiOrigin: String) {
    @JvmField val api = ChatApi(apiOrigin)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val mutex = Mutex()

    /** Emits when the visitor changed: a new token from identify, or a reset. */
    @JvmField val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updates get() = events
    @JvmField val unreadCount = MutableStateFlow(0)
    @JvmField @Volatile var inForeground = false
    @JvmField val refreshThrottle = RefreshThrottle()

    private val dir = File(app.filesDir, "neo-support").apply { mkdirs() }
    @JvmField val identityStore = IdentityStore(File(dir, "identity.json"))
    @JvmField val sessionStore = TextStore(File(dir, "session"))
    @JvmField val unreadStore = TextStore(File(dir, "unread"))

    val appIdentity by lazy { ServiceFactory(this, 0).invoke() as AppIdentity }
    val outboxDatabase by lazy { ServiceFactory(this, 2).invoke() as OutboxDatabase }
    @JvmField internal val outboxSender = lazy { ServiceFactory(this, 3).invoke() as OutboxSender }

    /** The WorkManager unique name of this widget's outbox work. */
    val outboxName get() = "neo-support-outbox-$widgetKey"

    fun saveToken(token: String) {
        api.authToken = token
        sessionStore.write(token)
    }

    /** Starts or resumes the visitor's session with the server; one at a time. */
    suspend fun bootstrap(): BootstrapResponse = mutex.withLock { fetchBootstrap(false) }

    /** A fresh bootstrap drops the held token first, so the server starts a new visitor. */
    suspend fun fetchBootstrap(fresh: Boolean): BootstrapResponse {
        if (fresh) api.authToken = null else if (api.authToken == null) api.authToken = sessionStore.readToken()
        val identity = appIdentity
        val claim = AppClaim(identity.packageName, identity.certSha256, identity.versionName)
        val response = api.bootstrap(BootstrapRequest(widgetKey, claim, Locale.getDefault().toLanguageTag()))
        saveToken(response.visitorToken)
        return response
    }

    /** Runs block with a visitor token, bootstrapping first when there is none. */
    suspend fun <T> ensureToken(block: suspend () -> T): T {
        if (api.authToken == null) api.authToken = sessionStore.readToken()
        if (api.authToken == null) bootstrap()
        return block()
    }

    /** Once the app comes to the foreground, the unread count is synced with the server. */
    fun maybeSyncUnread() {
        if (!refreshThrottle.foreground || refreshThrottle.throttled || sessionStore.readToken() == null) return
        refreshThrottle.throttled = true
        scope.launch { unreadCountCoroutine() }
    }
}
