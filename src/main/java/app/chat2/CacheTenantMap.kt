package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the catalog of language [tenantId] on the IO dispatcher and applies it while that language is still current. */
class CacheTenantMap internal constructor(
    private val store: ChatController,
    private val tenantId: String,
) {
    suspend fun run() {
        // Load exceptions are not caught here and reach the caller.
        val map = withContext(Dispatchers.IO) { FetchTenantMap(store, tenantId).run() }
            ?: return
        // Re-check after suspending, so a language switch during loading ignores this map. The
        // state holds the language, not a tenant id.
        if (store.state.value.language != tenantId) return
        store.applyTranslations(tenantId, map)
    }
}
