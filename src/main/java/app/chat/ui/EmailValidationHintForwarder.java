package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#EmailValidationHint} with the captured arguments.
 */
public final class EmailValidationHintForwarder implements Function2 {
    public final ChatPalette palette;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final int changedFlags;

    public EmailValidationHintForwarder(ChatPalette palette, boolean enabled, boolean loading, Function0 onClick, int changedFlags) {
        this.palette = palette;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedFlags is ORed with 1 before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // enabled and loading are adjacent booleans passed positionally, so swapping them still
        // compiles.
        ChatComposablesKt.EmailValidationHint(this.palette, this.enabled, this.loading, this.onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
