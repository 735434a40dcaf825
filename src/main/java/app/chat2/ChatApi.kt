/*
 * Wraps a widget JSON API over HTTP. Each public suspend method builds a path under baseUrl,
 * URL-encodes its arguments and, for writes, serializes a request object, then passes them to
 * request. request reads authToken once and moves to the IO dispatcher. There sendRequest issues a
 * GET or POST through the shared OkHttpClient, and the response body is decoded with the supplied
 * serializer. Non-2xx answers become ApiException, and bodies that do not decode become
 * IOException naming the path.
 */
package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.elnelio.chat.internal.ArticleHit
import org.elnelio.chat.internal.ArticleHits
import org.elnelio.chat.internal.ArticleResponse
import org.elnelio.chat.internal.ArticleTitles
import org.elnelio.chat.internal.BootstrapRequest
import org.elnelio.chat.internal.BootstrapResponse
import org.elnelio.chat.internal.ConversationDetail
import org.elnelio.chat.internal.ConversationList
import org.elnelio.chat.internal.ConversationListItem
import org.elnelio.chat.internal.ConversationResponse
import org.elnelio.chat.internal.ErrorBody
import org.elnelio.chat.internal.FeedbackRequest
import org.elnelio.chat.internal.IdentifyRequest
import org.elnelio.chat.internal.IdentifyResponse
import org.elnelio.chat.internal.PreChatRequest
import org.elnelio.chat.internal.PreChatResponse
import org.elnelio.chat.internal.RequestHumanRequest
import org.elnelio.chat.internal.StartRequest
import org.elnelio.chat.internal.StartResponse
import org.elnelio.chat.internal.StringsResponse
import org.elnelio.chat.internal.TenantText
import org.elnelio.chat.internal.WidgetArticle

class ChatApi(apiOrigin: String) {

    @JvmField internal val baseUrl: String = "${apiOrigin.trimEnd('/')}/api"
    /**
     * Sent as the X-Neo-Client header on every call.
     */
    @JvmField internal val userAgent = "android-sdk/1.1.0"

    /**
     * Volatile so a token set on one thread is seen by requests started on another; while null, no
     * X-Visitor-Token header is sent.
     */
    @Volatile
    @JvmField
    var authToken: String? = null

    /**
     * One client serves every call; reads may take up to 45 seconds, three times the connect and
     * write limits.
     */
    @JvmField internal val httpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(45, TimeUnit.SECONDS)
        .writeTimeout(15, TimeUnit.SECONDS)
        .build()

    suspend fun preChat(request: PreChatRequest): PreChatResponse =
        request("/widget/pre-chat", JsonFormat.json.encodeToString(PreChatRequest.serializer(), request), PreChatResponse.serializer())

    /**
     * A fixed limit of 20 with no cursor, so only the first page is fetched.
     */
    suspend fun fetchConversations(): List<ConversationListItem> =
        request("/widget/conversations?limit=20", null, ConversationList.serializer()).conversations

    suspend fun fetchConversation(conversationId: String, after: String?): ConversationDetail {
        // A null cursor adds nothing to the path; "m 1" becomes "?after=m+1", since URLEncoder
        // uses form encoding.
        val cursor = after?.let { "?after=${URLEncoder.encode(it, "UTF-8")}" }.orEmpty()
        val path = "/widget/conversations/${URLEncoder.encode(conversationId, "UTF-8")}$cursor"
        return request(path, null, ConversationResponse.serializer()).conversation
    }

    /**
     * The reply is decoded as a String-to-Boolean map only to check its shape and is then dropped;
     * a reply of another shape still throws IOException.
     */
    suspend fun requestHuman(conversationId: String) {
        val body = JsonFormat.json.encodeToString(
            RequestHumanRequest.serializer(),
            RequestHumanRequest(conversationId),
        )
        // The id is encoded like the other paths' ids.
        request("/widget/conversations/${URLEncoder.encode(conversationId, "UTF-8")}/request-human", body, MapSerializer(String.serializer(), Boolean.serializer()))
    }

    suspend fun sendFeedback(messageId: String, feedback: String) {
        val body = JsonFormat.json.encodeToString(FeedbackRequest.serializer(), FeedbackRequest(messageId, feedback))
        request("/widget/feedback", body, MapSerializer(String.serializer(), Boolean.serializer()))
    }

    suspend fun identify(request: IdentifyRequest): IdentifyResponse {
        val body = JsonFormat.json.encodeToString(IdentifyRequest.serializer(), request)
        return request("/widget/identify", body, IdentifyResponse.serializer())
    }

    /**
     * At most five hits are requested.
     */
    suspend fun searchArticles(query: String): List<ArticleHit> {
        val encoded = URLEncoder.encode(query, "UTF-8")
        return request("/widget/articles?q=$encoded&limit=5", null, ArticleHits.serializer()).articles
    }

    suspend fun fetchArticle(articleId: String): WidgetArticle {
        val encoded = URLEncoder.encode(articleId, "UTF-8")
        return request("/widget/articles/$encoded", null, ArticleResponse.serializer()).article
    }

    /** Strings for the given language. */
    suspend fun fetchStrings(lang: String): Map<String, String> {
        val encoded = URLEncoder.encode(lang, "UTF-8")
        return request("/widget/strings?lang=$encoded", null, StringsResponse.serializer()).strings
    }

    /** Tenant-authored strings for the given language. */
    suspend fun fetchTenantStrings(lang: String): TenantText {
        val encoded = URLEncoder.encode(lang, "UTF-8")
        // Same endpoint as fetchStrings plus parts=tenant, but only the tenantText field of the
        // response is returned.
        return request("/widget/strings?lang=$encoded&parts=tenant", null, StringsResponse.serializer()).tenantText
    }

    /** Localised titles for the given article ids, keyed by id. */
    suspend fun fetchArticleTitles(ids: ArrayList<String>, lang: String): Map<String, String> {
        val encodedLang = URLEncoder.encode(lang, "UTF-8")
        // Each id is encoded on its own before joining, so a comma inside an id cannot be taken as
        // a separator: ["a", "b,c"] gives "a,b%2Cc".
        val joined = ids.joinToString(",") { URLEncoder.encode(it, "UTF-8") }
        return request("/widget/article-titles?lang=$encodedLang&ids=$joined", null, ArticleTitles.serializer()).titles
    }

    /** Starts or resumes the visitor's session for this app; a known token resumes its visitor. */
    suspend fun bootstrap(request: BootstrapRequest): BootstrapResponse =
        request("/widget/bootstrap", JsonFormat.json.encodeToString(BootstrapRequest.serializer(), request), BootstrapResponse.serializer())

    /** Opens a conversation with its first message. */
    suspend fun start(request: StartRequest): StartResponse =
        request("/widget/conversations", JsonFormat.json.encodeToString(StartRequest.serializer(), request), StartResponse.serializer())

    suspend fun <T> request(
        path: String,
        jsonBody: String?,
        serializer: KSerializer<T>,
    ): T {
        // The token is read once before the dispatcher switch, so the whole call uses one token
        // even if authToken changes meanwhile.
        val token = authToken
        // sendRequest blocks in execute, so it runs on the IO dispatcher and not on the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            val request = sendRequest(path, token, jsonBody)
            // A body that does not parse is reported like a network failure, naming the path.
            try {
                // Errors thrown by sendRequest, such as ApiException, are not caught here and
                // reach the caller unchanged.
                JsonFormat.json.decodeFromString(serializer, request)
            } catch (e: IllegalArgumentException) {
                // Decoding failures from kotlinx.serialization are IllegalArgumentException
                // subclasses, so they land in this branch.
                throw IOException("Unreadable response from $path", e)
            }
        }
    }

    internal fun sendRequest(path: String, token: String?, jsonBody: String?): String {
        val url = "$baseUrl$path"
        val requestBuilder = Request.Builder()
            .url(url)
            .header("Accept", "application/json")
            .header("X-Neo-Client", userAgent)

        // A null token omits the header, and the request goes out without visitor identity.
        token?.let { requestBuilder.header("X-Visitor-Token", it) }

        // A request with a body becomes a POST; with no body OkHttp sends a GET.
        if (jsonBody != null) {
            val mediaType = JSON_MEDIA_TYPE
            requestBuilder.header("Content-Type", "application/json")
                .post(jsonBody.toRequestBody(mediaType))
        }

        val response = httpClient.newCall(requestBuilder.build()).execute()
        // use closes the response, and with it the connection's body stream, on both the return
        // and the throw paths.
        response.use { resp ->
            val responseText = resp.body?.string().orEmpty()
            // Any 2xx counts as success. The body is read first so an error can be parsed from it.
            if (resp.isSuccessful) {
                return responseText
            }
            // Other codes throw an ApiException built from the error body; when it does not parse,
            // status 503 gives code "http_503" and message "Something went wrong.".
            val error = runCatching { JsonFormat.json.decodeFromString(ErrorBody.serializer(), responseText) }.getOrNull()
            // Any fields from the error body are carried along; when none parse, the map is empty.
            throw ApiException(resp.code, error?.code ?: "http_${resp.code}", error?.message ?: "Something went wrong.", error?.fields ?: emptyMap<String, String>())
        }
    }

    companion object {
        /**
         * Built once and shared by every POST body.
         */
        @JvmField internal val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()
    }
}
