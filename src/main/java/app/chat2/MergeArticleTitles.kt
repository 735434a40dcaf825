package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Fetches titles for the given article ids and merges them into state under "lang:id" keys.
 * Best-effort: on failure the state is left unchanged.
 */
internal suspend fun ChatController.mergeArticleTitles(ids: ArrayList<String>, lang: String) {
    // Any failure yields null and returns early, leaving state untouched.
    val titles = runCatching { withContext(Dispatchers.IO) { client.api.fetchArticleTitles(ids, lang) } }.getOrNull() ?: return
    state.update { cur ->
        val next = LinkedHashMap(cur.titles)
        // Keys are "lang:id", e.g. "en:42". Same keys are overwritten; other languages' entries
        // stay.
        titles.forEach { (id, title) -> next["$lang:$id"] = title }
        cur.copy(titles = next)
    }
}
