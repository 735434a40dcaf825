package app.chat.ui;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.chat2.ChatState;
import app.chat2.ThreadItem;

/**
 * Draws one message bubble per list index. super(4) matches the four arguments taken by j.
 */
public final class ConversationItemLambda extends Lambda implements Function4
{
    public final List   messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float  width;
    public final String selectedId;
    public final String hoveredId;
    public final Function0 onCopy;
    public final Function2 onFeedback;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final Function1 onEmail;

    public ConversationItemLambda(
            List messages, ChatState state, ChatPalette palette, float width, String selectedId,
            String hoveredId, Function0 onCopy, Function2 onFeedback, Function1 onSelect, Function1 onRetry,
            Function1 onEmail)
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

    @Override public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg)
    {
        LazyItemScope itemScope      = (LazyItemScope) scopeArg;
        int index            = ((Number) indexArg).intValue();
        Composer composer       = (Composer) composerArg;
        int changed          = ((Number) changedArg).intValue();
        // Bits 6 are filled with 4 or 2 from composer.changed(itemScope), and bits 48 with 32 or 16 from
        // composer.changed(index). Both must be set before the test below, which compares mask 147
        // (128+16+2+1) against 146.
        if ((changed & 6) == 0)
        {
            changed |= composer.changed(itemScope) ? 4 : 2;
        }

        if ((changed & 48) == 0)
        {
            changed |= composer.changed(index) ? 32 : 16;
        }

        if ((changed & 147) == 146 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // index must lie inside messages, or get throws IndexOutOfBoundsException. The
            // selected and hovered flags come from comparing message.id with selectedId and
            // hoveredId.
            ThreadItem message = (ThreadItem) this.messages.get(index);
            composer.startReplaceGroup(1725299420);
            ChatComposablesKt.MessageBubble(message, this.state.config.displayName, this.palette,
                    this.width, Intrinsics.areEqual(message.id, this.selectedId),
                    Intrinsics.areEqual(message.id, this.hoveredId), this.onCopy,
                    this.onFeedback, this.onSelect, this.onRetry, this.onEmail, composer, 0, 0);
            composer.endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}
