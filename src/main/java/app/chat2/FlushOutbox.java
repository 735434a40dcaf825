package app.chat2;

/**
 * Coroutine body that starts a session refresh only when the outbox has queued rows.
 */
public final class FlushOutbox extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatSession this$0;

    public FlushOutbox(ChatSession chatsession, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = chatsession;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlushOutbox flush = (FlushOutbox) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        flush.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new FlushOutbox(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ChatSession chatsession = this.this$0;
        // The cast assumes getOutboxDatabase returns an OutboxDatabase. Any other store throws
        // ClassCastException here.
        if (((OutboxDatabase) chatsession.getOutboxDatabase()).hasQueued()) {
            chatsession.launchRefresh();
        }
        return kotlin.Unit.INSTANCE;
    }
}
