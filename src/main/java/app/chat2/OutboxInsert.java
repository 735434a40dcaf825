package app.chat2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

/**
 * Coroutine body that writes one pending message into the outbox table.
 */
public final class OutboxInsert extends s7.i_2 implements z7.e_2 {
    public final ChatController this$0;
    public final String $clientId;
    public final String $conversationId;
    public final String $body;

    public OutboxInsert(ChatController chatController, String clientId, String conversationId, String body, q7.c_2 continuation) {
        super(2, continuation);
        this.this$0 = chatController;
        this.$clientId = clientId;
        this.$conversationId = conversationId;
        this.$body = body;
    }

    @Override
    public final Object h(Object coroutinescope, Object continuation) {
        OutboxInsert insert = (OutboxInsert) l((L7.w_2) coroutinescope, (q7.c_2) continuation);
        // Unit is returned whatever n returns.
        m7.B_2 unit = m7.B_2.a;
        insert.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object coroutinescope, q7.c_2 continuation) {
        return new OutboxInsert(this.this$0, this.$clientId, this.$conversationId, this.$body, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        OutboxStore store = this.this$0.client.getBehavior();
        String clientId = this.$clientId;
        String conversationId = this.$conversationId;
        String body = this.$body;
        // The language is the device default at insert time, as a language tag such as "en-US".
        String language = Locale.getDefault().toLanguageTag();
        OutboxDatabase outboxdatabase = (OutboxDatabase) store;
        // Holding the database object's monitor orders this insert with other code synchronized on
        // the same instance.
        synchronized (outboxdatabase) {
            A7.k_2.f(clientId, "clientId");
            A7.k_2.f(body, "body");
            SQLiteDatabase sQLiteDatabase = outboxdatabase.getWritableDatabase();
            ContentValues contentvalues = new ContentValues();
            contentvalues.put("client_id", clientId);
            contentvalues.put("conversation_id", conversationId);
            contentvalues.put("body", body);
            contentvalues.put("language", language);
            contentvalues.put("created_at", Long.valueOf(System.currentTimeMillis()));
            // A failed insert throws instead of returning -1, so the error reaches whoever runs
            // this coroutine.
            sQLiteDatabase.insertOrThrow("outbox", null, contentvalues);
        }
        return m7.B_2.a;
    }
}
