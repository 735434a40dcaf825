/*
 * Composable lambda that lays out an 18-sized Canvas and draws a ChevronIcon in it, in the
 * left-pointing form for variant 0 and the downward form otherwise. The ChevronIcon draw lambda is
 * kept in the composer's remembered slot inside a replace group, so recomposition reuses it and
 * rebuilds it only when the palette changes. Both branches run the same steps and differ only in
 * their group key and the variant they pass on.
 */
package app.chat.ui;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ChevronRow implements Function2 {
    public final int variant;
    public final ChatPalette palette;

    public ChevronRow(ChatPalette chatPalette, int variant) {
        this.variant = variant;
        this.palette = chatPalette;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedFlags) {
        // The variant is fixed at construction, so a given instance always takes the same branch.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The width set here is what ChevronIcon scales its points from.
                    float size = 18;
                    Modifier modifier = JavaCompose.size(Modifier.Companion, size);
                    composer.startReplaceGroup(843777617);
                    ChatPalette palette = this.palette;
                    // A new ChevronIcon is built only when changed reports palette changed or rememberedValue returns
                    // Composer.Companion.getEmpty(). Otherwise the stored one is reused.
                    boolean paletteChanged = composer.changed(palette);
                    Object cached = composer.rememberedValue();
                    if (paletteChanged || cached == Composer.Companion.getEmpty()) {
                        cached = new ChevronIcon(palette, 0);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onDraw = (Function1) cached;
                    // Closes the group opened by startReplaceGroup above; the pair must stay balanced on this
                    // path.
                    composer.endReplaceGroup();
                    // The Canvas is drawn after endReplaceGroup, outside the remembered group, so
                    // the cached lambda is handed to it on every pass that is not skipped.
                    CanvasKt.Canvas(modifier, onDraw, composer, 6);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                // Same skip test as variant 0: it applies only when the low two bits of
                // changedFlags equal 2 and the composer allows skipping.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    float size = 18;
                    Modifier modifier = JavaCompose.size(Modifier.Companion, size);
                    // This key is distinct from the one used by variant 0.
                    composer.startReplaceGroup(-1339609075);
                    ChatPalette palette = this.palette;
                    boolean paletteChanged = composer.changed(palette);
                    Object cached = composer.rememberedValue();
                    // Same rule as variant 0: a new ChevronIcon is built on the first composition
                    // or when the palette reports a change.
                    if (paletteChanged || cached == Composer.Companion.getEmpty()) {
                        // Any non-zero variant makes ChevronIcon draw the downward chevron.
                        cached = new ChevronIcon(palette, 1);
                        composer.updateRememberedValue(cached);
                    }
                    Function1 onDraw = (Function1) cached;
                    // Balances startReplaceGroup before Canvas emits its own content.
                    composer.endReplaceGroup();
                    CanvasKt.Canvas(modifier, onDraw, composer, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
