package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;

/**
 * Re-invokes {@link ChatComposablesKt#ChatContent} with the captured arguments.
 */
public final class ContentSlotsComposable implements Function2 {
    public final ChatState scope;
    public final ChatPalette header;
    public final float body;
    public final Modifier arrangement;
    public final Function0 leading;
    public final Function2 trailing;
    public final Function1 footer;
    public final Function1 modifier;
    public final Function1 onClosePanel;
    public final Function1 onSend;

    /**
     * Fields are passed positionally to ChatContent, so the order of these arguments must match
     * its parameters. Reordering same-typed arguments still compiles.
     */
    public ContentSlotsComposable(ChatState scope, ChatPalette header, float body, Modifier arrangement, Function0 leading, Function2 trailing, Function1 footer, Function1 modifier, Function1 onClosePanel, Function1 onSend, int flags) {
        this.scope = scope;
        this.header = header;
        this.body = body;
        this.arrangement = arrangement;
        this.leading = leading;
        this.trailing = trailing;
        this.footer = footer;
        this.modifier = modifier;
        this.onClosePanel = onClosePanel;
        this.onSend = onSend;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The changed argument is always RecomposeScopeImplKt.updateChangedFlags(1), and none of the captured values feed into it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        ChatComposablesKt.ChatContent(this.scope, this.header, this.body, this.arrangement, this.leading, this.trailing, this.footer, this.modifier, this.onClosePanel, this.onSend, composer, changed);
        return Unit.INSTANCE;
    }
}
