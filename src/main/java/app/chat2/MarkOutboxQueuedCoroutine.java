package app.chat2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Puts an outbox row back into the queued state so it is sent again from the start.
 */
public final class MarkOutboxQueuedCoroutine extends s7.i_2 implements z7.e_2 {
    public final String clientId;
    public final ChatController store;

    public MarkOutboxQueuedCoroutine(ChatController store, String clientId, q7.c_2 completion) {
        super(2, completion);
        this.store = store;
        this.clientId = clientId;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        MarkOutboxQueuedCoroutine coroutine = (MarkOutboxQueuedCoroutine) l((L7.w_2) scope, (q7.c_2) completion);
        m7.B_2 unit = m7.B_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object scope, q7.c_2 continuation) {
        return new MarkOutboxQueuedCoroutine(this.store, this.clientId, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        OutboxSender sender = (OutboxSender) this.store.client.outboxSender.getValue();
        String s = this.clientId;
        sender.getClass();
        A7.k_2.f(s, "clientId");
        OutboxDatabase db = (OutboxDatabase) sender.store;
        // The update holds the OutboxDatabase monitor, the same lock StateSnapshotCoroutine takes
        // when it reads the outbox.
        synchronized (db) {
            SQLiteDatabase writableDatabase = db.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("state", "queued");
            // attempts and next_attempt_at both drop to 0 and error becomes null, so no earlier
            // failure carries over.
            values.put("attempts", 0);
            values.put("next_attempt_at", 0);
            values.putNull("error");
            // Rows are matched by client_id. If none matches, update changes nothing and no error
            // is raised.
            writableDatabase.update("outbox", values, "client_id = ?", new String[]{s});
        }
        return m7.B_2.a;
    }
}
