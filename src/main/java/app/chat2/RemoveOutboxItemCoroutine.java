/*
 * Deletes the outbox entry for one clientId through rows.deleteByClientId on the sender, which is
 * reached via controller.client.outboxSender. create copies controller and clientId into a new
 * instance, and invoke runs that instance right away.
 */
package app.chat2;

public final class RemoveOutboxItemCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final String clientId;
    public final ChatController controller;

    public RemoveOutboxItemCoroutine(ChatController controller, String clientId, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.controller = controller;
        this.clientId = clientId;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RemoveOutboxItemCoroutine coroutine = (RemoveOutboxItemCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invoke runs invokeSuspend immediately on a fresh instance and returns unit, whatever it returns.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new RemoveOutboxItemCoroutine(this.controller, this.clientId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        OutboxSender sender = this.controller.client.outboxSender.getValue();
        sender.getClass();
        String clientId = this.clientId;
        // A null clientId is rejected here, before the sender's rows are touched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clientId, "clientId");
        // Unlike the update in MarkOutboxQueuedCoroutine, this call is not wrapped in a
        // synchronized block.
        sender.rows.deleteByClientId(clientId);
        return kotlin.Unit.INSTANCE;
    }
}
