/*
 * Captures every argument of FormField, plus its three flag words, so the field can be drawn again
 * with the same inputs by calling invoke with a Composer. The fields are public and final, so each
 * call repeats the same values. invoke needs a Composer as its first argument, ignores the second,
 * and derives the two changed words from the stored ones before forwarding.
 */
package app.chat.ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Re-invokes {@link ChatComposablesKt#FormField} with the captured arguments.
 */
public final class FormFieldForwarder implements Function2 {
    public final String value;
    public final String label;
    public final Function1 onValueChange;
    public final String placeholder;
    public final boolean enabled;
    public final ChatPalette palette;
    public final int keyboardType;
    public final int imeAction;
    public final boolean isError;
    public final Function0 onIme;
    public final Function3 decorationBox;
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;

    /**
     * Each argument is stored as given, with no null checks. keyboardType and imeAction stay plain
     * ints and are forwarded without conversion.
     */
    public FormFieldForwarder(String value, String label, Function1 onValueChange, String placeholder, boolean enabled, ChatPalette palette, int keyboardType, int imeAction, boolean isError, Function0 onIme, Function3 decorationBox,
            int changedFlags, int changedFlags2, int defaultFlags) {
        this.value = value;
        this.label = label;
        this.onValueChange = onValueChange;
        this.placeholder = placeholder;
        this.enabled = enabled;
        this.palette = palette;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.isError = isError;
        this.onIme = onIme;
        this.decorationBox = decorationBox;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // A first argument that is not a Composer fails with ClassCastException before FormField
        // runs. changedArg is never read, so the stored words alone decide the flags.
        Composer composer = (Composer) composerArg;
        // Only the first changed word is ORed with 1. changedFlags2 goes through updateChangedFlags
        // unchanged, and defaultFlags is passed raw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // Arguments are positional. Swapping value, label and placeholder, or keyboardType and
        // imeAction, still compiles but changes behaviour.
        ChatComposablesKt.FormField(this.value, this.label, this.onValueChange, this.placeholder, this.enabled, this.palette, this.keyboardType, this.imeAction, this.isError, this.onIme, this.decorationBox, composer, changed, changed2, this.defaultFlags);
        // Unit is returned because Function2 must yield an Object; the drawing is the call's only
        // effect.
        return Unit.INSTANCE;
    }
}
