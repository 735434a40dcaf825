package org.elnelio.chat.internal

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkerParameters
import app.chat.ElneLio

/**
 * Sends the queued outbox rows while the chat screen is closed. ChatSession.launchRefresh
 * schedules it as unique work under the session's outbox name.
 */
class OutboxWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val session = ElneLio.currentSession ?: return Result.success()
        val wait = session.outboxSender.value.flushOutbox()
        // Rows still wait: the next run follows this one after their backoff.
        if (wait != null) session.launchRefresh(wait, ExistingWorkPolicy.APPEND_OR_REPLACE)
        return Result.success()
    }
}
