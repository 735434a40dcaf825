package app.chat2

/** Loads the catalog for [language] from the session's translation store (file, then server). */
class FetchTranslations internal constructor(
    private val controller: ChatController,
    private val language: String,
) {
    /**
     * Null means no cached map, and LoadTranslations then applies nothing.
     */
    suspend fun run(): Map<String, String>? = controller.client.translationStore.load(language)
}
