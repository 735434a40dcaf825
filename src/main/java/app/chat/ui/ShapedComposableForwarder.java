package app.chat.ui;

import app.chat.ThemeMode;
import app.chat2.ChatController;

/**
 * Re-invokes {@link ChatComposablesKt#ChatWidgetRoot} with the captured arguments.
 */
public final class ShapedComposableForwarder implements z7.e_2 {
    public final ChatController state;
    public final ThemeMode shape;
    public final String label;
    public final z7.a_2 content;
    public final int changedFlags;

    public ShapedComposableForwarder(ChatController state, ThemeMode shape, String label,
                                     z7.a_2 content, int changedFlags) {
        this.state = state;
        this.shape = shape;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // changedFlags is ORed with 1 before H.d_2.Q.
        int changed = H.d_2.Q(this.changedFlags | 1);
        // Arguments go positionally to ChatWidgetRoot, so the field order here must follow its
        // parameter list.
        ChatComposablesKt.ChatWidgetRoot(this.state, this.shape, this.label, this.content, composer, changed);
        return m7.B_2.a;
    }
}
