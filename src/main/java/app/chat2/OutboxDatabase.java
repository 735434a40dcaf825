/*
 * Stores outgoing messages in one SQLite table named outbox, one row per client_id. The row's seq
 * gives the send order. Rows carry an optional conversation_id, which attachConversation fills in
 * for rows that have none and detachConversation clears. Callers can find, count and remove rows
 * through queryOutbox, hasQueued and deleteByClientId. The write methods and hasQueued hold this
 * object's monitor, so they never overlap with each other.
 */
package app.chat2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class OutboxDatabase extends SQLiteOpenHelper implements OutboxStore {
    /**
     * Gives every row with no conversation the id passed in. Rows already tied to some
     * conversation are left alone, and with no such rows the update changes nothing.
     */
    public final synchronized void attachConversation(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("conversation_id", conversationId);
        database.update("outbox", contentValues, "conversation_id IS NULL", null);
    }

    /**
     * client_id is UNIQUE, so at most one row is removed. An unknown id removes nothing.
     */
    public final synchronized void deleteByClientId(String clientId) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        SQLiteDatabase database = getWritableDatabase();
        database.delete("outbox", "client_id = ?", new String[]{clientId});
    }

    /**
     * Clears the conversation of every row tied to conversationId. A later attachConversation can
     * then give those rows a different conversation.
     */
    public final synchronized void detachConversation(String conversationId) {
        Intrinsics.checkNotNullParameter(conversationId, "conversationId");
        SQLiteDatabase database = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.putNull("conversation_id");
        database.update("outbox", contentValues, "conversation_id = ?", new String[]{conversationId});
    }

    public final boolean hasQueued() {
        boolean queued = false;
        synchronized (this) {
            synchronized (this) {
                // Builds the whole list of queued rows and reports whether it has a first element.
                // An empty table gives false.
                if (CollectionsKt.firstOrNull(queryOutbox("state = 'queued'")) != null) {
                    queued = true;
                }
            }
        }
        return queued;
    }

    /**
     * selection is used whole as the WHERE clause with no bind arguments. Null returns every row, and
     * rows always come back in seq order.
     */
    public final List<OutboxRow> queryOutbox(String selection) {
        // Null columns means every column, so each getColumnIndexOrThrow below finds its column.
        Cursor cursor = getReadableDatabase().query("outbox", null, selection, null, null, null, "seq ASC");
        List<OutboxRow> rows;
        try {
            List<OutboxRow> builder = CollectionsKt.createListBuilder();
            while (cursor.moveToNext()) {
                long seq = cursor.getLong(cursor.getColumnIndexOrThrow("seq"));
                String clientId = cursor.getString(cursor.getColumnIndexOrThrow("client_id"));
                // client_id, body and state are NOT NULL in the schema. conversation_id, language
                // and error may be null and go into the row as null.
                Intrinsics.checkNotNullExpressionValue(clientId, "getString(...)");
                String conversationId = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id"));
                String body = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                Intrinsics.checkNotNullExpressionValue(body, "getString(...)");
                String language = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                long createdAt = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
                int attempts = cursor.getInt(cursor.getColumnIndexOrThrow("attempts"));
                String state = cursor.getString(cursor.getColumnIndexOrThrow("state"));
                Intrinsics.checkNotNullExpressionValue(state, "getString(...)");
                builder.add(new OutboxRow(seq, clientId, conversationId, body, language, createdAt, attempts, state, cursor.getString(cursor.getColumnIndexOrThrow("error")), cursor.getLong(cursor.getColumnIndexOrThrow("next_attempt_at"))));
            }
            rows = CollectionsKt.build(builder);
        } catch (Throwable thrown) {
            try {
                throw thrown;
            } finally {
                CloseableKt.closeFinally(cursor, thrown);
            }
        }
        cursor.close();
        return rows;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // New rows start with attempts 0, state 'queued' and next_attempt_at 0 unless given other
        // values. AUTOINCREMENT keeps seq rising with each insert, which is the order queryOutbox
        // returns.
        db.execSQL("CREATE TABLE outbox (\n  seq INTEGER PRIMARY KEY AUTOINCREMENT,\n  client_id TEXT NOT NULL UNIQUE,\n  conversation_id TEXT,\n  body TEXT NOT NULL,\n  language TEXT,\n  created_at INTEGER NOT NULL,\n  attempts INTEGER NOT NULL DEFAULT 0,\n  state TEXT NOT NULL DEFAULT 'queued',\n  error TEXT,\n  next_attempt_at INTEGER NOT NULL DEFAULT 0\n)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public OutboxDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
