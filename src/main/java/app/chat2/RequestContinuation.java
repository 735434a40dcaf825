/*
 * Keeps a suspended ChatApi.request call resumable: the ChatApi, the resume point in label and the
 * value it resumed with.
 */
package app.chat2;

/**
 * Resumption state for ChatApi.request, re-entered with three nulls and this object.
 */
public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ChatApi owner;

    public RequestContinuation(ChatApi owner, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this call as a resume; for example, label 2 becomes 0x80000002.
        this.label = label | 0x80000000;
        return this.owner.request(null, null, null, this);
    }
}
