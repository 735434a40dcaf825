/*
 * Holds SubmitButton's six arguments and two flag words so the button can be drawn again with the
 * same inputs. invoke takes a Composer as its first argument and ignores its second. It derives
 * the changed word from the stored one and forwards everything in SubmitButton's parameter order.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#SubmitButton} with the captured arguments.
 */
public final class SubmitButtonForwarder implements Function2 {
    public final String label;
    public final ChatPalette palette;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean loading;
    public final Function0 onClick;
    public final int changedFlags;
    /**
     * Stored once and forwarded untouched on every invoke.
     */
    public final int defaultFlags;

    public SubmitButtonForwarder(String label, ChatPalette palette, Modifier modifier,
                                 boolean enabled, boolean loading, Function0 onClick,
                                 int changedFlags, int defaultFlags) {
        this.label = label;
        this.palette = palette;
        this.modifier = modifier;
        this.enabled = enabled;
        this.loading = loading;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails here with ClassCastException, and
        // changedArg is never read.
        Composer composer = (Composer) composerArg;
        // Only changedFlags is ORed with 1; defaultFlags is passed as stored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // enabled and loading are adjacent booleans passed positionally, so their order must
        // match SubmitButton.
        ChatComposablesKt.SubmitButton(
            this.label,
            this.palette,
            this.modifier,
            this.enabled,
            this.loading,
            this.onClick,
            composer,
            changed,
            this.defaultFlags);
        // Unit satisfies Function2's Object return type; drawing SubmitButton is the only effect.
        return Unit.INSTANCE;
    }
}
