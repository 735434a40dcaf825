/*
 * Fills a LazyColumn for the chat thread from a ChatState snapshot and the prepared message list.
 * Items are added in a fixed order, each under its own string key. An intro comes first when
 * nothing has started, then one entry per message. Optional busy, handoff, email prompt, email
 * thanks, earlier-email and resolved entries follow. The constructor's callbacks are passed
 * unchanged into the item lambdas that use them.
 */
package app.chat.ui;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import app.ui.ViewBinderLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.Unit;
import kotlin.text.StringsKt;

import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.chat2.ChatState;

public final class ConversationScreen implements Function1 {
    public final ChatState state;
    public final List items;
    public final boolean busy;
    public final boolean hasGivenEmail;
    public final ChatPalette palette;
    public final float bubbleWidth;
    public final String lastAiId;
    public final String lastItemId;
    public final Function0 talkToHuman;
    public final Function2 rate;
    public final Function1 openArticle;
    public final Function1 retry;
    public final Function1 discard;
    public final Function1 submitEmail;

    public ConversationScreen(ChatState state, List items, boolean busy, boolean hasGivenEmail, ChatPalette palette, float bubbleWidth, String lastAiId, String lastItemId, Function0 talkToHuman, Function2 rate, Function1 openArticle, Function1 retry, Function1 discard, Function1 submitEmail) {
        this.state = state;
        this.items = items;
        this.busy = busy;
        this.hasGivenEmail = hasGivenEmail;
        this.palette = palette;
        this.bubbleWidth = bubbleWidth;
        this.lastAiId = lastAiId;
        this.lastItemId = lastItemId;
        this.talkToHuman = talkToHuman;
        this.rate = rate;
        this.openArticle = openArticle;
        this.retry = retry;
        this.discard = discard;
        this.submitEmail = submitEmail;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        LazyListScope lazyColumn = (LazyListScope) scopeArg;
        Intrinsics.checkNotNullParameter(lazyColumn, "$this$LazyColumn");
        // emailGiven and handoff are read once here and reused by the conditions below;
        // conversationId is read again for the email check.
        String conversationId = this.state.conversationId;
        String emailGiven = this.state.emailGiven;
        boolean handoff = this.state.handoff;
        List list = this.items;
        // The intro is added only when there is no conversationId and the list is empty.
        if (conversationId == null && list.isEmpty()) {
            lazyColumn.item("intro", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1093172565, true, new ChatItemComposable(this.state, this.palette, 0)));
        }
        ItemKeySelector itemKey = new ItemKeySelector(2);
        int size = list.size();
        // Per-index keys come from itemKeyOf, so rows keep their state when messages are inserted
        // or removed; every item gets a null content type.
        ViewBinderLambda itemKeyOf = new ViewBinderLambda(itemKey, 2, list);
        Function1 contentType = index -> null;
        ConversationItemLambda conversationItemLambda = new ConversationItemLambda(list, this.state, this.palette, this.bubbleWidth, this.lastAiId, this.lastItemId, this.talkToHuman, this.rate, this.openArticle, this.retry, this.discard);
        // One composable lambda serves every message row and is called with each index from 0 to
        // size - 1.
        lazyColumn.items(size, itemKeyOf, contentType, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, conversationItemLambda));
        if (this.busy) {
            // The busy entry follows the last message, with the state as its only input.
            ChatSectionLambda busyItem = new ChatSectionLambda(2, this.state);
            lazyColumn.item("busy", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1863219980, true, busyItem));
        }
        // The handoff notice needs both handoff and handoffByButton, and hasGivenEmail must be false.
        if (handoff && this.state.handoffByButton && !this.hasGivenEmail) {
            lazyColumn.item("handoff", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1965696973, true, new ChatItemComposable(this.state, this.palette, 1)));
        }
        // The email prompt needs four things: a conversation, an unidentified visitor with a null
        // or blank email, no emailGiven, and either handoff or an away status.
        if (this.state.conversationId != null && !this.state.visitor.identified) {
            String visitorEmail = this.state.visitor.email;
            if (visitorEmail == null || StringsKt.isBlank(visitorEmail)) {
                // Availability must equal "away" exactly; any other status, without handoff, keeps
                // the prompt hidden.
                if (emailGiven == null && (handoff || Intrinsics.areEqual(this.state.config.availability.status, "away"))) {
                    lazyColumn.item("email", null, (Function3) ComposableLambdaKt.composableLambdaInstance(2068173966, true, new EmailEntryItem(this.palette, this.state, this.submitEmail)));
                }
            }
        }
        // The prompt above needs emailGiven to be null, so the prompt and the thanks entry never
        // appear together.
        if (emailGiven != null) {
            lazyColumn.item("email-thanks", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1767930522, true, new ChatItemComposable(emailGiven, this.palette, 2)));
        }
        // emailTyped alone decides the email-earlier entry, whatever emailGiven holds.
        if (this.state.emailTyped) {
            lazyColumn.item("email-earlier", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2124316337, true, new ChatSectionLambda(0, this.palette)));
        }
        // The resolved entry needs conversationState to equal "RESOLVED" exactly; a null state
        // matches nothing.
        if (Intrinsics.areEqual(this.state.conversationState, "RESOLVED")) {
            lazyColumn.item("resolved", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2021839344, true, new ChatSectionLambda(1, this.palette)));
        }
        return Unit.INSTANCE;
    }
}
