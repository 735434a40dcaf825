package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#ActionLink} (kind 0) or
 * {@link ChatComposablesKt#ActionButton} (otherwise) with the captured arguments.
 */
public final class ComposableInvoker implements Function2 {
    public final int kind;
    public final String label;
    public final Object value;
    public final Function0 action;
    public final int flags;

    /**
     * This constructor fixes kind 1 (ActionButton), and the one below fixes kind 0. Their argument
     * orders differ, so the call site decides the kind.
     */
    public ComposableInvoker(String label, ChatPalette value, Function0 action, int flags) {
        this.kind = 1;
        this.label = label;
        this.value = value;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer;
        int changed;
        switch(this.kind) {
            case 0:
                composer = (Composer) composerArg;
                // flags is ORed with 1 before updateChangedFlags, unlike the forwarders that pass a bare 1.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // value is held as Object. The constructor used guarantees it is a ComposableLambda here and
                // a ChatPalette in the other branch.
                ChatComposablesKt.ActionLink(this.label, this.action, (Function2) this.value, composer, changed);
                break;
            default:
                composer = (Composer) composerArg;
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ChatComposablesKt.ActionButton(this.label, (ChatPalette) this.value, this.action, composer, changed);
                break;
        }

        return Unit.INSTANCE;
    }

    public ComposableInvoker(String label, Function0 action, ComposableLambda value, int flags) {
        this.kind = 0;
        this.label = label;
        this.action = action;
        this.value = value;
        this.flags = flags;
    }
}
