package app.chat2

import android.content.ContentValues
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.elnelio.chat.internal.SendRequest
import org.elnelio.chat.internal.StartRequest
import transport.ChatConnection
import java.io.IOException

/**
 * Sends the queued messages of the outbox table, one row at a time.
 *
 * Attempts are spaced with an exponential backoff kept on the row; once the
 * ceiling is reached the row is marked failed.
 */
internal class OutboxSender(
    @JvmField internal val rows: OutboxStore,
    private val connection: ChatConnection,
) {
    /**
     * tryEmit never suspends; once 64 events are pending for a slow collector, later events are
     * dropped.
     */
    private val events = MutableSharedFlow<OutboxResult>(extraBufferCapacity = 64)
    val outboxEvents: SharedFlow<OutboxResult> = events.asSharedFlow()
    private val clock: () -> Long = { System.currentTimeMillis() }
    private val mutex = Mutex()

    private fun markFailed(row: OutboxRow, error: String) {
        // Writes lock the same database instance as the queue read in flushOutbox.
        val database = rows as OutboxDatabase
        synchronized(database) {
            val writableDatabase = database.writableDatabase
            val values = ContentValues()
            values.put("state", "failed")
            values.put("error", error)
            writableDatabase.update("outbox", values, "client_id = ?", arrayOf(row.clientId))
        }
        events.tryEmit(OutboxFailed(row.clientId, error))
    }

    /**
     * The attempt failed in a way worth retrying later. Reschedule with a
     * backoff and return the delay, or record the failure once the ceiling is
     * reached and return 0 when other rows are still queued, else null.
     */
    private fun scheduleRetry(row: OutboxRow): Long? {
        // row.attempts counts earlier failures, so the 20th failed try marks the row failed.
        val attempts = row.attempts + 1
        if (attempts >= MAX_ATTEMPTS) {
            markFailed(row, "Couldn’t send after several tries.")
            // The failed head is no longer queued, so the rows behind it get a turn.
            return if (rows.hasQueued()) 0L else null
        }
        // Delay doubles per attempt: 1 gives 2s, 8 gives 256s, 9 and above are capped at 300s.
        val delayMs = minOf(
            MAX_BACKOFF_MS,
            BASE_BACKOFF_MS * (1L shl minOf(attempts, 20)),
        )
        val nextAttemptAt = clock() + delayMs
        val database = rows as OutboxDatabase
        synchronized(database) {
            val writableDatabase = database.writableDatabase
            val values = ContentValues()
            values.put("attempts", attempts)
            values.put("next_attempt_at", nextAttemptAt)
            writableDatabase.update("outbox", values, "client_id = ?", arrayOf(row.clientId))
        }
        SupportLog.debug(
            "Acme Chat: outbox waiting ${delayMs / 1000}s before try ${attempts + 1} of ${row.clientId.take(8)}",
        )
        return delayMs
    }

    /**
     * Returns null when nothing is queued, otherwise milliseconds to wait before calling again; 0
     * means call again now.
     */
    suspend fun flushOutbox(): Long? {
        // One drain at a time.
        mutex.withLock {
            var reauthorized = false
            while (true) {
                val database = rows as OutboxDatabase
                val row = synchronized(database) {
                    // Only the head queued row is taken, so messages are sent in queue order.
                    database.queryOutbox("state = 'queued'").firstOrNull()
                } ?: return null
                val wait = row.nextAttemptAt - clock()
                // The head is not due yet; rows behind it wait too rather than overtake it.
                if (wait > 0) return wait

                try {
                    val conversationId = row.conversationId
                    if (conversationId == null) {
                        // No conversation yet: this message opens one.
                        val request = StartRequest(row.body, row.language, row.clientId)
                        val session = connection.session
                        val result = session.ensureToken {
                            session.api.start(request)
                        }
                        // The conversation is attached before the row is deleted.
                        rows.attachConversation(result.conversation.id)
                        rows.deleteByClientId(row.clientId)
                        SupportLog.debug("Acme Chat: outbox sent the first message, conversation ${result.conversation.id}")
                        events.tryEmit(OutboxStarted(row.clientId, result))
                    } else {
                        val request = SendRequest(conversationId, row.body, row.language, row.clientId)
                        val session = connection.session
                        val result = session.ensureToken { session.sendMessageCoroutine(conversationId, request) }
                        // The row is deleted only after the response arrived.
                        rows.deleteByClientId(row.clientId)
                        SupportLog.debug("Acme Chat: outbox sent ${row.clientId.take(8)}")
                        events.tryEmit(OutboxSent(row.clientId, result))
                    }
                } catch (error: ApiException) {
                    // Cases that neither return nor park the row loop back and read the head row
                    // again.
                    when {
                        // Reauthorize at most once per drain; on success the same row is retried.
                        error.statusCode == 401 || error.code == "visitor_token_invalid" -> {
                            if (reauthorized) {
                                // Already reauthorized once in this drain: park the row.
                                markFailed(row, error.message)
                            } else {
                                reauthorized = true
                                try {
                                    connection.reauthorize()
                                } catch (e: Exception) {
                                    // A failed reauthorization counts as a failed attempt for this
                                    // row.
                                    return scheduleRetry(row)
                                }
                            }
                        }
                        // A rate limit or server error backs off this row.
                        error.statusCode == 429 || error.statusCode >= 500 ->
                            // Rate limit or server error: stop the drain and back off.
                            return scheduleRetry(row)
                        // After detaching, the loop reads the head row again.
                        error.code == "conversation_closed" && row.conversationId != null -> {
                            // The conversation is closed: detach it from the queued rows.
                            rows.detachConversation(row.conversationId)
                        }
                        else -> markFailed(row, error.message)
                    }
                } catch (error: IOException) {
                    // Network errors back off like server errors.
                    return scheduleRetry(row)
                }
            }
        }
    }

    private companion object {
        /**
         * Backoff ceiling and attempt limit used by scheduleRetry.
         */
        const val MAX_ATTEMPTS = 20
        const val BASE_BACKOFF_MS = 1_000L
        const val MAX_BACKOFF_MS = 300_000L
    }
}
