package app.chat2;

/**
 * Coroutine body that starts a session refresh only when the outbox has queued rows.
 */
public final class FlushOutbox extends s7.i_2 implements z7.e_2 {
    public final ChatSession this$0;

    public FlushOutbox(ChatSession chatsession, q7.c_2 continuation) {
        super(2, continuation);
        this.this$0 = chatsession;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        FlushOutbox flush = (FlushOutbox) l((L7.w_2) obj, (q7.c_2) obj2);
        m7.B_2 unit = m7.B_2.a;
        flush.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object obj, q7.c_2 continuation) {
        return new FlushOutbox(this.this$0, continuation);
    }

    @Override
    public final Object n(Object obj) {
        m7.a_2.e(obj);
        ChatSession chatsession = this.this$0;
        // The cast assumes getBehavior returns an OutboxDatabase. Any other store throws
        // ClassCastException here.
        if (((OutboxDatabase) chatsession.getBehavior()).hasQueued()) {
            chatsession.launchRefresh();
        }
        return m7.B_2.a;
    }
}
