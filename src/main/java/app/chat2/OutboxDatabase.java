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

/**
 * Single SQLite table of outgoing messages. The write methods lock on this instance.
 */
public final class OutboxDatabase extends SQLiteOpenHelper implements OutboxStore {
    public final synchronized void attachConversation(String str) {
        Intrinsics.checkNotNullParameter(str, "conversationId");
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("conversation_id", str);
        // Claims every row that has no conversation for the given id. Rows already attached keep
        // their id.
        sQLiteDatabase.update("outbox", contentValues, "conversation_id IS NULL", null);
    }

    public final synchronized void deleteByClientId(String str) {
        Intrinsics.checkNotNullParameter(str, "clientId");
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        // client_id is UNIQUE, so this removes at most one row. An unknown id removes nothing.
        sQLiteDatabase.delete("outbox", "client_id = ?", new String[]{str});
    }

    public final synchronized void detachConversation(String str) {
        Intrinsics.checkNotNullParameter(str, "conversationId");
        SQLiteDatabase sQLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.putNull("conversation_id");
        // Opposite of attachConversation: these rows become unattached, so the next attach claims
        // them again.
        sQLiteDatabase.update("outbox", contentValues, "conversation_id = ?", new String[]{str});
    }

    public final boolean hasQueued() {
        boolean z = false;
        synchronized (this) {
            synchronized (this) {
                // True when at least one row has state 'queued'.
                if (((OutboxRow) CollectionsKt.firstOrNull(queryOutbox("state = 'queued'"))) != null) {
                    z = true;
                }
            }
        }
        return z;
    }

    /**
     * str is used whole as the WHERE clause with no bind arguments. Null returns every row, and
     * rows always come back in seq order.
     */
    public final List<OutboxRow> queryOutbox(String str) {
        Cursor cursor = getReadableDatabase().query("outbox", null, str, null, null, null, "seq ASC");
        List<OutboxRow> listBuilderBuild;
        try {
            List<OutboxRow> builder = CollectionsKt.createListBuilder();
            while (cursor.moveToNext()) {
                long j6 = cursor.getLong(cursor.getColumnIndexOrThrow("seq"));
                String string = cursor.getString(cursor.getColumnIndexOrThrow("client_id"));
                // client_id, body and state are NOT NULL in the schema. conversation_id, language
                // and error may be null.
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                String string2 = cursor.getString(cursor.getColumnIndexOrThrow("conversation_id"));
                String string3 = cursor.getString(cursor.getColumnIndexOrThrow("body"));
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = cursor.getString(cursor.getColumnIndexOrThrow("language"));
                long j10 = cursor.getLong(cursor.getColumnIndexOrThrow("created_at"));
                int i6 = cursor.getInt(cursor.getColumnIndexOrThrow("attempts"));
                String string5 = cursor.getString(cursor.getColumnIndexOrThrow("state"));
                Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                builder.add(new OutboxRow(j6, string, string2, string3, string4, j10, i6, string5, cursor.getString(cursor.getColumnIndexOrThrow("error")), cursor.getLong(cursor.getColumnIndexOrThrow("next_attempt_at"))));
            }
            listBuilderBuild = CollectionsKt.build(builder);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        cursor.close();
        return listBuilderBuild;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        Intrinsics.checkNotNullParameter(db, "db");
        // New rows start as 'queued', which hasQueued looks for, with attempts and next_attempt_at
        // at 0.
        db.execSQL("CREATE TABLE outbox (\n  seq INTEGER PRIMARY KEY AUTOINCREMENT,\n  client_id TEXT NOT NULL UNIQUE,\n  conversation_id TEXT,\n  body TEXT NOT NULL,\n  language TEXT,\n  created_at INTEGER NOT NULL,\n  attempts INTEGER NOT NULL DEFAULT 0,\n  state TEXT NOT NULL DEFAULT 'queued',\n  error TEXT,\n  next_attempt_at INTEGER NOT NULL DEFAULT 0\n)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(db, "db");
    }

    public OutboxDatabase(Context context, String str, SQLiteDatabase.CursorFactory factory, int i6) {
        super(context, str, factory, i6);
    }
}
