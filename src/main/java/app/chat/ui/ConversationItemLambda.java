/*
 * Draws the list entry at a given index of the conversation. It looks up that message and decides
 * from the changed flags whether the body can be skipped. Otherwise it hands the message to
 * MessageBubble together with the shared palette, bubble width and callbacks. One instance serves
 * every index.
 */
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
 * Draws one message bubble per list index. super(4) matches the four arguments taken by invoke.
 */
public final class ConversationItemLambda extends Lambda implements Function4
{
    public final List   messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float  bubbleWidth;
    public final String lastAiId;
    public final String lastItemId;
    public final Function0 talkToHuman;
    public final Function2 rate;
    public final Function1 openArticle;
    public final Function1 retry;
    public final Function1 discard;

    public ConversationItemLambda(
            List messages, ChatState state, ChatPalette palette, float bubbleWidth, String lastAiId,
            String lastItemId, Function0 talkToHuman, Function2 rate, Function1 openArticle, Function1 retry,
            Function1 discard)
    {
        super(4);
        this.messages = messages;
        this.state = state;
        this.palette = palette;
        this.bubbleWidth = bubbleWidth;
        this.lastAiId = lastAiId;
        this.lastItemId = lastItemId;
        this.talkToHuman = talkToHuman;
        this.rate = rate;
        this.openArticle = openArticle;
        this.retry = retry;
        this.discard = discard;
    }

    @Override public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg)
    {
        LazyItemScope itemScope      = (LazyItemScope) scopeArg;
        // index arrives boxed as a Number and is unboxed to int. That int value is what
        // composer.changed checks below.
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

        // For example, with an unchanged scope (2), an unchanged index (16) and bit 128 already
        // set by the caller, changed & 147 is 146 and the entry can be skipped. If bit 1 is set
        // the result is 147 and the bubble is drawn.
        if ((changed & 147) == 146 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // index must lie inside messages, or get throws IndexOutOfBoundsException. The
            // feedback and latest flags come from comparing message.id with lastAiId and
            // lastItemId.
            ThreadItem message = (ThreadItem) this.messages.get(index);
            // This replace group with a fixed key wraps only the bubble call and is closed right
            // after it, so the group structure is the same on every pass.
            composer.startReplaceGroup(1725299420);
            // displayName is read from state.config for every message, and both changed-flag
            // arguments are 0.
            ChatComposablesKt.MessageBubble(message, this.state.config.displayName, this.palette,
                    this.bubbleWidth, Intrinsics.areEqual(message.id, this.lastAiId),
                    Intrinsics.areEqual(message.id, this.lastItemId), this.talkToHuman,
                    this.rate, this.openArticle, this.retry, this.discard, composer, 0, 0);
            composer.endReplaceGroup();
        }

        return Unit.INSTANCE;
    }
}
