/*
 * Wraps a call to IconBox as a two-argument composable body. The modifier, width, height and
 * content lambda captured at construction are passed through, and the stored changed flags are
 * adjusted on each invocation.
 */
package app.chat.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2
{
    public final Modifier         modifier;
    public final float       width;
    public final float       height;
    public final ComposableLambda       content;
    /**
     * ORed with 1 inside invoke before updateChangedFlags, while the stored value itself stays the
     * same.
     */
    public final int         changedFlags;
    public final int         defaultMask;

    public IconLambda(Modifier modifier, float width, float height, ComposableLambda content, int changedFlags, int defaultMask)
    {
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultMask = defaultMask;
    }

    /**
     * changedArg is only cast, so a non-Integer throws and its value is unused. changedFlags | 1
     * goes through updateChangedFlags before reaching IconBox.
     */
    @Override public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // content is passed on as a Function2, the form IconBox takes for its slot.
        ChatComposablesKt.IconBox(this.modifier, this.width, this.height, (Function2) this.content, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
