package app.chat.ui;

import H.P0_2;

import app.chat2.ChatState;

/**
 * Copies the seed's value into target once per run. A null seed leaves target unchanged.
 */
public final class ValueSyncCoroutine extends s7.i_2 implements z7.e_2 {
    public final ChatState state;
    public final H.b0_2 target;

    public ValueSyncCoroutine(ChatState chatState, H.b0_2 target, q7.c_2 continuation) {
        super(2, continuation);
        this.state = chatState;
        this.target = target;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        // Builds a fresh instance bound to the given continuation and runs it with unit.
        ValueSyncCoroutine coroutine = (ValueSyncCoroutine) l((L7.w_2) coroutineScope, (q7.c_2) continuation);
        m7.B_2 unit = m7.B_2.a;
        coroutine.n(unit);
        return unit;
    }

    @Override
    public final q7.c_2 l(Object obj, q7.c_2 continuation) {
        return new ValueSyncCoroutine(this.state, this.target, continuation);
    }

    @Override
    public final Object n(Object result) {
        m7.a_2.e(result);
        m7.k_2 seed = this.state.seed;
        if (seed != null) {
            // seed.p must be a String or the cast throws ClassCastException.
            String value = (String) seed.p;
            P0_2 local = ChatComposablesKt.chatLocal;
            this.target.setValue(value);
        }
        return m7.B_2.a;
    }
}
