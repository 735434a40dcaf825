package app.chat.ui;

/**
 * Single shared instance. It forwards the slot content to content.h after filling bits 6 of
 * changed from composer.h(content).
 */
public final class SlotContentLambda implements z7.f
{
    public static final SlotContentLambda INSTANCE = new SlotContentLambda();

    @Override public final Object e(Object contentArg, Object composerArg, Object changedArg)
    {
        z7.e_2 content              = (z7.e_2) contentArg;
        H.p_2 composer              = (H.p_2) composerArg;
        int changed                 = ((Number) changedArg).intValue();
        A7.k_2.f(content, "it");
        if ((changed & 6) == 0)
        {
            changed |= composer.h(content) ? 4 : 2;
        }

        if ((changed & 19) == 18 && composer.x())
        {
            composer.L();
        }
        else
        {
            // Only bits 2, 4 and 8 (mask 14) are passed on to the content.
            content.h(composer, changed & 14);
        }

        return m7.B_2.a;
    }
}
