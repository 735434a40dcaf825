package app.chat2

import android.app.LocaleManager
import android.os.Build
import android.os.LocaleList
import android.text.TextUtils
import android.view.View
import app.chat.ui.LocalStrings
import app.i18n.TranslationStore
import app.realtime.ChatService
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.elnelio.chat.internal.MessageView

/**
 * Orchestrates the chat: conversation bootstrap, realtime updates via [ChatService] and the
 * [ChatState] exposed to the UI.
 */
class ChatController(private val client: ChatSession, private val scope: CoroutineScope) {

    /** When set, [startChat] connects [chatSocket] with the bootstrap token. */
    var notifyOnMessage: Boolean = false

    var refreshJob: Job? = null

    var sessionRegistered: Boolean = false

    var startupJob: Job? = null

    /** Language requested explicitly; takes precedence over the device locales. */
    var selectedLanguage: String? = null

    private val _state = MutableStateFlow(ChatState())
    val state: StateFlow<ChatState> = _state.asStateFlow()

    val chatSocket = ChatService().also {
        it.apiOrigin = client.apiOrigin
        it.listener = this
    }
    private val startTimeMillis: Long = System.currentTimeMillis()

    init {
        scope.launch { startChat() }
        scope.launch { _state.collect { syncWidgetSettings(it) } }
        scope.launch { chatSocket.listen() }
    }

    private val translationCache: MutableMap<String, Map<String, String>> by lazy { mutableMapOf() }
    private val sentMessageKeys = LinkedHashSet<String>()

    suspend fun startChat() {
        val identity = client.appIdentity
        try {
            val response = client.bootstrap()
            val conversation = response.conversation
            // The send queue is read on the IO dispatcher.
            val pending = withContext(Dispatchers.IO) { client.sendQueue.pending() }
            _state.update { current ->
                val messages = conversation?.messages ?: emptyList()
                // Internal messages are dropped. Queued local sends are appended after the server
                // history and never merged with it.
                val items = mergeMessages(messages.filterNot { it.isInternal }.map { toChatItem(it) }, emptyList())
                current.copy(
                    phase = UiPhase.Ready,
                    config = response.config,
                    visitor = response.visitor,
                    conversationId = conversation?.id,
                    status = conversation?.status ?: "OPEN",
                    items = items + pending.map { visitorMessage(it) },
                )
            }
            // The socket connects only when notifyOnMessage is set, but the conversation is
            // subscribed either way.
            if (notifyOnMessage) chatSocket.connect(response.token)
            conversation?.id?.let { chatSocket.subscribe(it) }
            selectLocale(conversation?.visitorLanguage)
            // Launched separately so startChat returns without waiting for queued sends to go out.
            scope.launch { client.sendQueue.flush() }
        } catch (e: ChatApiException) {
            val code = e.code
            if (code == "app_not_allowed") {
                val sha256 = identity.sha256
                ChatLog.warn(
                    "Acme Chat: this app is not registered for the widget. In Settings \u2192 Widget \u2192 Apps, add package " +
                        identity.packageName + " with SHA-256 " + (if (sha256.isEmpty()) "(unreadable)" else sha256)
                )
                _state.update { it.copy(phase = UiPhase.Failed(LocalStrings.get("appNotSetUp"), true)) }
            } else {
                ChatLog.warn("Acme Chat: the chat could not start ($code).")
                _state.update { it.copy(phase = UiPhase.Failed(e.userMessage, false)) }
            }
        } catch (e: Exception) {
            ChatLog.warn("Acme Chat: the chat could not start (${e.javaClass.simpleName}).")
            _state.update { it.copy(phase = UiPhase.Failed(LocalStrings.get("cannotReach"), false)) }
        }
    }

    fun dispose() {
        refreshJob?.cancel()
        // The flag is cleared first so a second dispose does not unwatch the conversation again.
        if (sessionRegistered) {
            sessionRegistered = false
            _state.value.conversationId?.let { chatSocket.setWatching(it, false) }
        }
    }

    /**
     * Picks the UI language from the requested or device locales and applies its catalog,
     * fetching translations when needed.
     */
    fun selectLocale(requested: String?) {
        if (requested != null) selectedLanguage = requested
        val config = _state.value.config
        val fallback = config.tenantLanguage
        val target = if (config.localizeUi) {
            // Priority is the explicit language, then app locales (API 33+), then the device
            // default list.
            val requestedLocales = selectedLanguage?.let { listOf(it) } ?: run {
                val appLocales = if (Build.VERSION.SDK_INT >= 33) {
                    runCatching {
                        client.context.getSystemService(LocaleManager::class.java)?.applicationLocales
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
        if (target != LocalStrings.currentLanguage() || _state.value.language != target || translationCache.isEmpty()) {
            val store = client.translationStore
            // A missing or unreadable catalog file yields null, so an empty map is applied and a
            // download is tried.
            val translations = store.cached(target) ?: runCatching {
                File(store.directory, "$target-1.1.0.json").takeIf { it.exists() }
                    ?.let { TranslationStore.parse(it.readText()) }
            }.getOrNull()
            applyTranslations(target, translations ?: emptyMap())
            // Clears texts translated for the previous language before any refetch.
            _state.update { it.copy(translatedTexts = null) }
            // Widget texts are fetched only when the UI language differs from the tenant language
            // and there is a welcome or offline message.
            if (config.localizeUi && target != LanguageTags.normalizeLanguage(fallback)) {
                if (config.welcomeMessage.isNotBlank() || !config.offlineMessage.isNullOrBlank()) {
                    scope.launch {
                        val texts = client.translateWidgetTexts(target)
                        _state.update { it.copy(translatedTexts = texts) }
                    }
                }
            }
            // English is never downloaded; an empty map is kept for it.
            if (translations == null && target != "en") {
                scope.launch {
                    client.translationStore.download(target)?.let { applyTranslations(target, it) }
                }
            }
        }
    }

    fun applyTranslations(target: String, translations: Map<String, String>) {
        LocalStrings.setLanguage(translationCache, target, translations)
        _state.update {
            val direction = TextUtils.getLayoutDirectionFromLocale(
                Locale.forLanguageTag(if (target == "zh-hans") "zh-Hans" else target)
            )
            it.copy(language = target, rightToLeft = direction == View.LAYOUT_DIRECTION_RTL)
        }
        reportCitations()
    }

    /** Requests translations for cited articles in other languages, once per language and article. */
    fun reportCitations() {
        val state = _state.value
        val target = state.language
        if (state.config.localizeUi) {
            val articleIds = state.items.flatMap { it.citations }
                .filter { LanguageTags.normalizeLanguage(it.locale ?: target) != target }
                .map { it.articleId }
                .distinct()
                .filter { sentMessageKeys.add("$target:$it") }
            if (articleIds.isNotEmpty()) {
                scope.launch { client.translateArticles(articleIds, target) }
            }
        }
    }

    fun setSenderTyping(messageKey: String, isTyping: Boolean) {
        if (messageKey == "agent") {
            _state.update {
                it.copy(agentTyping = isTyping)
            }
        }
    }

    fun setActiveId(id: String) {
        _state.update {
            // The id is shown immediately, and the article is filled in when the fetch completes.
            it.copy(reading = ReadingState(id))
        }
        scope.launch {
            val article = client.fetchArticle(id)
            _state.update { it.copy(reading = ReadingState(id, article = article)) }
        }
    }

    fun setDisplayed(s: Boolean) {
        _state.update {
            it.copy(preChatSkipped = s)
        }
    }

    fun retry() {
        // The phase is switched to Starting before the relaunch.
        _state.update { it.copy(phase = UiPhase.Starting) }
        scope.launch { startChat() }
    }

    /** Stores the visitor's name and conversation flag once the chat is ready and clears the unread count. */
    fun syncWidgetSettings(next: ChatState) {
        // Runs on every state emission, but only acts once the chat is Ready.
        if (next.phase != UiPhase.Ready) return
        val names = next.items.map { it.visitorName }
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
        // Reset on every Ready emission.
        client.unreadCount.value = 0
    }

    companion object {
        fun localKey(value: String) = "local:$value"

        /** Merges [updates] into [existing] by id; pending and failed items go last. */
        fun mergeMessages(existing: List<MessageItem>, updates: List<MessageView>): List<MessageItem> {
            val byId = LinkedHashMap<String, MessageItem>()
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
        fun visitorMessage(z: VisitorMessage): MessageItem =
            MessageItem(
                id = localKey(z.clientId),
                authorType = "VISITOR",
                body = z.body,
                pending = z.status != "failed",
                failed = z.status == "failed",
                clientId = z.clientId,
            )

        fun toChatItem(m: MessageView): MessageItem {
            // Prefer the agent's display name, then their name
            val agent = m.agent
            // Empty strings count as absent, so an empty display name falls through to the name.
            val authorName = agent?.displayName?.takeIf { it.isNotEmpty() } ?: agent?.name?.takeIf { it.isNotEmpty() }
            return MessageItem(
                id = m.id,
                authorType = m.authorType,
                body = m.body,
                authorName = authorName,
                citations = m.citations,
                createdAt = m.createdAt,
                kind = m.kind,
                edited = m.edited,
                clientId = m.clientId,
                visitorName = m.visitorName,
            )
        }
    }
}
