package app.chat2;

/**
 * Calls reportCitations on the store. ChatEventHandler launches it whenever an incoming message
 * has citations.
 */
public final class ReloadCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ChatController store;

    public ReloadCoroutine(ChatController store, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ReloadCoroutine coroutine = (ReloadCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // n's return value is discarded, and unit is returned instead.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        return new ReloadCoroutine(this.store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.store.reportCitations();
        return kotlin.Unit.INSTANCE;
    }
}
