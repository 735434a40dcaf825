/*
 * Carries a suspended ChatApi.fetchTenantStrings call: its ChatApi, the resume point in label and
 * the value it resumed with.
 */
package app.chat2;

public final class FetchTenantStringsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChatApi this$0;

    public FetchTenantStringsContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the result and marks label's sign bit before re-entering fetchTenantStrings.
        this.label |= Integer.MIN_VALUE;
        // Returns either fetchTenantStrings' final value or the suspended marker, unchanged, to
        // whoever resumed this continuation.
        return this.this$0.fetchTenantStrings(null, this);
    }
}
