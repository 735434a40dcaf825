package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#EmailValidationHint} with the captured arguments.
 */
public final class FlaggedComposableForwarder implements z7.e_2 {
    public final ChatPalette style;
    public final boolean enabled;
    public final boolean readOnly;
    public final z7.a_2 trailing;
    public final int changedFlags;

    public FlaggedComposableForwarder(ChatPalette style, boolean enabled, boolean readOnly, z7.a_2 trailing, int changedFlags) {
        this.style = style;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // changedFlags is ORed with 1 before H.d_2.Q.
        int changed = H.d_2.Q(this.changedFlags | 1);
        // enabled and readOnly are adjacent booleans passed positionally, so swapping them still
        // compiles.
        ChatComposablesKt.EmailValidationHint(this.style, this.enabled, this.readOnly, this.trailing, composer, changed);
        return m7.B_2.a;
    }
}
