package app.chat2

/** Fetches the tenant text in [language] from the client. */
class LoadTenantText internal constructor(
    private val controller: ChatController,
    private val language: String,
) {
    /**
     * Client exceptions propagate from here; UpdateTenantText turns them into a no-op.
     */
    suspend fun run() = controller.client.api.fetchTenantStrings(language)
}
