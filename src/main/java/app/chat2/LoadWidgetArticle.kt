package app.chat2

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.update
import app.chat.ui.LocalStrings

/**
 * Loads an article and stores it, or a translated error, while [articleId] is still
 * the article being read.
 */
class LoadWidgetArticle internal constructor(
    private val controller: ChatController,
    private val articleId: String,
) {
    suspend fun run() {
        try {
            val article = controller.client.api.fetchArticle(articleId)
            // If another article is open by now, the loaded article is dropped.
            controller.state.update {
                // A new ReadingState clears any earlier error for this article.
                if (it.reading?.id == articleId) it.copy(reading = ReadingState(id = articleId, article = article))
                else it
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception, even one thrown by the success update, leads to the translated error.
            controller.state.update {
                if (it.reading?.id == articleId) it.copy(reading = ReadingState(id = articleId, error = LocalStrings.translate("articleFailed")))
                else it
            }
        }
    }
}
