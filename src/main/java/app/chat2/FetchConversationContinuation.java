/*
 * Carries a suspended ChatApi.fetchConversation call: its ChatApi, the resume point in label and
 * the value it resumed with.
 */
package app.chat2;

public final class FetchConversationContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    public final ChatApi this$0;

    public FetchConversationContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Keeps the result and marks label's sign bit before re-entering fetchConversation.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation as the last argument makes the call pick up where label says.
        return this.this$0.fetchConversation(null, null, this);
    }
}
