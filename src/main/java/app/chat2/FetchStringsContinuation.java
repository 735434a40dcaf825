/*
 * Keeps the result and resume label of a suspended ChatApi.fetchStrings call, then re-enters
 * fetchStrings with itself and a null first argument.
 */
package app.chat2;

public final class FetchStringsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChatApi this$0;

    public FetchStringsContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchStrings(null, this);
    }
}
