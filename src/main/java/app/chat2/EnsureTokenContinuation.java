package app.chat2;

public final class EnsureTokenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlin.coroutines.jvm.internal.SuspendLambda block;
    public final ChatSession owner;
    public int label;

    public EnsureTokenContinuation(ChatSession chatSession, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = chatSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering ensureToken, marking this call as a
        // resume that carries the stored result.
        this.label |= Integer.MIN_VALUE;
        return this.owner.ensureToken(null, this);
    }
}
