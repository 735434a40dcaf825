package app.chat2;

public final class HandlerContinuation extends s7.c_2 {
    public Object result;
    /**
     * Resumes by calling k on the owner with this continuation.
     */
    public final E.x_2 owner;
    public int scope;

    public HandlerContinuation(E.x_2 x_2, s7.c_2 continuationImpl) {
        super(continuationImpl);
        this.owner = x_2;
    }

    @Override
    public final Object n(Object obj) {
        this.result = obj;
        // Sets the high bit of scope before re-entering k, marking this call as a resume.
        this.scope |= Integer.MIN_VALUE;
        return this.owner.k(this);
    }
}
