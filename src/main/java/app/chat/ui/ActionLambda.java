package app.chat.ui;

/**
 * kind 0 draws InfoText, kind 1 MarkdownText, and any other value HintText. The third constructor
 * argument is not stored.
 */
public final class ActionLambda implements z7.e_2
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

    @Override public final Object h(Object composerArg, Object changedArg)
    {
        int kind = this.kind;
        H.p_2 composer = (H.p_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (kind)
        {
            case 0:
                {
                    int flags = H.d_2.Q(1);
                    ChatComposablesKt.InfoText(this.label, this.palette, composer, flags);
                    break;
                }

            case 1:
                {
                    int flags = H.d_2.Q(1);
                    ChatComposablesKt.MarkdownText(this.label, this.palette, composer, flags);
                    break;
                }

            default:
                {
                    int flags = H.d_2.Q(1);
                    ChatComposablesKt.HintText(this.label, this.palette, composer, flags);
                    break;
                }
        }

        return m7.B_2.a;
    }
}
