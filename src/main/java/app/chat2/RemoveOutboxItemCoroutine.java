package app.chat2;

/**
 * Deletes the outbox row for clientId, using the store held by the outbox sender.
 */
public final class RemoveOutboxItemCoroutine extends s7.i_2 implements z7.e_2 {
    public final String clientId;
    public final ChatController store;

    public RemoveOutboxItemCoroutine(ChatController store, String clientId, q7.c_2 completion) {
        super(2, completion);
        this.store = store;
        this.clientId = clientId;
    }

    @Override
    public final Object h(Object scope, Object completion) {
        RemoveOutboxItemCoroutine coroutine = (RemoveOutboxItemCoroutine) l((L7.w_2) scope, (q7.c_2) completion);
        m7.B_2 unit = m7.B_2.a;
        // h runs n immediately on a fresh instance and returns unit, whatever n returns.
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object scope, q7.c_2 continuation) {
        return new RemoveOutboxItemCoroutine(this.store, this.clientId, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        OutboxSender sender = (OutboxSender) this.store.client.outboxSender.getValue();
        sender.getClass();
        String s = this.clientId;
        A7.k_2.f(s, "clientId");
        ((OutboxDatabase) sender.store).deleteByClientId(s);
        return m7.B_2.a;
    }
}
