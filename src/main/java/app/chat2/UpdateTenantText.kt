package app.chat2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads tenant text on the IO dispatcher and stores it while [language] is still the
 * current one. A failed load leaves the previous tenant text in place.
 */
class UpdateTenantText internal constructor(
    private val controller: ChatController,
    private val language: String,
) {
    suspend fun run() {
        // runCatching makes any failure null, so the early return keeps the previous text.
        val text = runCatching { withContext(Dispatchers.IO) { LoadTenantText(controller, language).run() } }
            .getOrNull() ?: return
        // The language may change during the IO load; stale text must not overwrite it.
        if (controller.state.value.language != language) return
        controller.state.update { it.copy(tenantText = text) }
    }
}
