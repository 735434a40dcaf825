/*
 * A composable lambda that draws one labeled text field from nine values captured at construction.
 * invoke skips when the caller reports its inputs unchanged and the composer allows skipping.
 * Otherwise it calls LabeledTextField with an empty string in the fourth position, null in the
 * ninth, and fixed flag words.
 */
package app.chat.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Renders a LabeledTextField from the stored fields. Only whether error is null is passed on, never
 * its text.
 */
public final class PreChatField implements Function2 {
    public final String value;
    public final Function1 onValueChange;
    public final String label;
    public final ChatPalette palette;
    public final int keyboardType;
    public final int imeAction;
    public final String error;
    public final boolean enabled;
    public final Function0 onSubmit;

    /**
     * No argument is checked, and a null error means the field shows no error.
     */
    public PreChatField(String value, Function1 onValueChange, String label, ChatPalette palette, int keyboardType, int imeAction, String error, boolean enabled, Function0 onSubmit) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.palette = palette;
        this.keyboardType = keyboardType;
        this.imeAction = imeAction;
        this.error = error;
        this.enabled = enabled;
        this.onSubmit = onSubmit;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the low two bits of changedArg are exactly 2 and the composer allows
        // skipping. So a changed value of 2 can skip, while 0 or 3 always draw.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Any non-null error sets hasError, whatever its text.
            boolean hasError = this.error != null;
            // IME action 6 (Next) never gets the submit handler. Every other imeAction passes
            // onSubmit through as given.
            ChatComposablesKt.LabeledTextField(this.value, this.onValueChange, this.label, "", this.palette, this.keyboardType, this.imeAction, hasError, null, this.enabled, this.imeAction == 6 ? null : this.onSubmit, composer, 3072, 0, 256);
        }
        return Unit.INSTANCE;
    }
}
