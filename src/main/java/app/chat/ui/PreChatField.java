package app.chat.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders a LabeledTextField from the stored fields. Only whether tag is null is passed on, never
 * its text.
 */
public final class MessageBubble implements Function2 {
    public final String text;
    public final Function1 onAction;
    public final String label;
    public final ChatPalette theme;
    public final int maxLines;
    public final int style;
    public final String tag;
    public final boolean selected;
    public final Function0 onLongPress;

    public MessageBubble(String text, Function1 onAction, String label, ChatPalette theme, int maxLines, int style, String tag, boolean selected, Function0 onLongPress) {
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
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean hasTag = this.tag != null;
            int i = this.style;
            // Style 6 never gets the long-press handler. Every other style passes onLongPress
            // through as given.
            ChatComposablesKt.LabeledTextField(this.text, this.onAction, this.label, "", this.theme, this.maxLines, i, hasTag, null, this.selected, i == 6 ? null : this.onLongPress, composer, 3072, 0, 256);
        }
        return Unit.INSTANCE;
    }
}
