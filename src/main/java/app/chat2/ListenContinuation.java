package app.chat2;

public final class ListenContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    /**
     * Resumes by calling listen on the owner with this continuation.
     */
    public final app.realtime.ChatService owner;
    public int label;

    public ListenContinuation(app.realtime.ChatService service, kotlin.coroutines.jvm.internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = service;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label before re-entering listen, marking this call as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.listen(this);
    }
}
