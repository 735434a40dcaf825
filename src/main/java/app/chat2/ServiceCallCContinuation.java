package app.chat2;

/**
 * Resumption state for ChatApi.request, re-entered with three nulls and this object.
 */
public final class ServiceCallCContinuation extends s7.c_2 {
    public Object result;
    public int label;
    public final ChatApi owner;

    public ServiceCallCContinuation(ChatApi owner, q7.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        this.label = label | 0x80000000;
        return this.owner.request(null, null, null, this);
    }
}
