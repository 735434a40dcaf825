package app.chat.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;
import app.chat2.ReadingState;

/**
 * Re-invokes one of three composables with the captured arguments, chosen by {@code kind}:
 * 0 for {@link ChatComposablesKt#ChatInputBar}, 1 for {@link ChatComposablesKt#ArticleBubble},
 * anything else for {@link ChatComposablesKt#ChatHistoryView}.
 */
public final class ComposableDispatcher implements Function2 {
    public final int kind;
    public final Object owner;
    public final ChatPalette palette;
    public final Object label;
    public final Function content;
    public final Function trailing;

    /**
     * owner, label, content and trailing are stored loosely and cast per kind at call time. An
     * argument of the wrong type for the kind fails with ClassCastException only when invoke runs.
     */
    public ComposableDispatcher(Object owner, ChatPalette palette, Object label, Function content, Function trailing, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.palette = palette;
        this.label = label;
        this.content = content;
        this.trailing = trailing;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer;
        int changed;
        switch(kind) {
            case 0: {
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 0 needs a ChatState owner, a String label, and Function1 for both content and
                // trailing.
                ChatComposablesKt.ChatInputBar((ChatState) this.owner, this.palette, (String) this.label, (Function1) this.content, (Function1) this.trailing, composer, changed);
                break;
            }
            case 1: {
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 1 needs a ReadingState owner, a Modifier label, and Function0 for both content and
                // trailing.
                ChatComposablesKt.ArticleBubble((ReadingState) this.owner, this.palette, (Modifier) this.label, (Function0) this.content, (Function0) this.trailing, composer, changed);
                break;
            }
            default: {
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any other kind needs a ChatState owner, a Modifier label, a Function1 content and a
                // Function0 trailing.
                ChatComposablesKt.ChatHistoryView((ChatState) this.owner, this.palette, (Modifier) this.label, (Function1) this.content, (Function0) this.trailing, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
