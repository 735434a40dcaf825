package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.elnelio.chat.internal.ArticleHits
import org.elnelio.chat.internal.ArticleResponse
import org.elnelio.chat.internal.ArticleTitles
import org.elnelio.chat.internal.ConversationList
import org.elnelio.chat.internal.ConversationResponse
import org.elnelio.chat.internal.FeedbackRequest
import org.elnelio.chat.internal.IdentifyRequest
import org.elnelio.chat.internal.IdentifyResponse
import org.elnelio.chat.internal.PreChatRequest
import org.elnelio.chat.internal.PreChatResponse
import org.elnelio.chat.internal.RequestHumanRequest
import org.elnelio.chat.internal.StringsResponse

class ChatApi(apiOrigin: String) {

    private val baseUrl: String = "${apiOrigin.trimEnd('/')}/api"
    private val userAgent = "android-sdk/1.1.0"

    /**
     * Volatile because the token is written by callers and read from whichever thread calls send.
     */
    @Volatile
    var authToken: String? = null

    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    suspend fun preChat(request: PreChatRequest): PreChatResponse =
        send("/widget/pre-chat", JsonFormat.json.encodeToString(PreChatRequest.serializer(), request), PreChatResponse.serializer())

    suspend fun fetchConversations(): List<ConversationSummary> =
        send("/widget/conversations?limit=20", null, ConversationList.serializer()).conversations

    suspend fun fetchConversation(conversationId: String, after: String?): Conversation {
        // With no cursor the query string is left out entirely; otherwise the cursor is encoded,
        // e.g. "a b" becomes "?after=a+b".
        val cursor = after?.let { "?after=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
        val path = "/widget/conversations/${URLEncoder.encode(conversationId, "UTF-8")}$cursor"
        return send(path, null, ConversationResponse.serializer()).conversation
    }

    suspend fun requestHuman(conversationId: String) {
        val body = JsonFormat.json.encodeToString(
            RequestHumanRequest.serializer(),
            RequestHumanRequest(conversationId),
        )
        send("/widget/conversations/$conversationId/request-human", body, Y7.D_2(Y7.f.a))
    }

    suspend fun sendFeedback(messageId: String, feedback: String) {
        val body = JsonFormat.json.encodeToString(FeedbackRequest.serializer(), FeedbackRequest(messageId, feedback))
        send("/widget/feedback", body, Y7.D_2(Y7.f.a))
    }

    suspend fun identify(request: IdentifyRequest): IdentifyResponse {
        val body = JsonFormat.json.encodeToString(IdentifyRequest.serializer(), request)
        return send("/widget/identify", body, IdentifyResponse.serializer())
    }

    suspend fun searchArticles(query: String): List<Article> {
        val encoded = URLEncoder.encode(query, "UTF-8")
        return send("/widget/articles?q=$encoded&limit=5", null, ArticleHits.serializer()).articles
    }

    suspend fun fetchArticle(articleId: String): Article {
        val encoded = URLEncoder.encode(articleId, "UTF-8")
        return send("/widget/articles/$encoded", null, ArticleResponse.serializer()).article
    }

    /** Strings for the given language. */
    suspend fun fetchStrings(lang: String): Map<String, String> {
        val encoded = URLEncoder.encode(lang, "UTF-8")
        return send("/widget/strings?lang=$encoded", null, StringsResponse.serializer()).strings
    }

    /** Tenant-authored strings for the given language. */
    suspend fun fetchTenantStrings(lang: String): TenantText {
        val encoded = URLEncoder.encode(lang, "UTF-8")
        return send("/widget/strings?lang=$encoded&parts=tenant", null, StringsResponse.serializer()).tenantText
    }

    /** Localised titles for the given article ids, keyed by id. */
    suspend fun fetchArticleTitles(ids: ArrayList<String>, lang: String): Map<String, String> {
        val encodedLang = URLEncoder.encode(lang, "UTF-8")
        // Each id is encoded on its own, so a comma inside an id cannot split it; the commas
        // between ids stay literal. An empty list sends "ids=".
        val joined = ids.joinToString(",") { URLEncoder.encode(it, "UTF-8") }
        return send("/widget/article-titles?lang=$encodedLang&ids=$joined", null, ArticleTitles.serializer()).titles
    }

    private suspend fun <T> send(
        path: String,
        jsonBody: String?,
        serializer: KSerializer<T>,
    ): T {
        // Read the token before switching threads so the whole request uses the value current at
        // call time, even if it changes meanwhile.
        val token = authToken
        return withContext(Dispatchers.IO) {
            val request = sendRequest(path, token, jsonBody)
            JsonFormat.json.decodeFromString(serializer, request)
        }
    }

    private fun sendRequest(path: String, token: String?, jsonBody: String?): String {
        val url = "$baseUrl$path"
        val requestBuilder = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("User-Agent", userAgent)

        token?.let { requestBuilder.header("Authorization", "Bearer $it") }

        // A non-null body makes this a POST; with no body the builder keeps its default GET.
        if (jsonBody != null) {
            val mediaType = JSON_MEDIA_TYPE
            requestBuilder.header("Content-Type", "application/json")
                .post(jsonBody.toRequestBody(mediaType))
        }

        val response = httpClient.newCall(requestBuilder.build()).execute()
        response.use { resp ->
            val responseText = resp.body?.string().orEmpty()
            // Only 200 and 201 count as success; any other code, other 2xx included, throws. The
            // body is read first so the exception message carries it.
            if (resp.code == 200 || resp.code == 201) {
                return responseText
            }
            // 401 gets its own exception type so callers can tell an auth failure from other HTTP
            // errors.
            if (resp.code == 401) {
                throw AuthenticationException("HTTP ${resp.code}: $responseText")
            }
            throw ApiException("HTTP ${resp.code}: $responseText")
        }
    }

    companion object {
        private val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
