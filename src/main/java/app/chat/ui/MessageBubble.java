package app.chat.ui;

/**
 * Renders a LabeledTextField from the stored fields. Only whether tag is null is passed on, never
 * its text.
 */
public final class MessageBubble implements z7.e_2 {
    public final String text;
    public final z7.c_2 onAction;
    public final String label;
    public final ChatPalette theme;
    public final int maxLines;
    public final int style;
    public final String tag;
    public final boolean selected;
    public final z7.a_2 onLongPress;

    public MessageBubble(String text, z7.c_2 onAction, String label, ChatPalette theme, int maxLines, int style, String tag, boolean selected, z7.a_2 onLongPress) {
        this.text = text;
        this.onAction = onAction;
        this.label = label;
        this.theme = theme;
        this.maxLines = maxLines;
        this.style = style;
        this.tag = tag;
        this.selected = selected;
        this.onLongPress = onLongPress;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            boolean hasTag = this.tag != null;
            int i = this.style;
            // Style 6 never gets the long-press handler. Every other style passes onLongPress
            // through as given.
            ChatComposablesKt.LabeledTextField(this.text, this.onAction, this.label, "", this.theme, this.maxLines, i, hasTag, null, this.selected, i == 6 ? null : this.onLongPress, composer, 3072, 256);
        }
        return m7.B_2.a;
    }
}
