package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#LabeledTextField} with the captured arguments.
 */
public final class LabeledTextForwarder implements z7.e_2 {
    public final String label;
    public final z7.c_2 onValueChange;
    public final String text;
    public final String hint;
    public final ChatPalette style;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final T.o visualTransformation;
    public final boolean enabled;
    public final z7.a_2 trailing;
    public final int changedFlags;
    public final int defaultFlags;

    public LabeledTextForwarder(String label, z7.c_2 onValueChange, String text, String hint,
                                ChatPalette style, int minLines, int maxLines, boolean singleLine,
                                T.o visualTransformation, boolean enabled, z7.a_2 trailing, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onValueChange = onValueChange;
        this.text = text;
        this.hint = hint;
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.enabled = enabled;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // changedFlags is ORed with 1 before H.d_2.Q, while defaultFlags is passed raw.
        int changed = H.d_2.Q(this.changedFlags | 1);
        // label, text and hint are all Strings, and minLines and maxLines are both ints. Swapping
        // either group compiles silently, so the order must track LabeledTextField's parameters.
        ChatComposablesKt.LabeledTextField(
            this.label,
            this.onValueChange,
            this.text,
            this.hint,
            this.style,
            this.minLines,
            this.maxLines,
            this.singleLine,
            this.visualTransformation,
            this.enabled,
            this.trailing,
            composer,
            changed,
            this.defaultFlags);
        return m7.B_2.a;
    }
}
