package app.chat2;

/**
 * Reads the outbox snapshot. Unlike the other outbox coroutines, h returns the value n produces.
 */
public final class StateSnapshotCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatController store;

    public StateSnapshotCoroutine(ChatController store, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StateSnapshotCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new StateSnapshotCoroutine(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        OutboxDatabase database = (OutboxDatabase) this.store.client.getOutboxDatabase();
        java.util.List snapshot;
        // The query holds the OutboxDatabase monitor, which is the same lock
        // MarkOutboxQueuedCoroutine takes around its update.
        synchronized (database) {
            snapshot = database.queryOutbox(null);
        }
        return snapshot;
    }
}
