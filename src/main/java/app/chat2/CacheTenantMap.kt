package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the tenant map on the IO dispatcher and applies it while [tenantId] is still current. */
class CacheTenantMap internal constructor(
    private val store: ChatController,
    private val tenantId: String,
) {
    suspend fun run() {
        // Load exceptions are not caught here and reach the caller.
        val map = withContext(Dispatchers.IO) { FetchTenantMap(store, tenantId).run() }
            ?: return
        // Re-check after suspending, so a tenant switch during loading ignores this map.
        if (store.state.value.tenantId != tenantId) return
        store.applyTranslations(tenantId, map)
    }
}
