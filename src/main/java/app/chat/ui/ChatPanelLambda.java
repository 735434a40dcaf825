package app.chat.ui;

import java.util.List;

import app.chat2.ChatState;

/**
 * Builds the conversation list, with a ConversationScreen reused as its content.
 */
public final class ChatPanelLambda implements z7.e_2
{
    public final y.u_2   theme;
    public final List    messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float   width;
    public final String  title;
    public final String  subtitle;
    public final z7.a_2  onClose;
    public final z7.e_2  onSend;
    public final z7.c_2  onAttach;
    public final z7.c_2  onRetry;
    public final z7.c_2  onEmail;
    public final boolean showHeader;
    public final boolean compact;
    public final z7.c_2  onMore;

    public ChatPanelLambda(
            y.u_2 theme, List messages, ChatState state, ChatPalette palette, float width,
            String title, String subtitle, z7.a_2 onClose, z7.e_2 onSend,
            z7.c_2 onAttach, z7.c_2 onRetry, z7.c_2 onEmail, boolean showHeader,
            boolean compact, z7.c_2 onMore)
    {
        this.theme = theme;
        this.messages = messages;
        this.state = state;
        this.palette = palette;
        this.width = width;
        this.title = title;
        this.subtitle = subtitle;
        this.onClose = onClose;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onRetry = onRetry;
        this.onEmail = onEmail;
        this.showHeader = showHeader;
        this.compact = compact;
        this.onMore = onMore;
    }

    @Override public final Object h(Object composerArg, Object changedArg)
    {
        H.p_2 composer = (H.p_2) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.x())
        {
            composer.L();
        }
        else
        {
            // horizontalPadding is passed twice to x.G_2, so both uses stay equal when it changes.
            float horizontalPadding = 20;
            x.G_2 contentPadding = new x.G_2(34, horizontalPadding, 16, horizontalPadding);
            float spacing = 14;
            List messages = this.messages;
            // An empty message list uses a different alignment (T.b_2.y) than a non-empty one
            // (T.b_2.A).
            T.f alignment = messages.isEmpty() ? T.b_2.y : T.b_2.A;
            x.g_2 arrangement = new x.g_2(spacing, false, new C.b0_2(15, alignment));
            composer.P(-1606727179);
            // Non-short-circuit | makes every composer check run on each pass. Every value given
            // to ConversationScreen is in this chain, so a new constructor argument must be added
            // here too or a stale screen is kept.
            boolean dirty = composer.h(this.state) | composer.h(messages);
            ChatPalette palette = this.palette;
            boolean invalid = dirty | composer.f(palette) | composer.c(this.width) | composer.f(this.title)
                    | composer.f(this.subtitle) | composer.f(this.onClose) | composer.f(this.onSend)
                    | composer.f(this.onAttach) | composer.f(this.onRetry) | composer.f(this.onEmail)
                    | composer.g(this.showHeader) | composer.g(this.compact) | composer.f(this.onMore);
            Object remembered = composer.G();
            if (invalid || remembered == H.l_2.a)
            {
                ConversationScreen screen = new ConversationScreen(this.state, this.messages, this.showHeader,
                        this.compact, palette, this.width, this.title, this.subtitle, this.onClose,
                        this.onSend, this.onAttach, this.onRetry, this.onEmail, this.onMore);
                composer.Y(screen);
                remembered = screen;
            }

            z7.c_2 content = (z7.c_2) remembered;
            composer.p(false);
            f5.a_2.h(6, 232, composer, null, androidx.compose.foundation.layout.a_2.b,
                    null, arrangement, contentPadding, this.theme, content, false);
        }

        return m7.B_2.a;
    }
}
