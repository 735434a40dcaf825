package app.chat.ui;

/**
 * An 18-unit chevron. Variant 0 draws the left-pointing ChevronIcon; any other value draws the
 * downward one.
 */
public final class ChevronRow implements z7.e_2 {
    public final int variant;
    public final ChatPalette owner;

    public ChevronRow(ChatPalette chatPalette, int variant) {
        this.variant = variant;
        this.owner = chatPalette;
    }

    @Override
    public final Object h(Object composerObject, Object changedFlags) {
        switch (this.variant) {
            case 0: {
                H.p_2 composer = (H.p_2) composerObject;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    float size = 18;
                    T.o modifier = androidx.compose.foundation.layout.a_2.j(T.l_2.a, size);
                    composer.P(843777617);
                    ChatPalette owner = this.owner;
                    // A new ChevronIcon is built only when f reports owner changed or G returns
                    // H.l_2.a. Otherwise the stored one is reused.
                    boolean ownerChanged = composer.f(owner);
                    Object cached = composer.G();
                    if (ownerChanged || cached == H.l_2.a) {
                        cached = new ChevronIcon(owner, 0);
                        composer.Y(cached);
                    }
                    z7.c_2 onDraw = (z7.c_2) cached;
                    // Closes the group opened by P above; the pair must stay balanced on this
                    // path.
                    composer.p(false);
                    B3.z_2.a(modifier, onDraw, composer, 6);
                }
                return m7.B_2.a;
            }
            default: {
                H.p_2 composer = (H.p_2) composerObject;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.x()) {
                    composer.L();
                } else {
                    float size = 18;
                    T.o modifier = androidx.compose.foundation.layout.a_2.j(T.l_2.a, size);
                    composer.P(-1339609075);
                    ChatPalette owner = this.owner;
                    boolean ownerChanged = composer.f(owner);
                    Object cached = composer.G();
                    if (ownerChanged || cached == H.l_2.a) {
                        // Variant 1 here, not 0, so this branch draws the downward chevron.
                        cached = new ChevronIcon(owner, 1);
                        composer.Y(cached);
                    }
                    z7.c_2 onDraw = (z7.c_2) cached;
                    composer.p(false);
                    B3.z_2.a(modifier, onDraw, composer, 6);
                }
                return m7.B_2.a;
            }
        }
    }
}
