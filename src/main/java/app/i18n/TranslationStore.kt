package app.i18n

import app.chat2.ApiException
import app.chat2.ChatApi
import app.chat2.JsonFormat
import java.io.File
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/**
 * The chat UI's string catalogs, one per language: kept in memory, in [directory] as
 * "<lang>-1.1.0.json", and downloaded from the server when neither has one.
 */
class TranslationStore(@JvmField val directory: File, private val api: ChatApi) {
    private val loaded = ConcurrentHashMap<String, Map<String, String>>()

    /** The catalog already in memory, else null. */
    fun cached(lang: String): Map<String, String>? = loaded[lang]

    /** The catalog in memory or in its file, else null. */
    fun forLanguage(lang: String): Map<String, String>? = cached(lang) ?: try {
        file(lang).takeIf { it.exists() }?.let { parse(it.readText()) }?.also { loaded[lang] = it }
    } catch (e: Exception) {
        // An unreadable file counts as missing.
        null
    }

    /** The catalog from memory or its file, else from the server; null when none can be had. */
    suspend fun load(lang: String): Map<String, String>? = withContext(Dispatchers.IO) { forLanguage(lang) } ?: download(lang)

    /** GET /widget/strings?lang=: the catalog is kept in memory and in its file; null when the server can't give it. */
    suspend fun download(lang: String): Map<String, String>? {
        val strings = try {
            api.fetchStrings(lang)
        } catch (e: IOException) {
            return null
        } catch (e: ApiException) {
            return null
        }
        loaded[lang] = strings
        withContext(Dispatchers.IO) {
            directory.mkdirs()
            file(lang).writeText(JsonFormat.json.encodeToString(CATALOG, strings))
        }
        return strings
    }

    private fun file(lang: String) = File(directory, "$lang-1.1.0.json")

    companion object {
        private val CATALOG = MapSerializer(String.serializer(), String.serializer())

        @JvmStatic
        fun parse(text: String): Map<String, String> = JsonFormat.json.decodeFromString(CATALOG, text)
    }
}
