/*
 * Renders one piece of text through a Compose call chosen by kind. Kind 0 goes to InfoText, 1 to
 * MarkdownText and any other value to HintText, and each gets the stored label and palette. An
 * instance captures its text and palette once, and invoke runs as its composable body.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2
{
    public final int    kind;
    public final String label;
    public final ChatPalette palette;

    public ActionLambda(String label, ChatPalette palette, int unused, int kind)
    {
        this.kind = kind;
        this.label = label;
        this.palette = palette;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        // Of changedArg only the type matters. The cast on the following line throws
        // NullPointerException for null and ClassCastException for a non-Integer, because the
        // flags in every branch are computed from the constant 1.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind)
        {
            case 0:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ChatComposablesKt.InfoText(this.label, this.palette, composer, flags);
                    break;
                }

            case 1:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ChatComposablesKt.MarkdownText(this.label, this.palette, composer, flags);
                    break;
                }

            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    ChatComposablesKt.HintText(this.label, this.palette, composer, flags);
                    break;
                }
        }

        return Unit.INSTANCE;
    }
}
