package app.chat2;

public final class HandlerContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Resumes by calling listen on the owner with this continuation.
     */
    public final app.realtime.ChatService owner;
    public int scope;

    public HandlerContinuation(app.realtime.ChatService x_2, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = x_2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of scope before re-entering k, marking this call as a resume.
        this.scope |= Integer.MIN_VALUE;
        return this.owner.listen(this);
    }
}
