package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.chat.ThemeMode;
import app.chat2.ChatController;

/**
 * Re-invokes {@link ChatComposablesKt#ChatWidgetRoot} with the captured arguments.
 */
public final class ShapedComposableForwarder implements Function2 {
    public final ChatController state;
    public final ThemeMode shape;
    public final String label;
    public final Function0 content;
    public final int changedFlags;

    public ShapedComposableForwarder(ChatController state, ThemeMode shape, String label,
                                     Function0 content, int changedFlags) {
        this.state = state;
        this.shape = shape;
        this.label = label;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // changedFlags is ORed with 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Arguments go positionally to ChatWidgetRoot, so the field order here must follow its
        // parameter list.
        ChatComposablesKt.ChatWidgetRoot(this.state, this.shape, this.label, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
