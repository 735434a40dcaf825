package app.chat.ui;

/**
 * Re-invokes {@link ChatComposablesKt#FormField} with the captured arguments.
 */
public final class WideComposableForwarder implements z7.e_2 {
    public final String title;
    public final String subtitle;
    public final z7.c_2 icon;
    public final String placeholder;
    public final boolean enabled;
    public final ChatPalette style;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final z7.a_2 trailing;
    public final z7.f onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public WideComposableForwarder(String title, String subtitle, z7.c_2 icon, String placeholder, boolean enabled, ChatPalette style, int minLines, int maxLines, boolean singleLine, z7.a_2 trailing, z7.f onClick,
            int changedFlags, int changedFlags2, int defaultFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.style = style;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.trailing = trailing;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object h(Object o1, Object o2) {
        H.p_2 composer = (H.p_2) o1;
        // Only the first changed word is ORed with 1. changedFlags2 goes through H.d_2.Q
        // unchanged, and defaultFlags is passed raw.
        int changed = H.d_2.Q(this.changedFlags | 1);
        int changed2 = H.d_2.Q(this.changedFlags2);
        // Arguments are positional. Swapping title, subtitle and placeholder, or minLines and
        // maxLines, still compiles but changes behaviour.
        ChatComposablesKt.FormField(this.title, this.subtitle, this.icon, this.placeholder, this.enabled, this.style, this.minLines, this.maxLines, this.singleLine, this.trailing, this.onClick, composer, changed, changed2, this.defaultFlags);
        return m7.B_2.a;
    }
}
