package app.chat2

/** Loads the tenant map for [tenantId] from the client's tenant map cache. */
class FetchTenantMap internal constructor(
    private val store: ChatController,
    private val tenantId: String,
) {
    /**
     * Null means no cached map, and CacheTenantMap then applies nothing.
     */
    suspend fun run(): Map<String, String>? = store.client.tenantMapCache.load(tenantId)
}
