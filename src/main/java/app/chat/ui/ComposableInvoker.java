package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#ActionLink} (kind 0) or
 * {@link ChatComposablesKt#ActionButton} (otherwise) with the captured arguments.
 */
public final class ComposableInvoker implements z7.e_2 {
    public final int kind;
    public final String label;
    public final Object value;
    public final z7.a_2 action;
    public final int flags;

    /**
     * This constructor fixes kind 1 (ActionButton), and the one below fixes kind 0. Their argument
     * orders differ, so the call site decides the kind.
     */
    public ComposableInvoker(String label, ChatPalette value, z7.a_2 action, int flags) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer;
        int changed;
        switch(this.kind) {
            case 0:
                composer = (H.p_2) o1;
                // flags is ORed with 1 before H.d_2.Q, unlike the forwarders that pass a bare 1.
                changed = H.d_2.Q(this.flags | 1);
                // value is held as Object. The constructor used guarantees it is a P.a_2 here and
                // a ChatPalette in the other branch.
                ChatComposablesKt.ActionLink(this.label, this.action, (P.a_2) this.value, composer, changed);
                break;
            default:
                composer = (H.p_2) o1;
                changed = H.d_2.Q(this.flags | 1);
                ChatComposablesKt.ActionButton(this.label, (ChatPalette) this.value, this.action, composer, changed);
                break;
        }

        return m7.B_2.a;
    }

    public ComposableInvoker(String label, z7.a_2 action, P.a_2 value, int flags) {
        this.kind = 0;
        this.label = label;
        this.action = action;
        this.value = value;
        this.flags = flags;
    }
}
