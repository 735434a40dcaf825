package app.chat.ui;

import H.O0_2;

/**
 * Button whose label follows translated: true shows the showTranslation string, false the
 * seeOriginal string.
 */
public final class TranslationToggle implements z7.e_2 {
    public final ChatPalette theme;
    public final H.b0_2 translated;

    public TranslationToggle(ChatPalette theme, H.b0_2 translated) {
        this.theme = theme;
        this.translated = translated;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        H.p_2 composer = (H.p_2) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
            composer.L();
        } else {
            O0_2 state = this.translated;
            String translate = ((Boolean) state.getValue()).booleanValue() ? LocalStrings.translate("showTranslation") : LocalStrings.translate("seeOriginal");
            composer.P(-943264319);
            // The click action is rebuilt only when composer.f reports a change of the state
            // object, or the slot holds H.l_2.a.
            boolean translatedChanged = composer.f((Object) state);
            Object remembered = composer.G();
            if (translatedChanged || remembered == H.l_2.a) {
                remembered = new H7.n_2(7, state);
                composer.Y(remembered);
            }
            composer.p(false);
            ChatComposablesKt.ActionButton(translate, this.theme, (z7.a_2) remembered, composer, 0);
        }
        return m7.B_2.a;
    }
}
