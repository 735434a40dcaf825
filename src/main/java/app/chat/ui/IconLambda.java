package app.chat.ui;

public final class IconLambda implements z7.e_2
{
    public final T.o         modifier;
    public final float       width;
    public final float       height;
    public final P.a_2       content;
    public final int         changedFlags;
    public final int         defaultMask;

    public IconLambda(T.o modifier, float width, float height, P.a_2 content, int changedFlags, int defaultMask)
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
     * goes through H.d_2.Q before reaching C3.u_2.d.
     */
    @Override public final Object h(Object composerArg, Object changedArg)
    {
        H.p_2 composer = (H.p_2) composerArg;
        ((Integer) changedArg).getClass();
        int updatedFlags = H.d_2.Q(changedFlags | 1);
        C3.u_2.d(this.modifier, this.width, this.height, this.content, composer, updatedFlags, this.defaultMask);
        return m7.B_2.a;
    }
}
