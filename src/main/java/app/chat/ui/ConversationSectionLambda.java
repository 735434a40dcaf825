package app.chat.ui;

import app.chat2.ChatState;

/**
 * Item content for the email entry step. Only the sending and failed flags are read from the state
 * captured at construction, so a newer state needs a new instance.
 */
public final class ConversationSectionLambda implements z7.f
{
    public final ChatPalette palette;
    public final ChatState   state;
    public final z7.c_2      onAction;

    public ConversationSectionLambda(ChatPalette palette, ChatState state, z7.c_2 onAction)
    {
        this.palette = palette;
        this.state = state;
        this.onAction = onAction;
    }

    @Override public final Object e(Object scopeArg, Object composerArg, Object changedArg)
    {
        y.b_2 itemScope = (y.b_2) scopeArg;
        H.p_2 composer  = (H.p_2) composerArg;
        int changed     = ((Number) changedArg).intValue();
        A7.k_2.f(itemScope, "$this$item");
        if ((changed & 17) == 16 && composer.x())
        {
            composer.L();
        }
        else
        {
            ChatComposablesKt.EmailEntryStep(this.palette, this.state.emailSending,
                    this.state.emailFailed, this.onAction, composer, 0);
        }

        return m7.B_2.a;
    }
}
