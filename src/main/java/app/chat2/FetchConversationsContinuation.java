/*
 * Carries a suspended ChatApi.fetchConversations call, which takes only this continuation: its
 * ChatApi, the resume point in label and the value it resumed with.
 */
package app.chat2;

public final class FetchConversationsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public Object result;
    /**
     * The ChatApi whose fetchConversations is resumed; it is fixed at construction.
     */
    public final ChatApi this$0;

    public FetchConversationsContinuation(ChatApi owner, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Keeps the result and marks label's sign bit before re-entering fetchConversations.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConversations(this);
    }
}
