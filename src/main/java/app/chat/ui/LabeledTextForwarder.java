/*
 * Holds every argument of one `LabeledTextField` call and, when invoked with a Composer, repeats
 * that call with them, so the field can be recomposed with unchanged inputs. Only the composer
 * comes from the invocation; the second argument is ignored, and the change masks are rebuilt from
 * the stored flags.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Re-invokes {@link ChatComposablesKt#LabeledTextField} with the captured arguments.
 */
public final class LabeledTextForwarder implements Function2 {
    /**
     * The eleven leading fields map one to one, in declaration order, onto `LabeledTextField`'s
     * first eleven parameters.
     */
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final String placeholder;
    public final ChatPalette palette;
    public final int keyboardType;
    public final int imeAction;
    public final boolean isError;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onIme;
    public final int changedFlags;
    /**
     * Passed through untouched as the last argument, after a second change mask that is always
     * `updateChangedFlags(0)`.
     */
    public final int defaultFlags;

    public LabeledTextForwarder(String value, Function1 onValueChange, String label, String placeholder,
                                ChatPalette palette, int keyboardType, int imeAction, boolean isError,
                                Modifier modifier, boolean enabled, Function0 onIme, int changedFlags, int defaultFlags) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.placeholder = placeholder;
        this.palette = palette;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.isError = isError;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onIme = onIme;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer; any other type throws ClassCastException here,
        // before `LabeledTextField` is called.
        Composer composer = (Composer) composerArg;
        // changedFlags is ORed with 1 before updateChangedFlags, while defaultFlags is passed raw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // value, label and placeholder are all Strings, and keyboardType and imeAction are both
        // ints. Swapping either group compiles silently, so the order must track LabeledTextField's
        // parameters.
        ChatComposablesKt.LabeledTextField(
            this.value,
            this.onValueChange,
            this.label,
            this.placeholder,
            this.palette,
            this.keyboardType,
            this.imeAction,
            this.isError,
            this.modifier,
            this.enabled,
            this.onIme,
            composer,
            changed,
            RecomposeScopeImplKt.updateChangedFlags(0), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
