/*
 * Produces the current outbox rows as a list read under a lock on the client's OutboxDatabase.
 */
package app.chat2;

/**
 * Reads the outbox snapshot. Unlike the other outbox coroutines, invoke returns the value invokeSuspend produces.
 */
public final class StateSnapshotCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatController controller;

    public StateSnapshotCoroutine(ChatController controller, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The value from invokeSuspend, the list from queryOutbox, goes straight back to the
        // caller of invoke.
        return ((StateSnapshotCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new StateSnapshotCoroutine(this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        OutboxDatabase database = this.controller.client.getOutboxDatabase();
        java.util.List snapshot;
        // The lock covers only the queryOutbox call, which receives null as its argument. The list
        // is returned after the lock is released.
        synchronized (database) {
            snapshot = database.queryOutbox(null);
        }
        return snapshot;
    }
}
