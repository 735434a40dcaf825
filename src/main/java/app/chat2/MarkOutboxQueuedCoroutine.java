/*
 * Puts one outbox row, found by client_id, back into the queued state with attempts and
 * next_attempt_at reset to 0 and error cleared. The sender comes from
 * controller.client.outboxSender, and the whole write runs inside invokeSuspend with no suspension
 * point.
 */
package app.chat2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public final class MarkOutboxQueuedCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String clientId;
    public final ChatController controller;

    public MarkOutboxQueuedCoroutine(ChatController controller, String clientId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.clientId = clientId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a new instance through create and runs its body straight away. The
        // caller gets Unit back rather than what invokeSuspend returns.
        MarkOutboxQueuedCoroutine coroutine = (MarkOutboxQueuedCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new MarkOutboxQueuedCoroutine(this.controller, this.clientId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        OutboxSender sender = this.controller.client.outboxSender.getValue();
        String clientId = this.clientId;
        sender.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
        OutboxDatabase db = (OutboxDatabase) sender.rows;
        // Locking the OutboxDatabase instance keeps this update from interleaving with other code
        // that synchronizes on the same object.
        synchronized (db) {
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("state", "queued");
            values.put("attempts", 0);
            values.put("next_attempt_at", 0);
            values.putNull("error");
            // clientId is bound through the ? placeholder. If no row matches, nothing changes, and
            // the returned row count is not used.
            writableDatabase.update("outbox", values, "client_id = ?", new String[]{clientId});
        }
        return kotlin.Unit.INSTANCE;
    }
}
