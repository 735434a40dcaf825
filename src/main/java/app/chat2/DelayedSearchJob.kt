/*
 * After a 250 ms pause, searches articles for the trimmed query and stores the hits as
 * searchResults.
 */
package app.chat2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

suspend fun delayedSearchJob(controller: ChatController, query: String) {
    delay(250)
    val trimmed = query.trim()
    val results = runCatching {
        controller.client.api.searchArticles(trimmed)
    }.getOrElse { if (it is CancellationException) throw it else emptyList() }
    controller.state.update { it.copy(searchResults = results) }
}
