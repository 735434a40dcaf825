package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#SubmitButton} with the captured arguments.
 */
public final class WideTextForwarder implements z7.e_2 {
    public final String text;
    public final ChatPalette style;
    public final T.o arrangement;
    public final boolean enabled;
    public final boolean readOnly;
    public final z7.a_2 content;
    public final int changedFlags;
    public final int defaultFlags;

    public WideTextForwarder(String text, ChatPalette style, T.o arrangement,
                             boolean enabled, boolean readOnly, z7.a_2 content,
                             int changedFlags, int defaultFlags) {
        this.text = text;
        this.style = style;
        this.arrangement = arrangement;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // Only changedFlags is ORed with 1; defaultFlags is passed as stored.
        int changed = H.d_2.Q(this.changedFlags | 1);
        // enabled and readOnly are adjacent booleans passed positionally, so their order must
        // match SubmitButton.
        ChatComposablesKt.SubmitButton(
            this.text,
            this.style,
            this.arrangement,
            this.enabled,
            this.readOnly,
            this.content,
            composer,
            changed,
            this.defaultFlags);
        return m7.B_2.a;
    }
}
