package app.chat2

/** Loads the catalog for language [tenantId] from the session's translation store (file, then server). */
class FetchTenantMap internal constructor(
    private val store: ChatController,
    private val tenantId: String,
) {
    /**
     * Null means no cached map, and CacheTenantMap then applies nothing.
     */
    suspend fun run(): Map<String, String>? = store.client.translationStore.load(tenantId)
}
