package app.chat2;

public final class WorkerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlin.coroutines.jvm.internal.SuspendLambda label;
    public final ChatSession owner;
    public int outerScope;

    public WorkerContinuation(ChatSession chatSession, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of outerScope before re-entering ensureToken, marking this call as a
        // resume that carries the stored result.
        this.outerScope |= Integer.MIN_VALUE;
        return this.owner.ensureToken(null, this);
    }
}
