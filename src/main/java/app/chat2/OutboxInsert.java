/*
 * Coroutine body that writes one outgoing message as a row in the outbox table of the controller's
 * outbox database. It captures the client id, conversation id and body, then adds the default
 * locale's language tag and the current time. The insert runs while holding the database object's
 * lock.
 */
package app.chat2;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.Locale;

public final class OutboxInsert extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatController this$0;
    public final String $clientId;
    public final String $conversationId;
    public final String $body;

    public OutboxInsert(ChatController chatController, String clientId, String conversationId, String body, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatController;
        this.$clientId = clientId;
        this.$conversationId = conversationId;
        this.$body = body;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        OutboxInsert insert = (OutboxInsert) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        // Unit is returned whatever invokeSuspend returns.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        insert.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new OutboxInsert(this.this$0, this.$clientId, this.$conversationId, this.$body, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // The store is cast to OutboxDatabase below, so any other OutboxStore implementation fails
        // with ClassCastException.
        OutboxStore store = this.this$0.client.getOutboxDatabase();
        String clientId = this.$clientId;
        String conversationId = this.$conversationId;
        String body = this.$body;
        // The language tag comes from the default locale at the moment of insert, for example
        // en-US.
        String language = Locale.getDefault().toLanguageTag();
        OutboxDatabase database = (OutboxDatabase) store;
        // Locking the database instance serializes this insert with any other code that
        // synchronizes on the same object.
        synchronized (database) {
            // clientId and body must be non-null; conversationId may be null and is then stored as
            // null.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(body, "body");
            SQLiteDatabase writableDatabase = database.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("client_id", clientId);
            values.put("conversation_id", conversationId);
            values.put("body", body);
            values.put("language", language);
            // created_at is stored in epoch milliseconds.
            values.put("created_at", Long.valueOf(System.currentTimeMillis()));
            // insertOrThrow raises an exception on a failed insert, such as a constraint
            // violation, instead of returning -1.
            writableDatabase.insertOrThrow("outbox", null, values);
        }
        return kotlin.Unit.INSTANCE;
    }
}
