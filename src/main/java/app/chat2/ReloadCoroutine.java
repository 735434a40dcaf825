package app.chat2;

/**
 * Calls reportCitations on the store. ChatEventHandler launches it whenever an incoming message
 * has citations.
 */
public final class ReloadCoroutine extends s7.i_2 implements z7.e_2 {
    public final ChatController store;

    public ReloadCoroutine(ChatController store, q7.c_2 completion) {
        super(2, completion);
        this.store = store;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        ReloadCoroutine coroutine = (ReloadCoroutine) l((L7.w_2) scope, (q7.c_2) completion);
        m7.B_2 unit = m7.B_2.a;
        // n's return value is discarded, and unit is returned instead.
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object scope, q7.c_2 continuation) {
        return new ReloadCoroutine(this.store, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        this.store.reportCitations();
        return m7.B_2.a;
    }
}
