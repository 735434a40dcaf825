package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#ColoredIcon} (kind 0) or
 * {@link ChatComposablesKt#LoadingSpinner} (otherwise) with the captured long argument.
 */
public final class LongValueForwarder implements z7.e_2 {
    public final int kind;
    public final long value;

    /**
     * The flags parameter is not stored. Both branches pass H.d_2.Q(1) regardless of its value.
     */
    public LongValueForwarder(long value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        int kind = this.kind;
        H.p_2 composer = (H.p_2) o1;
        int changed;
        switch(kind) {
            // The same long value goes to either composable; only kind decides which one.
            case 0:
                changed = H.d_2.Q(1);
                ChatComposablesKt.ColoredIcon(value, composer, changed);
                break;
            default:
                changed = H.d_2.Q(1);
                ChatComposablesKt.LoadingSpinner(value, composer, changed);
                break;
        }

        return m7.B_2.a;
    }
}
