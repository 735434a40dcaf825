package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#EmailValidationHint} with the captured arguments.
 */
public final class FlaggedComposableForwarder implements Function2 {
    public final ChatPalette style;
    public final boolean enabled;
    public final boolean readOnly;
    public final Function0 trailing;
    public final int changedFlags;

    public FlaggedComposableForwarder(ChatPalette style, boolean enabled, boolean readOnly, Function0 trailing, int changedFlags) {
        this.style = style;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.trailing = trailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // changedFlags is ORed with 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // enabled and readOnly are adjacent booleans passed positionally, so swapping them still
        // compiles.
        ChatComposablesKt.EmailValidationHint(this.style, this.enabled, this.readOnly, this.trailing, composer, changed);
        return Unit.INSTANCE;
    }
}
