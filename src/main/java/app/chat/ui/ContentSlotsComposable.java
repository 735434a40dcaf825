package app.chat.ui;

import app.chat2.ChatState;

/**
 * Re-invokes {@link ChatComposablesKt#ChatContent} with the captured arguments.
 */
public final class ContentSlotsComposable implements z7.e_2 {
    public final ChatState scope;
    public final ChatPalette header;
    public final float body;
    public final T.o arrangement;
    public final z7.a_2 leading;
    public final z7.e_2 trailing;
    public final z7.c_2 footer;
    public final z7.c_2 modifier;
    public final z7.c_2 onClosePanel;
    public final z7.c_2 onSend;

    /**
     * Fields are passed positionally to ChatContent, so the order of these arguments must match
     * its parameters. Reordering same-typed arguments still compiles.
     */
    public ContentSlotsComposable(ChatState scope, ChatPalette header, float body, T.o arrangement, z7.a_2 leading, z7.e_2 trailing, z7.c_2 footer, z7.c_2 modifier, z7.c_2 onClosePanel, z7.c_2 onSend, int flags) {
        this.scope = scope;
        this.header = header;
        this.body = body;
        this.arrangement = arrangement;
        this.leading = leading;
        this.trailing = trailing;
        this.footer = footer;
        this.modifier = modifier;
        this.onClosePanel = onClosePanel;
        this.onSend = onSend;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // The changed argument is always H.d_2.Q(1), and none of the captured values feed into it.
        int changed = H.d_2.Q(1);
        ChatComposablesKt.ChatContent(this.scope, this.header, this.body, this.arrangement, this.leading, this.trailing, this.footer, this.modifier, this.onClosePanel, this.onSend, composer, changed);
        return m7.B_2.a;
    }
}
