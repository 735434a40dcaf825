package app.chat2

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.i18n.TranslationStore
import app.store.IdentityStore
import app.store.TextStore
import app.store.VisitorProfile
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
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
import org.elnelio.chat.internal.OutboxWorker
import org.elnelio.chat.internal.StoredIdentity
import throttle.RefreshThrottle

/** The chat SDK's state for one widget: its API client, the visitor's stores and the outbox. ElneLio.init makes it once. */
class ChatSession(@JvmField val app: Context, @JvmField val widgetKey: String, @JvmField val apiOrigin: String) {
    @JvmField val api = ChatApi(apiOrigin)
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @JvmField val mutex = Mutex()
    /** Outbox rows are written one at a time, in the order the messages were sent. */
    val outboxWrites = Dispatchers.IO.limitedParallelism(1)

    /** Emits when the visitor changed: a new token from identify, or a reset. */
    @JvmField val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val updates get() = events
    @JvmField val unreadCount = MutableStateFlow(0)

    /** The widget's settings from the last bootstrap; the chat screen takes its colours from them. */
    @JvmField val configState = MutableStateFlow<org.elnelio.chat.internal.WidgetConfig?>(null)
    @JvmField @Volatile var inForeground = false
    @JvmField val refreshThrottle = RefreshThrottle()

    private val dir = File(app.filesDir, "neo-support").apply { mkdirs() }
    @JvmField val identityStore = IdentityStore(File(dir, "identity.json"))
    @JvmField val sessionStore = TextStore(File(dir, "session"))
    @JvmField val unreadStore = VisitorProfile(File(dir, "unread"))
    /** The visitor's name and whether they had a conversation, kept with the unread state. */
    val visitorProfile get() = unreadStore
    @JvmField val translationStore = TranslationStore(File(dir, "strings"), api)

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
        configState.value = response.config
        // A stored identity not yet sent for this visitor is sent now; the visitor is then fetched again, identified.
        val stored = identityStore.read()
        if (stored != null && stored.settledFor != response.visitorId && identify(stored, response.visitorId)) return fetchBootstrap(false)
        return response
    }

    /** Sends [identity] for the visitor [key] and records it as settled for that visitor; false when it was not sent. */
    suspend fun identify(identity: StoredIdentity, key: String): Boolean = try {
        api.identify(identity.request).visitorToken?.let { saveToken(it) }
        // An identity replaced meanwhile by ElneLio.identify is left for the next visitor token.
        if (identityStore.read()?.request == identity.request) identityStore.write(StoredIdentity.copyWithSettledFor(identity, key))
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SupportLog.warn("Acme Chat: identify was not sent (${e.javaClass.simpleName}): ${e.message}")
        false
    }

    /** Sends the queued outbox rows now; those that must wait are left to the outbox worker. */
    suspend fun flushOutbox() {
        val wait = outboxSender.value.flushOutbox()
        if (wait != null) launchRefresh(wait)
    }

    /** Schedules the outbox worker under [outboxName], to run once the network is up and [delayMs] has passed. */
    @JvmOverloads
    fun launchRefresh(delayMs: Long = 0L, policy: ExistingWorkPolicy = ExistingWorkPolicy.REPLACE) {
        val request = OneTimeWorkRequest.Builder(OutboxWorker::class.java)
            .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
            .setInitialDelay(delayMs, TimeUnit.MILLISECONDS)
            .build()
        WorkManager.getInstance(app).enqueueUniqueWork(outboxName, policy, request)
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
