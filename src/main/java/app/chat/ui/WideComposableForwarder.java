package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes {@link ChatComposablesKt#FormField} with the captured arguments.
 */
public final class WideComposableForwarder implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 icon;
    public final String placeholder;
    public final boolean enabled;
    public final ChatPalette style;
    public final int minLines;
    public final int maxLines;
    public final boolean singleLine;
    public final Function0 trailing;
    public final Function3 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    public WideComposableForwarder(String title, String subtitle, Function1 icon, String placeholder, boolean enabled, ChatPalette style, int minLines, int maxLines, boolean singleLine, Function0 trailing, Function3 onClick,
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
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Only the first changed word is ORed with 1. changedFlags2 goes through updateChangedFlags
        // unchanged, and defaultFlags is passed raw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Arguments are positional. Swapping title, subtitle and placeholder, or minLines and
        // maxLines, still compiles but changes behaviour.
        ChatComposablesKt.FormField(this.title, this.subtitle, this.icon, this.placeholder, this.enabled, this.style, this.minLines, this.maxLines, this.singleLine, this.trailing, this.onClick, composer, changed, changed2, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
