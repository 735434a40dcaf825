package app.chat2;

/**
 * Reads the outbox snapshot. Unlike the other outbox coroutines, h returns the value n produces.
 */
public final class StateSnapshotCoroutine extends s7.i_2 implements z7.e_2 {
    public final ChatController store;

    public StateSnapshotCoroutine(ChatController store, q7.c_2 completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        return ((StateSnapshotCoroutine) l((L7.w_2) scope, (q7.c_2) completion)).n(m7.B_2.a);
    }

    @Override
    public final q7.c_2 l(Object scope, q7.c_2 continuation) {
        return new StateSnapshotCoroutine(this.store, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        OutboxDatabase database = (OutboxDatabase) this.store.client.outboxDatabase();
        o7.b_2 snapshot;
        // The query holds the OutboxDatabase monitor, which is the same lock
        // MarkOutboxQueuedCoroutine takes around its update.
        synchronized (database) {
            snapshot = database.queryOutbox(null);
        }
        return snapshot;
    }
}
