/*
 * Draws one action button that flips the boolean MutableState translated, given by the caller,
 * with a label that follows the state's current value.
 */
package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function2;


public final class TranslationToggle implements Function2 {
    public final ChatPalette theme;
    public final MutableState translated;

    public TranslationToggle(ChatPalette theme, MutableState translated) {
        this.theme = theme;
        this.translated = translated;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skips only when the change bits & 3 equal 2 and the composer allows skipping.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            State state = this.translated;
            // A true value labels the button showTranslation and false labels it seeOriginal; the
            // value must be a Boolean or the cast fails.
            String translate = ((Boolean) state.getValue()).booleanValue() ? LocalStrings.translate("showTranslation") : LocalStrings.translate("seeOriginal");
            composer.startReplaceGroup(-943264319);
            // The click action is rebuilt only when composer.changed reports a change of the state
            // object, or the slot holds Composer.Companion.getEmpty().
            boolean translatedChanged = composer.changed(state);
            Object remembered = composer.rememberedValue();
            if (translatedChanged || remembered == Composer.Companion.getEmpty()) {
                // A click writes back the negated value, so true becomes false, and the state
                // write recomposes its readers, which swaps the label.
                remembered = (Function0) () -> { ((MutableState) state).setValue(!((Boolean) state.getValue()).booleanValue()); return Unit.INSTANCE; };
                composer.updateRememberedValue(remembered);
            }
            composer.endReplaceGroup();
            ChatComposablesKt.ActionButton(translate, this.theme, (Function0) remembered, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
