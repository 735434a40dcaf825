package app.chat2

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import app.chat.ui.LocalStrings
import app.chat.ui.PreChatSubmitter
import app.i18n.TranslationStore
import app.realtime.ChatService
import java.io.File
import java.util.Locale
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.elnelio.chat.internal.CitationView
import org.elnelio.chat.internal.MessageView

/**
 * Orchestrates the chat: conversation bootstrap, realtime updates via [ChatService] and the
 * [ChatState] exposed to the UI.
 */
class ChatController(@JvmField val client: ChatSession, @JvmField val scope: CoroutineScope) {

    /** When set, [startChat] connects [chatSocket] with the bootstrap token. */
    @JvmField var notifyOnMessage: Boolean = false

    @JvmField var refreshJob: Job? = null

    @JvmField var sessionRegistered: Boolean = false

    @JvmField var startupJob: Job? = null

    /** Language requested explicitly; takes precedence over the device locales. */
    var selectedLanguage: String? = null

    @JvmField val state = MutableStateFlow(ChatState())

    @JvmField val chatSocket = ChatService().also {
        it.apiOrigin = client.apiOrigin
        it.controller = this
    }
    @JvmField val startTimeMillis: Long = System.currentTimeMillis()

    private var searchJob: Job? = null

    /** ChatViewModel calls this once: the chat starts, and the state, visitor and outbox events are followed. */
    fun start() {
        startupJob = scope.launch { initChatJob(this@ChatController) }
        scope.launch { SyncSettingsJob(this@ChatController).run() }
        scope.launch { ReloadOnVisitorChangeJob(this@ChatController).run() }
        scope.launch { client.outboxSender.value.outboxEvents.collect(OutboxEventHandler(this@ChatController)) }
        scope.launch { chatSocket.listen() }
    }

    /** The English catalog under every language (ControllerAction kind 0). */
    private val translationCache: Map<String, String> by lazy { @Suppress("UNCHECKED_CAST") (ControllerAction(this, 0).invoke() as Map<String, String>) }
    private val sentMessageKeys = LinkedHashSet<String>()

    suspend fun startChat() {
        val identity = client.appIdentity
        try {
            val response = client.bootstrap()
            val conversation = response.conversation
            // The send queue is read on the IO dispatcher.
            val pending = withContext(Dispatchers.IO, body<List<OutboxRow>>(StateSnapshotCoroutine(this, null)))
            state.update { current ->
                val messages = conversation?.messages ?: emptyList()
                // Internal messages are dropped. Queued local sends are appended after the server
                // history and never merged with it.
                val items = mergeMessages(messages.filterNot { it.isInternal }.map { toChatItem(it) }, emptyList())
                current.copy(
                    phase = SentState,
                    config = response.config,
                    visitor = response.visitor,
                    conversationId = conversation?.id,
                    conversationState = conversation?.state ?: "OPEN",
                    items = items + pending.map { visitorMessage(it) },
                )
            }
            // The socket connects only when notifyOnMessage is set, but the conversation is
            // subscribed either way.
            if (notifyOnMessage) chatSocket.connect(response.visitorToken)
            conversation?.id?.let { chatSocket.subscribe(it) }
            // The visitor's other conversations, so the screen can offer them under "Earlier conversations".
            scope.launch { LoadEarlierConversations(this@ChatController).run() }
            selectLocale(conversation?.visitorLanguage)
            // Launched separately so startChat returns without waiting for queued sends to go out.
            scope.launch(block = FlushOutboxLambda(client))
        } catch (e: ApiException) {
            val code = e.code
            if (code == "app_not_allowed") {
                val sha256 = identity.certSha256
                SupportLog.warn(
                    "Acme Chat: this app is not registered for the widget. In Settings \u2192 Widget \u2192 Apps, add package " +
                        identity.packageName + " with SHA-256 " + (if (sha256.isEmpty()) "(unreadable)" else sha256)
                )
                state.update { it.copy(phase = FailedSend(LocalStrings.translate("appNotSetUp"), true)) }
            } else {
                SupportLog.warn("Acme Chat: the chat could not start ($code).")
                state.update { it.copy(phase = FailedSend(e.message, false)) }
            }
        } catch (e: CancellationException) {
            // A cancelled start is not a failure to reach the server.
            throw e
        } catch (e: Exception) {
            SupportLog.warn("Acme Chat: the chat could not start (${e.javaClass.simpleName}).")
            state.update { it.copy(phase = FailedSend(LocalStrings.translate("cannotReach"), false)) }
        }
    }

    fun dispose() {
        refreshJob?.cancel()
        // The flag is cleared first so a second dispose does not unwatch the conversation again.
        if (sessionRegistered) {
            sessionRegistered = false
            state.value.conversationId?.let { chatSocket.setWatching(it, false) }
        }
    }

    /**
     * Picks the UI language from the requested or device locales and applies its catalog,
     * fetching translations when needed.
     */
    fun selectLocale(requested: String?) {
        if (requested != null) selectedLanguage = requested
        val config = state.value.config
        val fallback = config.tenantLanguage
        val target = if (config.localizeUi) {
            // Priority is the explicit language, then app locales (API 33+), then the device
            // default list.
            val requestedLocales = selectedLanguage?.let { listOf(it) } ?: run {
                val appLocales = if (Build.VERSION.SDK_INT >= 33) {
                    runCatching {
                        client.app.getSystemService(LocaleManager::class.java)?.applicationLocales
                    }.getOrNull()
                } else {
                    null
                }
                val locales = appLocales?.takeIf { !it.isEmpty() } ?: LocaleList.getDefault()
                (0 until locales.size()).map { locales.get(it).toLanguageTag() }
            }
            val supported = config.uiLanguages.toSet()
            // The first requested locale that normalizes to a supported UI language wins,
            // otherwise the tenant language.
            requestedLocales.map { LanguageTags.normalizeLanguage(it) }.firstOrNull { it in supported }
                ?: LanguageTags.normalizeLanguage(fallback)
        } else {
            LanguageTags.normalizeLanguage(fallback)
        }
        // Reloads when the language changed or nothing has been loaded yet.
        if (target != LocalStrings.getLocaleTag() || state.value.language != target || !catalogApplied) {
            catalogApplied = true
            val store = client.translationStore
            // A missing or unreadable catalog file yields null, so an empty map is applied and a
            // download is tried.
            val translations = store.cached(target) ?: runCatching {
                File(store.directory, "$target-1.1.0.json").takeIf { it.exists() }
                    ?.let { TranslationStore.parse(it.readText()) }
            }.getOrNull()
            applyTranslations(target, translations ?: emptyMap())
            // Clears texts translated for the previous language before any refetch.
            state.update { it.copy(tenantText = null) }
            // Widget texts are fetched only when the UI language differs from the tenant language
            // and there is a welcome or offline message.
            if (config.localizeUi && target != LanguageTags.normalizeLanguage(fallback)) {
                if (config.greeting.isNotBlank() || !config.awayMessage.isNullOrBlank()) {
                    scope.launch {
                        UpdateTenantText(this@ChatController, target).run()
                    }
                }
            }
            // English is never downloaded; an empty map is kept for it.
            if (translations == null && target != "en") {
                scope.launch {
                    LoadTranslations(this@ChatController, target).run()
                }
            }
        }
    }

    /** Set once a catalog was applied, so the first selectLocale always loads one. */
    private var catalogApplied = false

    fun applyTranslations(target: String, translations: Map<String, String>) {
        LocalStrings.setLanguage(translationCache, target, translations)
        state.update {
            val direction = TextUtils.getLayoutDirectionFromLocale(
                Locale.forLanguageTag(if (target == "zh-hans") "zh-Hans" else target)
            )
            it.copy(language = target, rtl = direction == View.LAYOUT_DIRECTION_RTL)
        }
        reportCitations()
    }

    /** Requests translations for cited articles in other languages, once per language and article. */
    fun reportCitations() {
        val state = state.value
        val target = state.language
        if (state.config.localizeUi) {
            val articleIds = state.items.flatMap { it.citations.filterIsInstance<CitationView>() }
                .filter { LanguageTags.normalizeLanguage(it.locale ?: target) != target }
                .map { it.articleId }
                .distinct()
                .filter { sentMessageKeys.add("$target:$it") }
            if (articleIds.isNotEmpty()) {
                scope.launch { mergeArticleTitles(ArrayList(articleIds), target) }
            }
        }
    }

    fun setSenderTyping(side: String, isTyping: Boolean) {
        if (side == "agent") {
            state.update {
                it.copy(agentTyping = isTyping)
            }
        }
    }

    fun openArticle(id: String) {
        state.update {
            // The id is shown immediately, and the article is filled in when the fetch completes.
            it.copy(reading = ReadingState(id))
        }
        // LoadWidgetArticle keeps the article only while it is still the open one, and shows an
        // error when the fetch fails.
        scope.launch { LoadWidgetArticle(this@ChatController, id).run() }
    }

    /** Shows (true) or hides the list of earlier conversations; showing it loads the list. */
    fun setDisplayed(shown: Boolean) {
        state.update {
            it.copy(showingEarlier = shown)
        }
        if (shown) scope.launch { LoadEarlierConversations(this@ChatController).run() }
    }

    fun reloadConversation() {
        // The phase is switched to Starting before the relaunch.
        state.update { it.copy(phase = SendingState) }
        startupJob?.cancel()
        startupJob = scope.launch { initChatJob(this@ChatController) }
    }

    /** Stores the visitor's name and conversation flag once the chat is ready and clears the unread count. */
    fun syncWidgetSettings(next: ChatState) {
        // Callers run it only while the chat screen shows, and it acts only once the chat is Ready.
        if (next.phase != SentState) return
        val names = listOfNotNull(next.visitor.displayName)
        val hasConversation = next.conversationId != null
        val profile = client.visitorProfile
        val storedName = profile.names().getOrNull(0)?.trim()?.takeIf { it.isNotEmpty() }
        val wasRegistered = profile.hasConversation()
        // A stored name always wins; otherwise the last non-empty item name is used. For example,
        // names ["", "Ann"] with no stored name give "Ann", while a stored "Bo" gives "Bo".
        val name = listOfNotNull(names.filter { it.isNotEmpty() }.lastOrNull(), storedName).lastOrNull()
        // Once saved as true, registration is never reset here.
        val registered = hasConversation || wasRegistered
        if (name != storedName || registered != wasRegistered) {
            profile.save(name, registered)
        }
        // The open conversation is watched while the screen shows it; dispose unwatches it.
        if (!sessionRegistered && next.conversationId != null) {
            sessionRegistered = true
            chatSocket.setWatching(next.conversationId, true)
        }
        // Reset on every Ready emission.
        client.unreadCount.value = 0
    }

    /** The message shows at once as pending, and the outbox sends it. */
    fun send(text: String) {
        val body = text.trim()
        if (body.isEmpty()) return
        val clientId = UUID.randomUUID().toString()
        val row = OutboxRow(0, clientId, state.value.conversationId, body, null, 0, 0, "queued", null, 0)
        state.update { it.copy(items = it.items + visitorMessage(row), seed = null) }
        scope.launch { sendPendingMessageJob(this@ChatController, clientId, row.conversationId, body) }
    }

    /** A failed message is queued again and sent. */
    fun retry(clientId: String) {
        state.update { s -> s.copy(items = s.items.map { if (it.clientId == clientId && it.failed) ThreadItem.copy(it, true, false, null, 256) else it }) }
        scope.launch { retryOutboxItemJob(this@ChatController, clientId) }
    }

    /** A failed message is deleted from the outbox and the thread. */
    fun discard(clientId: String) {
        state.update { s -> s.copy(items = s.items.filterNot { it.id == localKey(clientId) }) }
        scope.launch { DiscardOutboxItem(this@ChatController, clientId).run() }
    }

    fun search(query: String) {
        searchJob?.cancel()
        searchJob = scope.launch { delayedSearchJob(this@ChatController, query) }
    }

    fun closeArticle() = state.update { it.copy(reading = null) }

    /** Closes the article and puts a question about it into the composer. */
    fun askAboutArticle() = state.update {
        val article = it.reading?.article ?: return@update it
        it.copy(reading = null, seed = Pair("About \u201c${article.title}\u201d: ", System.nanoTime()))
    }

    fun openEarlier(conversationId: String) {
        scope.launch { openEarlierConversationJob(this@ChatController, conversationId) }
    }

    fun talkToHuman() {
        val conversationId = state.value.conversationId ?: return
        state.update { it.copy(handoffByButton = true) }
        scope.launch { requestHumanJob(this@ChatController, conversationId) }
    }

    /** Shows the verdict on the message at once and sends it (HELPFUL or NOT_HELPFUL). */
    fun rate(messageId: String, verdict: String) {
        state.update { s -> s.copy(items = s.items.map { if (it.id == messageId) ThreadItem.copy(it, false, false, verdict, 96) else it }) }
        scope.launch { sendFeedbackJob(this@ChatController, messageId, verdict) }
    }

    fun submitEmail(email: String) {
        state.update { it.copy(emailSending = true, emailFailed = false) }
        scope.launch { identifyVisitorJob(this@ChatController, email.trim()) }
    }

    /** Its body is the screen's PreChatSubmitter: the answers are checked, then SubmitPreChatFormJob sends them. */
    fun submitPreChat(name: String, email: String, phone: String) {
        PreChatSubmitter(3, this, ChatController::class.java, "submitPreChat", "submitPreChat(Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V", 0, 0)
            .invoke(name, email, phone)
    }

    fun skipPreChat() = state.update { it.copy(preChatSkipped = true) }

    /** Typing before a conversation exists searches the help articles. */
    fun onComposerChanged(text: String) {
        val current = state.value
        if (current.config.articleSearch && current.conversationId == null) search(text)
    }

    /** The outbox results reach the state through OutboxEventHandler. */
    suspend fun onOutbox(event: OutboxResult) {
        OutboxEventHandler(this).emit(event)
    }

    companion object {
        @JvmStatic
        fun localKey(value: String) = "local:$value"

        /** Merges [updates] into [existing] by id; pending and failed items go last. */
        @JvmStatic
        fun mergeMessages(existing: List<ThreadItem>, updates: List<MessageView>): List<ThreadItem> {
            val byId = LinkedHashMap<String, ThreadItem>()
            for (item in existing) {
                byId[item.id] = item
            }
            for (view in updates.filterNot { it.isInternal }) {
                byId[view.id] = toChatItem(view)
            }
            // Pending and failed items keep their relative order but always come after settled
            // ones. The map keeps an id at its first insertion position, so an updated message
            // stays where it was.
            val (local, settled) = byId.values.partition { it.pending || it.failed }
            return settled + local
        }

        /**
         * Any status other than "failed" counts as pending. The "local:" prefix keeps these ids
         * apart from server ids.
         */
        fun visitorMessage(row: OutboxRow): ThreadItem =
            ThreadItem(
                localKey(row.clientId),
                "VISITOR",
                row.body,
                null, emptyList<Any>(),
                row.state != "failed",
                row.state == "failed",
                null, null, false,
                row.clientId,
                "",
            )

        fun toChatItem(message: MessageView): ThreadItem {
            // Prefer the agent's display name, then their name
            val agent = message.author
            // Empty strings count as absent, so an empty display name falls through to the name.
            val authorName = agent?.displayName?.takeIf { it.isNotEmpty() } ?: agent?.name?.takeIf { it.isNotEmpty() }
            return ThreadItem(
                message.id,
                message.authorType,
                message.body,
                authorName,
                message.citations,
                false, false,
                message.translatedBody,
                message.aiFeedback,
                message.isNotice,
                message.clientId,
                message.createdAt,
            )
        }
    }
}

/** A coroutine body written as a Java SuspendLambda, typed as the block that withContext and launch take. */
@Suppress("UNCHECKED_CAST")
internal fun <T> body(lambda: Function2<*, *, *>) = lambda as suspend CoroutineScope.() -> T
