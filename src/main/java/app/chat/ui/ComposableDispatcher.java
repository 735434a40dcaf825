package app.chat.ui;

import app.chat2.ChatState;
import app.chat2.ReadingState;

/**
 * Re-invokes one of three composables with the captured arguments, chosen by {@code kind}:
 * 0 for {@link ChatComposablesKt#ChatInputBar}, 1 for {@link ChatComposablesKt#ArticleBubble},
 * anything else for {@link ChatComposablesKt#ChatHistoryView}.
 */
public final class ComposableDispatcher implements z7.e_2 {
    public final int kind;
    public final Object owner;
    public final ChatPalette modifier;
    public final Object label;
    public final m7.e_2 content;
    public final m7.e_2 trailing;

    /**
     * owner, label, content and trailing are stored loosely and cast per kind at call time. An
     * argument of the wrong type for the kind fails with ClassCastException only when h runs.
     */
    public ComposableDispatcher(Object owner, ChatPalette modifier, Object label, m7.e_2 content, m7.e_2 trailing, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.modifier = modifier;
        this.label = label;
        this.content = content;
        this.trailing = trailing;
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
                // Kind 0 needs a ChatState owner, a String label, and z7.c_2 for both content and
                // trailing.
                ChatComposablesKt.ChatInputBar((ChatState) this.owner, this.modifier, (String) this.label, (z7.c_2) this.content, (z7.c_2) this.trailing, composer, changed);
                break;
            }
            case 1: {
                composer = (H.p_2) o1;
                changed = H.d_2.Q(1);
                // Kind 1 needs a ReadingState owner, a T.o label, and z7.a_2 for both content and
                // trailing.
                ChatComposablesKt.ArticleBubble((ReadingState) this.owner, this.modifier, (T.o) this.label, (z7.a_2) this.content, (z7.a_2) this.trailing, composer, changed);
                break;
            }
            default: {
                composer = (H.p_2) o1;
                changed = H.d_2.Q(1);
                // Any other kind needs a ChatState owner, a T.o label, a z7.c_2 content and a
                // z7.a_2 trailing.
                ChatComposablesKt.ChatHistoryView((ChatState) this.owner, this.modifier, (T.o) this.label, (z7.c_2) this.content, (z7.a_2) this.trailing, composer, changed);
                break;
            }
        }
        return m7.B_2.a;
    }
}
