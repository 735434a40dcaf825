package app.chat.ui;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Function;
import kotlin.jvm.functions.Function2;

import app.chat2.ChatState;
import app.chat2.FailedSend;
import java.util.List;

/**
 * Re-invokes one of three composables with the captured arguments, chosen by {@code kind}:
 * 0 for {@link ChatComposablesKt#PreChatFormStep}, 1 for {@link ChatComposablesKt#NotSetUpNotice},
 * anything else for {@link ChatComposablesKt#SearchResults}.
 */
public final class ComposableForwarder implements Function2 {
    public final int kind;
    public final Object value;
    public final ChatPalette palette;
    public final Object state;
    public final Function callback;

    /**
     * value, state and callback are cast per kind only when invoke runs. A mismatched type surfaces
     * then as ClassCastException.
     */
    public ComposableForwarder(Object value, ChatPalette palette, Object state, Function callback, int flags, int kind) {
        this.kind = kind;
        this.value = value;
        this.palette = palette;
        this.state = state;
        this.callback = callback;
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
                // Kind 0 needs a ChatState value, a Function3 state and a Function0 callback.
                ChatComposablesKt.PreChatFormStep((ChatState) value, palette, (Function3) state, (Function0) callback, composer, changed);
                break;
            }
            case 1: {
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Kind 1 needs a FailedSend value, a Modifier state and a Function0 callback.
                ChatComposablesKt.NotSetUpNotice((FailedSend) value, palette, (Modifier) state, (Function0) callback, composer, changed);
                break;
            }
            default: {
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                // Any other kind needs a List value and Function1 for both state and callback.
                ChatComposablesKt.SearchResults((List) value, palette, (Function1) state, (Function1) callback, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
