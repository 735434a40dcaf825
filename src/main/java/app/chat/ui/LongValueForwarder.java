package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#ColoredIcon} (kind 0) or
 * {@link ChatComposablesKt#LoadingSpinner} (otherwise) with the captured long argument.
 */
public final class LongValueForwarder implements Function2 {
    public final int kind;
    public final long value;

    /**
     * The flags parameter is not stored. Both branches pass RecomposeScopeImplKt.updateChangedFlags(1) regardless of its value.
     */
    public LongValueForwarder(long value, int flags, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        int changed;
        switch(kind) {
            // The same long value goes to either composable; only kind decides which one.
            case 0:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComposablesKt.ColoredIcon(value, composer, changed);
                break;
            default:
                changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatComposablesKt.LoadingSpinner(value, composer, changed);
                break;
        }

        return Unit.INSTANCE;
    }
}
