/*
 * Draws the whole conversation as a LazyColumn that fills the available size and is scrolled
 * through the given LazyListState. The item content is a ConversationScreen built from the other
 * captured values and kept in the composer's remembered slot. It is rebuilt only when one of those
 * inputs changes or nothing is stored yet. Items are spaced by 14, with an alignment that depends
 * on whether the message list is empty.
 */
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

public final class ChatPanelLambda implements Function2
{
    /**
     * Handed straight to LazyColumn and not part of the remember check, so a different list state
     * alone does not rebuild the ConversationScreen.
     */
    public final LazyListState   listState;
    public final List    messages;
    public final ChatState state;
    public final ChatPalette palette;
    public final float   bubbleWidth;
    public final String  lastAiId;
    public final String  lastItemId;
    public final Function0  talkToHuman;
    public final Function2  rate;
    public final Function1  openArticle;
    public final Function1  retry;
    public final Function1  discard;
    public final boolean busy;
    public final boolean hasGivenEmail;
    public final Function1  submitEmail;

    public ChatPanelLambda(
            LazyListState listState, List messages, ChatState state, ChatPalette palette, float bubbleWidth,
            String lastAiId, String lastItemId, Function0 talkToHuman, Function2 rate,
            Function1 openArticle, Function1 retry, Function1 discard, boolean busy,
            boolean hasGivenEmail, Function1 submitEmail)
    {
        this.listState = listState;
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
        this.busy = busy;
        this.hasGivenEmail = hasGivenEmail;
        this.submitEmail = submitEmail;
    }

    @Override public final Object invoke(Object composerArg, Object changedArg)
    {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the low two bits of changed equal 2 and the composer is
        // skipping. Any other value composes the list.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping())
        {
            composer.skipToGroupEnd();
        }
        else
        {
            // verticalPadding is passed twice to PaddingValues, so both uses stay equal when it changes.
            float verticalPadding = 20;
            PaddingValues contentPadding = JavaCompose.PaddingValues(34, verticalPadding, 16, verticalPadding);
            float spacing = 14;
            List messages = this.messages;
            // An empty message list uses a different alignment (Alignment.Companion.getTop()) than a non-empty one
            // (Alignment.Companion.getBottom()).
            Alignment.Vertical alignment = messages.isEmpty() ? Alignment.Companion.getTop() : Alignment.Companion.getBottom();
            Arrangement.Vertical arrangement = JavaCompose.spacedBy(spacing, alignment);
            // Opens a replace group with a fixed key around the remember logic. It must be closed
            // by endReplaceGroup before LazyColumn is called.
            composer.startReplaceGroup(-1606727179);
            boolean dirty = composer.changedInstance(this.state) | composer.changedInstance(messages);
            ChatPalette palette = this.palette;
            // The non-short-circuit | makes every composer.changed call run on each pass, because
            // each call also records its argument for the next comparison. With ||, a true early
            // result would skip the later calls. state and messages use changedInstance, and the
            // rest use changed.
            boolean invalid = dirty | composer.changed(palette) | composer.changed(this.bubbleWidth) | composer.changed(this.lastAiId)
                    | composer.changed(this.lastItemId) | composer.changed(this.talkToHuman) | composer.changed(this.rate)
                    | composer.changed(this.openArticle) | composer.changed(this.retry) | composer.changed(this.discard)
                    | composer.changed(this.busy) | composer.changed(this.hasGivenEmail) | composer.changed(this.submitEmail);
            Object remembered = composer.rememberedValue();
            // The Empty marker means nothing has been stored yet, so the first composition always
            // builds the screen.
            if (invalid || remembered == Composer.Companion.getEmpty())
            {
                ConversationScreen screen = new ConversationScreen(this.state, this.messages, this.busy,
                        this.hasGivenEmail, palette, this.bubbleWidth, this.lastAiId, this.lastItemId, this.talkToHuman,
                        this.rate, this.openArticle, this.retry, this.discard, this.submitEmail);
                composer.updateRememberedValue(screen);
                remembered = screen;
            }

            Function1 content = (Function1) remembered;
            composer.endReplaceGroup();
            // Only the modifier, listState, contentPadding, arrangement and content are given
            // explicitly. The default mask 1000, binary 1111101000, marks argument positions 3 and
            // 5 to 9, so LazyColumn uses its own defaults there.
            LazyDslKt.LazyColumn(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), this.listState, contentPadding, false,
                    arrangement, null, null, false, null, null, content, composer, 6, 0, 1000);
        }

        return Unit.INSTANCE;
    }
}
