/*
 * A stateless body, shared through ComposableCache.plainDecorationBox, that runs the content it
 * receives unless Compose can skip it.
 */
package app.chat.ui;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single shared instance. It forwards the slot content to content.invoke after filling bits 6 of
 * changed from composer.changedInstance(content).
 */
public final class SlotContentLambda implements Function3
{
    public static final SlotContentLambda INSTANCE = new SlotContentLambda();

    @Override public final Object invoke(Object contentArg, Object composerArg, Object changedArg)
    {
        Function2 content              = (Function2) contentArg;
        Composer composer              = (Composer) composerArg;
        int changed                 = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(content, "it");
        if ((changed & 6) == 0)
        {
            changed |= composer.changedInstance(content) ? 4 : 2;
        }

        // Mask 19 is 16+2+1. The skip needs content reported unchanged (2), bit 16 set and bit 1
        // clear.
        if ((changed & 19) == 18 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // Masking with 14 hands content only the bit values 2, 4 and 8, the ones that describe
            // content.
            content.invoke(composer, changed & 14);
        }

        return Unit.INSTANCE;
    }
}
