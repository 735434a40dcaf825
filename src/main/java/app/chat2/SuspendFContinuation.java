package app.chat2;

public final class SuspendFContinuation extends s7.c_2 {
    public int label;
    public Object result;
    public final ChatApi this$0;

    public SuspendFContinuation(ChatApi owner, s7.c_2 continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object n(Object result) {
        this.result = result;
        // Keeps the result and marks label's sign bit before re-entering fetchConversations.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchConversations(this);
    }
}
