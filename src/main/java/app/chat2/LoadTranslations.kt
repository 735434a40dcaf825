package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the catalog of [language] on the IO dispatcher and applies it while that language is still current. */
class LoadTranslations internal constructor(
    private val controller: ChatController,
    private val language: String,
) {
    suspend fun run() {
        // Load exceptions are not caught here and reach the caller.
        val map = withContext(Dispatchers.IO) { FetchTranslations(controller, language).run() }
            ?: return
        // Re-check after suspending, so a language switch during loading ignores this map.
        if (controller.state.value.language != language) return
        controller.applyTranslations(language, map)
    }
}
