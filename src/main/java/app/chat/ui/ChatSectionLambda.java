package app.chat.ui;

import app.chat2.ChatState;

/**
 * Kind 0 shows the earlier-conversations hint and kind 1 the resolved note, both with a
 * ChatPalette payload. Any other kind needs a ChatState payload.
 */
public final class ChatSectionLambda implements z7.f
{
    public final int    kind;
    public final Object payload;

    public ChatSectionLambda(int kind, Object payload)
    {
        this.kind = kind;
        this.payload = payload;
    }

    @Override public final Object e(Object scopeArg, Object composerArg, Object changedArg)
    {
        switch (kind)
        {
            case 0:
                {
                    y.b_2 itemScope      = (y.b_2) scopeArg;
                    H.p_2 composer       = (H.p_2) composerArg;
                    int changed          = ((Number) changedArg).intValue();
                    A7.k_2.f(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        ChatComposablesKt.HintText(
                                LocalStrings.translate("earlierConversations"),
                                (ChatPalette) payload, composer, 0);
                    }

                    return m7.B_2.a;
                }

            case 1:
                {
                    y.b_2 itemScope     = (y.b_2) scopeArg;
                    H.p_2 composer      = (H.p_2) composerArg;
                    int changed         = ((Number) changedArg).intValue();
                    A7.k_2.f(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        ChatComposablesKt.HintText(
                                LocalStrings.translate("resolvedNote"),
                                (ChatPalette) payload, composer, 0);
                    }

                    return m7.B_2.a;
                }

            default:
                {
                    y.b_2 itemScope      = (y.b_2) scopeArg;
                    H.p_2 composer       = (H.p_2) composerArg;
                    int changed          = ((Number) changedArg).intValue();
                    // The payload is cast before the mask test, so a payload of the wrong type
                    // fails even on a pass that draws nothing.
                    ChatState state      = (ChatState) payload;
                    A7.k_2.f(itemScope, "$this$item");
                    if ((changed & 17) == 16 && composer.x())
                    {
                        composer.L();
                    }
                    else
                    {
                        T.o modifier = androidx.compose.foundation.layout.a_2.j(T.l_2.a, 1);
                        // The T7.b_2 built from state is reused across passes through composer.G()
                        // and Y(). It is rebuilt only when h(state) is true or the stored value
                        // equals H.l_2.a. Keep the P(...) and p(false) calls paired around this
                        // block.
                        composer.P(-914157431);
                        boolean stateChanged = composer.h(state);
                        Object  remembered   = composer.G();
                        if (stateChanged || remembered == H.l_2.a)
                        {
                            remembered = new T7.b_2(7, state);
                            composer.Y(remembered);
                        }

                        z7.c_2 semantics = (z7.c_2) remembered;
                        composer.p(false);
                        x.m_2.a(w0.l_2.a(modifier, semantics), composer, 0);
                    }

                    return m7.B_2.a;
                }
        }
    }
}
