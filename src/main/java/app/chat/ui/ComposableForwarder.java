package app.chat.ui;

import app.chat2.ChatState;
import app.chat2.FailedSend;
import java.util.List;

/**
 * Re-invokes one of three composables with the captured arguments, chosen by {@code kind}:
 * 0 for {@link ChatComposablesKt#PreChatFormStep}, 1 for {@link ChatComposablesKt#NotSetUpNotice},
 * anything else for {@link ChatComposablesKt#SearchResults}.
 */
public final class ComposableForwarder implements z7.e_2 {
    public final int kind;
    public final Object value;
    public final ChatPalette modifier;
    public final Object state;
    public final m7.e_2 callback;

    /**
     * value, state and callback are cast per kind only when h runs. A mismatched type surfaces
     * then as ClassCastException.
     */
    public ComposableForwarder(Object value, ChatPalette modifier, Object state, m7.e_2 callback, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.modifier = modifier;
        this.state = state;
        this.callback = callback;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        int kind = this.kind;
        H.p_2 composer;
        int changed;
        switch(kind) {
            case 0: {
                composer = (H.p_2) o1;
                changed = H.d_2.Q(1);
                // Kind 0 needs a ChatState value, a z7.f state and a z7.a_2 callback.
                ChatComposablesKt.PreChatFormStep((ChatState) value, modifier, (z7.f) state, (z7.a_2) callback, composer, changed);
                break;
            }
            case 1: {
                composer = (H.p_2) o1;
                changed = H.d_2.Q(1);
                // Kind 1 needs a FailedSend value, a T.o state and a z7.a_2 callback.
                ChatComposablesKt.NotSetUpNotice((FailedSend) value, modifier, (T.o) state, (z7.a_2) callback, composer, changed);
                break;
            }
            default: {
                composer = (H.p_2) o1;
                changed = H.d_2.Q(1);
                // Any other kind needs a List value and z7.c_2 for both state and callback.
                ChatComposablesKt.SearchResults((List) value, modifier, (z7.c_2) state, (z7.c_2) callback, composer, changed);
                break;
            }
        }
        return m7.B_2.a;
    }
}
