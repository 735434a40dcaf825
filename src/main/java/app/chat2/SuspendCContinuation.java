package app.chat2;

public final class SuspendCContinuation extends s7.c_2 {
    /**
     * arg and mutex carry bootstrap state across suspension. label's sign bit marks a resumed
     * call.
     */
    public Object arg;
    public T7.d_2 mutex;
    public int label;
    public Object result;
    public final ChatSession this$0;

    public SuspendCContinuation(ChatSession chatsession, s7.c_2 continuation) {
        super(continuation);
        this.this$0 = chatsession;
    }

    @Override
    public final Object n(Object result) throws ApiException {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.bootstrap(this);
    }
}
