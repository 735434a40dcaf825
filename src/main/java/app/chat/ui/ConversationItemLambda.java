package app.chat.ui;

import java.util.List;

import app.chat2.ChatState;
import app.chat2.ThreadItem;

/**
 * Draws one message bubble per list index. super(4) matches the four arguments taken by j.
 */
public final class ConversationItemLambda extends A7.l_2 implements z7.g_2
{
    public final List   messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float  width;
    public final String selectedId;
    public final String hoveredId;
    public final z7.a_2 onCopy;
    public final z7.e_2 onFeedback;
    public final z7.c_2 onSelect;
    public final z7.c_2 onRetry;
    public final z7.c_2 onEmail;

    public ConversationItemLambda(
            List messages, ChatState state, ChatPalette palette, float width, String selectedId,
            String hoveredId, z7.a_2 onCopy, z7.e_2 onFeedback, z7.c_2 onSelect, z7.c_2 onRetry,
            z7.c_2 onEmail)
    {
        super(4);
        this.messages = messages;
        this.state = state;
        this.palette = palette;
        this.width = width;
        this.selectedId = selectedId;
        this.hoveredId = hoveredId;
        this.onCopy = onCopy;
        this.onFeedback = onFeedback;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onEmail = onEmail;
    }

    @Override public final Object j(Object scopeArg, Object indexArg, Object composerArg, Object changedArg)
    {
        y.b_2 itemScope      = (y.b_2) scopeArg;
        int index            = ((Number) indexArg).intValue();
        H.p_2 composer       = (H.p_2) composerArg;
        int changed          = ((Number) changedArg).intValue();
        // Bits 6 are filled with 4 or 2 from composer.f(itemScope), and bits 48 with 32 or 16 from
        // composer.d(index). Both must be set before the test below, which compares mask 147
        // (128+16+2+1) against 146.
        if ((changed & 6) == 0)
        {
            changed |= composer.f(itemScope) ? 4 : 2;
        }

        if ((changed & 48) == 0)
        {
            changed |= composer.d(index) ? 32 : 16;
        }

        if ((changed & 147) == 146 && composer.x())
        {
            composer.L();
        }
        else
        {
            // index must lie inside messages, or get throws IndexOutOfBoundsException. The
            // selected and hovered flags come from comparing message.id with selectedId and
            // hoveredId.
            ThreadItem message = (ThreadItem) this.messages.get(index);
            composer.P(1725299420);
            ChatComposablesKt.MessageBubble(message, this.state.config.name, this.palette,
                    this.width, A7.k_2.a(message.id, this.selectedId),
                    A7.k_2.a(message.id, this.hoveredId), this.onCopy,
                    this.onFeedback, this.onSelect, this.onRetry, this.onEmail, composer, 0);
            composer.p(false);
        }

        return m7.B_2.a;
    }
}
