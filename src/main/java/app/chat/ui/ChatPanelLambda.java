package app.chat.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.chat2.ChatState;

/**
 * Builds the conversation list, with a ConversationScreen reused as its content.
 */
public final class ChatPanelLambda implements Function2
{
    public final LazyListState   theme;
    public final List    messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float   width;
    public final String  title;
    public final String  subtitle;
    public final Function0  onClose;
    public final Function2  onSend;
    public final Function1  onAttach;
    public final Function1  onRetry;
    public final Function1  onEmail;
    public final boolean showHeader;
    public final boolean compact;
    public final Function1  onMore;

    public ChatPanelLambda(
            LazyListState theme, List messages, ChatState state, ChatPalette palette, float width,
            String title, String subtitle, Function0 onClose, Function2 onSend,
            Function1 onAttach, Function1 onRetry, Function1 onEmail, boolean showHeader,
            boolean compact, Function1 onMore)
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

    @Override public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // horizontalPadding is passed twice to PaddingValues, so both uses stay equal when it changes.
            float horizontalPadding = 20;
            PaddingValues contentPadding = JavaCompose.PaddingValues(34, horizontalPadding, 16, horizontalPadding);
            float spacing = 14;
            List messages = this.messages;
            // An empty message list uses a different alignment (Alignment.Companion.getTop()) than a non-empty one
            // (Alignment.Companion.getBottom()).
            Alignment.Vertical alignment = messages.isEmpty() ? Alignment.Companion.getTop() : Alignment.Companion.getBottom();
            Arrangement.Vertical arrangement = JavaCompose.spacedBy(spacing, alignment);
            composer.startReplaceGroup(-1606727179);
            // Non-short-circuit | makes every composer check run on each pass. Every value given
            // to ConversationScreen is in this chain, so a new constructor argument must be added
            // here too or a stale screen is kept.
            boolean dirty = composer.changedInstance(this.state) | composer.changedInstance(messages);
            ChatPalette palette = this.palette;
            boolean invalid = dirty | composer.changed(palette) | composer.changed(this.width) | composer.changed(this.title)
                    | composer.changed(this.subtitle) | composer.changed(this.onClose) | composer.changed(this.onSend)
                    | composer.changed(this.onAttach) | composer.changed(this.onRetry) | composer.changed(this.onEmail)
                    | composer.changed(this.showHeader) | composer.changed(this.compact) | composer.changed(this.onMore);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty())
            {
                ConversationScreen screen = new ConversationScreen(this.state, this.messages, this.showHeader,
                        this.compact, palette, this.width, this.title, this.subtitle, this.onClose,
                        this.onSend, this.onAttach, this.onRetry, this.onEmail, this.onMore);
                composer.updateRememberedValue(screen);
                remembered = screen;
            }

            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();
            LazyDslKt.LazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.theme, contentPadding, false,
                    arrangement, null, null, false, null, null, content, composer, 6, 0, 1000);
        }

        return Unit.INSTANCE;
    }
}
