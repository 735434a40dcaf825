/*
 * Coroutine body that asks the session's outbox store whether anything is queued and, if so,
 * launches a session refresh. invoke builds a fresh instance, runs it and always returns Unit,
 * whatever invokeSuspend yields.
 */
package app.chat2;

public final class FlushOutbox extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatSession this$0;

    public FlushOutbox(ChatSession session, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = session;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        FlushOutbox flush = (FlushOutbox) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        flush.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new FlushOutbox(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        ChatSession session = this.this$0;
        // With an empty outbox no refresh is launched, so the only cost is this query.
        if (session.getOutboxDatabase().hasQueued()) {
            session.launchRefresh();
        }
        return kotlin.Unit.INSTANCE;
    }
}
