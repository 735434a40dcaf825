package app.chat2;

public final class WorkerContinuation extends s7.c_2 {
    public Object result;
    public s7.i_2 label;
    public final ChatSession owner;
    public int outerScope;

    public WorkerContinuation(ChatSession chatSession, s7.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = chatSession;
    }

    @Override
    public final Object n(Object obj) throws ApiException {
        this.result = obj;
        // Sets the high bit of outerScope before re-entering ensureToken, marking this call as a
        // resume that carries the stored result.
        this.outerScope |= Integer.MIN_VALUE;
        return ChatSession.ensureToken(this.owner, null, this);
    }
}
