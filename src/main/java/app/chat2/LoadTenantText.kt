package app.chat2

/** Fetches the tenant text in language [tenantId] from the client. */
class LoadTenantText internal constructor(
    private val store: ChatController,
    private val tenantId: String,
) {
    /**
     * Client exceptions propagate from here; UpdateTenantText turns them into a no-op.
     */
    suspend fun run() = store.client.api.fetchTenantStrings(tenantId)
}
