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

/**
 * Fills the LazyColumn in a fixed order. First the intro, then the items, then busy, handoff,
 * email, email-thanks, email-earlier and resolved as their conditions hold.
 */
public final class ConversationScreen implements Function1 {
    public final ChatState state;
    public final List items;
    public final boolean loading;
    public final boolean handedOff;
    public final ChatPalette theme;
    public final float spacing;
    public final String headerText;
    public final String footerText;
    public final Function0 onBack;
    public final Function2 header;
    public final Function1 onSend;
    public final Function1 onSelect;
    public final Function1 onRetry;
    public final Function1 onEmail;

    public ConversationScreen(ChatState state, List items, boolean loading, boolean handedOff, ChatPalette theme, float spacing, String headerText, String footerText, Function0 onBack, Function2 header, Function1 onSend, Function1 onSelect, Function1 onRetry, Function1 onEmail) {
        this.state = state;
        this.items = items;
        this.loading = loading;
        this.handedOff = handedOff;
        this.theme = theme;
        this.spacing = spacing;
        this.headerText = headerText;
        this.footerText = footerText;
        this.onBack = onBack;
        this.header = header;
        this.onSend = onSend;
        this.onSelect = onSelect;
        this.onRetry = onRetry;
        this.onEmail = onEmail;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope LazyColumn = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(LazyColumn, "$this$LazyColumn");
        String conversationId = this.state.conversationId;
        String emailGiven = this.state.emailGiven;
        boolean handoff = this.state.handoff;
        List list = this.items;
        // The intro shows only while there is no conversationId and the item list is empty.
        if (conversationId == null && list.isEmpty()) {
            LazyColumn.item("intro", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1093172565, true, new ChatItemComposable(this.state, this.theme, 0)));
        }
        ItemKeySelector listScrollable = new ItemKeySelector(2);
        int size = list.size();
        ViewBinderLambda getItemContent = new ViewBinderLambda(listScrollable, 2, list);
        ChatState chatState = this.state;
        Function1 contentType = index -> null;
        ConversationItemLambda conversationItemLambda = new ConversationItemLambda(list, chatState, this.theme, this.spacing, this.headerText, this.footerText, this.onBack, this.header, this.onSend, this.onSelect, this.onRetry);
        LazyColumn.items(size, getItemContent, contentType, (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, conversationItemLambda));
        if (this.loading) {
            ChatSectionLambda busyItem = new ChatSectionLambda(2, this.state);
            LazyColumn.item("busy", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1863219980, true, busyItem));
        }
        // The handoff notice needs both handoff and handoffByButton, and handedOff must be false.
        if (handoff && this.state.handoffByButton && !this.handedOff) {
            LazyColumn.item("handoff", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1965696973, true, new ChatItemComposable(this.state, this.theme, 1)));
        }
        // The email prompt needs four things: a conversation, an unidentified visitor with a null
        // or blank email, no emailGiven, and either handoff or an away status.
        if (this.state.conversationId != null && !this.state.visitor.identified) {
            String visitorEmail = this.state.visitor.email;
            if (visitorEmail == null || StringsKt.isBlank(visitorEmail)) {
                if (emailGiven == null && (handoff || Intrinsics.areEqual(this.state.config.availability.status, "away"))) {
                    LazyColumn.item("email", null, (Function3) ComposableLambdaKt.composableLambdaInstance(2068173966, true, new ConversationSectionLambda(this.theme, this.state, this.onEmail)));
                }
            }
        }
        // email-thanks and email-earlier are checked on their own, so both can show.
        if (emailGiven != null) {
            LazyColumn.item("email-thanks", null, (Function3) ComposableLambdaKt.composableLambdaInstance(1767930522, true, new ChatItemComposable(emailGiven, this.theme, 2)));
        }
        if (this.state.emailTyped) {
            LazyColumn.item("email-earlier", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2124316337, true, new ChatSectionLambda(0, this.theme)));
        }
        if (Intrinsics.areEqual(this.state.conversationState, "RESOLVED")) {
            LazyColumn.item("resolved", null, (Function3) ComposableLambdaKt.composableLambdaInstance(-2021839344, true, new ChatSectionLambda(1, this.theme)));
        }
        return Unit.INSTANCE;
    }
}
